package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * Keeps objects as JSON strings in the preferences file of the given name.
 */
public class ObjectPrefs {

    public SharedPreferences prefs;

    public ObjectPrefs(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putObject(String key, Object value) {
        // commit writes synchronously on the calling thread, unlike apply.
        prefs.edit().putString(key, JSON.toJSONString(value)).commit();
    }

    /**
     * Returns null when nothing was stored under the key.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        // Read with the class the value was written from; JSON of another shape may fail to parse
        // or leave fields unset.
        return JSON.parseObject(json, clazz);
    }
}
