/*
 * Sets cigatetteNum, saveMoney and smokeTar on every row whose date equals the given date, using
 * the DAO's shared update-by-date statement. The values are bound before the transaction starts,
 * so the transaction wraps only the execution. It returns the number of updated rows as an
 * Integer.
 */
package selsato.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdateByDateCallable implements Callable {
  public final SelsaToDailyDaoImpl dao;
  public final int cigaretteNum;
  public final float saveMoney;
  public final int smokeTar;
  public final String date;

  public UpdateByDateCallable(SelsaToDailyDaoImpl dao, int cigaretteNum, float saveMoney, int smokeTar, String date) {
    this.dao = dao;
    this.cigaretteNum = cigaretteNum;
    this.saveMoney = saveMoney;
    this.smokeTar = smokeTar;
    this.date = date;
  }

  public Object call() {
    SupportSQLiteStatement statement = this.dao.updateByDateStatement.acquire();
    // Indexes 1 to 4 must match the placeholder order in the statement's SQL.
    statement.bindLong(1, this.cigaretteNum);
    statement.bindDouble(2, (double) this.saveMoney);
    statement.bindLong(3, this.smokeTar);
    // A null date binds NULL, and because date = NULL is never true in SQL, no rows change and 0
    // is returned.
    if (this.date == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, this.date);
    }
    this.dao.database.beginTransaction();
    try {
      Object val = Integer.valueOf(statement.executeUpdateDelete());
      this.dao.database.setTransactionSuccessful();
      return val;
    } finally {
      this.dao.database.endTransaction();
      // Released in finally, so the shared statement is returned even when the update throws.
      this.dao.updateByDateStatement.release(statement);
    }
  }
}
