package com.soldavan.sangdjiban.dao.remote;

public class ApiConstants {

    // -Dapi.base=http://127.0.0.1:8080/Oauth/ points the app at the stand-in server
    public static final String URL_BASE = System.getProperty("api.base", "http://api.example/Oauth/");

    public static final String URL_GAME = URL_BASE + "game";

}
