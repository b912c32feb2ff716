package com.drabetia.utils;

import android.content.Context;
import android.content.res.Configuration;

public class Utils {

	// Placeholders: the app's owner replaces them with the real ad unit ids.
	public static final String fullAdUnitID = "FULL_AD_UNIT_ID";
	public static final String fullTabletAdUnitID = "FULL_TABLET_AD_UNIT_ID";
	public static final String bannerAdUnitID = "BANNER_AD_UNIT_ID";

	/** True for a large or larger screen. */
	public static boolean isTablet(Context context) {
		// The mask keeps only the size bits, and size values rise with screen size, so xlarge also
		// counts as a tablet.
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
