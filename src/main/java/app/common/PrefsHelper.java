/*
 * Wraps one SharedPreferences file held in static fields, plus a separate object store that holds
 * a list of goods strings. initEditor must run before any getter or put method, because it loads
 * the prefs and creates the editor they all use. getInstance only creates the object.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennorex.huichecarinsurance.base.BaseApplication;

import java.util.List;

public class PrefsHelper {

	public static PrefsHelper instance;

	public static SharedPreferences prefs;
	public static SharedPreferences.Editor editor;

	public static PrefsHelper getInstance() {
		if (null == instance) {
			synchronized (PrefsHelper.class) {
				if (null == instance) {
					instance = new PrefsHelper();
				}
			}
		}
		return instance;
	}

	public static List<String> getGoodsList() {
		ObjectPrefs sp = new ObjectPrefs(BaseApplication.getInstance(), PrefKeys.goodsKeyName);
		// The stored object is cast to List<String> without a check, so a value of another type
		// fails only when its elements are used.
		return (List<String>) sp.getObject(PrefKeys.goodsValueKey, Object.class);
	}

	public static void saveGoodsList(List<String> goods) {
		ObjectPrefs sp = new ObjectPrefs(BaseApplication.getInstance(), PrefKeys.goodsKeyName);
		sp.putObject(PrefKeys.goodsValueKey, goods);
	}

	public SharedPreferences getPrefs() {
		return prefs;
	}

	public int getInt(String key, int defVal) {
		return prefs.getInt(key, defVal);
	}

	public String getString(String key, String defVal) {
		return prefs.getString(key, defVal);
	}

	public boolean getBoolean(String key, boolean defVal) {
		return prefs.getBoolean(key, defVal);
	}

	public void initEditor() {
		// The prefs object is loaded once and then reused, but each call creates a fresh editor.
		if (prefs == null) {
			prefs = BaseApplication.getInstance().getSharedPreferences(PrefKeys.prefFileName,
					Context.MODE_PRIVATE);
		}
		editor = prefs.edit();
	}

	public boolean isFirstLaunch() {
		// A key that was never written reads as false, so a fresh install reports false until
		// setFirstLaunch(true) has been stored.
		return getBoolean(PrefKeys.firstLaunchKey, false);
	}

	public void putInt(String key, int value) {
		editor.putInt(key, value);
		// commit writes to disk on the calling thread before returning.
		editor.commit();
	}

	public void putString(String key, String value) {
		editor.putString(key, value);
		editor.commit();
	}

	public void putBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
		editor.commit();
	}

	public void setFirstLaunch(boolean value) {
		putBoolean(PrefKeys.firstLaunchKey, value);
	}

}
