/*
 * Thin static gateway to the shared RxBus: objects register to receive posted events and
 * unregister to stop receiving them.
 */
package com.fenvolix.subtilerecruitment.util;

import com.hwangjr.rxbus.RxBus;

public class RxBusUtil {

    public static void register(Object object) {
        RxBus.get().register(object);
    }

    public static void unRegister(Object object) {
        RxBus.get().unregister(object);
    }

    public static void postEvent(Object event) {
        RxBus.get().post(event);
    }
}
