/*
 * Wraps posts to the default simple EventBus instance, each under a fixed string tag that a
 * subscriber must name to receive it. Most posts wrap their payload in a MessageEvent with code 0.
 * That payload is a tab tag, an empty string, or a status or count boxed as an Integer.
 */
package com.cyvitec.fresh_arrive.app.util;

import com.cyvitec.fresh_arrive.mvp.model.api.MessageEvent;
import com.cyvitec.fresh_arrive.mvp.model.entity.MessageSearch;

import org.simple.eventbus.EventBus;

public class EventBusPoster {
    public static void postHomeTabChange(String tag) {
        EventBus.getDefault().post(new MessageEvent(0, tag), "TAG_HOME_TAB_CHANGE");
    }

    public static void postCommonEvent() {
        // Unlike the other events, this one carries code 7012 and a null payload.
        EventBus.getDefault().post(new MessageEvent(7012, null), "TAG_COMMON");
    }

    public static void postRefreshMoneyPage() {
        EventBus.getDefault().post(new MessageEvent(0, ""), "TAG_REFRESH_MONEY_PAGE");
    }

    public static void postAfterSaleChange(int status) {
        EventBus.getDefault().post(new MessageEvent(0, Integer.valueOf(status)), "TAG_AFTER_SALE_CHANGE");
    }

    public static void postOrderStatusChange(int status) {
        EventBus.getDefault().post(new MessageEvent(0, Integer.valueOf(status)), "TAG_ORDER_STATUS_CHANGE");
    }

    public static void postSearchRefresh(MessageSearch messageSearch) {
        // Posts the MessageSearch object itself rather than wrapping it in a MessageEvent.
        EventBus.getDefault().post(messageSearch, "TAG_REFRESH_SEARCH_PAGE");
    }

    public static void postShoppingCartRefresh() {
        EventBus.getDefault().post(new MessageEvent(0, ""), "TAG_SHOPPING_CART_REFRESH_PAGE");
    }

    public static void postShoppingCartQuantity(int varietySum) {
        EventBus.getDefault().post(new MessageEvent(0, Integer.valueOf(varietySum)), "TAG_SHOPPING_CART_REFRESH_QUANTITY");
    }
}
