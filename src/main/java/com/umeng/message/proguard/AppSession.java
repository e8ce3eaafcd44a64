/*
 * Each instance draws a random UUID string as its id and takes the wall-clock milliseconds at
 * construction as its start time.
 */
package com.umeng.message.proguard;

import java.util.UUID;

/**
 * One foreground session of the app: an id and the time it began.
 */
public final class AppSession {
    public final String id = UUID.randomUUID().toString();
    public final long startTime = System.currentTimeMillis();
}
