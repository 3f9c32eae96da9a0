/*
 * Maps Region objects to the SQLite table REGION for greenDAO. Static helpers create and drop the
 * table. bindValues writes an entity into a prepared statement, and readKey and both readEntity
 * methods turn cursor rows back into objects. Column order must stay the same in Properties, the
 * CREATE statement, the bind indexes and the cursor offsets. Property ordinals and cursor offsets
 * count from 0, while statement parameters count from 1. The key is the Integer region_id that the
 * entity itself carries.
 */
package com.garnonor.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "REGION".
*/
public class RegionDao extends AbstractDao<Region, Integer> {

    public static final String TABLENAME = "REGION";

    /**
     * Properties of entity Region.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; only
         * Region_id is marked as the primary key.
         */
        public final static Property Region_id = new Property(0, Integer.class, "region_id", true, "REGION_ID");
        public final static Property Parent_id = new Property(1, Integer.class, "parent_id", false, "PARENT_ID");
        public final static Property Region_name = new Property(2, String.class, "region_name", false, "REGION_NAME");
        public final static Property Region_type = new Property(3, Integer.class, "region_type", false, "REGION_TYPE");
    }


    public RegionDao(DaoConfig config) {
        super(config);
    }
    
    public RegionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS 'REGION' (...), so
        // calling it on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'REGION' (" + //
                "'REGION_ID' INTEGER PRIMARY KEY ," + // 0: region_id
                "'PARENT_ID' INTEGER," + // 1: parent_id
                "'REGION_NAME' TEXT," + // 2: region_name
                "'REGION_TYPE' INTEGER);"); // 3: region_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'REGION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Region entity) {
        // The statement is reused across entities and null fields are skipped below, so without
        // clearing, a null field would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Integer region_id = entity.getRegion_id();
        // Parameter 1 maps to cursor column 0; an unbound parameter is stored as NULL.
        if (region_id != null) {
            stmt.bindLong(1, region_id);
        }
 
        Integer parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(2, parent_id);
        }
 
        String region_name = entity.getRegion_name();
        if (region_name != null) {
            stmt.bindString(3, region_name);
        }
 
        Integer region_type = entity.getRegion_type();
        if (region_type != null) {
            stmt.bindLong(4, region_type);
        }
    }

    /** @inheritdoc */
    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 4, region_id is
        // read from column 4 and region_type from column 7.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Region readEntity(Cursor cursor, int offset) {
        Region entity = new Region( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // region_id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // parent_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // region_name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // region_type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Region entity, int offset) {
        // Overwrites every field of an existing instance, including setting fields to null for
        // NULL columns.
        entity.setRegion_id(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setParent_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setRegion_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRegion_type(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Integer updateKeyAfterInsert(Region entity, long rowId) {
        // Ignores rowId and returns the id the entity already has, so an entity inserted with a
        // null region_id still gives a null key here.
        return entity.getRegion_id();
    }
    
    /** @inheritdoc */
    @Override
    public Integer getKey(Region entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getRegion_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows update calls on Region entities through this DAO.
        return true;
    }
    
}
