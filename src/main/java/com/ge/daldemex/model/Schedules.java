/*
 * Holds the single app-wide list of Schedule objects and hands out free schedule ids. It loads the
 * list from the database and writes it back, keyed by the current user and place. Loading also
 * rebuilds the ScheduleItems store from the scene items of the loaded schedules.
 */
package com.ge.daldemex.model;

import com.ge.daldemex.database.newdatabase.daoutils.ScheduleDaoUtil;
import com.ge.daldemex.utils.GECommon;

import java.util.ArrayList;
import java.util.List;

public class Schedules extends DataStorageImpl<Schedule> {
    private static Schedules smartControl;

    private Schedules() {
    }

    public static Schedules getInstance() {
        if (smartControl == null) {
            smartControl = new Schedules();
        }
        return smartControl;
    }

    @Override
    public void add(Schedule smartControl) {
        // indexOf relies on Schedule.equals, which matches by id, so adding a schedule whose id is
        // already stored replaces the old one at its position instead of appending it.
        if (this.contains(smartControl)) {
            this.get().set(this.get().indexOf(smartControl), smartControl);
        }
        else {
            super.add(smartControl);
        }
    }

    @Override
    public void add(Schedule smartControl, int index) {
        super.add(smartControl, index);
    }

    @Override
    public void remove(Schedule smartControl) {
        super.remove(smartControl);
    }

    /**
     * Picks the lowest id from 1 to 50 not yet used, e.g. stored ids 1, 2 and 4 give 3; when all
     * fifty are used it falls back to 1.
     */
    public int getNextSmartId() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < get().size(); i++) {
            ids.add(get(i).getId());
        }
        for (int i = 1; i <= 50; i++) {
            if (!ids.contains(i)) {
                return i;
            }
        }
        return 1;
    }

    public Schedule getSmartControlById(int id) {
        for (int i = 0; i < get().size(); i++) {
            if (get().get(i).getId() == id) {
                return get().get(i);
            }
        }
        return null;
    }

    public void removeSmartControlById(int id) {
        for (int i = 0; i < get().size(); i++) {
            if (get().get(i).getId() == id) {
                get().remove(i);
            }
        }
    }

    public void saveToDatabase() {
        ScheduleDaoUtil.getInstance().replaceScheduleList(GECommon.getCurUserDbSub(), GECommon.getCurPlaceDbSub(), this.get());

    }

    /**
     * Does nothing when no place is selected. Otherwise the stored list is cleared and refilled
     * from the database, and ScheduleItems is rebuilt only from scene items whose scene still
     * exists, so group items are not put there.
     */
    public void getScheduleByDb() {
        if (Places.getInstance().getCurPlace() != null) {
            List<Schedule> schedules = ScheduleDaoUtil.getInstance().loadAllSchedule(GECommon.getCurUserDbSub(), GECommon.getCurPlaceDbSub());
            Schedules.getInstance().get().clear();
            Schedules.getInstance().get().addAll(schedules);
            List<ScheduleItem> scheduleItems = new ArrayList<>();
            for (int i = 0; i < Schedules.getInstance().size(); i++) {
                Schedule smartControl = Schedules.getInstance().get(i);
                scheduleItems.addAll(smartControl.getSceneScheduleItems());
            }
            ScheduleItems.getInstance().clear();
            ScheduleItems.getInstance().add(scheduleItems);
        }
    }
}
