// Stand-in for AndroidEventBus' ThreadMode: the thread a subscriber method runs on.
package org.simple.eventbus;

/**
 * Only MAIN exists here; AndroidEventBus also has POST and ASYNC.
 */
public enum ThreadMode {
    /** The main looper. */
    MAIN
}
