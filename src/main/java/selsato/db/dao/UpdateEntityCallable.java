/*
 * Updates the row matching one entity's id through the DAO's update adapter in its own transaction
 * and returns the number of rows changed.
 */
package selsato.db.dao;

import com.jallenia.base.db.entity.SelsaToDailyData;

import java.util.concurrent.Callable;

public class UpdateEntityCallable implements Callable {
  public final SelsaToDailyDaoImpl dao;
  public final SelsaToDailyData entity;

  public UpdateEntityCallable(SelsaToDailyDaoImpl dao, SelsaToDailyData smokeDailyData) {
    this.dao = dao;
    this.entity = smokeDailyData;
  }

  public Object call() {
    this.dao.database.beginTransaction();
    try {
      // handle returns the number of rows the update affected; an entity whose id matches no row
      // gives 0.
      int total = 0 + this.dao.updateAdapter.handle(this.entity);
      this.dao.database.setTransactionSuccessful();
      return total;
    } finally {
      this.dao.database.endTransaction();
    }
  }
}
