/*
 * Room entity for the quit_smoking_plan table. Each row is a plan with a day count, a starting
 * cigarette count and a target count, keyed by an id that the caller supplies.
 */
package com.jallenia.base.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "quit_smoking_plan")
public class NordeVioPlan {

    @PrimaryKey
    public int id;
    // 戒烟天数
    public int nordeVioDays;
    // 初始吸咽数量
    public int initialCount;
    // 目标戒越数量
    public int targetCount;

    public int getNordeVioDays() {
        return nordeVioDays;
    }

    public void setNordeVioDays(int nordeVioDays) {
        this.nordeVioDays = nordeVioDays;
    }

    public int getInitialCount() {
        return initialCount;
    }

    public void setInitialCount(int initialCount) {
        this.initialCount = initialCount;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public void setTargetCount(int targetCount) {
        this.targetCount = targetCount;
    }

    @Ignore
    public NordeVioPlan(int nordeVioDays, int initialCount, int targetCount) {
        this.nordeVioDays = nordeVioDays;
        this.initialCount = initialCount;
        this.targetCount = targetCount;
    }

    public NordeVioPlan(int id, int nordeVioDays, int initialCount, int targetCount) {
        this.id = id;
        this.nordeVioDays = nordeVioDays;
        this.initialCount = initialCount;
        this.targetCount = targetCount;
    }

    @Ignore
    public NordeVioPlan() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
