package com.zennotec.naat.collection.audio.vedio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Plays a Dailymotion video by loading the Dailymotion embed player page for its id.
 */
public class DMWebVideoView extends WebView {

	/**
	 * Layout inflation needs this two-argument constructor.
	 */
	public DMWebVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void setVideoId(String videoId) {
		// The embed player runs on JavaScript.
		getSettings().setJavaScriptEnabled(true);
		loadUrl("http://www.dailymotion.com/embed/video/" + videoId);
	}
}
