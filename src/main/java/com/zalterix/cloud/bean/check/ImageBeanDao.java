/*
 * Maps ImageBean to its SQLite table for greenDAO: createTable and dropTable handle the schema,
 * bindValues copies an entity into an insert or update statement, and readKey and both readEntity
 * forms turn cursor rows back into entities. One column order, 0 to 9, is shared by Properties,
 * the CREATE statement, the bind indexes (order plus one) and the cursor offsets, so a column
 * change must touch all four. updateKeyAfterInsert writes the new rowid back into the entity.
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
 * DAO for table "IMAGE_BEAN".
*/
public class ImageBeanDao extends AbstractDao<ImageBean, Long> {

    public static final String TABLENAME = "IMAGE_BEAN";

    /**
     * Properties of entity ImageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the _id key; because it is Long, it may be null before the row exists.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Long.class rather than long.class, matching the nullable USERID column.
         */
        public final static Property Userid = new Property(1, Long.class, "userid", false, "USERID");
        public final static Property CheckPlanId = new Property(2, long.class, "checkPlanId", false, "CHECK_PLAN_ID");
        public final static Property Storeuid = new Property(3, long.class, "storeuid", false, "STOREUID");
        public final static Property Pcuid = new Property(4, long.class, "pcuid", false, "PCUID");
        public final static Property FilePath = new Property(5, String.class, "filePath", false, "FILE_PATH");
        public final static Property ImageUrl = new Property(6, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property VideoPath = new Property(7, String.class, "videoPath", false, "VIDEO_PATH");
        public final static Property VideoUrl = new Property(8, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property UploadState = new Property(9, int.class, "uploadState", false, "UPLOAD_STATE");
    }


    public ImageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ImageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // A true argument produces CREATE TABLE IF NOT EXISTS, so repeating the call on an
        // existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The nullable columns are _id, USERID and the four TEXT columns; the primitive fields map
        // to NOT NULL columns because they always carry a value, 0 when unset.
        db.execSQL("CREATE TABLE " + constraint + "\"IMAGE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERID\" INTEGER ," + // 1: userid
                "\"CHECK_PLAN_ID\" INTEGER NOT NULL ," + // 2: checkPlanId
                "\"STOREUID\" INTEGER NOT NULL ," + // 3: storeuid
                "\"PCUID\" INTEGER NOT NULL ," + // 4: pcuid
                "\"FILE_PATH\" TEXT ," + // 5: filePath
                "\"IMAGE_URL\" TEXT ," + // 6: imageUrl
                "\"VIDEO_PATH\" TEXT ," + // 7: videoPath
                "\"VIDEO_URL\" TEXT ," + // 8: videoUrl
                "\"UPLOAD_STATE\" INTEGER NOT NULL);"); // 9: uploadState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImageBean entity) {
        // Cleared first because a prepared statement may be reused across entities; without this
        // step, a null field skipped below would keep the previous entity's bound value instead of
        // binding NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving index 1 unbound keeps _id NULL, so SQLite assigns a new rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // When userid is null it is skipped, which leaves USERID NULL.
        Long userid = entity.getUserid();
        if (userid != null) {
            stmt.bindLong(2, userid);
        }
        // The bind index is the ordinal plus one: checkPlanId, ordinal 2, binds at index 3.
        stmt.bindLong(3, entity.getCheckPlanId());
        stmt.bindLong(4, entity.getStoreuid());
        stmt.bindLong(5, entity.getPcuid());
        // Each path or URL is bound only when it is non-null; for example, an entity with only
        // filePath set stores NULL in IMAGE_URL, VIDEO_PATH and VIDEO_URL.
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(6, filePath);
        }
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(7, imageUrl);
        }
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(8, videoPath);
        }
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(9, videoUrl);
        }
        // The int widens to long for binding; ordinal 9 goes to index 10.
        stmt.bindLong(10, entity.getUploadState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImageBean entity) {
        // Adapts the Android statement so both overloads share the binding above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads column 0 relative to offset, so the key can be taken from a row in which this
        // entity's columns start after other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ImageBean readEntity(Cursor cursor, int offset) {
        // isNull guards only the nullable columns so that a NULL becomes null in the entity; each
        // NOT NULL column is read directly into its primitive.
        ImageBean entity = new ImageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userid
            cursor.getLong(offset + 2), // checkPlanId
            cursor.getLong(offset + 3), // storeuid
            cursor.getLong(offset + 4), // pcuid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // filePath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imageUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // videoPath
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // videoUrl
            cursor.getInt(offset + 9) // uploadState
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ImageBean entity, int offset) {
        // Overwrites every field of an existing instance, in the same column order as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCheckPlanId(cursor.getLong(offset + 2));
        entity.setStoreuid(cursor.getLong(offset + 3));
        entity.setPcuid(cursor.getLong(offset + 4));
        entity.setFilePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImageUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVideoPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVideoUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUploadState(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ImageBean entity, long rowId) {
        // Writes the SQLite rowid into id, so the same object can later be updated or deleted by
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ImageBean entity) {
        // A null entity gives a null key rather than an exception; hasKey below calls getId
        // without this check.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(ImageBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored rows of this entity by key.
        return true;
    }
    
}
