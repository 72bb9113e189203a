/*
 * Groups related Android permission names and checks whether every permission in a given set is
 * granted to an activity.
 */
package com.vallevel.rbtsdkui.util;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public abstract class PermissionUtil {

    public static class Permission {
        public static final String[] CONTACTS = new String[] {
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
        };

        public static final String[] AUDIO = new String[] {
                Manifest.permission.RECORD_AUDIO
        };
    }

    public static class RequestCode {

    }

    /**
     * Check if app has permissions or not
     */
    public static boolean hasPermissions(FragmentActivity context, String... permissions) {
        // Starts false, so a call with no permissions returns false. The loop stops at the first
        // permission that is not granted, and a null activity or an empty name also counts as not
        // granted. For example, CONTACTS yields true only if both read and write are granted.
        boolean result = false;
        for (String permission : permissions) {
            if (context != null && !TextUtils.isEmpty(permission)) {
                result = ContextCompat.checkSelfPermission(context, permission) == PERMISSION_GRANTED;
            } else {
                result = false;
            }
            if (!result) {
                break;
            }
        }
        return result;
    }
}
