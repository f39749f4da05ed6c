/*
 * Keeps one optional skin Resources, built from a skin APK, beside the app's own. init restores
 * the saved skin at start. loadSkinAsync switches skin on a new thread and reports back on the
 * main thread. getColor and getDrawable map an app resource id to the same type and entry name in
 * the skin package and fall back to the app's resource when there is no match. A skin other than
 * the light theme loads only after copyApkFromAssets has put its APK in the files folder. resLock
 * makes skinResources and skinPackage change together, and load is synchronized so two loads never
 * interleave.
 */
package com.ge.daldemex.skin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.utils.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * Skins: the light theme is the app's own resources; another skin is a resource APK shipped in
 * assets under the skin's name, copied to the files folder and loaded into its own Resources.
 * getColor and getDrawable return the skin's resource of the same name when it has one.
 */
public class SkinManager {

    public static final String THEME_LIGHT = "Theme_Light";
    private static final String KEY_SKIN = "CUR_SKIN_NAME";

    private static SkinManager instance;
    private Context context;
    private Resources skinResources;
    private String skinPackage;
    /**
     * Name of the active skin; it stays the light theme when a saved skin fails to load at start.
     */
    private String mCurSkinName = THEME_LIGHT;
    /**
     * Main-thread handler that delivers loadSkinAsync's result.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object resLock = new Object();

    public interface loadSkinCallBack {
        void startloadSkin();

        void loadSkinSuccess();

        void loadSkinFail();
    }

    public static synchronized SkinManager getInstance() {
        if (instance == null) {
            instance = new SkinManager();
        }
        return instance;
    }

    /** Called once at start; reloads the skin chosen last time. */
    public void init(Context context) {
        // The application context is kept because the singleton outlives any activity.
        this.context = context.getApplicationContext();
        String saved = SharedPreferencesUtil.queryValue(KEY_SKIN);
        if (saved != null && !saved.isEmpty() && !THEME_LIGHT.equals(saved)) {
            // The APK is copied again on each start, overwriting any earlier copy, before it is
            // loaded.
            copyApkFromAssets(saved);
            // Only mCurSkinName is reset here; the saved preference still holds the skin name.
            if (!load(saved)) {
                mCurSkinName = THEME_LIGHT;
            }
        }
    }

    /** "Theme_Light" while the app's own resources are used, else "Theme_Dark". */
    public String getSkin() {
        // Any loaded skin reports "Theme_Dark", whatever its name.
        return skinResources == null ? THEME_LIGHT : "Theme_Dark";
    }

    public String getmCurSkinName() {
        return mCurSkinName;
    }

    public int getColor(int id) {
        // The lock makes skinResources and skinPackage read as a pair while another thread may be
        // swapping them.
        synchronized (resLock) {
            if (skinResources != null) {
                int skinId = skinId(id);
                if (skinId != 0) {
                    return skinResources.getColor(skinId);
                }
            }
        }
        // When no skin is loaded or the skin lacks the entry, the app's own colour is returned.
        return ContextCompat.getColor(context, id);
    }

    public Drawable getDrawable(int id) {
        synchronized (resLock) {
            if (skinResources != null) {
                int skinId = skinId(id);
                if (skinId != 0) {
                    return skinResources.getDrawable(skinId);
                }
            }
        }
        return ContextCompat.getDrawable(context, id);
    }

    /**
     * Matches by name: an app colour with entry name "bg" and type "color" resolves to the skin
     * package's "bg" colour. getIdentifier returns 0 when the skin has none.
     */
    private int skinId(int id) {
        Resources res = context.getResources();
        return skinResources.getIdentifier(res.getResourceEntryName(id), res.getResourceTypeName(id), skinPackage);
    }

    private File skinFile(String name) {
        return new File(context.getFilesDir(), name + ".apk");
    }

    /** Copies the skin APK from assets to the files folder; false when assets have no such skin. */
    public boolean copyApkFromAssets(String name) {
        try (InputStream in = context.getAssets().open(name + ".apk");
             OutputStream out = new FileOutputStream(skinFile(name))) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the asset, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            LogUtil.e("skin " + name + " not in assets: " + e.getMessage());
            return false;
        }
    }

    /**
     * startloadSkin runs on the caller's thread before the work starts; the result callback always
     * runs on the main thread. The APK is not copied here.
     */
    public void loadSkinAsync(final String name, final loadSkinCallBack callBack) {
        callBack.startloadSkin();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = load(name);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callBack.loadSkinSuccess();
                        } else {
                            callBack.loadSkinFail();
                        }
                    }
                });
            }
        }).start();
    }

    private synchronized boolean load(String name) {
        // Switching to the light theme needs no file: it drops the skin resources and saves the
        // choice.
        if (THEME_LIGHT.equals(name)) {
            synchronized (resLock) {
                skinResources = null;
                skinPackage = null;
            }
            mCurSkinName = THEME_LIGHT;
            SharedPreferencesUtil.keepShared(KEY_SKIN, THEME_LIGHT);
            return true;
        }
        File apk = skinFile(name);
        if (!apk.isFile()) {
            return false;
        }
        try {
            // skinId looks up entries under the archive's package name; null means the file is not
            // a readable APK.
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
            if (info == null) {
                return false;
            }
            // addAssetPath is hidden from the SDK, so it is called by reflection to point a new
            // AssetManager at the APK.
            AssetManager assets = AssetManager.class.newInstance();
            Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
            addAssetPath.invoke(assets, apk.getPath());
            Resources res = context.getResources();
            // Using the app's display metrics and configuration makes the skin resolve for the
            // same density and locale.
            Resources loaded = new Resources(assets, res.getDisplayMetrics(), res.getConfiguration());
            synchronized (resLock) {
                skinResources = loaded;
                skinPackage = info.packageName;
            }
            mCurSkinName = name;
            SharedPreferencesUtil.keepShared(KEY_SKIN, name);
            return true;
        } catch (Exception e) {
            LogUtil.e("skin " + name + " failed to load: " + e);
            return false;
        }
    }
}
