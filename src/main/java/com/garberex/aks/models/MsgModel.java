/*
 * Read-only record of four Strings: username, reward, title and content; reward is text, not a
 * number, so totals need parsing.
 */
package com.garberex.aks.models;

public class MsgModel {
    private String username;
    private String reward;
    private String title;
    private String content;

    public String getUsername() {
        return username;
    }

    public String getReward() {
        return reward;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
