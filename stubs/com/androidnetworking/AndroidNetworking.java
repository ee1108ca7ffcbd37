// Stand-in for the Fast Android Networking library, which no registry here serves: a real GET.

package com.androidnetworking;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AndroidNetworking {

    static final Map<Object, ANRequest> running = new ConcurrentHashMap<>();

    public static ANRequest get(String url) {
        return new ANRequest(url);
    }

    public static boolean isRequestRunning(Object tag) {
        return running.containsKey(tag);
    }

    /** The cancelled request's listener is never called. */
    public static void cancel(Object tag) {
        ANRequest request = running.remove(tag);
        if (request != null) {
            request.cancelled = true;
        }
    }
}
