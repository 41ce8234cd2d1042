package app.channels;

import c5.l_2;
import c5.p_2;

import app.dao.LiveDao;
import app.dao.MergedHelper;
import app.dao.MovieDao;
import app.media.AppDataHelper;
import app.media.ClearTableStatement;

import h5.j;

import selnetor.binge4k.db.AppDatabase;

/**
 * Action 0 clears series, 2 clears live, 1 calls AppDatabase.d(), and any other value clears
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
                AppDatabase appDatabase = (AppDatabase) this.database.appDatabase;
                MergedHelper dao = appDatabase.seriesDao();
                l_2 roomDatabase = (l_2) dao.first;
                roomDatabase.b();
                p_2 statement = (ClearTableStatement) dao.third;
                j sqlStatement = statement.a();
                // The outer finally releases the statement even when a call inside throws.
                try {
                    roomDatabase.c();
                    try {
                        sqlStatement.c();
                        roomDatabase.o();
                    } finally {
                        roomDatabase.k();
                    }
                } finally {
                    // Released on every path, including when the delete throws.
                    statement.j(sqlStatement);
                }
                // Outside the try blocks, so a failed clear leaves the series records in place.
                appDatabase.recordDao().deleteByType("series");
                return;
            }
            case 1:
                ((AppDatabase) this.database.appDatabase).d();
                return;
            case 2: {
                // Clears the live table and its records
                AppDatabase appDatabase = (AppDatabase) this.database.appDatabase;
                // Same steps as the series case, applied to the live table and its records.
                LiveDao dao = appDatabase.liveDao();
                l_2 roomDatabase = (l_2) dao.database;
                roomDatabase.b();
                p_2 statement = (ClearTableStatement) dao.deleteAllStatement;
                j sqlStatement = statement.a();
                try {
                    roomDatabase.c();
                    try {
                        sqlStatement.c();
                        roomDatabase.o();
                    } finally {
                        roomDatabase.k();
                    }
                } finally {
                    statement.j(sqlStatement);
                }
                appDatabase.recordDao().deleteByType("live");
                return;
            }
            default: {
                // Clears the movie table and its records
                AppDatabase appDatabase = (AppDatabase) this.database.appDatabase;
                MovieDao dao = appDatabase.movieDao();
                l_2 roomDatabase = (l_2) dao.database;
                roomDatabase.b();
                p_2 statement = (ClearTableStatement) dao.deleteAllStatement;
                j sqlStatement = statement.a();
                try {
                    roomDatabase.c();
                    try {
                        sqlStatement.c();
                        roomDatabase.o();
                    } finally {
                        roomDatabase.k();
                    }
                } finally {
                    statement.j(sqlStatement);
                }
                appDatabase.recordDao().deleteByType("movie");
                return;
            }
        }
    }
}
