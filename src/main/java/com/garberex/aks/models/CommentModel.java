/*
 * Read-only holder of one comment's author name, avatar, time and text; create_time is a String,
 * so any date handling must parse it first.
 */
package com.garberex.aks.models;

public class CommentModel {
    private String username;
    private String create_time;
    private String content;
    private String avatar;

    public String getUsername() {
        return username;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }
}
