/*
 * Maps GeneralSort objects to rows of the GENERAL_SORT SQLite table through the greenDAO base
 * class, which calls these hooks during inserts, updates and queries. The static createTable and
 * dropTable manage the schema. bindValues writes an entity's five fields into a prepared
 * statement, and the readEntity pair and readKey rebuild entities and keys from a cursor.
 * Properties, the column list in createTable, the bind indices and the cursor offsets all rely on
 * one column order, so a column that is added or moved must change in all four places.
 */
package com.ge.daldemex.database.olddatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ge.daldemex.bean.greenDao.GeneralSort;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "GENERAL_SORT" of the old database.
*/
public class GeneralSortDao extends AbstractDao<GeneralSort, Long> {

    /**
     * The same name is hard-coded inside the SQL strings of createTable and dropTable, so a rename
     * must be made there too.
     */
    public static final String TABLENAME = "GENERAL_SORT";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        public final static Property MeshAddress = new Property(2, Integer.class, "meshAddress", false, "MESH_ADDRESS");
        public final static Property GeneralType = new Property(3, Integer.class, "generalType", false, "GENERAL_TYPE");
        public final static Property Type = new Property(4, String.class, "Type", false, "TYPE");
    }

    public GeneralSortDao(DaoConfig config) {
        super(config);
    }
    
    public GeneralSortDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists set, running this against an existing table does nothing instead of making
     * SQLite raise an error.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GENERAL_SORT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"TEXT\" TEXT," +
                "\"MESH_ADDRESS\" INTEGER," +
                "\"GENERAL_TYPE\" INTEGER," +
                "\"TYPE\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GENERAL_SORT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GeneralSort entity) {
        // Clears values left from an earlier use of the statement, so a field skipped below
        // because it is null ends up as SQL NULL rather than an old value.
        stmt.clearBindings();

        Long idValue = entity.getId();
        if (idValue != null) {
            // Bind positions are 1-based, one above the property ordinal; a null id leaves the
            // INTEGER PRIMARY KEY column unbound so SQLite assigns the row id.
            stmt.bindLong(1, idValue);
        }

        String textValue = entity.getText();
        if (textValue != null) {
            stmt.bindString(2, textValue);
        }

        Integer meshAddressValue = entity.getMeshAddress();
        if (meshAddressValue != null) {
            stmt.bindLong(3, meshAddressValue);
        }

        Integer generalTypeValue = entity.getGeneralType();
        if (generalTypeValue != null) {
            stmt.bindLong(4, generalTypeValue);
        }

        String TypeValue = entity.getType();
        if (TypeValue != null) {
            stmt.bindString(5, TypeValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GeneralSort readEntity(Cursor cursor, int offset) {
        GeneralSort entity = new GeneralSort();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GeneralSort entity, int offset) {
        // Cursor columns start at offset, so the property with ordinal n sits at offset + n; with
        // offset 0, TYPE (ordinal 4) is read from column 4 after being bound at index 5.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMeshAddress(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setGeneralType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(GeneralSort entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity so it matches its stored row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GeneralSort entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
