package selsato.db.dao;

import androidx.room.Dao;

/**
 * Implemented by SelsaToDailyDaoImpl together with the Callable classes in this package.
 */
@Dao
public interface SelsaToDailyDao {
}
