/*
 * Runs a given Room query and maps its first row to a SelsaToDailyData, or throws
 * EmptyResultSetException when the query returns no rows. The cursor is closed on every path,
 * while the query itself is released only in finalize.
 */
package selsato.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jallenia.base.db.entity.SelsaToDailyData;

import java.util.concurrent.Callable;

public class QueryFirstCallable implements Callable {
  public final SelsaToDailyDaoImpl dao;
  public final RoomSQLiteQuery query;

  public QueryFirstCallable(SelsaToDailyDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
    this.dao = dao;
    this.query = roomSQLiteQuery;
  }

  public Object call() throws Exception {
    SelsaToDailyData result = null;
    Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
    try {
      // Column indexes are looked up once by name and throw if a column is missing, so all five
      // columns must be present even when the result is empty.
      int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
      int cursorIndexOfCigatetteNum = CursorUtil.getColumnIndexOrThrow(cursor, "cigatetteNum");
      int cursorIndexOfSaveMoney = CursorUtil.getColumnIndexOrThrow(cursor, "saveMoney");
      int cursorIndexOfSmokeTar = CursorUtil.getColumnIndexOrThrow(cursor, "smokeTar");
      // Only the first row is read; any further rows are ignored.
      if (cursor.moveToFirst()) {
        String _tmpDate;
        int _tmpCigatetteNum;
        float _tmpSaveMoney;
        int _tmpSmokeTar;
        _tmpDate = cursor.getString(cursorIndexOfDate);
        _tmpCigatetteNum = cursor.getInt(cursorIndexOfCigatetteNum);
        _tmpSaveMoney = cursor.getFloat(cursorIndexOfSaveMoney);
        _tmpSmokeTar = cursor.getInt(cursorIndexOfSmokeTar);
        result = new SelsaToDailyData(_tmpDate, _tmpCigatetteNum, _tmpSaveMoney, _tmpSmokeTar);
        // The id is set after construction because the constructor takes only the other four
        // columns.
        result.setId(cursor.getInt(cursorIndexOfId));
      }
      if (result == null) {
        // Thrown inside the try, so finally still closes the cursor before the exception
        // propagates.
        throw new EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
      }
    } finally {
      cursor.close();
    }
    return result;
  }

  /**
   * The query is released when this object is collected rather than at the end of call, so
   * repeated calls reuse the same query.
   */
  public void finalize() {
    this.query.release();
  }
}
