// Stand-in for the MoPub ads SDK's banner view: it reaches no network and shows a plain solid box.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MoPubView extends View {

	public MoPubView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.GRAY);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setTesting(boolean testing) {
	}

	/**
	 * Its empty body requests no ad, unlike the SDK.
	 */
	public void loadAd() {
	}

	public void destroy() {
	}
}
