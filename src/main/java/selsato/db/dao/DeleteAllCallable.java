/*
 * Deletes every row of Quit_Smoke_Daily through the DAO's shared delete-all statement inside a
 * transaction and returns the number of deleted rows as an Integer.
 */
package selsato.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteAllCallable implements Callable {
  public final SelsaToDailyDaoImpl dao;
  public DeleteAllCallable(SelsaToDailyDaoImpl dao) {
    this.dao = dao;
  }

  public Object call() {
    SupportSQLiteStatement statement = this.dao.deleteAllStatement.acquire();
    this.dao.database.beginTransaction();
    try {
      Object val = Integer.valueOf(statement.executeUpdateDelete());
      this.dao.database.setTransactionSuccessful();
      return val;
    } finally {
      // Both steps sit in finally, so the transaction is ended and the shared statement returned
      // even when the delete throws.
      this.dao.database.endTransaction();
      this.dao.deleteAllStatement.release(statement);
    }
  }
}
