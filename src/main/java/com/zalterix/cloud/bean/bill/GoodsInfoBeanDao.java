/*
 * Maps GoodsInfoBean objects to rows of the GOODS_INFO_BEAN SQLite table for greenDAO. Properties
 * fixes each field's ordinal and column name. createTable and dropTable issue the DDL. The two
 * bindValues overloads copy an entity into statement parameters 1 to 9 in that order, and the two
 * readEntity methods copy cursor columns offset+0 to offset+8 back. After an insert,
 * updateKeyAfterInsert stores the generated row id on the entity so that later updates and deletes
 * can find the row.
 */
package com.zalterix.cloud.bean.bill;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GOODS_INFO_BEAN".
*/
public class GoodsInfoBeanDao extends AbstractDao<GoodsInfoBean, Long> {

    public static final String TABLENAME = "GOODS_INFO_BEAN";

    /**
     * Properties of entity GoodsInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. Every ordinal must match its position in bindValues
         * (ordinal + 1) and in readEntity (offset + ordinal).
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Produid = new Property(1, int.class, "produid", false, "PRODUID");
        public final static Property Prodname = new Property(2, String.class, "prodname", false, "PRODNAME");
        public final static Property Unit = new Property(3, String.class, "unit", false, "UNIT");
        public final static Property Unittype = new Property(4, int.class, "unittype", false, "UNITTYPE");
        public final static Property Addiunitratio = new Property(5, double.class, "addiunitratio", false, "ADDIUNITRATIO");
        public final static Property Price = new Property(6, double.class, "price", false, "PRICE");
        public final static Property Tranprice = new Property(7, double.class, "tranprice", false, "TRANPRICE");
        public final static Property Amount = new Property(8, int.class, "amount", false, "AMOUNT");
    }


    public GoodsInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GoodsInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id INTEGER PRIMARY KEY" makes the column an alias of SQLite's rowid, so inserting a
        // null key assigns the next row id. The columns for primitive fields are NOT NULL, and
        // only PRODNAME and UNIT may hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_INFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PRODUID\" INTEGER NOT NULL ," + // 1: produid
                "\"PRODNAME\" TEXT," + // 2: prodname
                "\"UNIT\" TEXT," + // 3: unit
                "\"UNITTYPE\" INTEGER NOT NULL ," + // 4: unittype
                "\"ADDIUNITRATIO\" REAL NOT NULL ," + // 5: addiunitratio
                "\"PRICE\" REAL NOT NULL ," + // 6: price
                "\"TRANPRICE\" REAL NOT NULL ," + // 7: tranprice
                "\"AMOUNT\" INTEGER NOT NULL );"); // 8: amount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsInfoBean entity) {
        // The statement is reused across entities, so clearing first stops a skipped null binding
        // from keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving parameter 1 unbound means NULL is inserted, so SQLite assigns a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProduid());
 
        String prodname = entity.getProdname();
        if (prodname != null) {
            stmt.bindString(3, prodname);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(4, unit);
        }
        stmt.bindLong(5, entity.getUnittype());
        stmt.bindDouble(6, entity.getAddiunitratio());
        stmt.bindDouble(7, entity.getPrice());
        stmt.bindDouble(8, entity.getTranprice());
        stmt.bindLong(9, entity.getAmount());
    }

    /**
     * Same binding as the overload above but for the raw Android SQLiteStatement. Both overloads
     * have to change together when a column is added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsInfoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProduid());
 
        String prodname = entity.getProdname();
        if (prodname != null) {
            stmt.bindString(3, prodname);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(4, unit);
        }
        stmt.bindLong(5, entity.getUnittype());
        stmt.bindDouble(6, entity.getAddiunitratio());
        stmt.bindDouble(7, entity.getPrice());
        stmt.bindDouble(8, entity.getTranprice());
        stmt.bindLong(9, entity.getAmount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at column offset+0, and a NULL column yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GoodsInfoBean readEntity(Cursor cursor, int offset) {
        // Columns are read in Properties order starting at offset, so this entity's columns can
        // follow another's in a joined row. For example, offset 3 reads id from column 3 and
        // amount from column 11.
        GoodsInfoBean entity = new GoodsInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // produid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // prodname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // unit
            cursor.getInt(offset + 4), // unittype
            cursor.getDouble(offset + 5), // addiunitratio
            cursor.getDouble(offset + 6), // price
            cursor.getDouble(offset + 7), // tranprice
            cursor.getInt(offset + 8) // amount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GoodsInfoBean entity, int offset) {
        // Refreshes an existing instance in place. Fields without a column keep whatever they
        // already held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProduid(cursor.getInt(offset + 1));
        entity.setProdname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnit(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnittype(cursor.getInt(offset + 4));
        entity.setAddiunitratio(cursor.getDouble(offset + 5));
        entity.setPrice(cursor.getDouble(offset + 6));
        entity.setTranprice(cursor.getDouble(offset + 7));
        entity.setAmount(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GoodsInfoBean entity, long rowId) {
        // rowId is the SQLite row id of the insert. Because _id aliases rowid, it is also the
        // primary key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GoodsInfoBean entity) {
        // A null entity yields a null key instead of throwing. hasKey below has no such check and
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GoodsInfoBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
