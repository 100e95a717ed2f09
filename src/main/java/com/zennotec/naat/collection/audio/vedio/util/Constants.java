package com.zennotec.naat.collection.audio.vedio.util;

public interface Constants {

	/**
	 * Splash Screen
	 * */
	public static final int SPLASH_DURATION = 3000;

	/**
	 * XML link
	 * */
	public static final String VIDEO_NAATS = "http://naat-feeds.example/Naat/main.xml";

	/**
	 * XML link for audio naats
	 * */
	public static final String AUDIO_NAATS = "http://naat-feeds.example/Android/Naat/Audio/main.xml";

}
