/*
 * Maps one row of the Smoking_Record table for Room and lets the same object be passed between
 * Android components as a Parcelable. Room reads and writes the public fields, each stored under a
 * column of the same name, and columns with a default of "0" fill from SQL when a value is absent.
 * Both constructors stamp addTime with the current wall-clock time. The Parcel constructor and
 * writeToParcel must keep the same field order for a record to survive a round trip.
 */
package com.jallenia.base.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 抽烟记录表
 */
@Entity(tableName = "Smoking_Record")
public class SmokingRecord implements Parcelable {
    /**
     * With autoGenerate, an id of 0 counts as unset, so Room assigns a fresh row id on insert
     * instead of overwriting row 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * 日期
     */
    @ColumnInfo(name = "date")
    @NonNull
    public String date;
    /**
     * 状态
     */
    @ColumnInfo(name = "state", defaultValue = "0")
    public int state;
    /**
     * 计划抽烟量
     */
    @ColumnInfo(name = "planNum", defaultValue = "0")
    public int planNum;

    /**
     * 记录添加时间
     */
    @ColumnInfo(name = "addTime", defaultValue = "0")
    public long addTime;
    /**
     * 烟类型
     */
    @ColumnInfo(name = "type", defaultValue = "0")
    public int type;
    /**
     * addTime starts as epoch milliseconds at construction; setAddTime or a value loaded from the
     * table replaces it.
     */
    public SmokingRecord(){
        addTime = System.currentTimeMillis();
    }
    public SmokingRecord(@NonNull String date, int state, int planNum) {
        this.date = date;
        this.state = state;
        this.planNum = planNum;
        addTime = System.currentTimeMillis();
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    @NonNull
    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public int getPlanNum() {
        return planNum;
    }

    public int getState() {
        return state;
    }

    public void setDate(@NonNull String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlanNum(int planNum) {
        this.planNum = planNum;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: int, String, int, int, long,
     * int; changing one side alone shifts every later field.
     */
    public SmokingRecord(Parcel in) {
        id = in.readInt();
        date = in.readString();
        state = in.readInt();
        planNum = in.readInt();
        addTime = in.readLong();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(date);
        dest.writeInt(state);
        dest.writeInt(planNum);
        dest.writeLong(addTime);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild a record from a received Parcel, and newArray when
     * it needs a typed array of them.
     */
    public static final Creator<SmokingRecord> CREATOR = new Creator<SmokingRecord>() {
        @Override
        public SmokingRecord createFromParcel(Parcel in) {
            return new SmokingRecord(in);
        }

        @Override
        public SmokingRecord[] newArray(int size) {
            return new SmokingRecord[size];
        }
    };
}
