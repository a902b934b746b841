/*
 * Mutable holder for one health parameter entry: an image resource id plus value and description
 * strings, filled either through the setters or all at once through the three-argument
 * constructor.
 */
package com.jallenia.main.entity;

public class HealthParamsEntity {

    public int mImageRes;
    public String mValue;
    public String mDesc;

    public String getDesc()
    {
        return mDesc;
    }

    public int getImageRes()
    {
        return mImageRes;
    }

    public String getValue()
    {
        return mValue;
    }

    public void setDesc(String mDesc)
    {
        this.mDesc = mDesc;
    }

    public void setImageRes(int mImageRes)
    {
        this.mImageRes = mImageRes;
    }

    public void setValue(String mValue)
    {
        this.mValue = mValue;
    }


    /**
     * The no-argument constructor leaves mImageRes at 0 and both strings null until the setters
     * run.
     */
    public HealthParamsEntity()
    {
    }

    public HealthParamsEntity(int mImageRes, String mValue, String mDesc) {
        this.mImageRes = mImageRes;
        this.mValue = mValue;
        this.mDesc = mDesc;
    }
}
