/*
 * Loads the two bundled Hurme fonts from the app's assets by numeric code. init must run before
 * getInstance, which returns null until then.
 */
package com.ge.daldemex.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * 文件名：TypefaceUtils
 * 描述：使用字体
 */
public class TypefaceUtils {
    AssetManager assets;
    public static final int Hurme_3Bold = 1;
    public static final int Hurme_3Regular = 2;

    private static TypefaceUtils typefaceUtils;

    public static void init(Context context) {
        typefaceUtils = new TypefaceUtils(context);
    }

    public TypefaceUtils(Context context) {
        assets = context.getAssets();
    }

    public static TypefaceUtils getInstance() {
        return typefaceUtils;
    }


    /**
     * Creates a new Typeface from the asset file on each call; a code other than Hurme_3Bold or
     * Hurme_3Regular returns null.
     */
    public Typeface getTypeface(int typeface) {
        Typeface type = null;
        switch (typeface) {
            case Hurme_3Bold:
                type = Typeface.createFromAsset(assets, "fonts/HurmeDesign-HurmeGeometricSans3Bold.otf");
                break;
            case Hurme_3Regular:
                type=Typeface.createFromAsset(assets,"fonts/HurmeDesign-HurmeGeometricSans3Regular.otf");
                break;
        }

        return type;
    }

}
