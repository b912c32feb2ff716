/*
 * Wraps a MoPub full-screen interstitial and an optional banner, reachable through a static
 * instance. The constructor picks the tablet or phone ad unit, registers itself as the listener
 * and starts loading. Callers then either show a ready ad with showFullScreen2 or set
 * showAfterLoad so onInterstitialLoaded shows it later. Failures and dismissals start a new load,
 * so an ad is normally pending. onBackPressed sets isExiting, so dismissing that ad destroys both
 * ads and finishes the activity.
 */
package com.drabetia.utils;

import android.app.Activity;
import android.view.View;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

public class AdManager implements MoPubInterstitial.InterstitialAdListener{

	private static AdManager instance;
	private MoPubView moPubView;
	private MoPubInterstitial mInterstitial;
	public boolean showAfterLoad;
	private boolean testMode;
	private boolean isExiting;
	private Activity activity;
	public static AdManager getInstance() {
		return instance;
	}
	
	public AdManager(Activity activity, View adView, Boolean testMode) {
		
		// Each new manager overwrites the static instance, so getInstance returns the most recent
		// one, or null before any is built.
		instance = this;
		this.activity = activity;
		this.testMode = testMode;
		isExiting = false;
		showAfterLoad = false;
		// full screen ad
		if (Utils.isTablet(activity))
			mInterstitial = new MoPubInterstitial(activity, Utils.fullTabletAdUnitID);
		else
			mInterstitial = new MoPubInterstitial(activity, Utils.fullAdUnitID);
		mInterstitial.setInterstitialAdListener(this);
		mInterstitial.setTesting(this.testMode);
		mInterstitial.load(); 
		

		// banner ad
		if (adView != null){
			// The passed view must be a MoPubView, otherwise this cast throws ClassCastException.
			moPubView = (MoPubView) adView;
			moPubView.setAdUnitId(Utils.bannerAdUnitID);
			moPubView.setTesting(this.testMode);
			moPubView.loadAd();
		}
	}
	
	public void showFullScreen(){
		if (mInterstitial.isReady()){
			mInterstitial.show();
		}		
	}
	
	/**
	 * The result tells callers whether an ad appeared, so they can fall back to showAfterLoad.
	 */
	public Boolean showFullScreen2(){
		if (mInterstitial.isReady()){
			mInterstitial.show();
			return true;
		}	
		return false;
	}
	
	public void onDestroy(){
		mInterstitial.destroy();
		if (moPubView != null){
			moPubView.destroy();
		}
	}
	
	public boolean onBackPressed(){
		if (mInterstitial.isReady()){
			isExiting = true;
			mInterstitial.show();
			return true;
		}
		return false;
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {		

		// Clearing the flag before showing means one pending request shows only one ad.
		if (interstitial.isReady() && showAfterLoad){
			showAfterLoad = false;
			mInterstitial.show();
		}
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial,
			MoPubErrorCode errorCode) {
		// reload interstitial
		mInterstitial.load();
		
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {		
		// reload interstitial
		if (isExiting){					
			// An ad shown on exit ends the activity when closed instead of loading another.
			onDestroy();
			activity.finish();
		}
		else
			mInterstitial.load();
	}

}
