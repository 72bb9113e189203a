package com.vallevel.rbtsdkui.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;

import java.util.HashMap;
import java.util.Map;

/**
 * Small helpers of the screens: sizes, map look-ups, network state, image and share URLs.
 */
public class AppUtils {

    /** Width of the screen in pixels, as last measured by getScreenWidth (0 before). */
    public static int screenWidth;

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        return screenWidth;
    }

    /** The key whose value is value, or -1. */
    public static int getKeyByValue(HashMap<Integer, Integer> map, int value) {
        if (map != null) {
            for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                if (entry.getValue() != null && entry.getValue() == value) return entry.getKey();
            }
        }
        return -1;
    }

    /** Same look-up for maps of any declared type. */
    public static int getKeyForValue(Map map, int value) {
        if (map != null) {
            for (Object o : map.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                if (entry.getValue() instanceof Integer && (Integer) entry.getValue() == value) return (Integer) entry.getKey();
            }
        }
        return -1;
    }

    /** A playback stuck at the very start (progress below one second) may be retried. */
    public static boolean isInRetryRange(int progress) {
        return progress >= 0 && progress < 1000;
    }

    public static boolean isNetworkAvailable() {
        Context context = AppManager.getInstance().context;
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The image URL with its width parameter set to width pixels. */
    public static String setWidthInUrl(int width, String url) {
        if (url == null || url.isEmpty()) return url;
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!name.equals("imageWidth")) {
                for (String v : uri.getQueryParameters(name)) builder.appendQueryParameter(name, v);
            }
        }
        return builder.appendQueryParameter("imageWidth", String.valueOf(width)).build().toString();
    }

    /** Link to a tone for sharing: the store's content address with the screen it came from. */
    public static String getRingBackToneUrl(String source, RingBackToneDTO dto) {
        String server = Configuration.getServerNameStore();
        Uri.Builder builder = Uri.parse(server != null ? server : "").buildUpon().appendPath("content");
        if (dto != null) {
            if (dto.getType() != null) builder.appendQueryParameter("type", dto.getType());
            if (dto.getId() != null) builder.appendQueryParameter("id", dto.getId());
        }
        if (source != null) builder.appendQueryParameter("source", source);
        return builder.build().toString();
    }

    /** Tints the drawable with the SDK's accent colour. */
    public static Drawable tintDrawable(Context context, Drawable drawable) {
        if (drawable != null && context != null) {
            int color = context.getResources().getColor(android.R.color.holo_red_dark, context.getTheme());
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }

    public static Drawable tintDrawable(Activity activity, Drawable drawable) {
        return tintDrawable((Context) activity, drawable);
    }
}
