/*
 * Empties one or all of the app's Room tables on the caller's thread, as chosen by action. The
 * per-type cases share one pattern. Each takes the DAO's shared delete statement, runs it inside a
 * transaction and releases it. It then deletes that type's rows from the record table.
 */
package app.channels;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.LiveDao;
import app.dao.SeriesDao;
import app.dao.MovieDao;
import app.media.AppDataHelper;
import app.media.ClearTableStatement;

import selnetor.binge4k.db.AppDatabase;

/**
 * Action 0 clears series, 2 clears live, 1 clears every table, and any other value clears
 * movies. Each clearing case then deletes that type's records.
 */
public final class DatabaseClearTask implements Runnable {

    public final int action;
    public final AppDataHelper database;


    public DatabaseClearTask(AppDataHelper database, int action) {
        this.action = action;
        this.database = database;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0: {
                // Clears the series table and its records
                AppDatabase appDatabase = (AppDatabase) this.database.secondary;
                SeriesDao dao = appDatabase.seriesDao();
                RoomDatabase roomDatabase = (RoomDatabase) dao.first;
                // Throws if called inside a suspending transaction, as Room requires before a
                // blocking write.
                roomDatabase.assertNotSuspendingTransaction();
                SharedSQLiteStatement statement = (ClearTableStatement) dao.third;
                // Acquire hands out the shared compiled statement. The outer finally always
                // returns it with release, even if the transaction cannot begin.
                SupportSQLiteStatement sqlStatement = statement.acquire();
                try {
                    roomDatabase.beginTransaction();
                    try {
                        sqlStatement.executeUpdateDelete();
                        // Without this call, endTransaction rolls the delete back, so it must
                        // follow executeUpdateDelete and come before endTransaction.
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    statement.release(sqlStatement);
                }
                // The record rows are deleted only after the transaction has ended, as a separate
                // step. A failure here leaves the series table empty but its records in place.
                appDatabase.recordDao().deleteByType("series");
                return;
            }
            case 1:
                ((AppDatabase) this.database.secondary).clearAllTables();
                return;
            case 2: {
                // Clears the live table and its records
                AppDatabase appDatabase = (AppDatabase) this.database.secondary;
                LiveDao dao = appDatabase.liveDao();
                RoomDatabase roomDatabase = (RoomDatabase) dao.database;
                roomDatabase.assertNotSuspendingTransaction();
                SharedSQLiteStatement statement = (ClearTableStatement) dao.deleteAllStatement;
                SupportSQLiteStatement sqlStatement = statement.acquire();
                try {
                    roomDatabase.beginTransaction();
                    try {
                        sqlStatement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    statement.release(sqlStatement);
                }
                appDatabase.recordDao().deleteByType("live");
                return;
            }
            // Any action other than 0, 1 or 2 lands here, so an unknown value clears the movie
            // table.
            default: {
                // Clears the movie table and its records
                AppDatabase appDatabase = (AppDatabase) this.database.secondary;
                MovieDao dao = appDatabase.movieDao();
                RoomDatabase roomDatabase = (RoomDatabase) dao.database;
                roomDatabase.assertNotSuspendingTransaction();
                SharedSQLiteStatement statement = (ClearTableStatement) dao.deleteAllStatement;
                SupportSQLiteStatement sqlStatement = statement.acquire();
                try {
                    roomDatabase.beginTransaction();
                    try {
                        sqlStatement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    statement.release(sqlStatement);
                }
                appDatabase.recordDao().deleteByType("movie");
                return;
            }
        }
    }
}
