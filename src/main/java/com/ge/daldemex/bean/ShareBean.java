/*
 * Holds one share record. Only the invite code, state and recipient have setters, so the device
 * and sender fields keep whatever filled the object, which is null or 0 for one built with new.
 */
package com.ge.daldemex.bean;

/**
 * One share of a place: who it goes to, its invite code and its state ("pending", "accept",
 * "deny", "cancel", "overtime").
 */
public class ShareBean {
    private String invite_code;
    /**
     * Kept as a free string; nothing here limits it to the listed states.
     */
    private String state;
    /**
     * Id of the shared device; 0 when unset.
     */
    private int device_id;
    private String device_name;
    private String to_user;
    private String from_user;
    private String to_name;
    private String from_name;

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getDevice_id() {
        return device_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getTo_user() {
        return to_user;
    }

    public void setTo_user(String to_user) {
        this.to_user = to_user;
    }

    public String getFrom_user() {
        return from_user;
    }

    public String getTo_name() {
        return to_name;
    }

    public String getFrom_name() {
        return from_name;
    }
}
