/*
 * Maps ScheduleItemSort objects to and from rows of the SCHEDULE_ITEM_SORT SQLite table for
 * greenDAO's AbstractDao, keyed by a Long id. createTable and dropTable manage the schema.
 * bindValues copies an entity into a prepared statement, and readKey and the two readEntity
 * methods pull values back out of a cursor. Column order must agree everywhere: ordinal n in
 * Properties is the nth column in the CREATE TABLE text, is bound at index n+1 and is read at
 * offset+n. Booleans are stored as INTEGER 0/1, and any column may be NULL.
 */
package com.ge.daldemex.database.olddatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ge.daldemex.database.olddatabase.sort.ScheduleItemSort;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class ScheduleItemSortDao extends AbstractDao<ScheduleItemSort, Long> {

    /**
     * The same name is hard-coded in the SQL of createTable and dropTable, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "SCHEDULE_ITEM_SORT";

    /**
     * Column metadata for queries. The first argument is the ordinal that fixes each column's
     * position, and only Id is flagged as the primary key, mapped to the _id column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ScheduleId = new Property(1, Integer.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property ItemType = new Property(2, Integer.class, "itemType", false, "ITEM_TYPE");
        public final static Property OpenLight = new Property(3, Boolean.class, "openLight", false, "OPEN_LIGHT");
        public final static Property Brightness = new Property(4, Integer.class, "brightness", false, "BRIGHTNESS");
        public final static Property TempColor = new Property(5, Integer.class, "tempColor", false, "TEMP_COLOR");
        public final static Property Br30 = new Property(6, Integer.class, "br30", false, "BR30");
        public final static Property ScheduleItemId = new Property(7, Integer.class, "scheduleItemId", false, "SCHEDULE_ITEM_ID");
        /**
         * The property name keeps the capital T of the entity's Type field. This is the only
         * column read and written as TEXT.
         */
        public final static Property Type = new Property(8, String.class, "Type", false, "TYPE");
        public final static Property IsSelectedFade = new Property(9, Boolean.class, "isSelectedFade", false, "IS_SELECTED_FADE");
        public final static Property FadeTime = new Property(10, Integer.class, "fadeTime", false, "FADE_TIME");
    }


    public ScheduleItemSortDao(DaoConfig config) {
        super(config);
    }
    
    public ScheduleItemSortDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists adds IF NOT EXISTS, so the call does nothing when the table is already there.
     * Because _id is INTEGER PRIMARY KEY it aliases the SQLite rowid, so an insert with a NULL id
     * makes SQLite pick the key.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SCHEDULE_ITEM_SORT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"SCHEDULE_ID\" INTEGER," +
                "\"ITEM_TYPE\" INTEGER," +
                "\"OPEN_LIGHT\" INTEGER," +
                "\"BRIGHTNESS\" INTEGER," +
                "\"TEMP_COLOR\" INTEGER," +
                "\"BR30\" INTEGER," +
                "\"SCHEDULE_ITEM_ID\" INTEGER," +
                "\"TYPE\" TEXT," +
                "\"IS_SELECTED_FADE\" INTEGER," +
                "\"FADE_TIME\" INTEGER);");
    }

    /**
     * With ifExists false, dropping a table that does not exist makes execSQL throw an
     * SQLException.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHEDULE_ITEM_SORT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ScheduleItemSort entity) {
        // The statement can be reused for several entities. Clearing it first makes each null
        // field below go in as SQL NULL, rather than keeping the value bound for the previous
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 unbound, which on insert lets SQLite assign a new rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(2, scheduleId);
        }
 
        Integer itemType = entity.getItemType();
        if (itemType != null) {
            stmt.bindLong(3, itemType);
        }
 
        Boolean openLight = entity.getOpenLight();
        if (openLight != null) {
            // Booleans are written as 1 or 0; for example, openLight true binds 1L. readEntity
            // turns them back with != 0.
            stmt.bindLong(4, openLight ? 1L: 0L);
        }
 
        Integer brightness = entity.getBrightness();
        if (brightness != null) {
            stmt.bindLong(5, brightness);
        }
 
        Integer tempColor = entity.getTempColor();
        if (tempColor != null) {
            stmt.bindLong(6, tempColor);
        }
 
        Integer br30 = entity.getBr30();
        if (br30 != null) {
            stmt.bindLong(7, br30);
        }
 
        Integer scheduleItemId = entity.getScheduleItemId();
        if (scheduleItemId != null) {
            stmt.bindLong(8, scheduleItemId);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(9, Type);
        }
 
        Boolean isSelectedFade = entity.getIsSelectedFade();
        if (isSelectedFade != null) {
            stmt.bindLong(10, isSelectedFade ? 1L: 0L);
        }
 
        Integer fadeTime = entity.getFadeTime();
        if (fadeTime != null) {
            stmt.bindLong(11, fadeTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block of columns, so offset shifts it when
        // other columns come earlier in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ScheduleItemSort readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order 0 to 10. A NULL column becomes a null field, not 0 or
        // false.
        ScheduleItemSort entity = new ScheduleItemSort(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0,
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0,
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10)
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place, using the same mapping as the overload that builds
     * a new one. Every field is overwritten, with null where the column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, ScheduleItemSort entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScheduleId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setItemType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        // getShort != 0 maps a stored 1 to true and 0 to false, while NULL stays null.
        entity.setOpenLight(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setBrightness(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTempColor(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setBr30(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setScheduleItemId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsSelectedFade(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setFadeTime(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    /**
     * Called after an insert with the new rowid. For example, rowid 42 is written into the
     * entity's id and returned as its key.
     */
    @Override
    protected Long updateKeyAfterInsert(ScheduleItemSort entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ScheduleItemSort entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Tells the base class that entities of this type may be updated, not only inserted and
     * loaded.
     */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
