/*
 * Plays one video whose id arrives in the "videoId" intent extra, which VideosGridViewActivity
 * fills from the tapped entry's url. Pause and resume are passed on to the video view only on API
 * level 11 (HONEYCOMB) and above. The ad callbacks do nothing here.
 */
package com.zennotec.naat.collection.audio.vedio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

public class DailymotionPlayerActivity extends Activity implements AdListener {
	private DMWebVideoView mVideoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dailymotion_player);

		// getStringExtra returns null when the extra is absent, and that null goes straight to
		// setVideoId.
		final String VIDEO_ID = getIntent().getStringExtra("videoId");
		mVideoView = (DMWebVideoView) findViewById(R.id.dmWebVideoView);
		mVideoView.setVideoId(VIDEO_ID);
		
	}
	
	@Override
	public void onBackPressed() {
		// Finishes the activity without calling super.
		finish();
	}

	public void onDismissScreen(Ad ad) {
		
	}

	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
	}

	public void onLeaveApplication(Ad ad) {
	}

	public void onPresentScreen(Ad ad) {
	}

	public void onReceiveAd(Ad ad) {
	}

	@SuppressLint("NewApi")
	@Override
	protected void onPause() {
		super.onPause();
		// This check is what allows the @SuppressLint("NewApi") on the method.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			mVideoView.onPause();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			mVideoView.onResume();
	}



}
