/*
 * Room entity for one daily record in Quit_Smoke_Daily; it is also Parcelable so it can be passed
 * between Android components. Room fills rows through the four-argument constructor and assigns
 * the generated id afterward. The Parcel constructor and writeToParcel must handle the same five
 * fields in the same order: id, date, cigarette count, saved money, tar.
 */
package com.jallenia.base.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "Quit_Smoke_Daily")
public class SelsaToDailyData implements Parcelable {
    /**
     * Because autoGenerate is set, an id of 0 counts as unset on insert and SQLite assigns the
     * next rowid.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "date")
    public String mDate;
    @ColumnInfo(name = "cigatetteNum")
    public int mCigatetteNum;
    @ColumnInfo(name = "saveMoney")
    public float mSaveMoney;
    @ColumnInfo(name = "smokeTar")
    public int mSmokeTar;

    public SelsaToDailyData(String date, int cigatetteNum, float saveMoney, int smokeTar) {
        mDate = date;
        mCigatetteNum = cigatetteNum;
        mSaveMoney = saveMoney;
        mSmokeTar = smokeTar;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * shift values into the wrong fields.
     */
    public SelsaToDailyData(Parcel in) {
        id = in.readInt();
        mDate = in.readString();
        mCigatetteNum = in.readInt();
        mSaveMoney = in.readFloat();
        mSmokeTar = in.readInt();
    }

    public static final Creator<SelsaToDailyData> CREATOR = new Creator<SelsaToDailyData>() {
        @Override
        public SelsaToDailyData createFromParcel(Parcel in) {
            return new SelsaToDailyData(in);
        }

        @Override
        public SelsaToDailyData[] newArray(int size) {
            return new SelsaToDailyData[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public int getCigatetteNum() {
        return mCigatetteNum;
    }

    public void setCigatetteNum(int cigatetteNum) {
        mCigatetteNum = cigatetteNum;
    }

    public float getSaveMoney() {
        return mSaveMoney;
    }

    public void setSaveMoney(float saveMoney) {
        mSaveMoney = saveMoney;
    }

    public int getSmokeTar() {
        return mSmokeTar;
    }

    public void setSmokeTar(int smokeTar) {
        mSmokeTar = smokeTar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(mDate);
        parcel.writeInt(mCigatetteNum);
        parcel.writeFloat(mSaveMoney);
        parcel.writeInt(mSmokeTar);
    }


    /**
     * Sets only the date, leaving the counts, saved money and id at 0; Room ignores this
     * constructor.
     */
    @Ignore
    public SelsaToDailyData(String mDate) {
        this.mDate = mDate;
    }

    /**
     * Equality uses only date and cigarette count, so records that differ in id, saved money or
     * tar but share date and count are equal; hashCode combines the same two fields to keep the
     * equals contract.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SelsaToDailyData.class != o.getClass()) return false;

        SelsaToDailyData that = (SelsaToDailyData) o;
        if (getCigatetteNum() != that.getCigatetteNum()) return false;
        return getDate() == null ? that.getDate() == null : getDate().equals(that.getDate());

    }

    @Override
    public int hashCode() {
        // For example, a null date with a count of 5 gives 31*0+5 = 5.
        int result = getDate() != null ? getDate().hashCode() : 0;
        result = 31 * result + getCigatetteNum();

        return result;
    }


    @Override
    public String toString() {
        return "SelsaToDailyData{" +
                "id=" + id +
                ", mDate='" + mDate + '\'' +
                ", mCigatetteNum=" + mCigatetteNum +
                ", mSaveMoney=" + mSaveMoney +
                ", mSmokeTar=" + mSmokeTar +
                '}';
    }


}
