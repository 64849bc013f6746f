/*
 * Turns a device position into a city and reports it through callbacks or EventBus.
 * requestSingleLocation first checks privacy consent and location permission. It then asks the GPS
 * and network providers for one update each, with a shared listener and a five-second timeout.
 * locate passes a fix to reverseGeocode, which calls the city endpoint over HTTP and builds an
 * AddressBean. refreshLocation sits on top: it compares a fresh fix with the city saved in
 * SettingsStore. It saves a new city when needed and posts TDMapInitEvent with 1 on each success
 * path and 0 on each failure path.
 */
package com.evtetro.dygq.k.location;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.TDMapCityBean;
import com.evtetro.dygq.bean.gson.address.AddressBean;
import com.evtetro.dygq.event.TDMapInitEvent;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class LocationHelper {

    /**
     * Delay in milliseconds before the timeout runnable reports an error if no fix has arrived.
     */
    private static final int TIMEOUT_MILLIS = 5000;

    // ---------- 回调接口 ----------

    interface GeocodeCallback {
        void onAddress(AddressBean addressBean);

        void onError(Exception e);
    }

    public interface LocationRequestCallback {
        void onLocationReceived(Location location);

        void onError(Exception e);
    }

    public interface SmartLocationListener {
        void onLocation(AddressBean addressBean);

        /**
         * Forwards to SmartLocationCallbackHelper.onError, whose body is empty, so a listener that
         * does not override onError drops its errors.
         */
        default void onError(Exception e) {
            SmartLocationCallbackHelper.onError(this, e);
        }
    }

    // ---------- 刷新定位并通知地图初始化 ----------

    public static void refreshLocation(BaseActivity mActivity) {
        SettingsStore settings = new SettingsStore(mActivity);
        AddressBean currentCity = settings.getCurrentCity();
        // A saved city counts only when both its longitude and latitude strings pass
        // isValidString; otherwise a fresh fix and geocode are needed.
        boolean hasCachedCity = (currentCity != null
                && CommonUtil.isValidString(currentCity.getLongitude())
                && CommonUtil.isValidString(currentCity.getLatitude()));

        if (hasCachedCity) {
            requestSingleLocation(mActivity, new LocationRequestCallback() {
                @Override
                public void onLocationReceived(Location location) {
                    // A Location with an empty provider name, built only so distanceTo can measure
                    // from the saved coordinates.
                    Location currentCityLocation = new Location("");
                    currentCityLocation.setLatitude(CommonUtil.parseDoubleSafe(currentCity.getLatitude()));
                    currentCityLocation.setLongitude(CommonUtil.parseDoubleSafe(currentCity.getLongitude()));
                    // distanceTo gives metres. A fix 300 m from the saved city posts success with
                    // no network call. A fix 5 km away is geocoded, and the new city is saved
                    // before success is posted.
                    if (location.distanceTo(currentCityLocation) > 1000) {
                        reverseGeocode(mActivity, location.getLatitude(), location.getLongitude(),
                                new GeocodeCallback() {
                                    @Override
                                    public void onAddress(AddressBean addressBean) {
                                        settings.saveCurrentCity(addressBean);
                                        EventBus.getDefault().post(new TDMapInitEvent(1));
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        // A geocode failure is passed on as a location failure.
                                        EventBus.getDefault().post(new TDMapInitEvent(0));
                                    }
                                });
                    } else {
                        EventBus.getDefault().post(new TDMapInitEvent(1));
                    }
                }

                @Override
                public void onError(Exception e) {
                    EventBus.getDefault().post(new TDMapInitEvent(0));
                }
            });
        } else {
            // With no usable saved city, cache is false, so a fresh fix is always geocoded and
            // then saved.
            locate(mActivity, false, new SmartLocationListener() {
                @Override
                public void onLocation(AddressBean addressBean) {
                    settings.saveCurrentCity(addressBean);
                    EventBus.getDefault().post(new TDMapInitEvent(1));
                }

                @Override
                public void onError(Exception e) {
                    EventBus.getDefault().post(new TDMapInitEvent(0));
                }
            });
        }
    }

    // ---------- 逆地理编码（经纬度 → 城市） ----------
    private static void reverseGeocode(BaseActivity activity, final double latitude, final double longitude,
                                       final GeocodeCallback callback) {
        // Longitude goes before latitude in the query string, and the URL then passes through
        // ApiUrls.appendUserParams before the request.
        final String url = ApiUrls.mapCityUrl() + "&lon=" + longitude + "&lat=" + latitude;
        activity.requestWithCallback(ApiUrls.appendUserParams(activity, url), new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    TDMapCityBean bean = new Gson().fromJson(result, TDMapCityBean.class);
                    // Only an error field of 0 is treated as success; any other value becomes a
                    // RuntimeException carrying the server message.
                    if (bean != null && bean.getError() == 0) {
                        TDMapCityBean.City data = bean.getData();
                        AddressBean ad = new AddressBean();
                        ad.setLocate(true);
                        // Coordinates are stored as strings by concatenation, e.g. 39.9 becomes
                        // "39.9", and refreshLocation later reads them back with parseDoubleSafe.
                        ad.setLatitude(latitude + "");
                        ad.setLongitude(longitude + "");
                        ad.setCode(data.getCity_code());
                        ad.setName(data.getCity());
                        // The response's province value fills both the province id and the
                        // province name.
                        ad.setProvinceId(data.getProvince());
                        ad.setProvinceName(data.getProvince());
                        callback.onAddress(ad);
                    } else {
                        onFailure(new RuntimeException(bean.getMessage()));
                    }
                } catch (Exception e) {
                    // Any exception thrown while parsing or building the address goes to
                    // onFailure, so the caller gets it through callback.onError.
                    onFailure(e);
                }
            }

            @Override
            public void onFailure(Exception e) {
                callback.onError(e);
            }
        });
    }

    // ---------- 单次定位获取（GPS + 网络） ----------
    public static void requestSingleLocation(final BaseActivity activity,
                                             @NonNull final LocationRequestCallback callback) {
        SettingsStore settingsStore = new SettingsStore(activity);
        // Consent is checked before permission; either failure reports an error at once and
        // requests no updates.
        if (!settingsStore.isPrivacyAgreed()) {
            callback.onError(new RuntimeException("未同意隐私政策"));
            return;
        }
        // Either fine or coarse permission is enough to continue.
        if (!CommonUtil.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                && !CommonUtil.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            callback.onError(new RuntimeException("没有定位权限"));
            return;
        }

        try {
            final LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            final Handler handler = new Handler(Looper.getMainLooper());
            Runnable timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    callback.onError(new RuntimeException("获取定位超时"));
                }
            };
            // One listener serves both providers, so whichever provider delivers first supplies
            // the result.
            LocationListener locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(@NonNull Location location) {
                    // The first fix cancels the other provider's pending single update.
                    locationManager.removeUpdates(this);
                    // Cancelling the timeout stops a later timeout error from following a
                    // delivered fix.
                    handler.removeCallbacks(timeoutRunnable);
                    callback.onLocationReceived(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(@NonNull String provider) {
                }

                @Override
                public void onProviderDisabled(@NonNull String provider) {
                    callback.onError(new RuntimeException("位置信息未开启"));
                }
            };
            // GPS is asked only when fine permission is held and GPS is enabled; network is asked
            // whenever it is enabled. Updates arrive on the calling thread's looper.
            if (CommonUtil.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER,
                        locationListener, Looper.myLooper());
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER,
                        locationListener, Looper.myLooper());
            // The timeout is posted even when neither provider was asked, so in that case the only
            // outcome is the timeout error after five seconds.
            handler.postDelayed(timeoutRunnable, TIMEOUT_MILLIS);
        } catch (Exception e) {
        }
    }

    // ---------- 智能定位（使用缓存优先，再请求实时定位） ----------
    public static void locateWithCache(final BaseActivity activity, final SmartLocationListener listener) {
        // Same as locate with cache set to true, so a saved city is returned without a fix.
        locate(activity, true, listener);
    }

    public static void locate(final BaseActivity activity, boolean cache, final SmartLocationListener listener) {
        SettingsStore settingsStore = new SettingsStore(activity);
        AddressBean cachedCity = settingsStore.getCurrentCity();
        // The cached path checks only that a city is saved, not its coordinates, and answers at
        // once.
        if (cache && cachedCity != null) {
            listener.onLocation(cachedCity);
        } else {
            // Without the cache, a fix is geocoded and passed to the listener; locate itself saves
            // nothing to SettingsStore.
            requestSingleLocation(activity, new LocationRequestCallback() {
                @Override
                public void onLocationReceived(Location location) {
                    double longitude = location.getLongitude();
                    double latitude = location.getLatitude();
                    reverseGeocode(activity, latitude, longitude, new GeocodeCallback() {
                        @Override
                        public void onAddress(AddressBean addressBean) {
                            listener.onLocation(addressBean);
                        }

                        @Override
                        public void onError(Exception e) {
                            listener.onError(e);
                        }
                    });
                }

                @Override
                public void onError(Exception e) {
                    // A failed fix is reported to the listener like a geocode error.
                    listener.onError(e);
                }
            });
        }
    }


}
