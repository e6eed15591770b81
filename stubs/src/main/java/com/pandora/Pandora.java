package com.pandora;

import android.util.Log;

/**
 * Stand-in for the Pandora app-promotion and ad service, which no registry serves. It shows no
 * app list and no end splash: each call only logs that it was reached.
 */
public class Pandora {

    private static final Pandora INSTANCE = new Pandora();

    public static Pandora get() {
        return INSTANCE;
    }

    public void displayAppList() {
        Log.i("Pandora", "displayAppList called");
    }

    public void displayEndSplash() {
        Log.i("Pandora", "displayEndSplash called");
    }
}
