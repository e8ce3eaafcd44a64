/*
 * Immutable holder of one chat user's IM user name, set once in the constructor.
 */
package com.hyphenate.easeui.domain;

/**
 * A user of the chat, known by the IM user name.
 */
public class EaseUser {
    private final String username;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
