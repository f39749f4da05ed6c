/*
 * Supplies default FtsSort schedule times. getFtstByDb returns a fresh default on each call,
 * whatever its arguments, so callers may change it freely. getFtsSort lazily builds one default
 * and keeps it in a static field until clearFtsSort drops it.
 */
package com.ge.daldemex.utils;

import com.ge.daldemex.bean.greenDao.FtsSort;
import com.ge.daldemex.database.olddatabase.FtsSortDao;

import java.util.List;

/**
 * 作用：首页ftsort数据
 */
public class FtsDbUtils {
    private static FtsDbUtils ftsDbUtils;
    private FtsSortDao ftsSortDao;

    public static FtsDbUtils getInstance() {
        if (ftsDbUtils == null) {
            synchronized (FtsDbUtils.class) {
                if (ftsDbUtils == null) {
                    ftsDbUtils = new FtsDbUtils();
                }
            }
        }
        return ftsDbUtils;
    }

    public void notifyDatabase(FtsSort newFts) {
    }

    public void setDatabase(String account, String space_id, FtsSort newFts) {
    }

    public void delFts(String account, String space_id) {
    }

    private void addFTSsToDb(String account, String space_id, FtsSort newFtsSort) {
    }

    private void addFTSsToDb(String account, String space_id, List<FtsSort> newFtsSorts) {
    }

    public void notifyFtstByDb() {
    }

    /**
     * 返回默认的ftsSort
     */
    public FtsSort getFtstByDb(String account, String space_id) {
        return getNew();
    }

    private static FtsSort ftsSort;

    public static void setFtsSort(FtsSort newFtsSort) {
    }

    /**
     * Returns the same cached instance until clearFtsSort runs, so changes callers make to it
     * persist; the first call after clearing builds a new default.
     */
    public static FtsSort getFtsSort() {
        if (ftsSort == null) {
            initFtsSort();
        }
        return ftsSort;
    }

    public static void clearFtsSort() {
        ftsSort = null;
    }

    private static void initFtsSort() {
        ftsSort = getNew();
    }

    /**
     * Defaults are 7:00, 11:00, 15:00 and sleep at 23:30, with hours in 24-hour form.
     */
    private static FtsSort getNew() {
        FtsSort ftsSort = new FtsSort();
        ftsSort.setAmHour(7);
        ftsSort.setAmMinute(0);
        ftsSort.setDayHour(11);
        ftsSort.setDayMinute(0);
        ftsSort.setPmHour(15);
        ftsSort.setPmMinute(0);
        ftsSort.setSleepHour(23);
        ftsSort.setSleepMinute(30);
        return ftsSort;
    }

}
