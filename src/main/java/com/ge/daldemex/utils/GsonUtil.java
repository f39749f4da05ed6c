/*
 * Holds one shared Gson configured with an exclusion strategy. Any field carrying the marker
 * annotation is skipped when serialising and deserialising.
 */
package com.ge.daldemex.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The Gson the cloud backup uses: fields marked {@link GsonTransient} are left out of the JSON.
 */
public class GsonUtil {

    /**
     * RUNTIME retention is required: without it getAnnotation below would always return null, and
     * nothing would be skipped.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface GsonTransient {
    }

    private static final Gson gson = new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // Only the marker's presence matters; other annotations, such as Java's
                    // transient keyword, are handled separately by Gson's own defaults.
                    return f.getAnnotation(GsonTransient.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    // No class is skipped as a whole; exclusion works field by field.
                    return false;
                }
            })
            .create();

    public static Gson getGson() {
        return gson;
    }
}
