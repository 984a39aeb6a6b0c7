/*
 * Ties the app's greenDAO entity DAOs to one SQLite schema at version 5. Static helpers create or
 * drop all six tables, and the open helpers hook table creation into database creation; the
 * development helper also hooks drop-and-recreate into upgrades. A DaoMaster instance registers
 * each DAO class so that sessions built from it share the same DAO configurations. Usual order:
 * open a helper, get a writable database, construct DaoMaster on it, then call newSession.
 */
package com.zalterix.cloud.bean.bill;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalterix.cloud.bean.check.CheckItemBeanDao;
import com.zalterix.cloud.bean.check.CheckTimeRecordBeanDao;
import com.zalterix.cloud.bean.check.ImageBeanDao;
import com.zalterix.cloud.bean.examination.ExamResultBeanDao;
import com.zalterix.cloud.bean.user.UserBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 5): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers; raising it sends an existing database through onUpgrade, which
     * with DevOpenHelper wipes all data.
     */
    public static final int SCHEMA_VERSION = 5;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The same six DAOs appear here, in dropAllTables and in the constructor; a new entity
        // must be added to all three, or its table or its config will be missing.
        GoodsInfoBeanDao.createTable(db, ifNotExists);
        CheckItemBeanDao.createTable(db, ifNotExists);
        CheckTimeRecordBeanDao.createTable(db, ifNotExists);
        ImageBeanDao.createTable(db, ifNotExists);
        ExamResultBeanDao.createTable(db, ifNotExists);
        UserBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        GoodsInfoBeanDao.dropTable(db, ifExists);
        CheckItemBeanDao.dropTable(db, ifExists);
        CheckTimeRecordBeanDao.dropTable(db, ifExists);
        ImageBeanDao.dropTable(db, ifExists);
        ExamResultBeanDao.dropTable(db, ifExists);
        UserBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * Left abstract, so a subclass must supply onUpgrade; DevOpenHelper is the one shown here.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only on a brand-new database, where none
            // of the tables exist yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table absent from the old schema does not make the drop
            // fail before onCreate rebuilds everything.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Each call builds a new helper and DaoMaster; getWritableDb creates or upgrades the
        // database file first, so a version change triggers the table drop here.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface and delegates to the
        // constructor below.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(GoodsInfoBeanDao.class);
        registerDaoClass(CheckItemBeanDao.class);
        registerDaoClass(CheckTimeRecordBeanDao.class);
        registerDaoClass(ImageBeanDao.class);
        registerDaoClass(ExamResultBeanDao.class);
        registerDaoClass(UserBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key within that session; newSession(type) lets
        // the caller pick another scope, such as None.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
