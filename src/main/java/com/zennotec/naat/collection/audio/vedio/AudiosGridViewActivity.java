package com.zennotec.naat.collection.audio.vedio;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * Lists the tracks of one audio episode feed, whose URL arrives in the "Episode" extra, the way
 * VideosGridViewActivity lists videos. Tapping a tile hands the track's url to the audio player.
 */
public class AudiosGridViewActivity extends VideosGridViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate; a grid keeps only one item listener, so this replaces any
		// listener the parent set.
		lstPost.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// No component is named, so the system picks an audio player; with none installed,
				// startActivity throws ActivityNotFoundException.
				intent.setDataAndType(Uri.parse(post_lists.get(position).get(key_url).toString()), "audio/*");
				startActivity(intent);
			}
		});
	}
}
