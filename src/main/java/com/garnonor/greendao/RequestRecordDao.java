/*
 * Maps RequestRecord objects to the two-column REQUEST_RECORD table, with the URL text as primary
 * key and DATA as a text value. It follows the same pattern as MessageDao: ordinal 0 is url and
 * ordinal 1 is data, which gives bind indices 1 and 2 and cursor positions offset and offset + 1.
 * A record with a null url leaves parameter 1 NULL, and the NOT NULL primary key rejects it on
 * insert.
 */
package com.garnonor.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "REQUEST_RECORD".
*/
public class RequestRecordDao extends AbstractDao<RequestRecord, String> {

    /**
     * Same name as the one used in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "REQUEST_RECORD";

    /**
     * Properties of entity RequestRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Url is both the primary key and column 0; it is supplied by the entity, not generated.
         */
        public final static Property Url = new Property(0, String.class, "url", true, "URL");
        public final static Property Data = new Property(1, String.class, "data", false, "DATA");
    };


    public RequestRecordDao(DaoConfig config) {
        super(config);
    }
    
    public RequestRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order has to match the ordinals in Properties because readEntity reads by
        // position.
        db.execSQL("CREATE TABLE " + constraint + "'REQUEST_RECORD' (" + //
                "'URL' TEXT PRIMARY KEY NOT NULL ," + // 0: url
                "'DATA' TEXT);"); // 1: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'REQUEST_RECORD'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, RequestRecord entity) {
        // Cleared first so that a null data value is written as NULL instead of keeping the
        // previous entity's binding.
        stmt.clearBindings();
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(1, url);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the URL column at the given offset; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RequestRecord readEntity(Cursor cursor, int offset) {
        // Arguments in ordinal order: url at offset, data at offset + 1.
        RequestRecord entity = new RequestRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // url
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // data
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RequestRecord entity, int offset) {
        // Overwrites both fields of the given instance; NULL columns set them to null.
        entity.setUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(RequestRecord entity, long rowId) {
        // rowId is ignored because the key is the entity's own url.
        return entity.getUrl();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(RequestRecord entity) {
        // Null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getUrl();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true lets AbstractDao refresh existing RequestRecord instances in place.
        return true;
    }
    
}
