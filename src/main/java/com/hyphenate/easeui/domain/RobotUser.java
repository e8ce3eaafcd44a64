/*
 * EaseUser whose username is lowercased first; null throws NullPointerException.
 */
package com.hyphenate.easeui.domain;

/**
 * hx robot user;
 */

public class RobotUser extends EaseUser {
    public RobotUser(String username) {
        super(username.toLowerCase());
    }
}
