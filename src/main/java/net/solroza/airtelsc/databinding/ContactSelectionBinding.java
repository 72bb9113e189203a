// View binding for R.layout.contact_selection: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds seven child views plus a nested SelfContactBinding for the view with id selfContact;
 * bind() builds everything before the private constructor runs, so no field is null.
 */
public final class ContactSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerAllContacts;

  @NonNull
  public final View dividerRecent;

  @NonNull
  public final RecyclerView rvAllContacts;

  @NonNull
  public final RecyclerView rvRecentContacts;

  /**
   * This is the androidx.appcompat SearchView, per the import; a framework SearchView with this id
   * fails the cast in bind().
   */
  @NonNull
  public final SearchView searchView;

  /**
   * A binding, not a view: bind() passes the view with id selfContact to SelfContactBinding.bind
   * and stores what comes back.
   */
  @NonNull
  public final SelfContactBinding selfContact;

  @NonNull
  public final TextView tvAllContactsTitle;

  @NonNull
  public final TextView tvRecentTitle;

  /**
   * Parameters are positional, with two Views, two RecyclerViews and two TextViews, so swapping
   * two of a kind in bind()'s call compiles but wires fields wrong.
   */
  private ContactSelectionBinding(@NonNull LinearLayout rootView, @NonNull View dividerAllContacts, @NonNull View dividerRecent, @NonNull RecyclerView rvAllContacts, @NonNull RecyclerView rvRecentContacts, @NonNull SearchView searchView, @NonNull SelfContactBinding selfContact, @NonNull TextView tvAllContactsTitle, @NonNull TextView tvRecentTitle) {
    this.rootView = rootView;
    this.dividerAllContacts = dividerAllContacts;
    this.dividerRecent = dividerRecent;
    this.rvAllContacts = rvAllContacts;
    this.rvRecentContacts = rvRecentContacts;
    this.searchView = searchView;
    this.selfContact = selfContact;
    this.tvAllContactsTitle = tvAllContactsTitle;
    this.tvRecentTitle = tvRecentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below limits parent to supplying layout params;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.contact_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactSelectionBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report the missing id.
    int id;
    missingId: {
      id = R.id.dividerAllContacts;
      // A plain View lookup, so any view class with this id is accepted; only a null result breaks
      // out.
      View dividerAllContacts = ViewBindings.findChildViewById(rootView, id);
      if (dividerAllContacts == null) {
        break missingId;
      }
      id = R.id.dividerRecent;
      View dividerRecent = ViewBindings.findChildViewById(rootView, id);
      if (dividerRecent == null) {
        break missingId;
      }
      id = R.id.rvAllContacts;
      RecyclerView rvAllContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvAllContacts == null) {
        break missingId;
      }
      id = R.id.rvRecentContacts;
      RecyclerView rvRecentContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentContacts == null) {
        break missingId;
      }
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.selfContact;
      // Looked up as plain View because it is not stored directly but handed to
      // SelfContactBinding.bind.
      View selfContactView = ViewBindings.findChildViewById(rootView, id);
      if (selfContactView == null) {
        break missingId;
      }
      // Runs before tvAllContactsTitle is looked up, so any exception it throws propagates from
      // here and the remaining lookups never happen.
      SelfContactBinding selfContact = SelfContactBinding.bind(selfContactView);
      // Example: with everything through selfContact found and tvAllContactsTitle absent, id is
      // R.id.tvAllContactsTitle at the break, and tvRecentTitle is never checked.
      id = R.id.tvAllContactsTitle;
      TextView tvAllContactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllContactsTitle == null) {
        break missingId;
      }
      id = R.id.tvRecentTitle;
      TextView tvRecentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentTitle == null) {
        break missingId;
      }
      // Runs only after all seven lookups and the nested bind succeed; the root cast throws
      // ClassCastException for a root that isn't a LinearLayout.
      return new ContactSelectionBinding((LinearLayout) rootView, dividerAllContacts, dividerRecent, rvAllContacts, rvRecentContacts, searchView, selfContact, tvAllContactsTitle, tvRecentTitle);
    }
    // getResourceName renders the failed id as its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
