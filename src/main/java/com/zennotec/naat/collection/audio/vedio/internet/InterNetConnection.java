/*
 * Reports whether any network is connected by asking the ConnectivityManager about Wi-Fi, mobile
 * and the active network, using the Context given at construction.
 */
package com.zennotec.naat.collection.audio.vedio.internet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InterNetConnection {
	public Context context;

	public InterNetConnection(Context context) {

		this.context = context;

	}

	public boolean hasConnection() {

		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;


		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		// A null NetworkInfo means the device has no network of that type.
		if (netInfo != null && netInfo.isConnected()) {

			haveConnectedWifi = true;

		}

		netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		if (netInfo != null && netInfo.isConnected())

			haveConnectedMobile = true;

		// The active network of any type also sets the mobile flag, so other connection types
		// still yield true.
		netInfo = cm.getActiveNetworkInfo();

		if (netInfo != null && netInfo.isConnected())

			haveConnectedMobile = true;


		return haveConnectedWifi || haveConnectedMobile;

	}
}
