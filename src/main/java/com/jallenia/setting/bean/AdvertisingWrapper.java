/*
 * Wraps a list of Advertising entries read from the JSON key "ad".
 */
package com.jallenia.setting.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvertisingWrapper {

    /**
     * Has no SerializedName, so Gson matches this field by its exact Java name.
     */
    public String legueId;

    @SerializedName("ad")
    public List<Advertising> data;

    public List<Advertising> getData() {
        return data;
    }

    public String getLegueId() {
        return legueId;
    }

    public void setData(List<Advertising> data) {
        this.data = data;
    }

    public void setLegueId(String legueId) {
        this.legueId = legueId;
    }

    @Override
    public String toString() {
        return "AdvertisingWrapper{" +
                "legueId=" + legueId +
                ", data=" + data +
                '}';
    }

}
