/*
 * Inserts one entity through the DAO's insertion adapter in its own transaction and returns the
 * new row id as a Long.
 */
package selsato.db.dao;

import com.jallenia.base.db.entity.SelsaToDailyData;

import java.util.concurrent.Callable;

public class InsertCallable implements Callable {
  public final SelsaToDailyDaoImpl dao;
  public final SelsaToDailyData entity;

  public InsertCallable(SelsaToDailyDaoImpl dao, SelsaToDailyData smokeDailyData) {
    this.dao = dao;
    this.entity = smokeDailyData;
  }

  public Object call() {
    this.dao.database.beginTransaction();
    try {
      Object val = Long.valueOf(this.dao.insertionAdapter.insertAndReturnId(this.entity));
      this.dao.database.setTransactionSuccessful();
      return val;
    } finally {
      // If the insert throws, setTransactionSuccessful is skipped and ending the transaction rolls
      // it back.
      this.dao.database.endTransaction();
    }
  }
}
