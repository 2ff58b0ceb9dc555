package com.valnerix.hp.qihuoinformationplatform2_3.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Toasts, logging and PrefsHelper, the app's store.
 */
public class CommonUtils {

    private static final String TAG = "qihuo";
    /** How many times in a row a failed request is sent again before the failure is left as it is. */
    public static final int MAX_RETRIES = 3;

    public static void showShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    /**
     * A store in one SharedPreferences file that gives back the kind of object put in, also to a
     * new PrefsHelper on the same file. Each value is kept as a string with a marker: "s:" and
     * the String itself, or "o:" and any other Serializable value, Java-serialized in Base64.
     */
    public static class PrefsHelper {

        private static final String STRING = "s:";
        private static final String OBJECT = "o:";
        private final SharedPreferences prefs;
        /** true: each put is written at once (commit); false: in the background (apply). */
        private final boolean commitNow;

        public PrefsHelper(Context context, String file, int mode, boolean commitNow) {
            prefs = context.getSharedPreferences(file, mode);
            this.commitNow = commitNow;
        }

        public void put(String key, Object value) {
            String stored = value instanceof String
                    ? STRING + value : OBJECT + serialize((Serializable) value);
            SharedPreferences.Editor editor = prefs.edit().putString(key, stored);
            if (commitNow) {
                editor.commit();
            } else {
                editor.apply();
            }
        }

        public void save(String key, Object value) {
            put(key, value);
        }

        /** The value put under key (a new copy for non-String values), or null if none. */
        public Object get(String key) {
            String stored = prefs.getString(key, null);
            if (stored == null) {
                return null;
            }
            String body = stored.substring(2);
            return stored.startsWith(STRING) ? body : deserialize(body);
        }

        private static String serialize(Serializable value) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        }

        private static Object deserialize(String base64) {
            byte[] bytes = Base64.decode(base64, Base64.NO_WRAP);
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
                return in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
