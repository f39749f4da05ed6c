/*
 * Maps FtsSort entities to rows of the FTS_SORT table in the old SQLite database through
 * greenDAO's AbstractDao. The Properties ordinals, the column order in createTable, the bind
 * indexes in bindValues (ordinal plus one) and the cursor offsets in readEntity all follow one
 * ten-column order. A column that is added or moved must change all four together. The key is _id,
 * filled from the SQLite row id after an insert.
 */
package com.ge.daldemex.database.olddatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ge.daldemex.bean.greenDao.FtsSort;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "FTS_SORT" of the old database.
*/
public class FtsSortDao extends AbstractDao<FtsSort, Long> {

    public static final String TABLENAME = "FTS_SORT";

    /**
     * Gives each column its ordinal, Java type, property name, primary-key flag and column name,
     * as greenDAO queries use them.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AmHour = new Property(1, Integer.class, "amHour", false, "AM_HOUR");
        public final static Property AmMinute = new Property(2, Integer.class, "amMinute", false, "AM_MINUTE");
        public final static Property DayHour = new Property(3, Integer.class, "dayHour", false, "DAY_HOUR");
        public final static Property DayMinute = new Property(4, Integer.class, "dayMinute", false, "DAY_MINUTE");
        public final static Property PmHour = new Property(5, Integer.class, "pmHour", false, "PM_HOUR");
        public final static Property PmMinute = new Property(6, Integer.class, "pmMinute", false, "PM_MINUTE");
        public final static Property SleepHour = new Property(7, Integer.class, "sleepHour", false, "SLEEP_HOUR");
        public final static Property SleepMinute = new Property(8, Integer.class, "sleepMinute", false, "SLEEP_MINUTE");
        public final static Property Type = new Property(9, String.class, "Type", false, "TYPE");
    }

    public FtsSortDao(DaoConfig config) {
        super(config);
    }
    
    public FtsSortDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite treats it as the row id and assigns one when an
        // insert leaves it null.
        db.execSQL("CREATE TABLE " + constraint + "\"FTS_SORT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"AM_HOUR\" INTEGER," +
                "\"AM_MINUTE\" INTEGER," +
                "\"DAY_HOUR\" INTEGER," +
                "\"DAY_MINUTE\" INTEGER," +
                "\"PM_HOUR\" INTEGER," +
                "\"PM_MINUTE\" INTEGER," +
                "\"SLEEP_HOUR\" INTEGER," +
                "\"SLEEP_MINUTE\" INTEGER," +
                "\"TYPE\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FTS_SORT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FtsSort entity) {
        // The statement is reused across rows, so old bindings are cleared first; otherwise a null
        // field would keep the previous entity's value.
        stmt.clearBindings();

        Long idValue = entity.getId();
        // Unbound parameters stay NULL, so a null id lets SQLite pick the key; SQL parameters are
        // 1-based, hence index 1 for ordinal 0.
        if (idValue != null) {
            stmt.bindLong(1, idValue);
        }

        Integer amHourValue = entity.getAmHour();
        if (amHourValue != null) {
            stmt.bindLong(2, amHourValue);
        }

        Integer amMinuteValue = entity.getAmMinute();
        if (amMinuteValue != null) {
            stmt.bindLong(3, amMinuteValue);
        }

        Integer dayHourValue = entity.getDayHour();
        if (dayHourValue != null) {
            stmt.bindLong(4, dayHourValue);
        }

        Integer dayMinuteValue = entity.getDayMinute();
        if (dayMinuteValue != null) {
            stmt.bindLong(5, dayMinuteValue);
        }

        Integer pmHourValue = entity.getPmHour();
        if (pmHourValue != null) {
            stmt.bindLong(6, pmHourValue);
        }

        Integer pmMinuteValue = entity.getPmMinute();
        if (pmMinuteValue != null) {
            stmt.bindLong(7, pmMinuteValue);
        }

        Integer sleepHourValue = entity.getSleepHour();
        if (sleepHourValue != null) {
            stmt.bindLong(8, sleepHourValue);
        }

        Integer sleepMinuteValue = entity.getSleepMinute();
        if (sleepMinuteValue != null) {
            stmt.bindLong(9, sleepMinuteValue);
        }

        String TypeValue = entity.getType();
        if (TypeValue != null) {
            // Type is the only text column, and it binds as a string at index 10.
            stmt.bindString(10, TypeValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the offset column; the offset lets this entity be read from within a
        // wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FtsSort readEntity(Cursor cursor, int offset) {
        FtsSort entity = new FtsSort();
        // Delegates to the filling overload, so both read paths share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FtsSort entity, int offset) {
        // Each column checks isNull first, because getInt and getLong return 0 on NULL, so an
        // unset value would read back as 0 rather than null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAmHour(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAmMinute(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDayHour(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDayMinute(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPmHour(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setPmMinute(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSleepHour(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSleepMinute(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected Long updateKeyAfterInsert(FtsSort entity, long rowId) {
        // Copies the new row id into the entity, so later updates and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FtsSort entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true permits AbstractDao's update calls on these entities.
        return true;
    }

}
