/*
 * Holds the single greenDAO connection used by the DAO wrappers. Constructing the helper opens the
 * writable database at once, and when the database is first created, onCreate copies in the
 * address database. getDaoMaster and getDaoSession then build their objects once on that cached
 * connection and return the same instances to every caller.
 */
package com.garnonor.ecommerce.common.db.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garnonor.ecommerce.MyApplication;
import com.garnonor.ecommerce.common.db.ImportDB;
import com.garnonor.greendao.DaoMaster;
import com.garnonor.greendao.DaoSession;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Singleton greenDAO helper for the "garbera-db" database. The DAO holders in this package depend on
 * it.
 */
public class DBOpenHelper extends DaoMaster.DevOpenHelper {

	private final int version = 1;
	private final int upgradeVersion = 2;

	private static DBOpenHelper instance;

	private AtomicInteger openCount = new AtomicInteger();

	private SQLiteDatabase database = null;
	private DaoMaster daoMaster = null;
	private DaoSession daoSession = null;

	/**
	 * The factory is used only by the first call; later calls return quietly and keep the existing
	 * instance.
	 */
	public static synchronized void initializeInstance(Context context,
			SQLiteDatabase.CursorFactory factory) {
		if (instance == null) {
			instance = new DBOpenHelper(context, factory);
		}
	}

	public static synchronized DBOpenHelper getInstance() {
		if (instance == null) {
			throw new IllegalStateException(DBOpenHelper.class.getSimpleName()
					+ " is not initialized, call initializeInstance(..) method first.");
		}
		return instance;
	}

	public DBOpenHelper(Context context, SQLiteDatabase.CursorFactory factory) {
		super(context, "garbera-db", factory);
		// Opening here, not lazily, makes onCreate run during initialization, and the address copy
		// with it.
		getDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		super.onCreate(db);
		// Creating garbera-db is also what triggers the address database copy. Once garbera-db exists,
		// this step does not run again.
		ImportDB insert = new ImportDB(MyApplication.getContext());
		insert.copyDatabase();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		super.onUpgrade(db, oldVersion, newVersion);
		// Databases older than version 2 also get createAllTables with ifNotExists true. Tables
		// already present are kept, and missing ones are added.
		if (oldVersion < upgradeVersion) {
			DaoMaster.createAllTables(db, true);
		}
	}



	public synchronized SQLiteDatabase getDatabase() {

		if (database == null) {
			// The connection is opened only on the first call, when the counter goes from 0 to 1.
			// Later calls return the cached database.
			if (openCount.incrementAndGet() == 1) {
				// Opening new database
				database = getWritableDatabase();
			}
		}
		return database;
	}

	public synchronized DaoMaster getDaoMaster() {
		if (daoMaster == null) {
			daoMaster = new DaoMaster(getDatabase());
		}
		return daoMaster;
	}

	public synchronized DaoSession getDaoSession() {
		if (daoSession == null) {
			// Going through getDaoMaster builds the session on the same cached connection as the
			// master.
			if (daoMaster == null) {
				daoMaster = getDaoMaster();
			}
			daoSession = daoMaster.newSession();
		}
		return daoSession;
	}

}
