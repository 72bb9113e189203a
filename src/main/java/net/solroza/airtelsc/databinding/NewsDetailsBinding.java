// View binding for R.layout.news_details: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Wraps the news_details root and its banner image plus four text views. The constructor is
 * private, so every instance comes from bind() with all five children found.
 */
public final class NewsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an ImageView or a subclass. A view of another type with this id fails with
   * ClassCastException during bind().
   */
  @NonNull
  public final ImageView imageViewNewsBanner;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvPublishedDate;

  @NonNull
  public final TextView tvReadMore;

  /**
   * Only bind() calls this, after all five lookups have returned non-null.
   */
  private NewsDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewNewsBanner, @NonNull TextView tvDescription, @NonNull TextView tvNewsTitle, @NonNull TextView tvPublishedDate, @NonNull TextView tvReadMore) {
    this.rootView = rootView;
    this.imageViewNewsBanner = imageViewNewsBanner;
    this.tvDescription = tvDescription;
    this.tvNewsTitle = tvNewsTitle;
    this.tvPublishedDate = tvPublishedDate;
    this.tvReadMore = tvReadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root. The separate addView
    // then attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go banner, description, title, published date, read more. The first null breaks to
    // the throw and the rest are skipped. If tvNewsTitle and tvReadMore are both absent, only
    // tvNewsTitle is named.
    missingId: {
      id = R.id.imageViewNewsBanner;
      ImageView imageViewNewsBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNewsBanner == null) {
        break missingId;
      }
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }
      id = R.id.tvPublishedDate;
      TextView tvPublishedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishedDate == null) {
        break missingId;
      }
      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }
      // The root cast succeeds only when the layout's top element is a LinearLayout.
      return new NewsDetailsBinding((LinearLayout) rootView, imageViewNewsBanner, tvDescription, tvNewsTitle, tvPublishedDate, tvReadMore);
    }
    // id still holds the failed lookup, which is resolved to a name such as
    // "net.solroza.airtelsc:id/tvDescription".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
