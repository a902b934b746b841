/*
 * Declares the Room database that holds the Quit_Smoke_Daily table of SelsaToDailyData rows, and
 * hands out one process-wide instance backed by the file smoke.db.
 */
package com.jallenia.base.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jallenia.base.BaseApplication;
import com.jallenia.base.db.entity.SelsaToDailyData;

import selsato.db.dao.SelsaToDailyDao;

@Database(entities = {SelsaToDailyData.class},version = 1,exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    public static volatile AppDataBase instance;

    public abstract SelsaToDailyDao getSmokeDao();

    // Double-checked locking on the volatile field builds the database at most once; it needs
    // BaseApplication.application, so it must be called after BaseApplication.onCreate.
    public static AppDataBase getInstance(){
        if (instance == null){
            synchronized(AppDataBase.class) {
                if (instance == null){
                    instance = Room.databaseBuilder(BaseApplication.application,AppDataBase.class,"smoke.db").build();
                }
            }
        }
        return instance;
    }
}
