/*
 * Plain mutable holder with a getter and setter for every field; App creates one instance and its
 * push callback fills deviceToken, while all other fields start at 0 or null until set.
 */
package com.garvonix.qlbuy.bean;

/**
 * The signed-in session kept in memory by App. "Signed in" means uid > 0.
 */
public class AppBean {
    private int uid;
    private String token;
    /**
     * An int flag rather than a boolean; isHavePayPassword returns the stored int unchanged.
     */
    private int havePayPassword;
    /**
     * Kept as the String it was set with; nothing here parses it as a number.
     */
    private String balance;
    /**
     * Null until the push-registration callback in App succeeds.
     */
    private String deviceToken;
    private String invitecode;
    private String nickName;
    private String headImg;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int isHavePayPassword() {
        return havePayPassword;
    }

    public void setHavePayPassword(int havePayPassword) {
        this.havePayPassword = havePayPassword;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
