package com.talnotra.skyeye.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.support.annotation.NonNull;

/**
 * Util class that handles the caching of the camera flash
 */
public class CameraPrefs {
    private static final String FLASH_MODE_KEY = "squarecamera__flash_mode";

    /**
     * Shared preferences of the camera module
     */
    private static SharedPreferences prefs(@NonNull Context context) {
        // Camera settings live in their own private preferences file, apart from the app's default
        // preferences.
        return context.getSharedPreferences("com.desmond.squarecamera", Context.MODE_PRIVATE);
    }

    /**
     * Saves the flash mode to shared preferences
     */
    protected static void saveFlashMode(@NonNull  Context context, @NonNull String flashMode) {
        SharedPreferences prefs = prefs(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(FLASH_MODE_KEY, flashMode);
            // apply() writes to disk in the background; the in-memory value updates at once.
            editor.apply();
        }
    }

    /**
     * Load the flash mode from shared preferences.
     */
    protected static String loadFlashMode(@NonNull  Context context) {
        SharedPreferences prefs = prefs(context);
        // Auto flash is the default until a mode has been saved.
        return prefs != null ? prefs.getString(FLASH_MODE_KEY, Camera.Parameters.FLASH_MODE_AUTO) : Camera.Parameters.FLASH_MODE_AUTO;
    }
}
