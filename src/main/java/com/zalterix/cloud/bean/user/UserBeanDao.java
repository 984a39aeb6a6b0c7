/*
 * Maps UserBean objects to rows of a SQLite table through greenDAO's AbstractDao, with a Long
 * primary key. The Properties ordinals, the column order in createTable, the 1-based indices in
 * bindValues and the cursor offsets in both readEntity methods all follow one order, from id at 0
 * to remark at 14. Adding or moving a column therefore means changing all four together. Writes go
 * through bindValues and reads through readKey and readEntity, and after an insert
 * updateKeyAfterInsert copies the new row id back into the entity.
 */
package com.zalterix.cloud.bean.user;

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
 * DAO for table "USER_BEAN".
*/
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's ordinal, and the fourth marks the primary key; it is
         * true only for id, which maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Usercode = new Property(2, String.class, "usercode", false, "USERCODE");
        public final static Property Mobile = new Property(3, String.class, "mobile", false, "MOBILE");
        /**
         * Useruid and Postion use primitive long.class, matching their NOT NULL columns, while
         * every other property uses a nullable wrapper or String.
         */
        public final static Property Useruid = new Property(4, long.class, "useruid", false, "USERUID");
        public final static Property Token = new Property(5, String.class, "token", false, "TOKEN");
        public final static Property Password = new Property(6, String.class, "password", false, "PASSWORD");
        public final static Property EnCode = new Property(7, String.class, "enCode", false, "EN_CODE");
        public final static Property Avatar = new Property(8, String.class, "avatar", false, "AVATAR");
        public final static Property Entname = new Property(9, String.class, "entname", false, "ENTNAME");
        public final static Property Luseruid = new Property(10, String.class, "luseruid", false, "LUSERUID");
        public final static Property Lusercode = new Property(11, String.class, "lusercode", false, "LUSERCODE");
        public final static Property Lusername = new Property(12, String.class, "lusername", false, "LUSERNAME");
        public final static Property Postion = new Property(13, long.class, "postion", false, "POSTION");
        public final static Property Remark = new Property(14, String.class, "remark", false, "REMARK");
    }


    /**
     * Builds the DAO from configuration alone, with no session attached.
     */
    public UserBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to the base class.
     */
    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it the row id, so an insert
        // with no id gets one assigned. USERUID and POSTION are NOT NULL, matching the primitives
        // that are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERNAME\" TEXT ," + // 1: username
                "\"USERCODE\" TEXT ," + // 2: usercode
                "\"MOBILE\" TEXT ," + // 3: mobile
                "\"USERUID\" INTEGER NOT NULL ," + // 4: useruid
                "\"TOKEN\" TEXT ," + // 5: token
                "\"PASSWORD\" TEXT ," + // 6: password
                "\"EN_CODE\" TEXT ," + // 7: enCode
                "\"AVATAR\" TEXT ," + // 8: avatar
                "\"ENTNAME\" TEXT ," + // 9: entname
                "\"LUSERUID\" TEXT ," + // 10: luseruid
                "\"LUSERCODE\" TEXT ," + // 11: lusercode
                "\"LUSERNAME\" TEXT ," + // 12: lusername
                "\"POSTION\" INTEGER NOT NULL ," + // 13: postion
                "\"REMARK\" TEXT);"); // 14: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // Clearing comes first because a reused statement keeps its earlier bindings. A null field
        // is skipped below and must read as NULL, not as the previous entity's value.
        stmt.clearBindings();

        // Each bind index is the property ordinal plus one, because statement parameters start at
        // 1; id at ordinal 0 binds to 1, and token at ordinal 5 binds to 6.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
        String usercode = entity.getUsercode();
        if (usercode != null) {
            stmt.bindString(3, usercode);
        }
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }
        // useruid is a primitive and is bound on every call without a null check, so its column
        // always receives a value.
        stmt.bindLong(5, entity.getUseruid());
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(6, token);
        }
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(7, password);
        }
        String enCode = entity.getEnCode();
        if (enCode != null) {
            stmt.bindString(8, enCode);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(9, avatar);
        }
        String entname = entity.getEntname();
        if (entname != null) {
            stmt.bindString(10, entname);
        }
        String luseruid = entity.getLuseruid();
        if (luseruid != null) {
            stmt.bindString(11, luseruid);
        }
        String lusercode = entity.getLusercode();
        if (lusercode != null) {
            stmt.bindString(12, lusercode);
        }
        String lusername = entity.getLusername();
        if (lusername != null) {
            stmt.bindString(13, lusername);
        }
        // postion is bound the same way on every call, at index 14 for ordinal 13.
        stmt.bindLong(14, entity.getPostion());
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // Wraps the raw SQLiteStatement so both overloads share the one binding sequence above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor, so the key is read at offset
        // plus 0; a NULL _id yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // Builds a new UserBean through its constructor, whose arguments follow ordinal order.
        // Each nullable column is checked with isNull so that SQL NULL becomes Java null, while
        // useruid and postion at offsets 4 and 13 are read directly as longs.
        UserBean entity = new UserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // usercode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mobile
            cursor.getLong(offset + 4), // useruid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // token
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // password
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // enCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // avatar
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // entname
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // luseruid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lusercode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // lusername
            cursor.getLong(offset + 13), // postion
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // remark
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // Fills an existing entity in place using the same columns and offsets as the constructor
        // form above, so both readEntity methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsercode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMobile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUseruid(cursor.getLong(offset + 4));
        entity.setToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPassword(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEnCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAvatar(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEntname(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLuseruid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLusercode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLusername(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPostion(cursor.getLong(offset + 13));
        entity.setRemark(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserBean entity, long rowId) {
        // The row id SQLite assigned on insert is written back, so the entity now holds the key of
        // its new row and hasKey returns true for it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(UserBean entity) {
        // This dereferences entity directly, so entity must not be null; an entity counts as keyed
        // only once its id is non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO's update operations run on UserBean entities.
        return true;
    }
    
}
