// View binding for R.layout.activity_spend_control: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Gives typed access to the 17 child views of R.layout.activity_spend_control plus its
 * LinearLayout root; bind() either finds every one of them or throws, so no field of a built
 * instance is null.
 */
public final class ActivitySpendControlBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(); bind() obtains it by casting the view it is handed, so that
   * view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton activateButton;

  /**
   * Held as plain View, so the lookup accepts any view class for this id; the same goes for
   * emptyStateView and the three option fields.
   */
  @NonNull
  public final View activeStateView;

  /**
   * The only editable field in this binding; bind() requires the view with this id to be an
   * EditText or a subclass.
   */
  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView beginDateView;

  @NonNull
  public final MaterialButton deactivateButton;

  @NonNull
  public final View emptyStateView;

  @NonNull
  public final TextView endDateView;

  @NonNull
  public final View firstOption;

  @NonNull
  public final TextView limitTypeView;

  @NonNull
  public final View secondOption;

  @NonNull
  public final View thirdOption;

  /**
   * The four quick-amount labels are separate fields looked up one by one, so removing any of them
   * from the layout makes bind() throw.
   */
  @NonNull
  public final TextView tvQuickAmount1;

  @NonNull
  public final TextView tvQuickAmount2;

  @NonNull
  public final TextView tvQuickAmount3;

  @NonNull
  public final TextView tvQuickAmount4;

  @NonNull
  public final TextView usedAmountView;

  /**
   * Private, so an instance is only built by bind() after all 17 lookups succeed; argument order
   * must match the field list.
   */
  private ActivitySpendControlBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton activateButton, @NonNull View activeStateView, @NonNull EditText amountInput, @NonNull TextView amountView, @NonNull TextView beginDateView, @NonNull MaterialButton deactivateButton, @NonNull View emptyStateView, @NonNull TextView endDateView, @NonNull View firstOption, @NonNull TextView limitTypeView, @NonNull View secondOption, @NonNull View thirdOption, @NonNull TextView tvQuickAmount1, @NonNull TextView tvQuickAmount2, @NonNull TextView tvQuickAmount3, @NonNull TextView tvQuickAmount4, @NonNull TextView usedAmountView) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.activeStateView = activeStateView;
    this.amountInput = amountInput;
    this.amountView = amountView;
    this.beginDateView = beginDateView;
    this.deactivateButton = deactivateButton;
    this.emptyStateView = emptyStateView;
    this.endDateView = endDateView;
    this.firstOption = firstOption;
    this.limitTypeView = limitTypeView;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.tvQuickAmount1 = tvQuickAmount1;
    this.tvQuickAmount2 = tvQuickAmount2;
    this.tvQuickAmount3 = tvQuickAmount3;
    this.tvQuickAmount4 = tvQuickAmount4;
    this.usedAmountView = usedAmountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpendControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpendControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; parent, if given, only shapes the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_spend_control, parent, false);
    // Attaching is done here instead of by the inflater so that the value returned stays the
    // inflated root, which bind() needs; parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpendControlBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; after a break it names the first view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this block to the exception below; only the return inside
    // it produces a binding.
    missingId: {
      id = R.id.activateButton;
      // Returns null if no view under rootView has the id; a view that has it but is not a
      // MaterialButton throws ClassCastException at this assignment.
      MaterialButton activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }
      id = R.id.activeStateView;
      View activeStateView = ViewBindings.findChildViewById(rootView, id);
      if (activeStateView == null) {
        break missingId;
      }
      id = R.id.amountInput;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }
      id = R.id.amountView;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }
      id = R.id.beginDateView;
      TextView beginDateView = ViewBindings.findChildViewById(rootView, id);
      if (beginDateView == null) {
        break missingId;
      }
      id = R.id.deactivateButton;
      MaterialButton deactivateButton = ViewBindings.findChildViewById(rootView, id);
      if (deactivateButton == null) {
        break missingId;
      }
      id = R.id.emptyStateView;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      id = R.id.endDateView;
      TextView endDateView = ViewBindings.findChildViewById(rootView, id);
      if (endDateView == null) {
        break missingId;
      }
      // The option views are checked in the order first, second, third, with limitTypeView between
      // the first and second.
      id = R.id.firstOption;
      View firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }
      id = R.id.limitTypeView;
      TextView limitTypeView = ViewBindings.findChildViewById(rootView, id);
      if (limitTypeView == null) {
        break missingId;
      }
      id = R.id.secondOption;
      View secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }
      id = R.id.thirdOption;
      View thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }
      id = R.id.tvQuickAmount1;
      TextView tvQuickAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickAmount1 == null) {
        break missingId;
      }
      id = R.id.tvQuickAmount2;
      TextView tvQuickAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickAmount2 == null) {
        break missingId;
      }
      id = R.id.tvQuickAmount3;
      TextView tvQuickAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickAmount3 == null) {
        break missingId;
      }
      id = R.id.tvQuickAmount4;
      TextView tvQuickAmount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickAmount4 == null) {
        break missingId;
      }
      id = R.id.usedAmountView;
      TextView usedAmountView = ViewBindings.findChildViewById(rootView, id);
      if (usedAmountView == null) {
        break missingId;
      }
      // Reached only when all 17 lookups returned non-null; the root cast can still fail if the
      // layout's top view is not a LinearLayout.
      return new ActivitySpendControlBinding((LinearLayout) rootView, activateButton, activeStateView, amountInput, amountView, beginDateView, deactivateButton, emptyStateView, endDateView, firstOption, limitTypeView, secondOption, thirdOption, tvQuickAmount1, tvQuickAmount2, tvQuickAmount3, tvQuickAmount4, usedAmountView);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown after the first missing view; later lookups never run, so one exception names at most
    // one id even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
