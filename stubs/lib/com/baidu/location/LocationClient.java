// Stand-in for Baidu location SDK: reports the platform's last known location (type 61 GPS / 161 network, 62 none, 167 no permission) on the main looper.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable locate = this::locate;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        main.post(locate);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(locate);
    }

    /** 0 when a location is on its way, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) return 1;
        main.removeCallbacks(locate);
        main.post(locate);
        return 0;
    }

    private void locate() {
        if (!started) return;
        BDLocation result = lastKnown();
        for (BDAbstractLocationListener l : listeners) l.onReceiveLocation(result);
        if (started && option.scanSpan >= 1000) main.postDelayed(locate, option.scanSpan);
    }

    private BDLocation lastKnown() {
        BDLocation result = new BDLocation();
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return result;
        LocationClientOption.LocationMode mode = option.mode;
        boolean gps = mode == LocationClientOption.LocationMode.Device_Sensors
                || mode == LocationClientOption.LocationMode.Hight_Accuracy && option.openGps;
        boolean network = mode != LocationClientOption.LocationMode.Device_Sensors;
        Location best = null;
        String provider = null;
        try {
            for (String p : new String[]{gps ? LocationManager.GPS_PROVIDER : null, network ? LocationManager.NETWORK_PROVIDER : null}) {
                Location l = p == null ? null : lm.getLastKnownLocation(p);
                // Unlike the Baidu SDK, which works out a fresh position, this keeps whichever
                // cached fix is newest: a GPS fix timed 100 and a network fix timed 200 give the
                // network one, reported as type 161.
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                    provider = p;
                }
            }
        } catch (SecurityException e) {
            result.setLocType(BDLocation.TypeServerError);
            return result;
        }
        if (best == null) return result;
        result.setLocType(LocationManager.GPS_PROVIDER.equals(provider)
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        result.setLatitude(best.getLatitude());
        result.setLongitude(best.getLongitude());
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    result.setAddrStr(found.get(0).getAddressLine(0));
                    result.setStreet(found.get(0).getThoroughfare());
                }
            } catch (IOException ignored) {
            }
        }
        return result;
    }
}
