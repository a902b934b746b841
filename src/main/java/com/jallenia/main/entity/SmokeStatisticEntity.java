/*
 * Plain data row for the smoking statistics list, holding an icon resource, a float value, a
 * packed ARGB text colour, two text fields and a display flag. It is built only through the
 * six-argument constructor and then read through its getters. It has no logic apart from accessors
 * and toString.
 */
package com.jallenia.main.entity;

import androidx.annotation.ColorInt;

public class SmokeStatisticEntity {

    public int mImageRes;

    public float mValue;

    public @ColorInt int mTextColor;

    public String mCompany;

    public String mDesc;

    /**
     * Carried alongside mValue; this class itself never uses it to round or format the value.
     */
    public boolean disPlayInteger;

    public int getImageRes() {
        return mImageRes;
    }

    public float getValue() {
        return mValue;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public String getCompany() {
        return mCompany;
    }

    public String getDesc() {
        return mDesc;
    }

    public boolean isDisPlayInteger() {
        return disPlayInteger;
    }

    public void setImageRes(int mImageRes) {
        this.mImageRes = mImageRes;
    }

    public void setValue(float mValue) {
        this.mValue = mValue;
    }

    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    public void setCompany(String mCompany) {
        this.mCompany = mCompany;
    }

    public void setDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    public void setDisPlayInteger(boolean disPlayInteger) {
        this.disPlayInteger = disPlayInteger;
    }

    public SmokeStatisticEntity(int mImageRes, float mValue, int mTextColor, String mCompany, String mDesc, boolean disPlayInteger) {
        this.mImageRes = mImageRes;
        this.mValue = mValue;
        this.mTextColor = mTextColor;
        this.mCompany = mCompany;
        this.mDesc = mDesc;
        this.disPlayInteger = disPlayInteger;
    }

    /**
     * String fields are wrapped in single quotes, so a null prints as 'null' and an empty string
     * prints as ''.
     */
    @Override
    public String toString() {
        return "SmokeStatisticEntity{" +
                "mImageRes=" + mImageRes +
                ", mValue=" + mValue +
                ", mTextColor=" + mTextColor +
                ", mCompany='" + mCompany + '\'' +
                ", mDesc='" + mDesc + '\'' +
                ", disPlayInteger=" + disPlayInteger +
                '}';
    }
}
