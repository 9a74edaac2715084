/*
 * Reads one string from the application's manifest meta-data bundle, returning null whenever the
 * context, the key, the package info or the bundle is missing.
 */
package com.bravitor.clerkpoints.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取应用 meta-data 配置的工具类
 *
 */
public class MetaDataReader {
    /**
     * Public and static, so any caller can change it, but getMetaData never reads it and returns
     * null, not this value, on a miss.
     */
    public static String defaultValue = "";

    public MetaDataReader() {

    }

    public static String getMetaData(Context context, String key) {

        if (context == null || key == null) {
            return null;
        }
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = null;
            if (ai != null) {
                bundle = ai.metaData;
            }
            if (bundle != null) {
                return bundle.getString(key);
            }

        } catch (PackageManager.NameNotFoundException e) {
        }
        // Reached when the package lookup throws, its exception swallowed, or when the application
        // has no meta-data bundle at all.
        return null;
    }
}
