/*
 * Maps ScheduleBean objects to rows of SCHEDULE_BEAN for greenDAO, keyed by a nullable Long "_id"
 * that SQLite assigns on insert. The trigger is kept in one TEXT column: triggerConverter turns
 * the TriggerBean into a string when binding and back into an object when reading. All paths share
 * one eight-column order: the Properties ordinals, createTable, the bind positions (ordinal plus
 * one) and the cursor offsets. Any new field has to be added at the same position in each.
 */
package com.daldemex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ge.daldemex.bean.scheduleBean.ScheduleBean;
import com.ge.daldemex.bean.scheduleBean.TriggerBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SCHEDULE_BEAN".
*/
public class ScheduleBeanDao extends AbstractDao<ScheduleBean, Long> {

    public static final String TABLENAME = "SCHEDULE_BEAN";

    /**
     * Properties of entity ScheduleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal (0 to 7) is the column's position in createTable and its cursor offset in
         * readEntity.
         */
        public final static Property ScheduleID = new Property(0, int.class, "scheduleID", false, "SCHEDULE_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property State = new Property(2, boolean.class, "state", false, "STATE");
        public final static Property TriggerType = new Property(3, int.class, "triggerType", false, "TRIGGER_TYPE");
        public final static Property Trigger = new Property(4, String.class, "trigger", false, "TRIGGER");
        public final static Property DatabaseSub = new Property(5, String.class, "databaseSub", false, "DATABASE_SUB");
        /**
         * Always quoted in the SQL because UNIQUE is an SQL keyword.
         */
        public final static Property Unique = new Property(6, String.class, "unique", false, "UNIQUE");
        /**
         * The primary key is the last column, at ordinal 7.
         */
        public final static Property Id = new Property(7, Long.class, "id", true, "_id");
    }

    /**
     * The converter type is nested in ScheduleBean and handles the TriggerBean field. It is shared
     * by every read and write in this DAO, so its string format is the stored format of every
     * trigger.
     */
    private final ScheduleBean.XDeviceConverter triggerConverter = new ScheduleBean.XDeviceConverter();

    public ScheduleBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ScheduleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // scheduleID, state and triggerType are primitives, so their columns are NOT NULL. name,
        // trigger, databaseSub and unique may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHEDULE_BEAN\" (" +
                "\"SCHEDULE_ID\" INTEGER NOT NULL ," + // 0: scheduleID
                "\"NAME\" TEXT," + // 1: name
                "\"STATE\" INTEGER NOT NULL ," + // 2: state
                "\"TRIGGER_TYPE\" INTEGER NOT NULL ," + // 3: triggerType
                "\"TRIGGER\" TEXT," + // 4: trigger
                "\"DATABASE_SUB\" TEXT," + // 5: databaseSub
                "\"UNIQUE\" TEXT," + // 6: unique
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 7: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHEDULE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScheduleBean entity) {
        // The statement may still hold the previous row's values. Clearing makes every parameter
        // skipped below NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getScheduleID());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // The state flag is stored as 1 for true and 0 for false.
        stmt.bindLong(3, entity.getState() ? 1L: 0L);
        stmt.bindLong(4, entity.getTriggerType());
 
        TriggerBean trigger = entity.getTrigger();
        if (trigger != null) {
            // Only a non-null trigger reaches the converter; a null trigger leaves column 5 NULL.
            stmt.bindString(5, triggerConverter.convertToDatabaseValue(trigger));
        }
 
        String databaseSub = entity.getDatabaseSub();
        if (databaseSub != null) {
            stmt.bindString(6, databaseSub);
        }
 
        String unique = entity.getUnique();
        if (unique != null) {
            stmt.bindString(7, unique);
        }
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 8 NULL, so SQLite assigns a fresh AUTOINCREMENT id on
            // insert.
            stmt.bindLong(8, id);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for an android.database.sqlite.SQLiteStatement. Both
     * overloads must keep identical positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ScheduleBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getScheduleID());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getState() ? 1L: 0L);
        stmt.bindLong(4, entity.getTriggerType());
 
        TriggerBean trigger = entity.getTrigger();
        if (trigger != null) {
            stmt.bindString(5, triggerConverter.convertToDatabaseValue(trigger));
        }
 
        String databaseSub = entity.getDatabaseSub();
        if (databaseSub != null) {
            stmt.bindString(6, databaseSub);
        }
 
        String unique = entity.getUnique();
        if (unique != null) {
            stmt.bindString(7, unique);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(8, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column yields a null key.
        return cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7);
    }    

    @Override
    public ScheduleBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments are in column order. For example, a row with STATE = 0 and a NULL
        // TRIGGER builds a schedule with state false and a null trigger.
        ScheduleBean entity = new ScheduleBean( //
            cursor.getInt(offset + 0), // scheduleID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getShort(offset + 2) != 0, // state
            cursor.getInt(offset + 3), // triggerType
            cursor.isNull(offset + 4) ? null : triggerConverter.convertToEntityProperty(cursor.getString(offset + 4)), // trigger
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // databaseSub
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // unique
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ScheduleBean entity, int offset) {
        // Overwrites every field of the given entity, id included, so reusing an object for
        // another row leaves nothing from the old one.
        entity.setScheduleID(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setState(cursor.getShort(offset + 2) != 0);
        entity.setTriggerType(cursor.getInt(offset + 3));
        // A NULL TRIGGER column sets the trigger to null without calling the converter.
        entity.setTrigger(cursor.isNull(offset + 4) ? null : triggerConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setDatabaseSub(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnique(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ScheduleBean entity, long rowId) {
        // The new rowid equals _id because _id is an INTEGER PRIMARY KEY. Storing it makes the
        // entity updatable and deletable by key from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ScheduleBean entity) {
        // A null entity yields null here, whereas hasKey would throw on one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScheduleBean entity) {
        // True once an id is present, for example after updateKeyAfterInsert has run.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
