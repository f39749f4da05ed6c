/*
 * Plain mutable record of one account: a Long id plus eight string fields for account, name,
 * password, uid, auth key, refresh token, access token and type. Fields are private and exposed
 * through matching getter and setter pairs with no validation, so any of them may be null.
 */
package com.ge.daldemex.database.olddatabase.sort;

public class User {
    /**
     * Boxed Long so a record can carry no id at all; the no-argument constructor leaves it null.
     */
    private Long id;
    private String Account;
    private String Name;
    private String Password;
    private String Uid;
    private String AuthKey;
    private String RefreshToken;
    private String AccessToken;
    private String Type;

    public User() {
    }

    /**
     * Sets only the id; all eight string fields stay null until their setters are called.
     */
    public User(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow field order; since all but the id are Strings, swapping two of them still
     * compiles.
     */
    public User(Long id, String Account, String Name, String Password, String Uid, String AuthKey, String RefreshToken, String AccessToken, String Type) {
        this.id = id;
        this.Account = Account;
        this.Name = Name;
        this.Password = Password;
        this.Uid = Uid;
        this.AuthKey = AuthKey;
        this.RefreshToken = RefreshToken;
        this.AccessToken = AccessToken;
        this.Type = Type;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccount() {
        return this.Account;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPassword() {
        return this.Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getUid() {
        return this.Uid;
    }

    public void setUid(String Uid) {
        this.Uid = Uid;
    }

    public String getAuthKey() {
        return this.AuthKey;
    }

    public void setAuthKey(String AuthKey) {
        this.AuthKey = AuthKey;
    }

    public String getRefreshToken() {
        return this.RefreshToken;
    }

    public void setRefreshToken(String RefreshToken) {
        this.RefreshToken = RefreshToken;
    }

    public String getAccessToken() {
        return this.AccessToken;
    }

    public void setAccessToken(String AccessToken) {
        this.AccessToken = AccessToken;
    }

    public String getType() {
        return this.Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

}
