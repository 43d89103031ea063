/*
 * Stand-in for AppGallery Connect's service config: it reads the JSON that the app's stream gives
 * and keeps it; an unreadable file fails, as the real SDK would.
 */
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AGConnectServicesConfig {
    private static final AGConnectServicesConfig instance = new AGConnectServicesConfig();
    private JSONObject config = new JSONObject();

    public static AGConnectServicesConfig fromContext(Context context) {
        return instance;
    }

    /** A null stream leaves the config as it was. */
    public void overlayWith(LazyInputStream stream) {
        InputStream in = stream.open();
        if (in == null) {
            return;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            config = new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            throw new IllegalArgumentException("agconnect config unreadable", e);
        }
    }
}
