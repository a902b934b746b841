/*
 * Holds one row of the smoking record list. The RecordType picks the row kind, and the other
 * fields carry that row's data. The fields are public, so they can be read and written directly as
 * well as through the getters and setters.
 */
package com.jallenia.main.entity;

public class RecordEntity {
    public RecordType type;
    public String time;
    public String date;
    /**
     * Stays 0 unless setState writes it; no constructor sets it.
     */
    public int state;
    public int cigaretteCount;
    public int planNum;


    /**
     * Leaves type null. Such a record needs a type before the record list links it, because that
     * linker switches on getType and a switch on a null enum throws NullPointerException.
     */
    public RecordEntity() {

    }

    public RecordEntity(RecordType type) {
        this.type = type;
    }

    public RecordEntity(RecordType type, String time) {
        this.type = type;
        this.time = time;
    }

    /**
     * Unlike the two-argument constructor, this one sets date; time stays null.
     */
    public RecordEntity(RecordType type, String date, int cigaretteCount) {
        this.type = type;
        this.date = date;
        this.cigaretteCount = cigaretteCount;
    }

    public int getCigaretteCount() {
        return cigaretteCount;
    }

    public String getDate() {
        return date;
    }

    public int getPlanNum() {
        return planNum;
    }

    public int getState() {
        return state;
    }

    public String getTime() {
        return time;
    }

    public RecordType getType() {
        return type;
    }


    public void setCigaretteCount(int cigaretteCount) {
        this.cigaretteCount = cigaretteCount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPlanNum(int planNum) {
        this.planNum = planNum;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(RecordType type) {
        this.type = type;
    }

    /**
     * The record screen's class linker maps each of these four constants to its own delegate. A
     * new constant needs a case there, or the linker returns null for it.
     */
    public enum RecordType {
        HEADER, TIME, BLANK_SPACE,EMPTY
    }
}
