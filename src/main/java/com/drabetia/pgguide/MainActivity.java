/*
 * Shows one screen that switches between a main menu and two detail panels. Tapping either menu
 * button hides the menu, shows its panel and asks the shared AdManager for a full-screen ad.
 * isMain records whether the menu is visible, so Back returns to the menu before leaving. Buttons
 * on the detail panels open web pages in an external viewer through ACTION_VIEW intents. The click
 * handlers reach the manager through getInstance(), so the AdManager built at the end of onCreate
 * must exist before any tap.
 */
package com.drabetia.pgguide;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.drabetia.utils.AdManager;

public class MainActivity extends Activity {

	private LinearLayout lytMain, lytDownload, lytGuide;
	private Button btnDownload, btnDownload2, btnGuide, btnGuide2;
	private Boolean isMain = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		lytMain = findViewById(R.id.lytMain);
		lytDownload = findViewById(R.id.lytDownload);
		lytGuide = findViewById(R.id.lytGuide);
		init();


		// Ads
		new AdManager(MainActivity.this, findViewById(R.id.adview), false);
	}

	private void init(){
		btnDownload = findViewById(R.id.btnDownload);
		btnDownload2 = findViewById(R.id.btnDownload2);
		btnGuide = findViewById(R.id.btnGuide);
		btnGuide2 = findViewById(R.id.btnGuide2);

		btnDownload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isMain = false;
				lytMain.setVisibility(View.GONE);
				lytDownload.setVisibility(View.VISIBLE);
				lytGuide.setVisibility(View.GONE);
				// If no ad is ready now, setting showAfterLoad makes the manager show the next one
				// as soon as it finishes loading.
				if (!AdManager.getInstance().showFullScreen2()) {
					AdManager.getInstance().showAfterLoad = true;
				}
			}
		});

		btnGuide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isMain = false;
				lytMain.setVisibility(View.GONE);
				lytDownload.setVisibility(View.GONE);
				lytGuide.setVisibility(View.VISIBLE);
				if (!AdManager.getInstance().showFullScreen2()) {
					AdManager.getInstance().showAfterLoad = true;
				}
			}
		});

		btnDownload2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.apkmirror.com/apk/niantic-inc/pokemon-go/pokemon-go-0-29-0-release/pokemon-go-0-29-0-android-apk-download/"));
				startActivity(i);
			}
		});

		btnGuide2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.ign.com/wikis/pokemon-go"));
				startActivity(i);
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		// Releases the interstitial and the banner before the activity itself is torn down.
		AdManager.getInstance().onDestroy();
		super.onDestroy();
	}
	@Override
	public void onBackPressed() {
		// Back first returns from a detail panel to the menu; only from the menu does it fall
		// through to the default exit.
		if (!isMain) {
			isMain = true;
			lytMain.setVisibility(View.VISIBLE);
			lytDownload.setVisibility(View.GONE);
			lytGuide.setVisibility(View.GONE);
		}
		else {
			super.onBackPressed();
		}
	}
}
