/*
 * Shows the entries of one feed as a grid and opens the tapped entry in DailymotionPlayerActivity.
 * onCreate takes the feed address from the "Episode" extra and an image from "pic". It fetches and
 * parses the feed through RSSReader and keeps each "Naat" element's title and url. Interstitial
 * ads are requested in getView and onBackPressed. Each request replaces the interstitialAd field,
 * and onReceiveAd shows only the ad that the field holds at that moment.
 */
package com.zennotec.naat.collection.audio.vedio;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.zennotec.naat.collection.audio.vedio.adapter.CustomGridViewAdapter;
import com.zennotec.naat.collection.audio.vedio.adapter.Item;
import com.zennotec.naat.collection.audio.vedio.internet.RSSReader;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@SuppressLint("NewApi")
public class VideosGridViewActivity extends FragmentActivity implements AdListener {
	/**
	 * Used both as the child tag name read from each entry and as the map key.
	 */
	String key_Title = "title";
	String key_url = "url";

	GridView lstPost = null;
	/**
	 * One title/url map per entry, in feed order.
	 */
	List<HashMap<String, Object>> post_lists = new ArrayList<HashMap<String, Object>>();
	List<String> lists = new ArrayList<String>();
	ArrayAdapter<String> adapter = null;
	RSSReader rssfeed = new RSSReader();
	/**
	 * Created in onCreate and indexed by grid position in the click listener.
	 */
	private ArrayList<String> urlList;
	GridView gridView;
	ArrayList<Item> gridArray = new ArrayList<Item>();
	CustomGridViewAdapter customGridAdapter;
	
	private InterstitialAd interstitialAd;
	/**
	 * The ad unit id passed to every InterstitialAd created in this class.
	 */
	private final static String AD_UNIT_ID_GOES_HERE= "YOUR_AD_UNIT_ID";



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_gridview);
		Intent intent = this.getIntent();
		// Both extras come from the entry tapped in VideosFragment: its url becomes the feed
		// address, and its image becomes every cell's picture here.
		String episodeName = intent.getStringExtra("Episode");
		String pic = intent.getStringExtra("pic");
		urlList = new ArrayList<String>();
		lstPost = (GridView) findViewById(R.id.lstPosts);
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_2, android.R.id.text1, lists) {
			// loads an interstitial ad each time a row view is requested
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				// Replacing the field here means onReceiveAd will show only the most recent
				// request's ad.
				interstitialAd = new InterstitialAd(VideosGridViewActivity.this, AD_UNIT_ID_GOES_HERE);
				interstitialAd.setAdListener(VideosGridViewActivity.this);
				AdRequest adRequest = new AdRequest();
				// Requests made from the emulator are marked as test requests.
				adRequest.addTestDevice(AdRequest.TEST_EMULATOR); 
				interstitialAd.loadAd(adRequest);
				return view;
			}
		};


		// Fetch the feed document
		Document doc = this.rssfeed.getRSSFromServer(episodeName);
		// Get all entries in the "Naat" tag
		NodeList nl = doc.getElementsByTagName("Naat");
		// looping through all entries
		for (int i = 0; i < nl.getLength(); i++) {
			// lists, urlList and gridArray are appended in the same pass. Index i in each of them
			// therefore refers to the same "Naat" entry.
			Element e = (Element) nl.item(i);
			// Copy each tag to hashmap
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The toString calls below assume getValue returned a non-null value for both
			// children.
			map.put(key_Title, this.rssfeed.getValue(e, key_Title));
			map.put(key_url, this.rssfeed.getValue(e, key_url));
			this.post_lists.add(map);
			// copy only the post title to listview
			this.lists.add(map.get(key_Title).toString());
			this.urlList.add(map.get(key_url).toString());
			// Every Item gets the same pic from the intent, so all cells share one image.
			gridArray.add(new Item(map.get(key_Title).toString(), pic));
		}
		// Set the data to listview
		lstPost .setAdapter(adapter);
		

		// item_grid is the layout of each cell, and gridArray supplies the title and image for
		// each position.
		customGridAdapter = new CustomGridViewAdapter(this, R.layout.item_grid, gridArray);
		// This replaces the adapter set just above, so the grid shows customGridAdapter's cells.
		lstPost.setAdapter(customGridAdapter);



		lstPost.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes urlList, which is in the same order as gridArray.
				final String VIDEO_ID = urlList.get(position);
				// The entry's url is passed as the id that DailymotionPlayerActivity reads.
				Intent intent = new Intent(VideosGridViewActivity.this, DailymotionPlayerActivity.class);
				intent.putExtra("videoId", VIDEO_ID);
				startActivity(intent);
			}
		});

	}
	
	@Override
	public void onBackPressed() {
		// super finishes the activity first. The ad is still requested afterwards and is shown
		// from onReceiveAd once it loads.
		super.onBackPressed();

		interstitialAd = new InterstitialAd(VideosGridViewActivity.this, AD_UNIT_ID_GOES_HERE);
		interstitialAd.setAdListener(VideosGridViewActivity.this);
		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		interstitialAd.loadAd(adRequest);
	}


	@Override
	public void onDismissScreen(Ad ad) {
	}


	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {

	}


	@Override
	public void onLeaveApplication(Ad ad) {

	}


	@Override
	public void onPresentScreen(Ad ad) {

	}


	@Override
	public void onReceiveAd(Ad ad) {
		// The identity check skips ads from earlier requests whose InterstitialAd has since been
		// replaced.
		if (ad == interstitialAd) {
				    interstitialAd.show();
		}
	}
	
}
