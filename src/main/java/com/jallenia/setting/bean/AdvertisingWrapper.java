package com.jallenia.setting.bean;

import d.i.c.w.b_2;

import java.util.List;

/**
 * Both fields are null until set. Unlike data, legueId carries no annotation.
 */
public class AdvertisingWrapper {

    public String legueId;

    @b_2("ad")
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
        // Prints data through List.toString, which uses Advertising.toString for each entry.
        return "AdvertisingWrapper{" +
                "legueId=" + legueId +
                ", data=" + data +
                '}';
    }

}
