/*
 * Stand-in for the ad service's request. No ad is fetched, so the test devices it is given have
 * nothing to change.
 */
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public void addTestDevice(String dispositivo) {
	}
}
