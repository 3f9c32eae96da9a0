/*
 * Looks up a string resource by id through the given context.
 */
package com.garbera.thirdLoginShareLibrary;

import android.content.Context;

public class ThirdUtil {

	public static String getString(Context context, int resId) {
		return context.getString(resId);
	}
}
