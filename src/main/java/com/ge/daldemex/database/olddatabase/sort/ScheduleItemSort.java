/*
 * Holds one schedule item as eleven nullable values: id, scheduleId, itemType, openLight,
 * brightness, tempColor, br30, scheduleItemId, a Type string, isSelectedFade and fadeTime.
 * ScheduleItemSortDao builds it through the eleven-argument constructor, refreshes it through the
 * setters and reads it back through the getters for binding. The class itself adds no checks.
 */
package com.ge.daldemex.database.olddatabase.sort;

public class ScheduleItemSort {

    /**
     * When an entity with a null id is inserted, SQLite picks the key and the DAO writes it back
     * here through setId.
     */
    private Long id;
    private Integer scheduleId;
    private Integer itemType;
    /**
     * The DAO stores this as INTEGER 1 or 0, and a null flag is stored as NULL.
     */
    private Boolean openLight;
    private Integer brightness;
    private Integer tempColor;
    private Integer br30;
    private Integer scheduleItemId;
    private String Type;
    private Boolean isSelectedFade;
    private Integer fadeTime;

    /**
     * Lets an entity be created empty and filled field by field with setters.
     */
    public ScheduleItemSort() {
    }

    public ScheduleItemSort(Long id) {
        this.id = id;
    }

    /**
     * The argument order is the order in which ScheduleItemSortDao.readEntity passes columns 0 to
     * 10, so the two must change together. The Br30 parameter lands in br30.
     */
    public ScheduleItemSort(Long id, Integer scheduleId, Integer itemType, Boolean openLight, Integer brightness, Integer tempColor, Integer Br30, Integer scheduleItemId, String Type, Boolean isSelectedFade, Integer fadeTime) {
        this.id = id;
        this.scheduleId = scheduleId;
        this.itemType = itemType;
        this.openLight = openLight;
        this.brightness = brightness;
        this.tempColor = tempColor;
        this.br30 = Br30;
        this.scheduleItemId = scheduleItemId;
        this.Type = Type;
        this.isSelectedFade = isSelectedFade;
        this.fadeTime = fadeTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Integer scheduleId) {
        this.scheduleId = scheduleId;
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public Boolean getOpenLight() {
        return openLight;
    }

    public void setOpenLight(Boolean openLight) {
        this.openLight = openLight;
    }

    public Integer getBrightness() {
        return brightness;
    }

    public void setBrightness(Integer brightness) {
        this.brightness = brightness;
    }

    public Integer getTempColor() {
        return tempColor;
    }

    public void setTempColor(Integer tempColor) {
        this.tempColor = tempColor;
    }

    public Integer getBr30() {
        return br30;
    }

    /**
     * The parameter is named Br30, and it writes the br30 field.
     */
    public void setBr30(Integer Br30) {
        this.br30 = Br30;
    }

    public Integer getScheduleItemId() {
        return scheduleItemId;
    }

    public void setScheduleItemId(Integer scheduleItemId) {
        this.scheduleItemId = scheduleItemId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public Boolean getIsSelectedFade() {
        return isSelectedFade;
    }

    public void setIsSelectedFade(Boolean isSelectedFade) {
        this.isSelectedFade = isSelectedFade;
    }

    public Integer getFadeTime() {
        return fadeTime;
    }

    public void setFadeTime(Integer fadeTime) {
        this.fadeTime = fadeTime;
    }

}
