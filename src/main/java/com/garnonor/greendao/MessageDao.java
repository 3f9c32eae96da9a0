/*
 * Maps Message objects to rows of the MESSAGE SQLite table for greenDAO's AbstractDao, keyed by a
 * string id the caller supplies. The ordinal of each entry in Properties is that field's column
 * position: it sets the column order in createTable, the 1-based bind index in bindValues (ordinal
 * + 1) and the cursor offset in both readEntity overloads, so a column change must be made in all
 * four places. Null fields are left unbound and stored as SQL NULL, and NULL columns come back as
 * null. isRead is stored as INTEGER 1 or 0.
 */
package com.garnonor.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MESSAGE".
*/
public class MessageDao extends AbstractDao<Message, String> {

    /**
     * Same table name as the one quoted in the SQL built by createTable and dropTable.
     */
    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of entity Message.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The fourth argument marks Id as the primary key; it is column 0 and is never generated
         * by SQLite (see updateKeyAfterInsert).
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Pic = new Property(2, String.class, "pic", false, "PIC");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Data = new Property(4, String.class, "data", false, "DATA");
        /**
         * Time is the only Long field; it is stored as INTEGER and read back with getLong.
         */
        public final static Property Time = new Property(5, Long.class, "time", false, "TIME");
        public final static Property MessageGroupType = new Property(6, Integer.class, "messageGroupType", false, "MESSAGE_GROUP_TYPE");
        public final static Property Type = new Property(7, Integer.class, "type", false, "TYPE");
        /**
         * A Boolean column: SQLite has no boolean type, so it is kept as INTEGER and converted in
         * bindValues and readEntity.
         */
        public final static Property IsRead = new Property(8, Boolean.class, "isRead", false, "IS_READ");
        public final static Property UserId = new Property(9, String.class, "userId", false, "USER_ID");
    };


    /**
     * Builds the DAO from its DaoConfig alone, without a DaoSession.
     */
    public MessageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao along with the config.
     */
    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS 'MESSAGE'
        // (...)", which does nothing on a database that already has the table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must stay in Properties ordinal order, because readEntity reads them by
        // position.
        db.execSQL("CREATE TABLE " + constraint + "'MESSAGE' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'TITLE' TEXT," + // 1: title
                "'PIC' TEXT," + // 2: pic
                "'CONTENT' TEXT," + // 3: content
                "'DATA' TEXT," + // 4: data
                "'TIME' INTEGER," + // 5: time
                "'MESSAGE_GROUP_TYPE' INTEGER," + // 6: messageGroupType
                "'TYPE' INTEGER," + // 7: type
                "'IS_READ' INTEGER," + // 8: isRead
                "'USER_ID' TEXT);"); // 9: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, execSQL throws an SQLiteException when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MESSAGE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Message entity) {
        // The statement is reused between entities and null fields skip their bind, so without
        // this clear a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based: column 0 (id) binds at 1, and so on up to userId at 10.
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(5, data);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time);
        }
 
        Integer messageGroupType = entity.getMessageGroupType();
        if (messageGroupType != null) {
            stmt.bindLong(7, messageGroupType);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(8, type);
        }
 
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            // true binds 1 and false binds 0; a null isRead stays NULL, which readEntity turns
            // back into null rather than false.
            stmt.bindLong(9, isRead ? 1L: 0L);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(10, userId);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this table's columns begin, so with offset 5 the id is
        // read from column 5; an SQL NULL becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Message readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinals 0 to 9, each read at offset + ordinal.
        Message entity = new Message( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pic
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // data
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // messageGroupType
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // type
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // isRead
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        // Refills an existing instance instead of allocating one; every field, the id included, is
        // overwritten, and NULL columns set the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setData(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setMessageGroupType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        // Any non-zero value reads as true, so a stored 1 gives true and a stored 0 gives false.
        entity.setIsRead(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setUserId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Message entity, long rowId) {
        // rowId is ignored: the key is the string id the entity already carries, not SQLite's
        // rowid.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Message entity) {
        // A null entity yields a null key rather than a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that Message instances can be refreshed in place
        // through the second readEntity overload.
        return true;
    }
    
}
