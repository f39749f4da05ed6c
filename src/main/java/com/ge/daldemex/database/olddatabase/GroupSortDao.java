/*
 * Stores GroupSort objects in the GROUP_SORT table by supplying the column-mapping hooks that the
 * greenDAO base class invokes on insert, update and load. An entity's nine fields travel out
 * through bindValues into a statement and back through readEntity from a cursor, with readKey and
 * getKey exposing the id alone. Two Boolean fields are kept as INTEGER columns, so they are
 * converted to 1 or 0 on the way in and from nonzero or zero on the way out. The order in
 * Properties must stay the same as the createTable columns, the bind indices and the cursor
 * offsets.
 */
package com.ge.daldemex.database.olddatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ge.daldemex.database.olddatabase.sort.GroupSort;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "GROUP_SORT" of the old database.
*/
public class GroupSortDao extends AbstractDao<GroupSort, Long> {

    public static final String TABLENAME = "GROUP_SORT";

    /**
     * Each entry gives the column ordinal, Java type, property name, whether it is the primary
     * key, and the column name; ordinal 0, the id, is the only key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property MeshAddress = new Property(2, Integer.class, "meshAddress", false, "MESH_ADDRESS");
        public final static Property Brightness = new Property(3, Integer.class, "brightness", false, "BRIGHTNESS");
        public final static Property Color = new Property(4, Integer.class, "color", false, "COLOR");
        public final static Property Temperature = new Property(5, Integer.class, "temperature", false, "TEMPERATURE");
        public final static Property Checked = new Property(6, Boolean.class, "checked", false, "CHECKED");
        public final static Property IsShowOnHomeScreen = new Property(7, Boolean.class, "isShowOnHomeScreen", false, "IS_SHOW_ON_HOME_SCREEN");
        public final static Property Type = new Property(8, String.class, "Type", false, "TYPE");
    }

    public GroupSortDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The second constructor also passes the owning session to the base class.
     */
    public GroupSortDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CHECKED and IS_SHOW_ON_HOME_SCREEN are declared INTEGER because SQLite has no boolean
        // type; bindValues and readEntity perform the conversion.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_SORT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"NAME\" TEXT," +
                "\"MESH_ADDRESS\" INTEGER," +
                "\"BRIGHTNESS\" INTEGER," +
                "\"COLOR\" INTEGER," +
                "\"TEMPERATURE\" INTEGER," +
                "\"CHECKED\" INTEGER," +
                "\"IS_SHOW_ON_HOME_SCREEN\" INTEGER," +
                "\"TYPE\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_SORT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GroupSort entity) {
        // Resets bindings from any earlier use so a null field, which is skipped below, is stored
        // as NULL.
        stmt.clearBindings();

        Long idValue = entity.getId();
        if (idValue != null) {
            stmt.bindLong(1, idValue);
        }

        String nameValue = entity.getName();
        if (nameValue != null) {
            stmt.bindString(2, nameValue);
        }

        Integer meshAddressValue = entity.getMeshAddress();
        if (meshAddressValue != null) {
            stmt.bindLong(3, meshAddressValue);
        }

        Integer brightnessValue = entity.getBrightness();
        if (brightnessValue != null) {
            stmt.bindLong(4, brightnessValue);
        }

        Integer colorValue = entity.getColor();
        if (colorValue != null) {
            stmt.bindLong(5, colorValue);
        }

        Integer temperatureValue = entity.getTemperature();
        if (temperatureValue != null) {
            stmt.bindLong(6, temperatureValue);
        }

        Boolean checkedValue = entity.getChecked();
        if (checkedValue != null) {
            // true becomes 1 and false 0; a null Boolean is left unbound and so stored as NULL,
            // keeping three distinct states.
            stmt.bindLong(7, checkedValue ? 1L: 0L);
        }

        Boolean isShowOnHomeScreenValue = entity.getIsShowOnHomeScreen();
        if (isShowOnHomeScreenValue != null) {
            stmt.bindLong(8, isShowOnHomeScreenValue ? 1L: 0L);
        }

        String TypeValue = entity.getType();
        if (TypeValue != null) {
            stmt.bindString(9, TypeValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at the start of the entity's columns; a NULL there gives null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GroupSort readEntity(Cursor cursor, int offset) {
        GroupSort entity = new GroupSort();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupSort entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMeshAddress(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setBrightness(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setColor(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTemperature(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        // Any nonzero stored value reads as true, so a row holding 2 in CHECKED loads as true and
        // is written back as 1 on the next update.
        entity.setChecked(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setIsShowOnHomeScreen(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected Long updateKeyAfterInsert(GroupSort entity, long rowId) {
        // SQLite makes the INTEGER PRIMARY KEY column the row id, so the value from the insert
        // becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupSort entity) {
        // A null entity yields a null key instead of an exception, as does an entity whose id has
        // not been set yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Tells the base class these entities may be changed in place, such as receiving their id
        // from updateKeyAfterInsert.
        return true;
    }

}
