/*
 * Gives read access to the region table of the address database. A single process-wide helper is
 * created by initializeInstance and then fetched with getInstance. getRegions turns every row into
 * a Region, and query runs arbitrary SQL for callers that need other results.
 */
package com.garnonor.ecommerce.common.db.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garnonor.greendao.Region;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton over the "garbera-address" database. onCreate and onUpgrade do nothing, so the region
 * table has to come from the file ImportDB copies.
 */
public class AddressDBHelper extends SQLiteOpenHelper {

    private static AddressDBHelper instance;
    public static final String Garbera_Address_DB_NAME = "garbera-address";


    /**
     * Later calls keep the first instance and ignore the context they pass.
     */
    public static synchronized void initializeInstance(Context context) {
        if (instance == null) {
            instance = new AddressDBHelper(context,
                    Garbera_Address_DB_NAME);
        }
    }

    /**
     * Throws IllegalStateException until initializeInstance has run once.
     */
    public static synchronized AddressDBHelper getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DBOpenHelper.class.getSimpleName()
                    + " is not initialized, call initializeInstance(..) method first.");
        }

        return instance;
    }

    public AddressDBHelper(Context context, String name,
                           SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public AddressDBHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    /**
     * Uses schema version 1 and the default cursor factory.
     */
    public AddressDBHelper(Context context, String name) {
        this(context, name, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    // 查询结果返回一个cursor类
    public Cursor query(String sql, String[] bindArgs) {
        // The returned cursor stays tied to the shared connection; the caller owns it and must
        // close it.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, bindArgs);
        // 不能关闭此数据库连接，返回的cursor仍需使用
        return cursor;
    }


    public List<Region> getRegions() {
        List<Region> datas = new ArrayList<>();
        String sql = "select * from region";
        // Columns are read by position, so the table must hold id, parent id, name and type as its
        // first four columns. An empty table gives an empty list.
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {
                Region region = new Region();
                region.setRegion_id(cursor.getInt(0));
                region.setParent_id(cursor.getInt(1));
                region.setRegion_name(cursor.getString(2));
                region.setRegion_type(cursor.getInt(3));
                datas.add(region);
            }
        } finally {
            // Closing in finally releases the cursor even if a column read throws.
            cursor.close();
        }
        return datas;
    }


}
