package com.soldavan.sangdjiban.dao.remote;

public class ApiConstants {

    public static final String URL_BASE = "http://api.example/Oauth/";

}
