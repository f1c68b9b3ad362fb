package com.znz.compass.znzlibray.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.EditText;

import com.znz.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's library (com.znz.compass.znzlibray, served by no registry): temporary
 * data in SharedPreferences, starting screens, dialling, view values, the screen width, and a
 * one-photo picker that stands in for the phone's gallery.
 */
public class DataManager {
    private final Context context;
    private final SharedPreferences preferences;

    private DataManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("znz_temp_data", Context.MODE_PRIVATE);
    }

    /**
     * A light handle on the application's data; SharedPreferences are cached by Android itself.
     */
    public static DataManager getInstance(Context context) {
        return new DataManager(context.getApplicationContext());
    }

    public void saveTempData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String readTempData(String key) {
        return preferences.getString(key, "");
    }

    public boolean readBooleanTempData(String key) {
        return Boolean.parseBoolean(readTempData(key));
    }

    public void gotoActivity(Class<?> clazz) {
        gotoActivity(clazz, null);
    }

    public void gotoActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the dialler with the number; the user places the call.
     */
    public void callPhone(Activity activity, String tel) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }

    public String getValueFromView(EditText editText) {
        return editText.getText().toString().trim();
    }

    public int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Stands in for the gallery: picks the newest image in the app's Pictures folder, or cancels
     * when there is none.
     */
    public void openPhotoSelectSingle(Activity activity, IPhotoSelectCallback callback, boolean crop) {
        callback.onStart();
        File newest = null;
        File[] files = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && (newest == null || file.lastModified() > newest.lastModified())) {
                    newest = file;
                }
            }
        }
        if (newest == null) {
            callback.onCancel();
        } else {
            List<String> photos = new ArrayList<>();
            photos.add(newest.getPath());
            callback.onSuccess(photos);
        }
        callback.onFinish();
    }
}
