// Stand-in for the MoPub ads SDK's interstitial: it reaches no network, load() completes later on
// the main looper and show() uses the ready ad up. Dismissal, failure and clicks never come.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {

	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);
		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
		void onInterstitialShown(MoPubInterstitial interstitial);
		void onInterstitialClicked(MoPubInterstitial interstitial);
		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private InterstitialAdListener listener;
	private boolean ready;

	/**
	 * Both arguments are ignored here; the SDK uses the ad unit id to request ads.
	 */
	public MoPubInterstitial(Activity activity, String adUnitId) {
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void setTesting(boolean testing) {
	}

	public void load() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				ready = true;
				listener.onInterstitialLoaded(MoPubInterstitial.this);
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		if (ready) {
			ready = false;
			listener.onInterstitialShown(this);
		}
	}

	public void destroy() {
		ready = false;
		handler.removeCallbacksAndMessages(null);
	}
}
