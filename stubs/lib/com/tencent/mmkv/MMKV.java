// Stand-in for MMKV (Tencent; native only): its key-value API over SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class MMKV {
    private static Context context;
    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    /** Must come before mmkvWithID; returns the storage root. */
    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Nothing is written under this root in the stub, whereas MMKV keeps its memory-mapped
        // files there.
        return MMKV.context.getFilesDir() + "/mmkv";
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(mmapID);
    }

    /** Looked up on each use, so it follows the latest initialize. */
    private SharedPreferences prefs() {
        return context.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE);
    }

    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return prefs().edit().putFloat(key, value).commit();
    }

    /** Stored as the double's bits. */
    public boolean encode(String key, double value) {
        return prefs().edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    /** Stored as Base64 text. */
    public boolean encode(String key, byte[] value) {
        return prefs().edit().putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).commit();
    }

    /**
     * Reading a key that was written with another type makes SharedPreferences throw
     * ClassCastException here, whereas MMKV stores values without a type and does not throw.
     */
    public boolean decodeBool(String key) {
        return prefs().getBoolean(key, false);
    }

    public int decodeInt(String key) {
        return prefs().getInt(key, 0);
    }

    public long decodeLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public float decodeFloat(String key) {
        return prefs().getFloat(key, 0f);
    }

    public double decodeDouble(String key) {
        return Double.longBitsToDouble(prefs().getLong(key, Double.doubleToRawLongBits(0.0)));
    }

    public String decodeString(String key) {
        return prefs().getString(key, null);
    }

    public void removeValueForKey(String key) {
        prefs().edit().remove(key).commit();
    }

    public void clearAll() {
        prefs().edit().clear().commit();
    }
}
