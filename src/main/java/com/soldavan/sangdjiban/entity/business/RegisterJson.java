/*
 * Response carrying a code and a message string, with getters and no setters.
 */
package com.soldavan.sangdjiban.entity.business;

public class RegisterJson {

    private String code;

    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
