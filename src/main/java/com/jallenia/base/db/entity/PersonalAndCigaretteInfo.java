/*
 * Room entity for the personal_and_cigarette_info table. It holds a smoking profile of years of
 * smoking, daily cigarette count, price, cigarettes per box and tar content, all stored as ints.
 * Room builds rows through the five-argument constructor and assigns id separately, because the
 * no-argument constructor is ignored.
 */
package com.jallenia.base.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "personal_and_cigarette_info")
public class PersonalAndCigaretteInfo {


    @PrimaryKey
    public int id;
    public int smokingAge;//吸烟年龄
    public int smokingNum;//吸烟支数
    /**
     * Stored as an int, so a fractional price cannot be represented.
     */
    public int cigarettePrice; //香烟价格
    public int numPerBox;//每盒多少支
    public int tarContent;//焦油含量


    /**
     * Takes no id; Room rebuilds rows with this constructor and then assigns id through the field
     * or setter.
     */
    public PersonalAndCigaretteInfo(int smokingAge, int smokingNum, int cigarettePrice, int numPerBox, int tarContent) {
        this.smokingAge = smokingAge;
        this.smokingNum = smokingNum;
        this.cigarettePrice = cigarettePrice;
        this.numPerBox = numPerBox;
        this.tarContent = tarContent;
    }

    @Ignore
    public PersonalAndCigaretteInfo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSmokingAge() {
        return smokingAge;
    }

    public void setSmokingAge(int smokingAge) {
        this.smokingAge = smokingAge;
    }

    public int getSmokingNum() {
        return smokingNum;
    }

    public void setSmokingNum(int smokingNum) {
        this.smokingNum = smokingNum;
    }

    public int getCigarettePrice() {
        return cigarettePrice;
    }

    public void setCigarettePrice(int cigarettePrice) {
        this.cigarettePrice = cigarettePrice;
    }

    public int getNumPerBox() {
        return numPerBox;
    }

    public void setNumPerBox(int numPerBox) {
        this.numPerBox = numPerBox;
    }

    public int getTarContent() {
        return tarContent;
    }

    public void setTarContent(int tarContent) {
        this.tarContent = tarContent;
    }

    @Override
    public String toString() {
        return "Info{" +
                "id=" + id +
                ", smokingAge=" + smokingAge +
                ", smokingNum=" + smokingNum +
                ", cigarettePrice=" + cigarettePrice +
                ", numPerBox=" + numPerBox +
                ", tarContent=" + tarContent +
                '}';
    }

}
