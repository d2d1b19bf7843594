/*
 * Wraps one Baidu LocationClient that is configured once in the constructor. Callers register
 * listeners, then start and stop the client, and results arrive through the registered listeners.
 */
package com.belvodor.lbc.app.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务: one LocationClient for the app; each start locates once (GPS or network) in Baidu
 * coordinates, with the address and street.
 */
public class LocationService {

    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        // High-accuracy mode uses GPS and network together; setOpenGps allows GPS to be used.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        // bd09ll asks for Baidu latitude/longitude coordinates.
        option.setCoorType("bd09ll");
        // Required for address fields to be filled in the results.
        option.setIsNeedAddress(true);
        client.setLocOption(option);
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
