/*
 * Robolectric tests drive MainActivity through its menu, its panels and the back button, and check
 * how the shared AdManager singleton reacts to interstitial load, failure and dismissal callbacks.
 * Each test builds a new activity, then reads AdManager.getInstance(). Ad callbacks are called
 * directly on the manager. The main looper is then idled so that the load MoPubInterstitial posts
 * to that looper finishes before the asserts run.
 */
package com.drabetia.pgguide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.drabetia.utils.AdManager;
import com.drabetia.utils.Utils;
import com.mopub.mobileads.MoPubView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private AdManager ads;

	@Before
	public void start() {
		// setup() moves the activity from create through resume. Any interstitial load it starts
		// stays queued on the main looper.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ads = AdManager.getInstance();
	}

	/**
	 * Only the panel named by shown may be VISIBLE. The other two pass whether they are GONE or
	 * INVISIBLE.
	 */
	private void assertShown(int shown) {
		for (int id : new int[] {R.id.lytMain, R.id.lytDownload, R.id.lytGuide}) {
			assertEquals(id == shown, activity.findViewById(id).getVisibility() == View.VISIBLE);
		}
	}

	private void assertOpens(int button, String url) {
		activity.findViewById(button).performClick();
		// This takes the intent out of the shadow's queue of started activities, so each click is
		// checked against its own intent.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	/** As the SDK reports a dismissal; the reload that it starts completes. */
	private void dismiss() {
		ads.onInterstitialDismissed(null);
		// Idling runs the posted load, which sets the ad to ready and then calls
		// onInterstitialLoaded.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsMenuAndStartsAds() {
		assertShown(R.id.lytMain);
		assertTrue(activity.findViewById(R.id.adview) instanceof MoPubView);
		assertTrue(ads.showFullScreen2());
	}

	@Test
	public void downloadShowsPanelAndReadyAd() {
		activity.findViewById(R.id.btnDownload).performClick();
		assertShown(R.id.lytDownload);
		assertFalse(ads.showAfterLoad);
		assertFalse(ads.showFullScreen2());
	}

	@Test
	public void guideShowsPanelAndAsksForAdWhenNoneReady() {
		ads.showFullScreen();
		activity.findViewById(R.id.btnGuide).performClick();
		assertShown(R.id.lytGuide);
		assertTrue(ads.showAfterLoad);
	}

	@Test
	public void linksOpenPages() {
		assertOpens(R.id.btnDownload2, "http://www.apkmirror.com/apk/niantic-inc/pokemon-go/pokemon-go-0-29-0-release/pokemon-go-0-29-0-android-apk-download/");
		assertOpens(R.id.btnGuide2, "http://www.ign.com/wikis/pokemon-go");
	}

	@Test
	public void backReturnsToMenuThenCloses() {
		activity.findViewById(R.id.btnGuide).performClick();
		activity.onBackPressed();
		assertShown(R.id.lytMain);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pendingShowRunsOnLoadElseAdWaits() {
		// showFullScreen uses up the ready ad. The first reload then meets the pending show, which
		// uses the new ad and clears the flag. The second reload has no show waiting, so its ad
		// stays ready.
		ads.showFullScreen();
		ads.showAfterLoad = true;
		dismiss();
		assertFalse(ads.showAfterLoad);
		assertFalse(ads.showFullScreen2());
		dismiss();
		assertTrue(ads.showFullScreen2());
	}

	@Test
	public void failedLoadStartsNewLoad() {
		ads.showFullScreen();
		ads.onInterstitialFailed(null, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ads.showFullScreen2());
	}

	@Test
	public void exitAdShowsOnlyWhenReadyAndItsDismissalFinishes() {
		ads.showFullScreen();
		// No ad is ready, so back is not taken. After the reload, back shows the exit ad, and only
		// that ad's dismissal finishes the activity.
		assertFalse(ads.onBackPressed());
		dismiss();
		assertTrue(ads.onBackPressed());
		assertFalse(activity.isFinishing());
		dismiss();
		assertTrue(activity.isFinishing());
		assertFalse(ads.showFullScreen2());
	}

	@Test
	public void showFullScreenUsesReadyAd() {
		ads.showFullScreen();
		assertFalse(ads.showFullScreen2());
	}

	@Test
	public void phoneIsNotTablet() {
		// Robolectric's default qualifiers give a normal screen size, which is below
		// SCREENLAYOUT_SIZE_LARGE.
		assertFalse(Utils.isTablet(activity));
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenIsTablet() {
		assertTrue(Utils.isTablet(activity));
	}
}
