/*
 * Names of the preferences file and of the keys that PrefsHelper reads and writes.
 */
package app.common;

public class PrefKeys {
	public static final String prefFileName = "auto_sp";
	public static final String firstLaunchKey = "is_first";

	public static final String goodsKeyName = "memo_goods_key";
	public static final String goodsValueKey = "memo_goods_val";
}
