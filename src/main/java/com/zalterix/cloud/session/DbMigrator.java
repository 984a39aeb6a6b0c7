/*
 * Works in three passes over the given DAO tables. First each existing table is snapshotted into a
 * temporary copy. Then the callback drops and recreates the schema. Last, the shared columns are
 * restored and each copy is dropped. A table that does not exist yet is skipped, so it starts
 * empty.
 */
package com.zalterix.cloud.session;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Schema upgrade that keeps the rows of the given DAOs' tables: they are copied aside, all tables are
 * dropped and created anew, and the columns that both versions have are copied back.
 */
public class DbMigrator {

    /**
     * migrate calls each method once: dropTables with ifExists true, then createTables with
     * ifNotExists false.
     */
    public interface MigrationCallback {
        void createTables(Database db, boolean ifNotExists);

        void dropTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase sqliteDb, MigrationCallback callback, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqliteDb);
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            // An empty column list means the table is absent, so there are no rows to keep.
            if (!columns(db, table).isEmpty()) {
                // Drops any copy left under the same name, since CREATE would fail if one existed.
                db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
                db.execSQL("CREATE TEMPORARY TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
                tables.add(table);
            }
        }
        callback.dropTables(db, true);
        callback.createTables(db, false);
        for (String table : tables) {
            List<String> kept = columns(db, table);
            // Only columns in both the new table and the copy are restored. For example, old (ID,
            // NAME, AGE) and new (ID, NAME, CITY) copy back ID and NAME, and CITY takes its
            // default.
            kept.retainAll(columns(db, table + "_TEMP"));
            if (!kept.isEmpty()) {
                String cols = "\"" + android.text.TextUtils.join("\",\"", kept) + "\"";
                db.execSQL("INSERT INTO \"" + table + "\" (" + cols + ") SELECT " + cols + " FROM \"" + table + "_TEMP\"");
            }
            // The copy is dropped even when nothing was restored, so its rows are gone if no
            // column survived.
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }
}
