package com.google.android.apps.plus.overlay;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
