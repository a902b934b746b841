/*
 * Maps one ad entry from JSON through Gson, reading five string fields by their snake_case keys.
 * equals and hashCode both cover all five fields and treat null as a value, so the two stay
 * consistent and beans can be used in sets or as map keys.
 */
package com.jallenia.setting.bean;

import com.google.gson.annotations.SerializedName;

public class Advertising {

    @SerializedName("app_name")
    public String appName;

    @SerializedName("pic_url")
    public String picUrl;

    /**
     * The JSON key is "app_url", not "app_store_url", so a rename must keep this annotation's
     * value.
     */
    @SerializedName("app_url")
    public String appStoreUrl;

    @SerializedName("app_desc")
    public String appDesc;

    @SerializedName("id")
    public String id;

    public String getAppDesc() {
        return appDesc;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppStoreUrl() {
        return appStoreUrl;
    }

    public String getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppStoreUrl(String appStoreUrl) {
        this.appStoreUrl = appStoreUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public String toString() {
        return "Advertising{" +
                "appName='" + appName + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", appStoreUrl='" + appStoreUrl + '\'' +
                ", appDesc='" + appDesc + '\'' +
                ", id='" + id + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class match rather than instanceof, so an instance of a subclass never
        // equals an Advertising.
        if (o == null || Advertising.class != o.getClass()) return false;

        Advertising that = (Advertising) o;

        // Each field check is null-safe: two nulls count as equal, and a null paired with a
        // non-null value does not.
        if (getAppName() != null ? !getAppName().equals(that.getAppName()) : that.getAppName() != null) return false;
        if (getPicUrl() != null ? !getPicUrl().equals(that.getPicUrl()) : that.getPicUrl() != null) return false;
        if (getAppStoreUrl() != null ? !getAppStoreUrl().equals(that.getAppStoreUrl()) : that.getAppStoreUrl() != null)
            return false;
        if (getAppDesc() != null ? !getAppDesc().equals(that.getAppDesc()) : that.getAppDesc() != null) return false;
        return getId() != null ? getId().equals(that.getId()) : that.getId() == null;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, using multiplier 31 and 0 for null. For
        // example, with only id set to "a" (hash 97), the result stays 0 through the first four
        // fields and ends at 97.
        int result = getAppName() != null ? getAppName().hashCode() : 0;
        result = 31 * result + (getPicUrl() != null ? getPicUrl().hashCode() : 0);
        result = 31 * result + (getAppStoreUrl() != null ? getAppStoreUrl().hashCode() : 0);
        result = 31 * result + (getAppDesc() != null ? getAppDesc().hashCode() : 0);
        result = 31 * result + (getId() != null ? getId().hashCode() : 0);
        return result;
    }
}
