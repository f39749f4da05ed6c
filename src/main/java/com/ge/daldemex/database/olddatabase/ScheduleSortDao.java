/*
 * Persists ScheduleSort objects in the SCHEDULE_SORT table by supplying the greenDAO mapping hooks
 * used on insert, update and load. Each schedule row holds nineteen columns: an id, flags stored
 * as INTEGER 1 or 0, and separate scene and group timing values kept both as integer parts and as
 * text. bindValues writes only non-null fields, readEntity turns NULL columns back into null, and
 * updateKeyAfterInsert and getKey handle the id. Properties ordinals, the createTable columns,
 * bind positions and cursor offsets must share one order.
 */
package com.ge.daldemex.database.olddatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ge.daldemex.database.olddatabase.sort.ScheduleSort;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SCHEDULE_SORT" of the old database.
*/
public class ScheduleSortDao extends AbstractDao<ScheduleSort, Long> {

    /**
     * The same name is written literally into the createTable and dropTable SQL, so the three must
     * be changed together.
     */
    public static final String TABLENAME = "SCHEDULE_SORT";

    /**
     * Ordinals run from 0 to 18 and must equal the position of each column in createTable; Id
     * alone is flagged as the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ScheduleId = new Property(1, Integer.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property IsEnable = new Property(3, Boolean.class, "isEnable", false, "IS_ENABLE");
        public final static Property IsTurnOn = new Property(4, Boolean.class, "isTurnOn", false, "IS_TURN_ON");
        public final static Property IsTurnOff = new Property(5, Boolean.class, "isTurnOff", false, "IS_TURN_OFF");
        public final static Property SceneWorkDay = new Property(6, Integer.class, "SceneWorkDay", false, "SCENE_WORK_DAY");
        public final static Property SceneWorkHour = new Property(7, Integer.class, "SceneWorkHour", false, "SCENE_WORK_HOUR");
        /**
         * The column is SCENEWORK_MINUTE, without the underscore that the neighbouring SCENE_WORK_
         * columns have, so queries and createTable must use that exact name.
         */
        public final static Property SceneworkMinute = new Property(8, Integer.class, "SceneworkMinute", false, "SCENEWORK_MINUTE");
        public final static Property SceneWorkTime = new Property(9, String.class, "SceneWorkTime", false, "SCENE_WORK_TIME");
        public final static Property GroupWorkDay = new Property(10, Integer.class, "GroupWorkDay", false, "GROUP_WORK_DAY");
        public final static Property GroupTurnOnHour = new Property(11, Integer.class, "GroupTurnOnHour", false, "GROUP_TURN_ON_HOUR");
        public final static Property GroupTurnOnMinute = new Property(12, Integer.class, "GroupTurnOnMinute", false, "GROUP_TURN_ON_MINUTE");
        public final static Property GroupTurnOnTime = new Property(13, String.class, "GroupTurnOnTime", false, "GROUP_TURN_ON_TIME");
        public final static Property GroupTurnOffHour = new Property(14, Integer.class, "GroupTurnOffHour", false, "GROUP_TURN_OFF_HOUR");
        public final static Property GroupTurnOffMinute = new Property(15, Integer.class, "GroupTurnOffMinute", false, "GROUP_TURN_OFF_MINUTE");
        public final static Property GroupTurnOffTime = new Property(16, String.class, "GroupTurnOffTime", false, "GROUP_TURN_OFF_TIME");
        public final static Property TriggerType = new Property(17, Integer.class, "triggerType", false, "TRIGGER_TYPE");
        public final static Property Type = new Property(18, String.class, "Type", false, "TYPE");
    }

    public ScheduleSortDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The second constructor also hands the owning session to the base class.
     */
    public ScheduleSortDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, the statement is a plain CREATE TABLE, which SQLite rejects if
        // SCHEDULE_SORT exists already.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SCHEDULE_SORT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"SCHEDULE_ID\" INTEGER," +
                "\"NAME\" TEXT," +
                "\"IS_ENABLE\" INTEGER," +
                "\"IS_TURN_ON\" INTEGER," +
                "\"IS_TURN_OFF\" INTEGER," +
                "\"SCENE_WORK_DAY\" INTEGER," +
                "\"SCENE_WORK_HOUR\" INTEGER," +
                "\"SCENEWORK_MINUTE\" INTEGER," +
                "\"SCENE_WORK_TIME\" TEXT," +
                "\"GROUP_WORK_DAY\" INTEGER," +
                "\"GROUP_TURN_ON_HOUR\" INTEGER," +
                "\"GROUP_TURN_ON_MINUTE\" INTEGER," +
                "\"GROUP_TURN_ON_TIME\" TEXT," +
                "\"GROUP_TURN_OFF_HOUR\" INTEGER," +
                "\"GROUP_TURN_OFF_MINUTE\" INTEGER," +
                "\"GROUP_TURN_OFF_TIME\" TEXT," +
                "\"TRIGGER_TYPE\" INTEGER," +
                "\"TYPE\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHEDULE_SORT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ScheduleSort entity) {
        // The statement may still hold values from an earlier entity; clearing first means each
        // null field skipped below is stored as NULL.
        stmt.clearBindings();

        Long idValue = entity.getId();
        if (idValue != null) {
            // Positions are 1-based, one above the ordinal; an unset id leaves the primary key
            // unbound so SQLite assigns it on insert.
            stmt.bindLong(1, idValue);
        }

        Integer scheduleIdValue = entity.getScheduleId();
        if (scheduleIdValue != null) {
            stmt.bindLong(2, scheduleIdValue);
        }

        String nameValue = entity.getName();
        if (nameValue != null) {
            stmt.bindString(3, nameValue);
        }

        Boolean isEnableValue = entity.getIsEnable();
        if (isEnableValue != null) {
            // Flags are bound as 1 for true and 0 for false; a null flag is left unbound, so NULL,
            // true and false remain three different states.
            stmt.bindLong(4, isEnableValue ? 1L: 0L);
        }

        Boolean isTurnOnValue = entity.getIsTurnOn();
        if (isTurnOnValue != null) {
            stmt.bindLong(5, isTurnOnValue ? 1L: 0L);
        }

        Boolean isTurnOffValue = entity.getIsTurnOff();
        if (isTurnOffValue != null) {
            stmt.bindLong(6, isTurnOffValue ? 1L: 0L);
        }

        Integer SceneWorkDayValue = entity.getSceneWorkDay();
        if (SceneWorkDayValue != null) {
            // The scene day, hour, minute and time-text fields are bound independently; nothing
            // here derives one from another or checks their ranges, so whatever the entity holds
            // is stored.
            stmt.bindLong(7, SceneWorkDayValue);
        }

        Integer SceneWorkHourValue = entity.getSceneWorkHour();
        if (SceneWorkHourValue != null) {
            stmt.bindLong(8, SceneWorkHourValue);
        }

        Integer SceneworkMinuteValue = entity.getSceneworkMinute();
        if (SceneworkMinuteValue != null) {
            stmt.bindLong(9, SceneworkMinuteValue);
        }

        String SceneWorkTimeValue = entity.getSceneWorkTime();
        if (SceneWorkTimeValue != null) {
            stmt.bindString(10, SceneWorkTimeValue);
        }

        Integer GroupWorkDayValue = entity.getGroupWorkDay();
        if (GroupWorkDayValue != null) {
            // The group turn-on and turn-off values, from here to position 17, are likewise stored
            // exactly as the entity holds them.
            stmt.bindLong(11, GroupWorkDayValue);
        }

        Integer GroupTurnOnHourValue = entity.getGroupTurnOnHour();
        if (GroupTurnOnHourValue != null) {
            stmt.bindLong(12, GroupTurnOnHourValue);
        }

        Integer GroupTurnOnMinuteValue = entity.getGroupTurnOnMinute();
        if (GroupTurnOnMinuteValue != null) {
            stmt.bindLong(13, GroupTurnOnMinuteValue);
        }

        String GroupTurnOnTimeValue = entity.getGroupTurnOnTime();
        if (GroupTurnOnTimeValue != null) {
            stmt.bindString(14, GroupTurnOnTimeValue);
        }

        Integer GroupTurnOffHourValue = entity.getGroupTurnOffHour();
        if (GroupTurnOffHourValue != null) {
            stmt.bindLong(15, GroupTurnOffHourValue);
        }

        Integer GroupTurnOffMinuteValue = entity.getGroupTurnOffMinute();
        if (GroupTurnOffMinuteValue != null) {
            stmt.bindLong(16, GroupTurnOffMinuteValue);
        }

        String GroupTurnOffTimeValue = entity.getGroupTurnOffTime();
        if (GroupTurnOffTimeValue != null) {
            stmt.bindString(17, GroupTurnOffTimeValue);
        }

        Integer triggerTypeValue = entity.getTriggerType();
        if (triggerTypeValue != null) {
            stmt.bindLong(18, triggerTypeValue);
        }

        String TypeValue = entity.getType();
        if (TypeValue != null) {
            // TYPE, ordinal 18, is the last column and takes position 19; a column appended after
            // it would take position 20 here and ordinal 19 in Properties and readEntity.
            stmt.bindString(19, TypeValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id at the start of this entity's columns; a NULL gives null rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ScheduleSort readEntity(Cursor cursor, int offset) {
        ScheduleSort entity = new ScheduleSort();
        // Fills a new entity through the three-argument overload so both read paths use the same
        // mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ScheduleSort entity, int offset) {
        // The column for ordinal n is at offset + n; with offset 0, TRIGGER_TYPE (ordinal 17)
        // comes from column 17 after being bound at position 18.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScheduleId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // getShort(...) != 0 reads any nonzero value as true, so a stored 2 in IS_ENABLE loads as
        // true and is written back as 1.
        entity.setIsEnable(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setIsTurnOn(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setIsTurnOff(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setSceneWorkDay(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSceneWorkHour(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSceneworkMinute(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        // Text time fields are read back as stored, with no check against the hour and minute
        // columns.
        entity.setSceneWorkTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGroupWorkDay(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setGroupTurnOnHour(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setGroupTurnOnMinute(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setGroupTurnOnTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGroupTurnOffHour(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setGroupTurnOffMinute(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setGroupTurnOffTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTriggerType(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    @Override
    protected Long updateKeyAfterInsert(ScheduleSort entity, long rowId) {
        // The INTEGER PRIMARY KEY column is the SQLite row id, so the id returned by the insert is
        // written onto the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ScheduleSort entity) {
        if(entity != null) {
            // A null entity yields null instead of an exception, and so does an entity whose id is
            // still unset.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Tells the base DAO these entities may be changed in place, such as by having their id
        // set after insert.
        return true;
    }

}
