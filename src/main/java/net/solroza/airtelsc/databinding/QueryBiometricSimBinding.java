// View binding for R.layout.query_biometric_sim: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.custom_view.otp_input.NidLast4DigitsInputView;

/**
 * Wraps the inflated query_biometric_sim tree: a root LinearLayout plus a header TextView and a
 * NidLast4DigitsInputView, each of which must exist. The constructor is private, so instances come
 * only from bind(), reached directly or through either inflate().
 */
public final class QueryBiometricSimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final NidLast4DigitsInputView nidInputView;

  private QueryBiometricSimBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTextView, @NonNull NidLast4DigitsInputView nidInputView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.nidInputView = nidInputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueryBiometricSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryBiometricSimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it, while false
    // keeps the root detached; attaching happens separately below so bind() sees the same root
    // either way.
    View root = inflater.inflate(R.layout.query_biometric_sim, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryBiometricSimBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the wanted view's id, so a null result that breaks out of
    // this block leaves id naming exactly the view that was not found, and later views are never
    // searched.
    missingId: {
      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }
      id = R.id.nidInputView;
      NidLast4DigitsInputView nidInputView = ViewBindings.findChildViewById(rootView, id);
      if (nidInputView == null) {
        break missingId;
      }
      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new QueryBiometricSimBinding((LinearLayout) rootView, headerTextView, nidInputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
