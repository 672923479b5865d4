package com.peltevio.kidtv.lite;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
