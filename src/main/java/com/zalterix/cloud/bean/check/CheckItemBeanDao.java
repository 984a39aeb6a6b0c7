/*
 * Maps CheckItemBean entities to the CHECK_ITEM_BEAN SQLite table for greenDAO's AbstractDao,
 * keyed by a Long stored in the _id column. Properties fixes each field's ordinal, and that
 * ordinal is reused everywhere: bind index is ordinal plus one, cursor column is offset plus
 * ordinal, and createTable lists columns in the same order. The base class drives the calls:
 * bindValues fills a prepared statement for insert or update, readEntity builds or refreshes an
 * entity from a cursor row, and updateKeyAfterInsert writes the new row id back into the entity.
 * Adding or reordering a field means changing all of these together.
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
 * DAO for table "CHECK_ITEM_BEAN".
*/
public class CheckItemBeanDao extends AbstractDao<CheckItemBean, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable, which spell the name out
     * rather than use this constant.
     */
    public static final String TABLENAME = "CHECK_ITEM_BEAN";

    /**
     * Properties of entity CheckItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) stored in SQLite's _id column, so bind
         * index 1 and cursor column offset + 0 both refer to it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, Long.class, "userid", false, "USERID");
        public final static Property Pcuid = new Property(2, Long.class, "pcuid", false, "PCUID");
        public final static Property Parentuid = new Property(3, Long.class, "parentuid", false, "PARENTUID");
        public final static Property Parentname = new Property(4, String.class, "parentname", false, "PARENTNAME");
        public final static Property Sbjuid = new Property(5, Long.class, "sbjuid", false, "SBJUID");
        public final static Property Subjectname = new Property(6, String.class, "subjectname", false, "SUBJECTNAME");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property Problem = new Property(8, String.class, "problem", false, "PROBLEM");
        public final static Property Image = new Property(9, String.class, "image", false, "IMAGE");
        /**
         * Ordinals 10 to 12, 15, 17 and 18 use primitive types and back NOT NULL columns; every
         * other field is a nullable wrapper or String.
         */
        public final static Property State = new Property(10, int.class, "state", false, "STATE");
        public final static Property Level = new Property(11, int.class, "level", false, "LEVEL");
        public final static Property Score = new Property(12, int.class, "score", false, "SCORE");
        public final static Property SignTime = new Property(13, String.class, "signTime", false, "SIGN_TIME");
        public final static Property RectTime = new Property(14, String.class, "rectTime", false, "RECT_TIME");
        public final static Property EndTime = new Property(15, long.class, "endTime", false, "END_TIME");
        public final static Property SignPic = new Property(16, String.class, "signPic", false, "SIGN_PIC");
        public final static Property Storeuid = new Property(17, long.class, "storeuid", false, "STOREUID");
        public final static Property CheckPlanid = new Property(18, long.class, "checkPlanid", false, "CHECK_PLANID");
        public final static Property Ptvalue = new Property(19, String.class, "ptvalue", false, "PTVALUE");
        public final static Property Remark = new Property(20, String.class, "remark", false, "REMARK");
        public final static Property Remark1 = new Property(21, String.class, "remark1", false, "REMARK1");
        /**
         * Isignore is the only Integer wrapper, so unlike state, level and score it can be stored
         * and read back as NULL.
         */
        public final static Property Isignore = new Property(22, Integer.class, "isignore", false, "ISIGNORE");
    }


    /**
     * Builds a DAO without a session; the second constructor also hands the DaoSession to the base
     * class.
     */
    public CheckItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CheckItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals, because readEntity reads columns
        // by position rather than by name.
        db.execSQL("CREATE TABLE " + constraint + "\"CHECK_ITEM_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERID\" INTEGER ," + // 1: userid
                "\"PCUID\" INTEGER ," + // 2: pcuid
                "\"PARENTUID\" INTEGER ," + // 3: parentuid
                "\"PARENTNAME\" TEXT ," + // 4: parentname
                "\"SBJUID\" INTEGER ," + // 5: sbjuid
                "\"SUBJECTNAME\" TEXT ," + // 6: subjectname
                "\"CONTENT\" TEXT ," + // 7: content
                "\"PROBLEM\" TEXT ," + // 8: problem
                "\"IMAGE\" TEXT ," + // 9: image
                "\"STATE\" INTEGER NOT NULL ," + // 10: state
                "\"LEVEL\" INTEGER NOT NULL ," + // 11: level
                "\"SCORE\" INTEGER NOT NULL ," + // 12: score
                "\"SIGN_TIME\" TEXT ," + // 13: signTime
                "\"RECT_TIME\" TEXT ," + // 14: rectTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 15: endTime
                "\"SIGN_PIC\" TEXT ," + // 16: signPic
                "\"STOREUID\" INTEGER NOT NULL ," + // 17: storeuid
                "\"CHECK_PLANID\" INTEGER NOT NULL ," + // 18: checkPlanid
                "\"PTVALUE\" TEXT ," + // 19: ptvalue
                "\"REMARK\" TEXT ," + // 20: remark
                "\"REMARK1\" TEXT ," + // 21: remark1
                "\"ISIGNORE\" INTEGER);"); // 22: isignore
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckItemBean entity) {
        // If the statement is reused, clearing first resets every slot to NULL; a null field below
        // is skipped rather than bound, and without this reset that slot would keep the previous
        // entity's value.
        stmt.clearBindings();

        // Bind indexes are one-based: a field's bind index is its Properties ordinal plus one, so
        // id with ordinal 0 binds at 1 and isignore with ordinal 22 binds at 23.
        Long id = entity.getId();
        // A null id leaves _id unbound, that is NULL, which lets SQLite assign a new rowid for an
        // INTEGER PRIMARY KEY on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long userid = entity.getUserid();
        if (userid != null) {
            stmt.bindLong(2, userid);
        }
        Long pcuid = entity.getPcuid();
        if (pcuid != null) {
            stmt.bindLong(3, pcuid);
        }
        Long parentuid = entity.getParentuid();
        if (parentuid != null) {
            stmt.bindLong(4, parentuid);
        }
        String parentname = entity.getParentname();
        if (parentname != null) {
            stmt.bindString(5, parentname);
        }
        Long sbjuid = entity.getSbjuid();
        if (sbjuid != null) {
            stmt.bindLong(6, sbjuid);
        }
        String subjectname = entity.getSubjectname();
        if (subjectname != null) {
            stmt.bindString(7, subjectname);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
        String problem = entity.getProblem();
        if (problem != null) {
            stmt.bindString(9, problem);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(10, image);
        }
        // The three int fields are bound without a null check because they are primitives and back
        // NOT NULL columns.
        stmt.bindLong(11, entity.getState());
        stmt.bindLong(12, entity.getLevel());
        stmt.bindLong(13, entity.getScore());
        String signTime = entity.getSignTime();
        if (signTime != null) {
            stmt.bindString(14, signTime);
        }
        String rectTime = entity.getRectTime();
        if (rectTime != null) {
            stmt.bindString(15, rectTime);
        }
        // endTime is a primitive long bound without a null check, so an unset value is stored as 0
        // rather than NULL.
        stmt.bindLong(16, entity.getEndTime());
        String signPic = entity.getSignPic();
        if (signPic != null) {
            stmt.bindString(17, signPic);
        }
        // storeuid and checkPlanid follow the same rule as endTime and are always bound.
        stmt.bindLong(18, entity.getStoreuid());
        stmt.bindLong(19, entity.getCheckPlanid());
        String ptvalue = entity.getPtvalue();
        if (ptvalue != null) {
            stmt.bindString(20, ptvalue);
        }
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(21, remark);
        }
        String remark1 = entity.getRemark1();
        if (remark1 != null) {
            stmt.bindString(22, remark1);
        }
        Integer isignore = entity.getIsignore();
        if (isignore != null) {
            // The Integer is unboxed and widened to long for binding.
            stmt.bindLong(23, isignore);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckItemBean entity) {
        // Wraps the Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; offset is where this entity's columns start within the cursor
        // row, so with offset 0 the key is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CheckItemBean readEntity(Cursor cursor, int offset) {
        // Arguments must follow the constructor's parameter order, which is the Properties ordinal
        // order, for example state from column offset + 10. Nullable columns go through isNull
        // because getLong or getInt on NULL does not yield null; the NOT NULL primitive columns
        // are read directly, and the isNull check on isignore keeps NULL distinct from 0.
        CheckItemBean entity = new CheckItemBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // pcuid
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // parentuid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // parentname
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // sbjuid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // subjectname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // problem
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // image
            cursor.getInt(offset + 10), // state
            cursor.getInt(offset + 11), // level
            cursor.getInt(offset + 12), // score
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // signTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // rectTime
            cursor.getLong(offset + 15), // endTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // signPic
            cursor.getLong(offset + 17), // storeuid
            cursor.getLong(offset + 18), // checkPlanid
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // ptvalue
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // remark
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // remark1
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22) // isignore
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CheckItemBean entity, int offset) {
        // Refresh variant: overwrites every field of an existing entity in place, using the same
        // ordinal-to-column mapping as the constructor form above, so the two must be changed
        // together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPcuid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setParentuid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setParentname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSbjuid(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setSubjectname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProblem(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImage(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setState(cursor.getInt(offset + 10));
        entity.setLevel(cursor.getInt(offset + 11));
        entity.setScore(cursor.getInt(offset + 12));
        entity.setSignTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRectTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEndTime(cursor.getLong(offset + 15));
        entity.setSignPic(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStoreuid(cursor.getLong(offset + 17));
        entity.setCheckPlanid(cursor.getLong(offset + 18));
        entity.setPtvalue(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRemark(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRemark1(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsignore(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CheckItemBean entity, long rowId) {
        // After an insert the base class passes SQLite's rowid; since _id is an INTEGER PRIMARY
        // KEY the rowid is the key, and storing it lets later updates and deletes find the new row
        // through getKey.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CheckItemBean entity) {
        // Returns null for a null entity and otherwise the id, which is itself null before the
        // first insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(CheckItemBean entity) {
        // An entity counts as keyed once its id is non-null, for example after
        // updateKeyAfterInsert has set it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on this entity type.
        return true;
    }
    
}
