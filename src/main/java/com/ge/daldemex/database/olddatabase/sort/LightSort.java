/*
 * Holds twenty-two nullable settings for a light: identity strings, a device number, current
 * brightness, color and temperature, selection and follow-sun flags, scene values, home-screen
 * visibility, bulb type and a type string. Each field is a reference type, so null can mark a
 * value that was never set. Values go in through the full constructor or the setters and come back
 * through the matching getters. Nothing is checked or converted along the way.
 */
package com.ge.daldemex.database.olddatabase.sort;

public class LightSort {

    /**
     * Nullable Long id that the constructors and setId set directly.
     */
    private Long id;
    private String name;
    /**
     * mac and macAddressString are separate strings, and setting one leaves the other unchanged.
     */
    private String mac;
    private String macAddressString;
    private String firmwareRevision;
    private Integer deviceID;
    private Integer brightness;
    private Integer color;
    private Integer temperature;
    private Boolean selected;
    /**
     * followSun and followSunEnabled are independent flags; nothing here keeps them in step.
     */
    private Boolean followSun;
    private Boolean followSunEnabled;
    private Integer icon;
    private Boolean sceneONorOFF;
    private Integer sceneBrightness;
    private Integer sceneTemperature;
    /**
     * Set by the full constructor's Br30 parameter and by setSceneBr30; the getter is
     * getSceneBr30.
     */
    private Integer sceneBr30;
    private Integer sceneFade;
    /**
     * isShowOnHomeScreen is a Boolean while isShowOnHome is an Integer. Each is stored separately,
     * and changing one does not change the other.
     */
    private Boolean isShowOnHomeScreen;
    private Integer isShowOnHome;
    private Integer bulbType;
    /**
     * The field name starts with a capital T, and getType and setType read and write it.
     */
    private String Type;

    /**
     * Leaves every field null so the object can be filled through setters.
     */
    public LightSort() {
    }

    /**
     * Sets only the id, and every other field stays null.
     */
    public LightSort(Long id) {
        this.id = id;
    }

    /**
     * Copies each argument into the field of the same name, except Br30, which goes into
     * sceneBr30. Many neighbouring parameters share a type, so passing arguments out of order
     * still compiles and silently swaps values.
     */
    public LightSort(Long id, String name, String mac, String macAddressString, String firmwareRevision, Integer deviceID, Integer brightness, Integer color, Integer temperature, Boolean selected, Boolean followSun, Boolean followSunEnabled, Integer icon, Boolean sceneONorOFF, Integer sceneBrightness, Integer sceneTemperature, Integer Br30, Integer sceneFade, Boolean isShowOnHomeScreen, Integer isShowOnHome, Integer bulbType, String Type) {
        this.id = id;
        this.name = name;
        this.mac = mac;
        this.macAddressString = macAddressString;
        this.firmwareRevision = firmwareRevision;
        this.deviceID = deviceID;
        this.brightness = brightness;
        this.color = color;
        this.temperature = temperature;
        this.selected = selected;
        this.followSun = followSun;
        this.followSunEnabled = followSunEnabled;
        this.icon = icon;
        this.sceneONorOFF = sceneONorOFF;
        this.sceneBrightness = sceneBrightness;
        this.sceneTemperature = sceneTemperature;
        this.sceneBr30 = Br30;
        this.sceneFade = sceneFade;
        this.isShowOnHomeScreen = isShowOnHomeScreen;
        this.isShowOnHome = isShowOnHome;
        this.bulbType = bulbType;
        this.Type = Type;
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

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMacAddressString() {
        return macAddressString;
    }

    public void setMacAddressString(String macAddressString) {
        this.macAddressString = macAddressString;
    }

    public String getFirmwareRevision() {
        return firmwareRevision;
    }

    public void setFirmwareRevision(String firmwareRevision) {
        this.firmwareRevision = firmwareRevision;
    }

    public Integer getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(Integer deviceID) {
        this.deviceID = deviceID;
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

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Boolean getFollowSun() {
        return followSun;
    }

    public void setFollowSun(Boolean followSun) {
        this.followSun = followSun;
    }

    public Boolean getFollowSunEnabled() {
        return followSunEnabled;
    }

    public void setFollowSunEnabled(Boolean followSunEnabled) {
        this.followSunEnabled = followSunEnabled;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public Boolean getSceneONorOFF() {
        return sceneONorOFF;
    }

    public void setSceneONorOFF(Boolean sceneONorOFF) {
        this.sceneONorOFF = sceneONorOFF;
    }

    public Integer getSceneBrightness() {
        return sceneBrightness;
    }

    public void setSceneBrightness(Integer sceneBrightness) {
        this.sceneBrightness = sceneBrightness;
    }

    public Integer getSceneTemperature() {
        return sceneTemperature;
    }

    public void setSceneTemperature(Integer sceneTemperature) {
        this.sceneTemperature = sceneTemperature;
    }

    public Integer getSceneBr30() {
        return sceneBr30;
    }

    /**
     * The parameter is named Br30, and it writes the sceneBr30 field.
     */
    public void setSceneBr30(Integer Br30) {
        this.sceneBr30 = Br30;
    }

    public Integer getSceneFade() {
        return sceneFade;
    }

    public void setSceneFade(Integer sceneFade) {
        this.sceneFade = sceneFade;
    }

    public Boolean getIsShowOnHomeScreen() {
        return isShowOnHomeScreen;
    }

    public void setIsShowOnHomeScreen(Boolean isShowOnHomeScreen) {
        this.isShowOnHomeScreen = isShowOnHomeScreen;
    }

    public Integer getIsShowOnHome() {
        return isShowOnHome;
    }

    public void setIsShowOnHome(Integer isShowOnHome) {
        this.isShowOnHome = isShowOnHome;
    }

    public Integer getBulbType() {
        return bulbType;
    }

    public void setBulbType(Integer bulbType) {
        this.bulbType = bulbType;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

}
