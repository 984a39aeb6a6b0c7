/*
 * Maps CheckTimeRecordBean to its SQLite table for greenDAO: createTable and dropTable manage the
 * schema, bindValues writes an entity into an insert or update statement, and readKey and the
 * readEntity forms rebuild entities from cursor rows. One column order is shared by Properties,
 * the CREATE statement, the bind indexes and the cursor offsets, so a column added or moved must
 * change in all four. After an insert, updateKeyAfterInsert writes the new rowid back into the
 * entity.
 */
package com.zalterix.cloud.bean.check;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalterix.cloud.bean.bill.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CHECK_TIME_RECORD_BEAN".
*/
public class CheckTimeRecordBeanDao extends AbstractDao<CheckTimeRecordBean, Long> {

    public static final String TABLENAME = "CHECK_TIME_RECORD_BEAN";

    /**
     * Properties of entity CheckTimeRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key _id, typed Long so the key can stay null before the row
         * exists.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pluid = new Property(1, long.class, "pluid", false, "PLUID");
        public final static Property Storeid = new Property(2, long.class, "storeid", false, "STOREID");
        public final static Property Userid = new Property(3, long.class, "userid", false, "USERID");
        public final static Property CheckSignTime = new Property(4, String.class, "checkSignTime", false, "CHECK_SIGN_TIME");
        public final static Property EndTime = new Property(5, long.class, "endTime", false, "END_TIME");
    }


    public CheckTimeRecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CheckTimeRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id and CHECK_SIGN_TIME accept NULL; the other columns are NOT NULL because the
        // entity's primitive fields always carry a value, 0 when unset.
        db.execSQL("CREATE TABLE " + constraint + "\"CHECK_TIME_RECORD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PLUID\" INTEGER NOT NULL ," + // 1: pluid
                "\"STOREID\" INTEGER NOT NULL ," + // 2: storeid
                "\"USERID\" INTEGER NOT NULL ," + // 3: userid
                "\"CHECK_SIGN_TIME\" TEXT ," + // 4: checkSignTime
                "\"END_TIME\" INTEGER NOT NULL);"); // 5: endTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_TIME_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckTimeRecordBean entity) {
        // A prepared statement may be reused for several entities, so it is cleared first; a null
        // field skipped below then binds as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // With no id bound, _id stays NULL and SQLite assigns a new rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes are one-based, so Properties ordinal n binds at n + 1; pluid, ordinal 1,
        // goes to index 2.
        stmt.bindLong(2, entity.getPluid());
        stmt.bindLong(3, entity.getStoreid());
        stmt.bindLong(4, entity.getUserid());
        String checkSignTime = entity.getCheckSignTime();
        if (checkSignTime != null) {
            stmt.bindString(5, checkSignTime);
        }
        stmt.bindLong(6, entity.getEndTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckTimeRecordBean entity) {
        // Wraps the Android statement so both overloads share the one binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CheckTimeRecordBean readEntity(Cursor cursor, int offset) {
        // isNull is checked only for the nullable columns, so a NULL becomes null in the entity;
        // getLong cannot return null, and the NOT NULL columns are read directly.
        CheckTimeRecordBean entity = new CheckTimeRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // pluid
            cursor.getLong(offset + 2), // storeid
            cursor.getLong(offset + 3), // userid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // checkSignTime
            cursor.getLong(offset + 5) // endTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CheckTimeRecordBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPluid(cursor.getLong(offset + 1));
        entity.setStoreid(cursor.getLong(offset + 2));
        entity.setUserid(cursor.getLong(offset + 3));
        entity.setCheckSignTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEndTime(cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CheckTimeRecordBean entity, long rowId) {
        // Stores the SQLite rowid as id, so a later update or delete of the same object finds its
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CheckTimeRecordBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(CheckTimeRecordBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
