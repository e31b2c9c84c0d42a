// Stand-in for the Baidu location SDK's client: fixes come from Android's LocationManager (GPS/network updates at the
// scan span, the last known fix on start), address and city from Geocoder where it answers; listeners run on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public static void setAgreePrivacy(boolean agree) {
    }

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        Location last = null;
        String[] providers = option.openGps
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER};
        for (String provider : providers) {
            try {
                // A scan span of 0 (the default) makes Android deliver updates as often as they
                // come, whereas the real SDK locates only once when the span is under 1000 ms.
                manager.requestLocationUpdates(provider, option.scanSpan, 0, updates, Looper.getMainLooper());
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            } catch (RuntimeException e) {
                // no such provider or no location permission: no fixes from it
            }
        }
        if (last != null) {
            onFix(last);
        }
    }

    public void stop() {
        started = false;
        manager.removeUpdates(updates);
    }

    private void onFix(Location l) {
        // Only position, altitude and, when asked for, address and city are filled in; the real
        // SDK also sets the fix's type, accuracy radius and time.
        BDLocation b = new BDLocation();
        // The coordinates stay in Android's WGS84, whereas the real SDK converts them to the
        // coordinate type set on the option.
        b.setLatitude(l.getLatitude());
        b.setLongitude(l.getLongitude());
        if (l.hasAltitude()) {
            b.setAltitude(l.getAltitude());
        }
        if (!option.needAddress || !Geocoder.isPresent()) {
            deliver(b);
            return;
        }
        Geocoder geocoder = new Geocoder(context);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocation(l.getLatitude(), l.getLongitude(), 1, new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> addresses) {
                        address(b, addresses);
                        deliver(b);
                    }

                    @Override
                    public void onError(String message) {
                        deliver(b);
                    }
                });
            } else {
                new Thread(() -> {
                    try {
                        address(b, geocoder.getFromLocation(l.getLatitude(), l.getLongitude(), 1));
                    } catch (Exception e) {
                        // no address: the fix goes out without one
                    }
                    deliver(b);
                }).start();
            }
        } catch (RuntimeException e) {
            deliver(b);
        }
    }

    private static void address(BDLocation b, List<Address> addresses) {
        if (addresses != null && !addresses.isEmpty()) {
            b.setAddrStr(addresses.get(0).getAddressLine(0));
            b.setCity(addresses.get(0).getLocality());
        }
    }

    private void deliver(BDLocation b) {
        main.post(() -> {
            if (started) {
                for (BDAbstractLocationListener listener : listeners) {
                    listener.onReceiveLocation(b);
                }
            }
        });
    }
}
