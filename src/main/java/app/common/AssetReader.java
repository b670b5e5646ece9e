/*
 * Reads a named file from the app's assets into one string, using the application-wide context to
 * get the asset manager.
 */
package app.common;

import android.content.res.AssetManager;

import com.zennorex.huichecarinsurance.base.BaseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {

	public static String readAsset(String name) {
		AssetManager am = BaseApplication.getContext().getAssets();
		String line = "";
		StringBuilder sb = new StringBuilder();
		InputStream in = null;
		BufferedReader reader = null;
		try {
			in = am.open(name);
			reader = new BufferedReader(new InputStreamReader(in));
			// readLine strips line terminators and none are added back, so a multi-line asset
			// comes back as one joined line.
			while (null != (line = reader.readLine())) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (null != in) {
					in.close();
				}
				if (null != reader) {
					reader.close();
				}
			} catch (Exception e) {
			}
		}

		// If opening or reading fails, whatever was read before the failure is returned, which is
		// an empty string when the open fails.
		return sb.toString();
	}
}
