/*
 * Keeps a single app-wide store of ScheduleItem objects on top of DataStorageImpl, and its
 * overrides only pass through to it. Schedules.getScheduleByDb clears this store and refills it
 * with the scene items of the loaded schedules.
 */
package com.ge.daldemex.model;

public class ScheduleItems extends DataStorageImpl<ScheduleItem> {

    private static ScheduleItems smartControlItems;

    private ScheduleItems() {
    }

    public static ScheduleItems getInstance() {
        if (smartControlItems == null) {
            smartControlItems = new ScheduleItems();
        }
        return smartControlItems;
    }

    @Override
    public void add(ScheduleItem smartControlItem) {
        super.add(smartControlItem);
    }

    @Override
    public void add(ScheduleItem smartControlItem, int index) {
        super.add(smartControlItem, index);
    }

    @Override
    public void remove(ScheduleItem smartControlItem) {
        super.remove(smartControlItem);
    }
}
