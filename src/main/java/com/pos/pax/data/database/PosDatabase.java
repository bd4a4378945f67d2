/*
 * Holds one process-wide Room database with transaction and parameter-setting tables, stored under
 * the app's external files directory, and exposes a DAO for each. getDatabase builds it lazily
 * with double-checked locking and registers migration1To2, which adds DISCOUNT to version-1 files.
 */
package com.pos.pax.data.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pos.pax.config.AppLog;
import com.pos.pax.data.models.DAO.ParameterSettingDAO;
import com.pos.pax.data.models.DAO.TransactionsDAO;
import com.pos.pax.data.models.entity.ParameterSetting;
import com.pos.pax.data.models.entity.Transactions;

@Database(entities = {Transactions.class, ParameterSetting.class}, version = 2, exportSchema = false)
public abstract class PosDatabase extends RoomDatabase {
    public abstract TransactionsDAO trDAO();
    public abstract ParameterSettingDAO paramDAO();
    public static volatile PosDatabase instance;
    public static PosDatabase getDatabase(final Context context) {
        if (instance == null) {
            synchronized (PosDatabase.class) {
                // The second null check, made under the lock, keeps two threads that both saw null
                // from building two instances.
                if (instance == null) {
                    AppLog.e("getDatabase",context.getExternalFilesDir(null).getAbsolutePath() + "/posDatabase.db");
                    instance = Room.databaseBuilder(context.getApplicationContext(), PosDatabase.class, context.getExternalFilesDir(null).getAbsolutePath() + "/posDatabase")
                            .allowMainThreadQueries().addMigrations(migration1To2)
                            .build();
                }
            }
        }
        return instance;
    }

    // Without this step Room would throw when opening an existing version-1 file, since the
    // builder sets no destructive fallback.
    public static final Migration migration1To2 = new Migration(1 ,2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // VARCHAR takes TEXT affinity in SQLite, which matches the nullable TEXT DISCOUNT
            // column the version-2 schema check expects. Existing rows get NULL.
            database.execSQL("ALTER TABLE TRANSACTIONS_TABLE  ADD COLUMN DISCOUNT VARCHAR");
        }
    };

}
