// View binding for R.layout.onboarding_splash: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.tabs.TabLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Wraps an inflated onboarding_splash tree: a LinearLayout root plus eight required children (four
 * MaterialButtons, a TabLayout, two TextViews and a ViewPager2), each held in a final field set
 * once by the private constructor.
 */
public final class OnboardingSplashBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot(), which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrevious;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubHeader;

  @NonNull
  public final ViewPager2 viewPager;

  private OnboardingSplashBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDone, @NonNull MaterialButton btnNext, @NonNull MaterialButton btnPrevious, @NonNull MaterialButton btnSkip, @NonNull TabLayout tabLayout, @NonNull TextView tvHeader, @NonNull TextView tvSubHeader, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSkip = btnSkip;
    this.tabLayout = tabLayout;
    this.tvHeader = tvHeader;
    this.tvSubHeader = tvSubHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form: inflates with no parent and no attaching, so the caller must place the root
   * view itself.
   */
  @NonNull
  public static OnboardingSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; attaching, when asked, happens in the next step, so
    // bind() always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.onboarding_splash, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingSplashBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup returns null, the labeled block is
    // left and this id picks the name for the error.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view: if btnDone and btnNext
      // exist but btnPrevious does not, the message names btnPrevious and the later five ids are
      // never searched.
      id = R.id.btnDone;
      // The result is cast to the declared type by generic inference, so a view with this id but
      // of another class raises ClassCastException here.
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      id = R.id.btnPrevious;
      MaterialButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }
      id = R.id.btnSkip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }
      id = R.id.tvSubHeader;
      TextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeeded; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new OnboardingSplashBinding((LinearLayout) rootView, btnDone, btnNext, btnPrevious, btnSkip, tabLayout, tvHeader, tvSubHeader, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than a null return, so callers
    // never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
