// Stand-in for the data acquisition SDK: it logs each event with its properties and keeps the user
// profile: set overwrites, set-once keeps the first value, add sums numbers. The String forms take
// the properties as a JSON object text and refuse any other text.
package com.fineboost.sdk.dataacqu;

import android.content.Context;
import android.util.Log;

import com.fineboost.sdk.dataacqu.listener.AcquInitCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class YFDataAgent {
    private static final String TAG = "YFDataAgent";
    private static final Map<String, Object> profile = new TreeMap<>();
    private static boolean logSwitch;

    public static void setLogSwitch(boolean on) {
        logSwitch = on;
    }

    public static void init(Context context, AcquInitCallBack callBack) {
        Log.d(TAG, "init, log switch " + logSwitch);
        if (context == null) {
            callBack.onInitFailed("no context");
        } else {
            callBack.onInitSuccess();
        }
    }

    public static void trackEvents(String eventName, Map<String, Object> properties) {
        Log.d(TAG, "trackEvents " + eventName + " " + new TreeMap<>(properties));
    }

    public static void trackUserSet(Map<String, Object> properties) {
        profile.putAll(properties);
        recordProfile("trackUserSet", properties);
    }

    public static void trackUserSetOnce(Map<String, Object> properties) {
        for (Map.Entry<String, Object> e : properties.entrySet()) {
            profile.putIfAbsent(e.getKey(), e.getValue());
        }
        recordProfile("trackUserSetOnce", properties);
    }

    public static void trackUserAdd(Map<String, Object> properties) {
        for (Map.Entry<String, Object> e : properties.entrySet()) {
            Object old = profile.getOrDefault(e.getKey(), 0);
            if (e.getValue() instanceof Number && old instanceof Number) {
                profile.put(e.getKey(), sum((Number) old, (Number) e.getValue()));
            } else {
                Log.w(TAG, "trackUserAdd refused " + e.getKey() + ": not a number");
            }
        }
        recordProfile("trackUserAdd", properties);
    }

    public static void trackUserSet(String properties) {
        Map<String, Object> map = parse("trackUserSet", properties);
        if (map != null) trackUserSet(map);
    }

    public static void trackUserSetOnce(String properties) {
        Map<String, Object> map = parse("trackUserSetOnce", properties);
        if (map != null) trackUserSetOnce(map);
    }

    public static void trackUserAdd(String properties) {
        Map<String, Object> map = parse("trackUserAdd", properties);
        if (map != null) trackUserAdd(map);
    }

    private static Number sum(Number a, Number b) {
        boolean whole = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
        return whole ? (Number) (a.longValue() + b.longValue()) : (Number) (a.doubleValue() + b.doubleValue());
    }

    private static Map<String, Object> parse(String call, String properties) {
        try {
            JSONObject json = new JSONObject(properties);
            Map<String, Object> map = new TreeMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
            return map;
        } catch (JSONException e) {
            Log.w(TAG, call + " refused, no JSON object: " + properties);
            return null;
        }
    }

    private static void recordProfile(String call, Map<String, Object> properties) {
        Log.d(TAG, call + " " + properties + " -> profile " + profile);
    }
}
