/*
 * Plain data holder for a place's admin record, with get/set pairs and no validation, so any field
 * is null or zero until it is set.
 */
package com.ge.daldemex.bean;

/**
 * The admin (master) of a place, as stored in the place's cloud backup.
 */
public class AdminBean {
    /**
     * Numeric user id; it is 0 until set.
     */
    private long userID;
    private String emailAddress;
    private String username;
    /**
     * Both dates are kept as raw strings; no format is parsed or checked here.
     */
    private String createDate;
    private String lastUseDate;

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getLastUseDate() {
        return lastUseDate;
    }

    public void setLastUseDate(String lastUseDate) {
        this.lastUseDate = lastUseDate;
    }
}
