/*
 * Holds a system and a version_number string; being Serializable, it can go through Java
 * serialization whole.
 */
package com.garberex.aks.models;

import java.io.Serializable;

public class UploadModel implements Serializable {
    private String system;
    private String version_number;

    public String getSystem() {
        return system;
    }

    public String getVersion_number() {
        return version_number;
    }
}
