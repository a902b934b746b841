package com.app.common.version.model;

/**
 * The app's version name, as NordeVioActivity reads it from the package manager.
 */
public class VersionInfo {
    public String version;

    public void setVersion(String version) {
        this.version = version;
    }
}
