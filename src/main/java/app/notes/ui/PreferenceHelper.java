/*
 * Wraps the default SharedPreferences in a lazily created singleton with typed get and put. init
 * must run with a Context first. Until then, get, put, clear2 and remove2 throw a
 * RuntimeException, while contains returns false.
 */
package app.notes.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

public class PreferenceHelper {
    public static PreferenceHelper instance;
    public SharedPreferences prefs;

    /**
     * The first call creates the instance without prefs, so init still has to be called on it.
     */
    public static PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper();
        }
        return instance;
    }

    public void clear2() {
        if (prefs != null) {
            prefs.edit().clear().apply();
        } else {
            throw new RuntimeException("Please int Shared Preferences first!");
        }
    }

    public <T> T get(String key, Class<T> dataType) {
        T res = null;
        if (prefs == null) {
            throw new RuntimeException("Please int Shared Preferences first!");
        }
        // The class token picks the getter, and missing keys give "", false, 0f, 0 or 0L. Any
        // other type returns null.
        if (dataType == String.class) {
            res = (T) prefs.getString(key, "");
        } else if (dataType == Boolean.class) {
            res = (T) (Boolean) prefs.getBoolean(key, false);
        } else if (dataType == Float.class) {
            res = (T) (Float) prefs.getFloat(key, 0f);
        } else if (dataType == Integer.class) {
            res = (T) (Integer) prefs.getInt(key, 0);
        } else if (dataType == Long.class) {
            res = (T) (Long) prefs.getLong(key, 0);
        }
        return res;
    }

    public <T> void put(String key, T data) {
        if (prefs == null) {
            throw new RuntimeException("Please int Shared Preferences first!");
        }
        SharedPreferences.Editor editor = prefs.edit();
        // Values of any other type are skipped, yet the commit still runs. commit writes
        // synchronously, unlike the apply used in clear2 and remove2.
        if (data instanceof String) {
            editor.putString(key, (String) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        }
        editor.commit();
    }

    public void remove2(String key) {
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        } else {
            throw new RuntimeException("Please int Shared Preferences first!");
        }
    }

    public boolean contains(String key) {
        return prefs != null && prefs.contains(key);
    }

    public void init(@NonNull Context context) {
        // Uses the app's default preferences for the given context, and calling it again replaces
        // prefs.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
