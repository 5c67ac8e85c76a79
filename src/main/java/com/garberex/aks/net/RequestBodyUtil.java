/*
 * Turns a file path into one multipart part named fieldName, carrying the file's last path segment
 * as its filename.
 */
package com.garberex.aks.net;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds multipart form parts for file uploads.
 */
public class RequestBodyUtil {

    public static MultipartBody.Part getPartBody(String fieldName, String filePath) {
        // Nothing checks the file here; a missing file fails only when the body is written during
        // the request.
        File file = new File(filePath);
        RequestBody body = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), file);
        return MultipartBody.Part.createFormData(fieldName, file.getName(), body);
    }
}
