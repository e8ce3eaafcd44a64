/*
 * Stand-in for the RxBus library (gorden.rxbus2), which no registry serves: the threads a
 * subscriber method can be called on.
 */
package gorden.rxbus2;

public enum ThreadMode {
    /** The thread that sent the event. */
    CURRENT_THREAD,
    /** The Android main thread. */
    MAIN,
    /** A new thread for each event. */
    NEW_THREAD,
    /** RxJava's IO scheduler. */
    IO
}
