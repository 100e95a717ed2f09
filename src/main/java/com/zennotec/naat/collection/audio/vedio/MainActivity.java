package com.zennotec.naat.collection.audio.vedio;

import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.zennotec.naat.collection.audio.vedio.fragment.AudiosFragment;
import com.zennotec.naat.collection.audio.vedio.fragment.VideosFragment;
import com.zennotec.naat.collection.audio.vedio.internet.InterNetConnection;

/**
 * The launcher. Its pager shows the Videos page, then the Audios page, and it tells the user when
 * there is no connection.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The collection screens read their feeds, and the lists their pictures, on the UI thread,
		// which API 11 and above refuse by default.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		setContentView(R.layout.activity_main);
		// This is only a warning: the pages are built anyway, and when their feeds can't be read
		// they stay empty.
		if (!new InterNetConnection(this).hasConnection()) {
			Toast.makeText(this, "No internet connection", Toast.LENGTH_LONG).show();
		}

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		// FragmentPagerAdapter tags each fragment "android:switcher:<pager id>:<position>" and
		// calls getItem only when no fragment has that tag yet; the tests find the pages by this
		// tag.
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// Any position but 0 gives Audios; getCount keeps positions to 0 and 1.
				return position == 0 ? new VideosFragment() : new AudiosFragment();
			}

			@Override
			public int getCount() {
				return 2;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return position == 0 ? "Videos" : "Audios";
			}
		});
	}
}
