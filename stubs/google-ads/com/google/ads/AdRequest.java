// Stand-in for the ad SDK's AdRequest: no ad service is reachable here, so no request is sent.
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public enum ErrorCode {
		NO_FILL
	}

	public void addTestDevice(String device) {
	}
}
