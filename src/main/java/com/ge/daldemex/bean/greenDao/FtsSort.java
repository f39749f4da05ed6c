/*
 * Plain data holder for an id, four hour-and-minute pairs labelled am, day, pm and sleep, and a
 * Type string, with no logic beyond constructors and accessors. Every value is a boxed type, so
 * any field can be null, and nothing checks that hours or minutes fall within a clock range.
 */
package com.ge.daldemex.bean.greenDao;

public class FtsSort {
    /**
     * Boxed Long, so it stays null until set through setId or a constructor that takes an id.
     */
    private Long id;

    private Integer amHour;
    private Integer amMinute;
    private Integer dayHour;
    private Integer dayMinute;
    private Integer pmHour;
    private Integer pmMinute;
    private Integer sleepHour;
    private Integer sleepMinute;

    /**
     * Capitalized field name used as it stands; getType and setType read and write it.
     */
    private String Type;

    /**
     * Leaves every field null.
     */
    public FtsSort() {
    }

    /**
     * Sets only the id; the eight time fields and Type stay null.
     */
    public FtsSort(Long id) {
        this.id = id;
    }

    /**
     * Copies each argument into the field of the same name, in parameter order, without
     * validation, so a swapped hour and minute argument is stored exactly as given.
     */
    public FtsSort(Long id, Integer amHour, Integer amMinute, Integer dayHour,
            Integer dayMinute, Integer pmHour, Integer pmMinute, Integer sleepHour,
            Integer sleepMinute, String Type) {
        this.id = id;
        this.amHour = amHour;
        this.amMinute = amMinute;
        this.dayHour = dayHour;
        this.dayMinute = dayMinute;
        this.pmHour = pmHour;
        this.pmMinute = pmMinute;
        this.sleepHour = sleepHour;
        this.sleepMinute = sleepMinute;
        this.Type = Type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAmHour() {
        return amHour;
    }

    public void setAmHour(Integer amHour) {
        this.amHour = amHour;
    }

    public Integer getAmMinute() {
        return amMinute;
    }

    public void setAmMinute(Integer amMinute) {
        this.amMinute = amMinute;
    }

    public Integer getDayHour() {
        return dayHour;
    }

    public void setDayHour(Integer dayHour) {
        this.dayHour = dayHour;
    }

    public Integer getDayMinute() {
        return dayMinute;
    }

    public void setDayMinute(Integer dayMinute) {
        this.dayMinute = dayMinute;
    }

    public Integer getPmHour() {
        return pmHour;
    }

    public void setPmHour(Integer pmHour) {
        this.pmHour = pmHour;
    }

    public Integer getPmMinute() {
        return pmMinute;
    }

    public void setPmMinute(Integer pmMinute) {
        this.pmMinute = pmMinute;
    }

    public Integer getSleepHour() {
        return sleepHour;
    }

    public void setSleepHour(Integer sleepHour) {
        this.sleepHour = sleepHour;
    }

    public Integer getSleepMinute() {
        return sleepMinute;
    }

    public void setSleepMinute(Integer sleepMinute) {
        this.sleepMinute = sleepMinute;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
}
