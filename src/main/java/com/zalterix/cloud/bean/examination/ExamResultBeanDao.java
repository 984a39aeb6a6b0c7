/*
 * A greenDAO DAO that maps ExamResultBean to the SQLite table EXAM_RESULT_BEAN. The ordinal of
 * each Property (0 to 16) is the column's cursor offset in readKey and readEntity. Its statement
 * bind index is that ordinal plus one, because SQL parameters are 1-based: userid is ordinal 1,
 * read at offset+1 and bound at index 2. The static createTable and dropTable set up the schema,
 * while AbstractDao calls the instance overrides during inserts, updates and loads. The _id key is
 * assigned by SQLite on insert and copied back into the entity by updateKeyAfterInsert.
 */
package com.zalterix.cloud.bean.examination;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalterix.cloud.bean.bill.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table EXAM_RESULT_BEAN.
 */
public class ExamResultBeanDao extends AbstractDao<ExamResultBean, Long> {

    /**
     * Must stay equal to the quoted table name in createTable and dropTable, which spell it out
     * literally instead of using this constant.
     */
    public static final String TABLENAME = "EXAM_RESULT_BEAN";

    /**
     * Properties of entity ExamResultBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; its column "_id" is the one readKey reads at
         * offset+0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive-typed properties match NOT NULL columns, while String-typed ones (and the Long
         * id) match nullable columns.
         */
        public final static Property Userid = new Property(1, long.class, "userid", false, "USERID");
        public final static Property Questuid = new Property(2, long.class, "questuid", false, "QUESTUID");
        public final static Property Answer = new Property(3, String.class, "answer", false, "ANSWER");
        public final static Property Examuid = new Property(4, long.class, "examuid", false, "EXAMUID");
        public final static Property Questtype = new Property(5, int.class, "questtype", false, "QUESTTYPE");
        public final static Property Subject = new Property(6, String.class, "subject", false, "SUBJECT");
        public final static Property CorrectAnswer = new Property(7, String.class, "correctAnswer", false, "CORRECT_ANSWER");
        public final static Property Iscorrect = new Property(8, int.class, "iscorrect", false, "ISCORRECT");
        public final static Property Choice = new Property(9, int.class, "choice", false, "CHOICE");
        public final static Property Options = new Property(10, String.class, "options", false, "OPTIONS");
        public final static Property CurrentPosition = new Property(11, int.class, "currentPosition", false, "CURRENT_POSITION");
        public final static Property Point = new Property(12, int.class, "point", false, "POINT");
        public final static Property Dtime = new Property(13, int.class, "dtime", false, "DTIME");
        public final static Property ExamTime = new Property(14, long.class, "examTime", false, "EXAM_TIME");
        public final static Property Remark = new Property(15, String.class, "remark", false, "REMARK");
        public final static Property Remark1 = new Property(16, String.class, "remark1", false, "REMARK1");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a session.
     */
    public ExamResultBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands AbstractDao the DaoSession this DAO belongs to.
     */
    public ExamResultBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call is a no-op; with false, SQLite reports an error if
        // the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in Property ordinal order. "_id" INTEGER PRIMARY KEY makes it
        // SQLite's rowid, so an insert that leaves it NULL gets a number chosen by SQLite, usually
        // the largest existing rowid plus one.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_RESULT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"QUESTUID\" INTEGER NOT NULL ," + // 2: questuid
                "\"ANSWER\" TEXT," + // 3: answer
                "\"EXAMUID\" INTEGER NOT NULL ," + // 4: examuid
                "\"QUESTTYPE\" INTEGER NOT NULL ," + // 5: questtype
                "\"SUBJECT\" TEXT," + // 6: subject
                "\"CORRECT_ANSWER\" TEXT," + // 7: correctAnswer
                "\"ISCORRECT\" INTEGER NOT NULL ," + // 8: iscorrect
                "\"CHOICE\" INTEGER NOT NULL ," + // 9: choice
                "\"OPTIONS\" TEXT," + // 10: options
                "\"CURRENT_POSITION\" INTEGER NOT NULL ," + // 11: currentPosition
                "\"POINT\" INTEGER NOT NULL ," + // 12: point
                "\"DTIME\" INTEGER NOT NULL ," + // 13: dtime
                "\"EXAM_TIME\" INTEGER NOT NULL ," + // 14: examTime
                "\"REMARK\" TEXT," + // 15: remark
                "\"REMARK1\" TEXT);"); // 16: remark1
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true turns dropping a missing table into a no-op instead of an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_RESULT_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills one insert or update statement from the entity, putting the value of Property ordinal
     * n at index n+1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamResultBean entity) {
        // Needed because a null field is skipped rather than bound. After clearing, a skipped
        // parameter is NULL; without the clear, a reused statement would keep the previous
        // entity's value in that slot.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite generates the key. For example, with
        // rows 1 to 41 present, the new row usually gets 42.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserid());
        stmt.bindLong(3, entity.getQuestuid());
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
        stmt.bindLong(5, entity.getExamuid());
        // questtype and the other int fields are widened to long by bindLong; readEntity narrows
        // them back with getInt.
        stmt.bindLong(6, entity.getQuesttype());
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(7, subject);
        }
 
        String correctAnswer = entity.getCorrectAnswer();
        if (correctAnswer != null) {
            stmt.bindString(8, correctAnswer);
        }
        stmt.bindLong(9, entity.getIscorrect());
        stmt.bindLong(10, entity.getChoice());
 
        String options = entity.getOptions();
        if (options != null) {
            stmt.bindString(11, options);
        }
        stmt.bindLong(12, entity.getCurrentPosition());
        stmt.bindLong(13, entity.getPoint());
        stmt.bindLong(14, entity.getDtime());
        stmt.bindLong(15, entity.getExamTime());
 
        // remark and remark1 start as "" in the bean, but if set to null they are skipped and
        // stored as SQL NULL.
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(16, remark);
        }
 
        String remark1 = entity.getRemark1();
        if (remark1 != null) {
            stmt.bindString(17, remark1);
        }
    }

    /**
     * Same bindings for Android's native SQLiteStatement. Any change to the column layout must be
     * made in both bindValues methods identically.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamResultBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserid());
        stmt.bindLong(3, entity.getQuestuid());
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
        stmt.bindLong(5, entity.getExamuid());
        stmt.bindLong(6, entity.getQuesttype());
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(7, subject);
        }
 
        String correctAnswer = entity.getCorrectAnswer();
        if (correctAnswer != null) {
            stmt.bindString(8, correctAnswer);
        }
        stmt.bindLong(9, entity.getIscorrect());
        stmt.bindLong(10, entity.getChoice());
 
        String options = entity.getOptions();
        if (options != null) {
            stmt.bindString(11, options);
        }
        stmt.bindLong(12, entity.getCurrentPosition());
        stmt.bindLong(13, entity.getPoint());
        stmt.bindLong(14, entity.getDtime());
        stmt.bindLong(15, entity.getExamTime());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(16, remark);
        }
 
        String remark1 = entity.getRemark1();
        if (remark1 != null) {
            stmt.bindString(17, remark1);
        }
    }

    /**
     * The offset lets this entity's columns begin partway into a wider cursor row. A NULL _id
     * yields a null key instead of a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ExamResultBean readEntity(Cursor cursor, int offset) {
        // Arguments follow Property order. Nullable TEXT columns and the id are checked with
        // isNull and turned into Java null, while NOT NULL columns are read directly with getLong
        // or getInt.
        ExamResultBean entity = new ExamResultBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userid
            cursor.getLong(offset + 2), // questuid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // answer
            cursor.getLong(offset + 4), // examuid
            cursor.getInt(offset + 5), // questtype
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // subject
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // correctAnswer
            cursor.getInt(offset + 8), // iscorrect
            cursor.getInt(offset + 9), // choice
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // options
            cursor.getInt(offset + 11), // currentPosition
            cursor.getInt(offset + 12), // point
            cursor.getInt(offset + 13), // dtime
            cursor.getLong(offset + 14), // examTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // remark
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // remark1
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ExamResultBean entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, including resetting remark
        // and remark1 to null when their columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.getLong(offset + 1));
        entity.setQuestuid(cursor.getLong(offset + 2));
        entity.setAnswer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExamuid(cursor.getLong(offset + 4));
        entity.setQuesttype(cursor.getInt(offset + 5));
        entity.setSubject(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCorrectAnswer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIscorrect(cursor.getInt(offset + 8));
        entity.setChoice(cursor.getInt(offset + 9));
        entity.setOptions(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCurrentPosition(cursor.getInt(offset + 11));
        entity.setPoint(cursor.getInt(offset + 12));
        entity.setDtime(cursor.getInt(offset + 13));
        entity.setExamTime(cursor.getLong(offset + 14));
        entity.setRemark(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRemark1(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ExamResultBean entity, long rowId) {
        // rowId is the key SQLite chose on insert. Storing it in the entity lets later updates and
        // deletes, which look the row up by key, find it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ExamResultBean entity) {
        // Tolerates a null entity and returns null; hasKey below does not check for null and fails
        // on a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ExamResultBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations for this entity type.
        return true;
    }
    
}
