// Stand-in for AndroidEventBus (org.simple.eventbus): the thread a subscriber runs on.
package org.simple.eventbus;

public enum ThreadMode {
    /** Main thread: direct when posted on it, else posted to the main Looper. */
    MAIN,
    /** The posting thread. */
    POST_THREAD,
    /** A background thread. */
    ASYNC
}
