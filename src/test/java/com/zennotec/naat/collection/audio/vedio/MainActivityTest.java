/*
 * Launches MainActivity under Robolectric against a local feed server and checks both pager pages:
 * their titles, the collections each lists, the pictures fetched for them and the intent that a
 * tap on the first entry starts. start() installs a proxy selector that records which thread asks
 * for each .xml feed. It then polls until both pages' readers are done, so every assertion sees
 * filled lists. The last test takes every network away and serves a folder with no feed files,
 * then checks the toast and the empty pages.
 */
package com.zennotec.naat.collection.audio.vedio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Starts the app's launcher against the feed stand-in, which serves stubs/feeds. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private HttpServer server;
	private MainActivity activity;
	/**
	 * The JVM's default selector, captured before start() replaces it. It picks the proxy named by
	 * http.proxyHost, so delegating to it keeps requests going to the feed server, and stopFeeds()
	 * puts it back for later tests.
	 */
	private final ProxySelector proxies = ProxySelector.getDefault();
	/**
	 * Feed-reading threads add to this while the test thread scans it, hence a copy-on-write list.
	 */
	private final List<Thread> feedReaders = new CopyOnWriteArrayList<Thread>();

	@After
	public void stopFeeds() {
		ProxySelector.setDefault(proxies);
		server.stop(0);
	}

	private void start(String feeds) throws Exception {
		server = FeedServer.start(new File(feeds));
		// Notes the thread that asks for each feed, then proxies as before.
		ProxySelector.setDefault(new ProxySelector() {
			public List<Proxy> select(URI uri) {
				// Picture fetches are left out, so the count tracks feed reads only.
				if (uri.getPath().endsWith(".xml")) {
					feedReaders.add(Thread.currentThread());
				}
				return proxies.select(uri);
			}

			public void connectFailed(URI uri, SocketAddress address, IOException e) {
				proxies.connectFailed(uri, address, e);
			}
		});
		activity = Robolectric.setupActivity(MainActivity.class);
		// Waits for both pages' feed readers to end, then runs what they posted.
		for (int i = 0; i < 500 && (feedReaders.size() < 2 || feedReaders.stream().anyMatch(Thread::isAlive)); i++) {
			// Polls every 10 ms for at most 500 rounds, about five seconds. It stops once at least
			// two feed requests were seen and none of their threads is alive, and it idles the
			// main looper each round so posted results are applied.
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		// One more idle runs whatever the last reader posted after the final check.
		ShadowLooper.idleMainLooper();
	}

	private ListView page(int position) {
		// FragmentPagerAdapter tags each page's fragment as android:switcher:<pager
		// id>:<position>, which is how page 0 (Videos) and page 1 (Audios) are found.
		return (ListView) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position)
				.getView().findViewById(R.id.lstPosts);
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static String title(View row) {
		return ((TextView) row.findViewById(R.id.item_text)).getText().toString();
	}

	private static int pictureWidth(View row) {
		// The cast means both the fetched pictures and the placeholder must be BitmapDrawables, or
		// the helper throws.
		return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.item_image)).getDrawable()).getBitmap().getWidth();
	}

	private void assertFirstOpens(ListView list, Class<?> screen, String episode) {
		shadowOf(list).performItemClick(0);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), opened.getComponent().getClassName());
		assertEquals(episode, opened.getStringExtra("Episode"));
		assertEquals("http://naatfeed.example/pic.png", opened.getStringExtra("pic"));
	}

	@Test
	public void startShowsVideosThenAudiosPage() throws Exception {
		start("stubs/feeds");
		PagerAdapter pages = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
		assertEquals(2, pages.getCount());
		assertEquals("Videos", pages.getPageTitle(0));
		assertEquals("Audios", pages.getPageTitle(1));
		assertEquals(2, page(0).getCount());
		assertEquals("Morning Naats", title(row(page(0), 0)));
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void videosPageListsCollectionsWithPicturesAndOpensOne() throws Exception {
		start("stubs/feeds");
		// The feeds are read off the main thread, which a phone keeps for the screen.
		assertFalse(feedReaders.contains(Thread.currentThread()));
		ListView list = page(0);
		// 8 is the width the test expects of the fetched picture, against 48 for the layout's
		// placeholder below.
		assertEquals(8, pictureWidth(row(list, 0)));
		// The second entry has no <image>, so the placeholder stays.
		assertEquals("Evening Naats", title(row(list, 1)));
		assertEquals(48, pictureWidth(row(list, 1)));

		assertFirstOpens(list, VideosGridViewActivity.class, "http://naatfeed.example/Naat/morning.xml");
	}

	@Test
	public void audiosPageListsCollectionsWithPicturesAndOpensOne() throws Exception {
		start("stubs/feeds");
		ListView list = page(1);
		assertEquals("Audio Collection", title(row(list, 0)));
		assertEquals(8, pictureWidth(row(list, 0)));

		assertFirstOpens(list, AudiosGridViewActivity.class, "http://naatfeed.example/Android/Naat/Audio/tracks.xml");
	}

	@Test
	public void withoutConnectionItSaysSoAndUnreadableFeedsLeaveEmptyPages() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With the active network and both the Wi-Fi and mobile infos cleared, the launcher is
		// expected to find no connection and show its toast.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		// A folder with no feed files, so the server answers 404 to every request and both pages
		// should stay empty.
		start("target/no-feeds");
		assertTrue(ShadowToast.showedToast("No internet connection"));
		assertEquals(0, page(0).getCount());
		assertEquals(0, page(1).getCount());
	}
}
