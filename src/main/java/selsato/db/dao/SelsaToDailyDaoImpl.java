/*
 * Room data access object over the Quit_Smoke_Daily table, built on a single RoomDatabase. The
 * constructor prepares the insertion and update adapters and the shared statements, and exposes
 * them as public fields so the Callable classes in this package can run them inside their own
 * transactions. getAllDailyData reads the whole table into a list and returns it through an Rx
 * Single. Each adapter compiles its SQL from createQuery and binds one entity's values by
 * parameter position.
 */
package selsato.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jallenia.base.db.entity.SelsaToDailyData;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SelsaToDailyDaoImpl implements SelsaToDailyDao {
    /**
     * Shared with the Callable classes, which use it to begin, mark and end their transactions.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<SelsaToDailyData> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<SelsaToDailyData> updateAdapter;

    /**
     * Shared statements are handed out and returned in acquire/release pairs by the callables.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public final SharedSQLiteStatement updateByDateStatement;

    public SelsaToDailyDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SelsaToDailyData>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) makes an id of 0 insert NULL for the id column, while a nonzero id
                // such as 5 makes OR REPLACE overwrite any row whose id is 5.
                return "INSERT OR REPLACE INTO `Quit_Smoke_Daily` (`id`,`date`,`cigatetteNum`,`saveMoney`,`smokeTar`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SelsaToDailyData value) {
                // Binding positions follow the column list: 1 id, 2 date, 3 cigatetteNum, 4
                // saveMoney, 5 smokeTar.
                stmt.bindLong(1, (long)value.getId());
                if (value.getDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDate());
                }
                stmt.bindLong(3, (long)value.getCigatetteNum());
                // The float saveMoney is widened to double, since the statement binds only double
                // values.
                stmt.bindDouble(4, (double)value.getSaveMoney());
                stmt.bindLong(5, (long)value.getSmokeTar());
            }
        };
        // Created but not stored; nothing here uses this adapter
        new EntityDeletionOrUpdateAdapter<SelsaToDailyData>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Quit_Smoke_Daily` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SelsaToDailyData value) {
                stmt.bindLong(1, (long)value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SelsaToDailyData>(database) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT rewrites every column, id included, and finds the row by the id
                // bound again as the sixth parameter.
                return "UPDATE OR ABORT `Quit_Smoke_Daily` SET `id` = ?,`date` = ?,`cigatetteNum` = ?,`saveMoney` = ?,`smokeTar` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SelsaToDailyData value) {
                stmt.bindLong(1, (long)value.getId());
                if (value.getDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDate());
                }
                stmt.bindLong(3, (long)value.getCigatetteNum());
                stmt.bindDouble(4, (double)value.getSaveMoney());
                stmt.bindLong(5, (long)value.getSmokeTar());
                // The same id goes into the WHERE clause, so the row keeps its id and only the
                // other columns change.
                stmt.bindLong(6, (long)value.getId());
            }
        };
        // Created but not stored; nothing here uses this statement
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Quit_Smoke_Daily WHERE date = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Quit_Smoke_Daily";
            }
        };
        this.updateByDateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Parameter order is 1 cigatetteNum, 2 saveMoney, 3 smokeTar, 4 date;
                // UpdateByDateCallable binds in exactly this order.
                return "UPDATE Quit_Smoke_Daily SET cigatetteNum = ? , saveMoney = ? , smokeTar = ? WHERE date = ? ";
            }
        };
    }


    public Single<List<SelsaToDailyData>> getAllDailyData() {
        final String sql = "select * from Quit_Smoke_Daily";
        // The second argument is the count of bind parameters; this query has none.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // The callable runs when the Single is subscribed and delivers the list, or its exception,
        // to the subscriber.
        return RxRoom.createSingle(new Callable<List<SelsaToDailyData>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<SelsaToDailyData> call() throws Exception {
                Cursor _cursor = DBUtil.query(database, statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfCigatetteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "cigatetteNum");
                    final int _cursorIndexOfSaveMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "saveMoney");
                    final int _cursorIndexOfSmokeTar = CursorUtil.getColumnIndexOrThrow(_cursor, "smokeTar");
                    // Presized from the row count; an empty table gives an empty list rather than
                    // an error.
                    final List<SelsaToDailyData> _result = new ArrayList<SelsaToDailyData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        final int _tmpCigatetteNum;
                        _tmpCigatetteNum = _cursor.getInt(_cursorIndexOfCigatetteNum);
                        final float _tmpSaveMoney;
                        _tmpSaveMoney = _cursor.getFloat(_cursorIndexOfSaveMoney);
                        final int _tmpSmokeTar;
                        _tmpSmokeTar = _cursor.getInt(_cursorIndexOfSmokeTar);
                        final SelsaToDailyData _item;
                        _item = new SelsaToDailyData(_tmpDate,_tmpCigatetteNum,_tmpSaveMoney,_tmpSmokeTar);
                        final int _tmpId;
                        // The id is set after construction because the constructor takes only the
                        // other four columns.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when reading a column throws.
                    _cursor.close();
                }
            }
        });
    }
}
