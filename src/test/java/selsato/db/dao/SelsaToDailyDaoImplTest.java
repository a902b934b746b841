/*
 * Checks SelsaToDailyDaoImpl against an in-memory Room database that is built before each test and
 * closed after it. Rows are written and changed through the DAO's callable classes (insert, update
 * by date, update by entity, delete all). They are read back through a raw query by date and the
 * getAllDailyData Single. The first test follows one day from an update by date to later saves by
 * id. The second shows that a missing date surfaces as an EmptyResultSetException through RxRoom
 * and that deleting all rows reports how many went.
 */
package selsato.db.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.room.EmptyResultSetException;
import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.jallenia.base.db.AppDataBase;
import com.jallenia.base.db.entity.SelsaToDailyData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The daily rows the home screen records and the statistics, widget and reset read,
 * on the hand-written Room database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelsaToDailyDaoImplTest {
    AppDataBase db;
    SelsaToDailyDaoImpl dao;

    @Before
    public void open() {
        // allowMainThreadQueries lets the callables and blockingGet run on the test thread, and a
        // fresh in-memory database per test makes ids start at 1 again.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase.class)
                .allowMainThreadQueries().build();
        // The cast fails setup with ClassCastException if getSmokeDao hands back any other
        // implementation, since the callables below take SelsaToDailyDaoImpl.
        dao = (SelsaToDailyDaoImpl) db.getSmokeDao();
    }

    @After
    public void close() {
        db.close();
    }

    SelsaToDailyData queryByDate(String date) throws Exception {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Quit_Smoke_Daily WHERE date = ?", 1);
        query.bindString(1, date);
        // The callable returns Object, hence the cast to the entity.
        return (SelsaToDailyData) new QueryFirstCallable(dao, query).call();
    }

    @Test
    public void insertUpdateAndQueryByDate() throws Exception {
        // Insert returns the new row id, so on the empty table the two inserts give 1 and then 2.
        assertEquals(1L, new InsertCallable(dao, new SelsaToDailyData("2026-12-16", 3, 10f, 24)).call());
        assertEquals(2L, new InsertCallable(dao, new SelsaToDailyData("2026-12-17")).call());

        // today's row is updated by its date while its id is still unknown
        assertEquals(1, new UpdateByDateCallable(dao, 2, 12.5f, 16, "2026-12-17").call());
        // A date with no row changes nothing and gives a count of 0 rather than an error.
        assertEquals(0, new UpdateByDateCallable(dao, 2, 12.5f, 16, "2026-12-18").call());
        SelsaToDailyData today = queryByDate("2026-12-17");
        assertEquals(2, today.getId());
        assertEquals(2, today.getCigatetteNum());
        assertEquals(12.5f, today.getSaveMoney(), 0);
        assertEquals(16, today.getSmokeTar());

        // later saves go by id
        today.setCigatetteNum(3);
        assertEquals(1, new UpdateEntityCallable(dao, today).call());

        // The assertions below expect the rows in insertion order: the 2026-12-16 row first, then
        // today's row with the count of 3 just saved by id.
        List<SelsaToDailyData> all = dao.getAllDailyData().blockingGet();
        assertEquals(2, all.size());
        assertEquals("2026-12-16", all.get(0).getDate());
        assertEquals(3, all.get(1).getCigatetteNum());
    }

    @Test
    public void missingDayIsAnErrorAndResetDeletesAll() throws Exception {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Quit_Smoke_Daily WHERE date = ?", 1);
        query.bindString(1, "2026-12-17");
        // Through RxRoom.createSingle an empty result reaches the subscriber as an
        // EmptyResultSetException error, and test() observes it at once on this thread.
        RxRoom.createSingle(new QueryFirstCallable(dao, query)).test().assertError(EmptyResultSetException.class);

        new InsertCallable(dao, new SelsaToDailyData("2026-12-16", 3, 10f, 24)).call();
        new InsertCallable(dao, new SelsaToDailyData("2026-12-17", 1, 15f, 8)).call();
        // Delete-all returns the number of rows removed, 2 here.
        assertEquals(2, new DeleteAllCallable(dao).call());
        assertEquals(0, dao.getAllDailyData().blockingGet().size());
    }
}
