package com.zennotec.naat.collection.audio.vedio.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.zennotec.naat.collection.audio.vedio.AudiosGridViewActivity;
import com.zennotec.naat.collection.audio.vedio.R;
import com.zennotec.naat.collection.audio.vedio.adapter.CustomGridViewAdapter;
import com.zennotec.naat.collection.audio.vedio.adapter.Item;
import com.zennotec.naat.collection.audio.vedio.internet.RSSReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Loads the audio index feed and lists its "naat" entries. Tapping one opens
 * AudiosGridViewActivity with the entry's url as "Episode" and its image as "pic".
 */
public class AudiosFragment extends Fragment {
	private Context localContext;
	private static String TAG=AudiosFragment.class.getCanonicalName();
	private View rootView;
	String key_title = "title";
	String key_url = "url";
	String key_image = "image";

	ListView lstPost = null;
	List<HashMap<String, Object>> post_lists = new ArrayList<HashMap<String, Object>>();
	List<String> lists = new ArrayList<String>();
	ArrayAdapter<String> adapter = null;
	RSSReader rssfeed = new RSSReader();
	private ArrayList<String> urlList;
	ListView gridView;
	ArrayList<Item> gridArray = new ArrayList<Item>();
	CustomGridViewAdapter customGridAdapter;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// container is dereferenced here, so it must be non-null. Its context is later used for
		// the adapters and for startActivity.
		setLocalContext(container.getContext());
		rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_listview, null);
		// The feed is read off the UI thread, and initializeUI posts the list back to it.
		new Thread(new Runnable() {
			public void run() {
				initializeUI();
			}
		}).start();


		return rootView;
	}
	
	private void initializeUI() {
		// Any exception from fetching or parsing is caught, printed and told to the user. In that
		// case the list stays empty, and customGridAdapter stays null.
		try {
			String books = "http://naatfeed.example/Android/Naat/Audio/main.xml";
			urlList = new ArrayList<String>();

			lstPost = (ListView) rootView.findViewById(R.id.lstPosts);

			adapter = new ArrayAdapter<String>(localContext,
					android.R.layout.simple_list_item_2, android.R.id.text1, lists) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					View view = super.getView(position, convertView, parent);
					return view;
				}
			};


			// Fetch the feed document
			Document doc = this.rssfeed.getRSSFromServer(books);
			// Get all entries in the "naat" tag
			NodeList nl = doc.getElementsByTagName("naat");
			// looping through all entries
			for (int i = 0; i < nl.getLength(); i++) {
				// getElementsByTagName is case-sensitive, and this feed's entries are tagged
				// "naat" in lowercase, unlike the "Naat" tag in the video feeds. urlList and
				// gridArray grow in step, so a click position selects matching url and image.
				Element e = (Element) nl.item(i);
				// Copy each tag to hashmap
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put(key_title, this.rssfeed.getValue(e, key_title));
				map.put(key_url, this.rssfeed.getValue(e, key_url));
				map.put(key_image, this.rssfeed.getValue(e, key_image));
				this.post_lists.add(map);
				// copy only the post title to listview
				this.lists.add(map.get(key_title).toString());
				this.urlList.add(map.get(key_url).toString());
				gridArray.add(new Item(map.get(key_title).toString(), map.get(key_image).toString()));
			}
			rootView.post(new Runnable() {
				public void run() {
					// Set the data to listview
					lstPost .setAdapter(adapter);


					customGridAdapter = new CustomGridViewAdapter(localContext, R.layout.item_list, gridArray);
					// This replaces the plain adapter set just above, so the list rows come from gridArray
					// using item_list.
					lstPost.setAdapter(customGridAdapter);

					lstPost.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							String Episode = urlList.get(position);
							// The image URL comes from the Item at the same position, not from post_lists.
							String pic = gridArray.get(position).getURL();
							Intent m = new Intent(localContext, AudiosGridViewActivity.class);
							m.putExtra("Episode", Episode);
							m.putExtra("pic", pic);
							localContext.startActivity(m);
						}
					});
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			rootView.post(new Runnable() {
				public void run() {
					Toast.makeText(localContext, "The audios could not be loaded", Toast.LENGTH_LONG).show();
				}
			});
		}


	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// the adapter is missing when loading the feed failed
		if (customGridAdapter == null) {
			return;
		}
		// Runs only when the feed loaded far enough for the adapter to be created.
		customGridAdapter.clear();
		customGridAdapter.setNotifyOnChange(true);
	}
	
	public Context getLocalContext() {
		return localContext;
	}
	public void setLocalContext(Context localContext) {
		this.localContext = localContext;
	}
}
