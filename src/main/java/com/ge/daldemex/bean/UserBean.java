/*
 * Plain holder for the signed-in user's identity and credentials. It is built either empty and
 * filled through setters, or all at once through the seven-argument constructor. No field is
 * checked or transformed here.
 */
package com.ge.daldemex.bean;

/**
 * The signed-in user as stored in the USER_BEAN table (UserUtil keeps its fields encoded there).
 * uid is the key.
 */
public class UserBean {
    /**
     * No check here keeps it non-null or unique.
     */
    private String uid;
    private String account;
    private String name;
    private String password;
    private String authKey;
    /**
     * The access and refresh tokens are independent fields; setting one does not touch the other.
     */
    private String accessToken;
    private String refreshToken;

    /**
     * Leaves every field null.
     */
    public UserBean() {
    }

    /**
     * The argument order matches the field order: uid, account, name, password, authKey,
     * accessToken, refreshToken. Swapping two string arguments still compiles, so callers must
     * keep this order.
     */
    public UserBean(String uid, String account, String name, String password, String authKey,
                    String accessToken, String refreshToken) {
        this.uid = uid;
        this.account = account;
        this.name = name;
        this.password = password;
        this.authKey = authKey;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
