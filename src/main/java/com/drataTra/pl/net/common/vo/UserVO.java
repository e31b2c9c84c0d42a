package com.drataTra.pl.net.common.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user as the backend gives it (token, expiry in ms, feature names) plus the password.
 */
public class UserVO {
    private String userName;
    private String password;
    private String token;
    private long expireTime;
    private List<String> features = new ArrayList<>();

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public List<String> getFeatures() {
        return features;
    }
}
