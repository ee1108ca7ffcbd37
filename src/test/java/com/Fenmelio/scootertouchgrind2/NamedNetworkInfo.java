package com.Fenmelio.scootertouchgrind2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Robolectric's networks have no type name, where Android's say "WIFI" or "MOBILE";
 * imethode.NetworkChecker reads that name. Registered in robolectric.properties.
 */
@Implements(NetworkInfo.class)
public class NamedNetworkInfo extends ShadowNetworkInfo {

    @Implementation
    protected String getTypeName() {
        return ConnectivityManager.getNetworkTypeName(getType());
    }
}
