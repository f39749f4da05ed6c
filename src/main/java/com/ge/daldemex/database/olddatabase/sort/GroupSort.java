/*
 * Plain holder for one group row of the old database, filled by setters and read by getters, with
 * no logic of its own.
 */
package com.ge.daldemex.database.olddatabase.sort;

/**
 * A group as the old database (greenDAO 2, daldemex-c1s.db) kept it; Type is the owner key.
 */
public class GroupSort {

    /**
     * All fields are boxed types, so a value never set or stored as NULL reads back as null;
     * unboxing one into int or boolean then throws a NullPointerException.
     */
    private Long id;
    private String name;
    private Integer meshAddress;
    private Integer brightness;
    private Integer color;
    private Integer temperature;
    private Boolean checked;
    private Boolean isShowOnHomeScreen;
    /**
     * The field is named with a capital T and is reached only through getType and setType.
     */
    private String Type;

    public GroupSort() {
    }

    /**
     * Sets only the key; every other field stays null until its setter runs.
     */
    public GroupSort(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getMeshAddress() {
        return meshAddress;
    }

    public void setMeshAddress(Integer meshAddress) {
        this.meshAddress = meshAddress;
    }

    public Integer getBrightness() {
        return brightness;
    }

    public void setBrightness(Integer brightness) {
        this.brightness = brightness;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public Integer getTemperature() {
        return temperature;
    }

    public void setTemperature(Integer temperature) {
        this.temperature = temperature;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public Boolean getIsShowOnHomeScreen() {
        return isShowOnHomeScreen;
    }

    public void setIsShowOnHomeScreen(Boolean isShowOnHomeScreen) {
        this.isShowOnHomeScreen = isShowOnHomeScreen;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
}
