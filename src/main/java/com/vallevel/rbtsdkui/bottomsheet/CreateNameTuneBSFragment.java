/*
 * Lets the user choose a voice (Male or Female) and a language for a name tune, edit the query
 * text, and submit all three through the app connector. It runs as a child of
 * CreateNameTuneMainFragment. readArguments stores the search query and fills both picker lists,
 * and initViews then writes the query and the first choices into the views, so it depends on
 * readArguments having run first. Each row opens a picker dialog that starts on the current index;
 * a new pick updates the index, the stored string and the label together. The next button shows a
 * non-cancelable loading dialog, sends the request and, on success, reports to parentFragment
 * through onItemAction.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.dialog.AppDialog;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.util.ArtistPickerDialog;
import com.vallevel.rbtsdkui.util.FontUtils;
import com.vallevel.rbtsdkui.util.NameTuneLanguagePickerDialog;

import java.util.ArrayList;

public class CreateNameTuneBSFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Raw list of the String entries from the name tune config; entries are cast back to String
     * when one is picked, and languageIndex points into it.
     */
    public ArrayList languages;
    public ArrayList artists;
    public String selectedLanguage;
    public String selectedArtist;
    public String searchQuery;
    public TextView artistLabel;
    public TextView languageLabel;
    public RelativeLayout artistRow;
    public RelativeLayout languageRow;
    public NameTuneLanguagePickerDialog languageDialog;
    public ArtistPickerDialog artistDialog;
    public EditText queryInput;
    /**
     * Position of selectedLanguage in languages; the picker result is compared with it so that
     * picking the same entry again changes nothing.
     */
    public int languageIndex;
    public int artistIndex;
    /**
     * Set by CreateNameTuneMainFragment.showPlansFragment before this fragment is added; when it
     * is null, a successful submit only shows the message.
     */
    public CreateNameTuneMainFragment parentFragment;
    public TextView titleView;
    /**
     * Built on the first submit and reused for later submits; the callbacks rebuild it if it is
     * missing before they dismiss it.
     */
    public ProgressDialog progressDialog;

    /**
     * Fills both picker lists and preselects index 0 of each, so selectedArtist starts as Male. An
     * empty config list makes languages.get(0) throw IndexOutOfBoundsException.
     */
    private void initPickerItems() {
        artists = new ArrayList();
        artists.add("Male");
        artists.add("Female");
        artistIndex = 0;
        selectedArtist = (String) artists.get(0);

        languages = new ArrayList();
        AppManager.getInstance().getConnector();
        languages.addAll(AppConfigDataManipulator.getNameTuneConfig());
        languageIndex = 0;
        selectedLanguage = (String) languages.get(0);
    }

    @Override
    public final void readArguments(Bundle bundle) {
        // Without arguments searchQuery stays null, and the pickers are still filled below.
        if (bundle != null) {
            this.searchQuery = bundle.getString("key:search-query");
            bundle.getString("key:search-language");
        }
        // Runs whether or not a bundle was given, so initViews always finds a selected language
        // and voice to show.
        initPickerItems();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.app_fragment_create_name_tune;
    }

    @Override
    public final void bindContentView(View view) {
        // genreNextBtn is the submit button; it and both rows send their clicks to onClick on this
        // fragment.
        titleView = (TextView) view.findViewById(R.id.txtCreateNameTuneTitle);
        ((TextView) view.findViewById(R.id.genreNextBtn)).setOnClickListener(this);
        artistLabel = (TextView) view.findViewById(R.id.maleLabel);
        languageLabel = (TextView) view.findViewById(R.id.languageLabel);
        artistRow = (RelativeLayout) view.findViewById(R.id.relLayoutGender);
        languageRow = (RelativeLayout) view.findViewById(R.id.relLayoutLanguage);
        artistRow.setOnClickListener(this);
        languageRow.setOnClickListener(this);
        queryInput = (EditText) view.findViewById(R.id.searchEditTxt);
        FontUtils.applyAltFont(getContext(), queryInput);
    }

    @Override
    public final void initViews(View view) {
        // The title resource is a format string that takes the search query as its argument.
        titleView.setText(String.format(getResources().getString(R.string.createNameTuneTitleText), this.searchQuery));
        artistLabel.setText(selectedArtist);
        languageLabel.setText(selectedLanguage);
        queryInput.setText(this.searchQuery);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final String getDefaultScreenName() {
        return "CreateNameTuneBSFragment";
    }

    @Override
    public final void onClick(View view) {
        // The picker dialog is rebuilt on every tap and opens on the current index, so the present
        // choice is shown as selected.
        if (view.getId() == R.id.relLayoutGender) {
            artistDialog = new ArtistPickerDialog(getContext(), artists, artistIndex, new ArtistPickerDialog.IArtistPickerListener() {

                @Override
                public void onCancel() {
                    artistDialog.dismiss();
                }

                @Override
                public void onArtistSelected(int index) {
                    artistDialog.dismiss();

                    // A repeat pick only closes the dialog. Example: with artistIndex 0 and index
                    // 1, the index becomes 1, selectedArtist becomes Female and the label updates.
                    if (artistIndex != index) {

                        artistIndex = index;

                        selectedArtist = (String) artists.get(index);
                        artistLabel.setText(selectedArtist);

                    }

                }
            });
            artistDialog.show();
        } else if (view.getId() == R.id.relLayoutLanguage) {
            languageDialog = new NameTuneLanguagePickerDialog(getContext(), languages, languageIndex, new NameTuneLanguagePickerDialog.ILanguagePickerListener() {

                @Override
                public void onCancel() {
                    languageDialog.dismiss();
                }

                @Override
                public void onSelect(int index) {
                    languageDialog.dismiss();

                    // Same rule as the voice picker: only a different index replaces
                    // selectedLanguage and the label text.
                    if (languageIndex != index) {

                        languageIndex = index;

                        selectedLanguage = (String) languages.get(index);
                        languageLabel.setText(selectedLanguage);

                    }

                }
            });
            languageDialog.show();
        } else if (view.getId() == R.id.genreNextBtn) {

            // The loading dialog is non-cancelable, so it stays up until one of the callbacks
            // below dismisses it.
            if (progressDialog == null) {
                progressDialog = AppDialog.createLoadingDialog(getBaseActivity());
                progressDialog.setCancelable(false);
            }

            progressDialog.show();

            // The query sent is the current text of the input field, together with the current
            // picker selections.
            AppManager.getInstance().getConnector().fetchWithThreeKeys(queryInput.getText().toString(), selectedLanguage, selectedArtist, new AppBaselineCallback<String>() {
                @Override
                public void success(String successresult) {

                    // The reply can arrive after the fragment was removed; returning here avoids
                    // calling getBaseActivity or getString on a detached fragment, where getString
                    // would throw IllegalStateException.
                    if (isAdded() == false) {
                        return;
                    }

                    if (progressDialog == null) {
                        progressDialog = AppDialog.createLoadingDialog(getBaseActivity());
                        progressDialog.setCancelable(false);
                    }

                    progressDialog.dismiss();

                    getBaseActivity().showInfoMessage(getString(R.string.nameTuneGenSuccess));
                    CreateNameTuneMainFragment createNameTuneMainFragment = parentFragment;
                    if (createNameTuneMainFragment != null) {
                        // A null item with this fragment as sender makes the main sheet close
                        // itself.
                        createNameTuneMainFragment.onItemAction(CreateNameTuneBSFragment.this, null);
                    }
                }

                @Override
                public void failure(String error) {

                    if (isAdded() == false) {
                        return;
                    }

                    if (progressDialog == null) {
                        progressDialog = AppDialog.createLoadingDialog(getBaseActivity());
                        progressDialog.setCancelable(false);
                    }

                    progressDialog.dismiss();

                    // The error text from the callback is shown as it is, and the sheet stays open
                    // so the user can submit again.
                    getBaseActivity().showInfoMessage(error);

                }
            });


        }
    }

    public abstract class ShowcaseHolder {

    }

}
