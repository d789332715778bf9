package ru.com.fendania.zulumobile.utils;

import android.app.Application;
import android.content.Context;

import java.io.File;

import unnamed.AppLog;

/**
 * Application base: keeps the application context and the app's names and storage folder in
 * statics for code that has no context of its own, and starts the crash log.
 */
public class BaseDroidApp extends Application {
    public static Context context;
    public static String APP_NAME;
    public static String APP_PACKAGE;
    public static File EXT_APP_STORAGE;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        APP_PACKAGE = getPackageName();
        APP_NAME = getApplicationInfo().loadLabel(getPackageManager()).toString();
        File external = getExternalFilesDir(null);
        EXT_APP_STORAGE = external != null ? external : getFilesDir();
        AppLog.init(this);
    }
}
