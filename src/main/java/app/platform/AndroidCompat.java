/*
 * Stateless static wrappers over platform calls for input-method hint locales, LocaleList, system
 * pointer icons, a ConcurrentHashMap lookup and view drag-and-drop.
 */
package app.platform;

import android.content.Context;
import android.os.LocaleList;
import android.view.PointerIcon;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.compose.ui.draganddrop.ComposeDragShadowBuilder;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AndroidCompat {

    public static void clearHintLocales(EditorInfo editorInfo) {
        editorInfo.hintLocales = null;
    }

    public static void setHintLocales(EditorInfo editorInfo, LocaleList localeList) {
        editorInfo.hintLocales = localeList;
    }

    public static Locale getFirstLocale(LocaleList localeList) {
        return localeList.get(0);
    }

    /**
     * The argument order is reversed: the second parameter is the receiver, so a null self throws
     * while a null other gives false.
     */
    public static boolean isLocaleListEqual(Object other, LocaleList self) {
        return self.equals(other);
    }

    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    public static PointerIcon getSystemPointerIcon(int iconId, Context context) {
        return PointerIcon.getSystemIcon(context, iconId);
    }

    public static PointerIcon getDefaultPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, 1000);
    }

    /**
     * Returns null for an absent key; a null key throws, because ConcurrentHashMap rejects null
     * keys.
     */
    public static Object getCachedValue(ConcurrentHashMap map, String key) {
        return map.getOrDefault(key, null);
    }

    public static boolean beginDragAndDrop(View view, ComposeDragShadowBuilder shadowBuilder) {
        // Starts a drag with no clip data, no local state and zero flags.
        return view.startDragAndDrop(null, shadowBuilder, null, 0);
    }
}
