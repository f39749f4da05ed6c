/*
 * Describes one target of a schedule, a scene or a group chosen by id and itemType. It carries the
 * light settings to apply, such as brightness, color temperatures and fade time, along with the
 * owning schedule id, conflict actions and a free flag string. Equality uses type, id and owning
 * schedule id together.
 */
package com.ge.daldemex.model;

import com.ge.daldemex.ui.schedule.ConflictCompare;

import java.util.ArrayList;
import java.util.List;

public class ScheduleItem implements Cloneable {
    /**
     * These values are stored in itemType; Schedule compares against them to split scene items
     * from group items.
     */
    public static final int SCENE_TYPE = 0;
    public static final int GROUP_TYPE = 1;

    private int id;
    private int smartControlId;
    private int fadeTime = 0;
    private boolean isOn = true;
    private boolean openLight = true;
    private int brightness = 100;
    private int tempColor = 100;
    private int br30TempColor = 100;
    private int solCCT = 100;
    private int itemType;//0 scene,1 group
    private boolean isOpen = true;
    /**
     * Public and mutable, and clone does not copy this list, so a clone shares it with its source.
     */
    public List<ConflictCompare.ConflictAction> conflictActions = new ArrayList<>();
    public String flag = "";

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getBr30TempColor() {
        return br30TempColor;
    }

    public int getSolCCT() {
        return solCCT;
    }

    public void setSolCCT(int solCCT) {
        this.solCCT = solCCT;
    }

    public void setBr30TempColor(int br30TempColor) {
        this.br30TempColor = br30TempColor;
    }

    public int getFadeTime() {
        return fadeTime;
    }

    public void setFadeTime(int fadeTime) {
        this.fadeTime = fadeTime;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        isOn = on;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getTempColor() {
        return tempColor;
    }

    public void setTempColor(int tempColor) {
        this.tempColor = tempColor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isOpenLight() {
        return openLight;
    }

    public void setOpenLight(boolean openLight) {
        this.openLight = openLight;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setSmartControlId(int smartControlId) {
        this.smartControlId = smartControlId;
    }

    public int getSmartControlId() {
        return smartControlId;
    }

    /**
     * The same id counts as two different items when one is a scene and the other a group, and the
     * same target in two schedules also stays distinct.
     */
    public boolean equals(Object obj) {
        return obj instanceof ScheduleItem ? ((ScheduleItem) obj).getItemType() == this.getItemType() && ((ScheduleItem) obj).getId() == this.getId() && ((ScheduleItem) obj).smartControlId == this.getSmartControlId() : super.equals(obj);
    }

    /**
     * The class is Cloneable, so super.clone gives a field-by-field copy; reference fields such as
     * conflictActions and flag point at the same objects as the source.
     */
    public ScheduleItem clone() throws CloneNotSupportedException {
        ScheduleItem scheduleItem = null;
        try {
            scheduleItem = (ScheduleItem) super.clone();
        }
        catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return scheduleItem;
    }
}
