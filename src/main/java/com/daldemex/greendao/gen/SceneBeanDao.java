/*
 * Maps SceneBean objects to rows of the SCENE_BEAN table and back for greenDAO's AbstractDao,
 * keyed by a nullable Long stored in the "_id" column. The Properties ordinals, the column order
 * in createTable, the one-based bind positions and the cursor offsets all follow one nine-column
 * order, so adding or moving a field means changing all of them together. The action list is not
 * kept in rows of its own: actionArrayConverter turns it into a single TEXT value on write and
 * back into a list on read. Booleans are stored as INTEGER 1 or 0.
 */
package com.daldemex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ge.daldemex.bean.SceneBean;
import com.ge.daldemex.bean.ActionScene;
import com.ge.daldemex.database.newdatabase.converter.ActionSceneListConverter;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SCENE_BEAN".
*/
public class SceneBeanDao extends AbstractDao<SceneBean, Long> {

    public static final String TABLENAME = "SCENE_BEAN";

    /**
     * Properties of entity SceneBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal (0 to 8) must equal the column's position in createTable and its offset in
         * readEntity. Only Id, the last one, is flagged as the primary key.
         */
        public final static Property SceneID = new Property(0, int.class, "sceneID", false, "SCENE_ID");
        public final static Property SceneType = new Property(1, int.class, "sceneType", false, "SCENE_TYPE");
        public final static Property DisplayName = new Property(2, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property IsReal = new Property(3, boolean.class, "isReal", false, "IS_REAL");
        public final static Property ShowOnHome = new Property(4, boolean.class, "showOnHome", false, "SHOW_ON_HOME");
        public final static Property ActionArray = new Property(5, String.class, "actionArray", false, "ACTION_ARRAY");
        public final static Property DatabaseSub = new Property(6, String.class, "databaseSub", false, "DATABASE_SUB");
        /**
         * The column is always written quoted, as in createTable, because UNIQUE is an SQL keyword
         * and would not parse as a bare column name.
         */
        public final static Property Unique = new Property(7, String.class, "unique", false, "UNIQUE");
        /**
         * The key sits in the last column, so readKey reads offset + 8 rather than the first
         * column.
         */
        public final static Property Id = new Property(8, Long.class, "id", true, "_id");
    }

    /**
     * One converter instance is shared by both bindValues overloads and both readEntity overloads.
     * The string it writes is all the table keeps of the list, so convertToEntityProperty must be
     * able to read back whatever convertToDatabaseValue produces.
     */
    private final ActionSceneListConverter actionArrayConverter = new ActionSceneListConverter();

    public SceneBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SceneBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists. With
        // false, SQLite raises an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four NOT NULL columns hold the primitive int and boolean fields, which can never be
        // null. Only the TEXT columns and _id may hold NULL, and AUTOINCREMENT lets SQLite choose
        // _id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"SCENE_BEAN\" (" +
                "\"SCENE_ID\" INTEGER NOT NULL ," + // 0: sceneID
                "\"SCENE_TYPE\" INTEGER NOT NULL ," + // 1: sceneType
                "\"DISPLAY_NAME\" TEXT," + // 2: displayName
                "\"IS_REAL\" INTEGER NOT NULL ," + // 3: isReal
                "\"SHOW_ON_HOME\" INTEGER NOT NULL ," + // 4: showOnHome
                "\"ACTION_ARRAY\" TEXT," + // 5: actionArray
                "\"DATABASE_SUB\" TEXT," + // 6: databaseSub
                "\"UNIQUE\" TEXT," + // 7: unique
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 8: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCENE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SceneBean entity) {
        // greenDAO reuses prepared statements across rows, so bindings are cleared first. Any
        // field skipped below because it is null is then sent as NULL rather than the previous
        // entity's value.
        stmt.clearBindings();
        // Bind positions are the property ordinal plus one: sceneID at ordinal 0 binds to 1, and
        // id at ordinal 8 binds to 9.
        stmt.bindLong(1, entity.getSceneID());
        stmt.bindLong(2, entity.getSceneType());
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(3, displayName);
        }
        // true is stored as 1 and false as 0. readEntity treats any nonzero value as true.
        stmt.bindLong(4, entity.getIsReal() ? 1L: 0L);
        stmt.bindLong(5, entity.getShowOnHome() ? 1L: 0L);
 
        List<ActionScene> actionArray = entity.getActionArray();
        if (actionArray != null) {
            // The whole list becomes one string. An empty list still goes through the converter;
            // only a null list leaves the column NULL.
            stmt.bindString(6, actionArrayConverter.convertToDatabaseValue(actionArray));
        }
 
        String databaseSub = entity.getDatabaseSub();
        if (databaseSub != null) {
            stmt.bindString(7, databaseSub);
        }
 
        String unique = entity.getUnique();
        if (unique != null) {
            stmt.bindString(8, unique);
        }
 
        Long id = entity.getId();
        // When id is null, parameter 9 stays NULL, so SQLite assigns the next AUTOINCREMENT value.
        // updateKeyAfterInsert then copies that value into the entity.
        if (id != null) {
            stmt.bindLong(9, id);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload above, for a plain Android SQLiteStatement.
     * A change to either overload must be made to both, or the two write paths store different
     * rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SceneBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSceneID());
        stmt.bindLong(2, entity.getSceneType());
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(3, displayName);
        }
        stmt.bindLong(4, entity.getIsReal() ? 1L: 0L);
        stmt.bindLong(5, entity.getShowOnHome() ? 1L: 0L);
 
        List<ActionScene> actionArray = entity.getActionArray();
        if (actionArray != null) {
            stmt.bindString(6, actionArrayConverter.convertToDatabaseValue(actionArray));
        }
 
        String databaseSub = entity.getDatabaseSub();
        if (databaseSub != null) {
            stmt.bindString(7, databaseSub);
        }
 
        String unique = entity.getUnique();
        if (unique != null) {
            stmt.bindString(8, unique);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(9, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the same code works when
        // they do not start at position 0. A NULL _id yields a null key.
        return cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8);
    }    

    @Override
    public SceneBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the column order.
        // The int and boolean columns are read without a null check because createTable declares
        // them NOT NULL. For example, IS_REAL = 1 and SHOW_ON_HOME = 0 give isReal true and
        // showOnHome false.
        SceneBean entity = new SceneBean( //
            cursor.getInt(offset + 0), // sceneID
            cursor.getInt(offset + 1), // sceneType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // displayName
            cursor.getShort(offset + 3) != 0, // isReal
            cursor.getShort(offset + 4) != 0, // showOnHome
            cursor.isNull(offset + 5) ? null : actionArrayConverter.convertToEntityProperty(cursor.getString(offset + 5)), // actionArray
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // databaseSub
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // unique
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SceneBean entity, int offset) {
        // Refills an existing entity in place instead of allocating a new one. Every field,
        // including id, is overwritten, so nothing from the entity's earlier state survives.
        entity.setSceneID(cursor.getInt(offset + 0));
        entity.setSceneType(cursor.getInt(offset + 1));
        entity.setDisplayName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsReal(cursor.getShort(offset + 3) != 0);
        entity.setShowOnHome(cursor.getShort(offset + 4) != 0);
        entity.setActionArray(cursor.isNull(offset + 5) ? null : actionArrayConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setDatabaseSub(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnique(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SceneBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's rowid is the _id value. Writing it back lets
        // later updates and deletes of this same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SceneBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SceneBean entity) {
        // Unlike getKey, this dereferences entity, so the argument must be non-null. It returns
        // false while the id is still null, as before the first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
