/*
 * Picks the runtime permission list once, at class load, by API level. From 33 it is media images,
 * camera and notifications; from 30 it is read storage and camera; below 30 write storage is
 * added.
 */
package app.helpers;

import android.os.Build;

public abstract class Permissions {
    public static String[] PERMISSIONS;

    static {
        if (Build.VERSION.SDK_INT >= 33) {
            PERMISSIONS = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS"};
        } else if (Build.VERSION.SDK_INT >= 30) {
            PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        } else {
            PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }
    }
}
