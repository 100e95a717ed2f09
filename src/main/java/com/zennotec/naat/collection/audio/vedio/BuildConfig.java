package com.zennotec.naat.collection.audio.vedio;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
