// View binding for R.layout.fragment_roaming_transfer: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds the root plus one text view and one list. The private constructor leaves bind() as the
 * only factory, and it never produces null fields.
 */
public final class FragmentRoamingTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dollarRateText;

  @NonNull
  public final RecyclerView packsRecyclerView;

  private FragmentRoamingTransferBinding(@NonNull LinearLayout rootView, @NonNull TextView dollarRateText, @NonNull RecyclerView packsRecyclerView) {
    this.rootView = rootView;
    this.dollarRateText = dollarRateText;
    this.packsRecyclerView = packsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root exactly as bind() received it, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRoamingTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so nothing is attached and the root keeps only its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoamingTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns it directly. A given parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.fragment_roaming_transfer, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoamingTransferBinding bind(@NonNull View rootView) {
    // Tracks the id being searched for; after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.dollarRateText;
      // The generic lookup searches below the root and casts to TextView on assignment.
      TextView dollarRateText = ViewBindings.findChildViewById(rootView, id);
      if (dollarRateText == null) {
        break missingId;
      }
      id = R.id.packsRecyclerView;
      RecyclerView packsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packsRecyclerView == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentRoamingTransferBinding((LinearLayout) rootView, dollarRateText, packsRecyclerView);
    }
    // Example: if dollarRateText exists but packsRecyclerView does not, id holds
    // R.id.packsRecyclerView and that id's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
