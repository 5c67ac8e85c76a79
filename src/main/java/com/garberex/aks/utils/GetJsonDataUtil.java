/*
 * Reads a text file from the app's assets into one String, decoded with the platform default
 * charset.
 */
package com.garberex.aks.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    public String getJson(Context context,String fileName){
        StringBuilder builder=new StringBuilder();
        try {
            AssetManager assets=context.getAssets();
            BufferedReader br=new BufferedReader(new InputStreamReader(assets.open(fileName)));
            String line;
            while ((line=br.readLine())!=null){
                // Lines are appended without separators, so line breaks are dropped from the
                // result.
                builder.append(line);
            }
        } catch (IOException e) {
            // On a read error, the text gathered so far is returned, which may be empty.
            e.printStackTrace();
        }
        return builder.toString();
    }
}
