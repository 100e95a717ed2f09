/*
 * Drives a video collection, an audio collection and the video player under Robolectric, with a
 * fresh local feed server started before each test and stopped after it. Each collection screen is
 * built from an intent that carries the feed address in "Episode". The tests then read tile titles
 * through the grid's adapter, click a tile and check the intent the screen starts.
 */
package com.zennotec.naat.collection.audio.vedio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** One video or audio collection, and the video player, against the feed stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {
	private HttpServer server;

	@Before
	public void startFeeds() throws Exception {
		// Serves stubs/feeds on a free loopback port and routes the JVM's http proxy to it, so the
		// fixed naatfeed.example addresses resolve to files under that folder, e.g.
		// /Naat/morning.xml.
		server = FeedServer.start(new File("stubs/feeds"));
	}

	@After
	public void stopFeeds() {
		server.stop(0);
	}

	private static GridView open(Class<? extends VideosGridViewActivity> screen, String episode) {
		Intent intent = new Intent().putExtra("Episode", episode).putExtra("pic", "http://naatfeed.example/pic.png");
		// setup() takes the activity through create, start and resume, so the test counts on the
		// grid being filled from the feed by the time it returns.
		return (GridView) Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.lstPosts);
	}

	private static String title(GridView grid, int position) {
		return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.item_text)).getText().toString();
	}

	@Test
	public void videoCollectionShowsTilesAndOpensThePlayer() {
		GridView grid = open(VideosGridViewActivity.class, "http://naatfeed.example/Naat/morning.xml");
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("First recital", title(grid, 0));

		shadowOf(grid).performItemClick(1);
		VideosGridViewActivity activity = (VideosGridViewActivity) grid.getContext();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(DailymotionPlayerActivity.class.getName(), opened.getComponent().getClassName());
		// Clicking the second tile should hand the player that tile's video id, not a URL.
		assertEquals("x4d5e6f", opened.getStringExtra("videoId"));

		// Back asks the ad stand-in for an interstitial, which never fills.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void playerLoadsTheVideoAndBackClosesIt() {
		ActivityController<DailymotionPlayerActivity> controller = Robolectric.buildActivity(
				DailymotionPlayerActivity.class, new Intent().putExtra("videoId", "x1a2b3c")).setup();
		DMWebVideoView view = (DMWebVideoView) controller.get().findViewById(R.id.dmWebVideoView);
		// The player passes the videoId extra to the view, which loads the embed address with that
		// id appended.
		assertEquals("http://www.dailymotion.com/embed/video/x1a2b3c", shadowOf(view).getLastLoadedUrl());
		assertTrue(view.getSettings().getJavaScriptEnabled());

		controller.pause().resume();
		// Pausing and resuming the activity is expected to pause and resume the web view as well.
		assertTrue(shadowOf(view).wasOnPauseCalled());
		assertTrue(shadowOf(view).wasOnResumeCalled());
		controller.get().onBackPressed();
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void audioCollectionListsTracksAndPlaysOne() {
		GridView grid = open(AudiosGridViewActivity.class, "http://naatfeed.example/Android/Naat/Audio/tracks.xml");
		assertEquals("Track One", title(grid, 0));

		shadowOf(grid).performItemClick(1);
		Intent played = shadowOf((AudiosGridViewActivity) grid.getContext()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, played.getAction());
		assertEquals("http://naatfeed.example/Android/Naat/Audio/two.mp3", played.getDataString());
		assertEquals("audio/*", played.getType());
	}
}
