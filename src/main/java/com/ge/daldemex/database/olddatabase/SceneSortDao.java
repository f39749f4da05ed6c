/*
 * Maps SceneSort objects to the SCENE_SORT table through the hooks the greenDAO base class calls
 * on insert, update and load. bindValues writes each non-null field to a statement by 1-based
 * position. The readEntity pair rebuilds an entity from cursor columns starting at an offset, and
 * the key methods handle the id alone. Properties, the createTable column list, bind positions and
 * cursor offsets follow one column order that must stay in step.
 */
package com.ge.daldemex.database.olddatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ge.daldemex.database.olddatabase.sort.SceneSort;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SCENE_SORT" of the old database.
*/
public class SceneSortDao extends AbstractDao<SceneSort, Long> {

    public static final String TABLENAME = "SCENE_SORT";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * SceneID is an Integer column separate from Id, which is the table's primary key; nothing
         * here ties the two together.
         */
        public final static Property SceneID = new Property(1, Integer.class, "sceneID", false, "SCENE_ID");
        public final static Property SceneType = new Property(2, Integer.class, "sceneType", false, "SCENE_TYPE");
        public final static Property DisplayName = new Property(3, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property IsReal = new Property(4, Integer.class, "isReal", false, "IS_REAL");
        public final static Property ShowOnHome = new Property(5, Boolean.class, "showOnHome", false, "SHOW_ON_HOME");
        public final static Property Type = new Property(6, String.class, "Type", false, "TYPE");
    }

    public SceneSortDao(DaoConfig config) {
        super(config);
    }
    
    public SceneSortDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * IS_REAL and SHOW_ON_HOME are both INTEGER columns, but only SHOW_ON_HOME is treated as a
     * boolean by bindValues and readEntity.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SCENE_SORT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"SCENE_ID\" INTEGER," +
                "\"SCENE_TYPE\" INTEGER," +
                "\"DISPLAY_NAME\" TEXT," +
                "\"IS_REAL\" INTEGER," +
                "\"SHOW_ON_HOME\" INTEGER," +
                "\"TYPE\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCENE_SORT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SceneSort entity) {
        // Removes values left from a previous use of the statement so that a null field, skipped
        // below, is stored as NULL.
        stmt.clearBindings();

        Long idValue = entity.getId();
        if (idValue != null) {
            stmt.bindLong(1, idValue);
        }

        Integer sceneIDValue = entity.getSceneID();
        if (sceneIDValue != null) {
            stmt.bindLong(2, sceneIDValue);
        }

        Integer sceneTypeValue = entity.getSceneType();
        if (sceneTypeValue != null) {
            stmt.bindLong(3, sceneTypeValue);
        }

        String displayNameValue = entity.getDisplayName();
        if (displayNameValue != null) {
            stmt.bindString(4, displayNameValue);
        }

        Integer isRealValue = entity.getIsReal();
        if (isRealValue != null) {
            // Stored as the raw integer, so a value such as 2 survives a round trip unchanged.
            stmt.bindLong(5, isRealValue);
        }

        Boolean showOnHomeValue = entity.getShowOnHome();
        if (showOnHomeValue != null) {
            // true is bound as 1 and false as 0; null stays unbound and reads back as null.
            stmt.bindLong(6, showOnHomeValue ? 1L: 0L);
        }

        String TypeValue = entity.getType();
        if (TypeValue != null) {
            stmt.bindString(7, TypeValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SceneSort readEntity(Cursor cursor, int offset) {
        SceneSort entity = new SceneSort();
        // Delegates to the three-argument overload, which holds the only copy of the column
        // mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SceneSort entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSceneID(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSceneType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDisplayName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsReal(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // Any nonzero stored value counts as true, so a 2 in SHOW_ON_HOME loads as true and is
        // saved back as 1.
        entity.setShowOnHome(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(SceneSort entity, long rowId) {
        // SQLite uses the INTEGER PRIMARY KEY column as the row id, so the id returned from the
        // insert is copied to the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SceneSort entity) {
        // Returns null for a null entity and for one whose id has not been set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Tells the base class these entities may be changed in place, such as receiving their id
        // after insert.
        return true;
    }

}
