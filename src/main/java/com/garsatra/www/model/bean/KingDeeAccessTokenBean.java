package com.garsatra.www.model.bean;

/**
 * Holds one access token String, null until filled; no expiry is kept with it.
 */
public class KingDeeAccessTokenBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
