/*
 * Mutable bean with string fields for time, agent, username, password and sign, each with a plain
 * getter and setter; fields start null, and nothing here validates or derives them.
 */
package com.soldavan.sangdjiban.entity.business;

public class ParamInfo {

    /**
     * Stored as text, so the caller chooses its format; nothing here checks it.
     */
    private String time;

    private String agent;

    private String username;

    private String password;

    /**
     * Holds whatever the caller sets; it is not computed from or checked against the other fields.
     */
    private String sign;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
