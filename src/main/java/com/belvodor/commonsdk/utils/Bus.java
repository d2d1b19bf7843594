package com.belvodor.commonsdk.utils;

import org.simple.eventbus.EventBus;

/**
 * Posts events on the app-wide AndroidEventBus; @Subscriber methods with the same tag receive them.
 */
public class Bus {

    private Bus() {
    }

    public static void post(Object event, String tag) {
        EventBus.getDefault().post(event, tag);
    }
}
