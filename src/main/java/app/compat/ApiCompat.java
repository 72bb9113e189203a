/*
 * Groups static helpers that forward to newer Android text-layout, accessibility, input-method,
 * back-navigation and bundle APIs. None of them holds state. The one link between them is that a
 * Metrics result from getBoringMetrics can be passed to createBoringLayout.
 */
package app.compat;

import android.graphics.text.LineBreakConfig;
import android.net.Uri;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.c_2;

// Thin wrappers around platform APIs from newer SDK levels.
public abstract class ApiCompat {
   public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
      return new LineBreakConfig.Builder();
   }

   /**
    * A null result means the text cannot be laid out as a single boring line, so
    * createBoringLayout has no metrics to use for it.
    */
   public static BoringLayout.Metrics getBoringMetrics(
           CharSequence text,
           TextPaint paint,
           TextDirectionHeuristic textDir
   ) {
      // Passes true for fallback line spacing and null for reusable metrics, so the platform
      // allocates a fresh Metrics object on each call.
      return BoringLayout.isBoring(text, paint, textDir, true, null);
   }

   public static BoringLayout createBoringLayout(
           CharSequence text,
           TextPaint paint,
           int width,
           Layout.Alignment align,
           BoringLayout.Metrics metrics,
           boolean includePad,
           TextUtils.TruncateAt ellipsize,
           int ellipsizedWidth,
           boolean useFallbackLineSpacing
   ) {
      // A spacing multiplier of 1.0 and an addition of 0 keep line height exactly as the metrics
      // give it.
      return new BoringLayout(
              text,
              paint,
              width,
              align,
              1.0f,
              0f,
              metrics,
              includePad,
              ellipsize,
              ellipsizedWidth,
              useFallbackLineSpacing
      );
   }

   public static AccessibilityManager.AccessibilityServicesStateChangeListener toAccessibilityListener(
            Object listener
   ) {
      // The cast throws ClassCastException if the object is not this listener type, and
      // toBackInvokedCallback behaves the same way.
      return (AccessibilityManager.AccessibilityServicesStateChangeListener) listener;
   }

   public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
      return new EditorBoundsInfo.Builder();
   }

   public static OnBackInvokedCallback toBackInvokedCallback(Object onBackInvokedCallback) {
      return (OnBackInvokedCallback) onBackInvokedCallback;
   }

   public static Object getProfilePictureUri(Bundle bundle) {
      // Yields null when the key is absent or its value is not a Uri.
      return bundle.getParcelable(
              "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
              Uri.class
      );
   }

   public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
      builder.setLineBreakConfig(config);
   }

   public static void registerBackCallback(
           OnBackInvokedDispatcher onBackInvokedDispatcher,
           c_2 callback
   ) {
      // PRIORITY_OVERLAY places this callback ahead of callbacks registered at default priority.
      onBackInvokedDispatcher.registerOnBackInvokedCallback(
              OnBackInvokedDispatcher.PRIORITY_OVERLAY,
              callback
      );
   }
}
