/*
 * Drives a name-tune search card inside a stack. initViews binds the filter rows, search box,
 * result list, message and loader, and onInitialized hooks up editor actions. performSearch sends
 * a query of at least three trimmed characters to the connector with the user's first language
 * code and shows the loader. It then fills the list or shows a no-result message, and shows or
 * hides the create-tune row from the feature config. After each search searchTextWatcher is
 * registered; the next edit removes it and resets the card to its idle look. Clicks open the
 * artist or language picker, the create-tune sheet or speech recognition, stopping the shared
 * player first where needed.
 */
package com.vallevel.rbtsdkui.holder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.NameTuneSeeAllActivity;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.adapter.NameTunesAdapter;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.bottomsheet.CreateNameTuneMainFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;
import com.vallevel.rbtsdkui.musicplayback.BaselineMusicPlayer;
import com.vallevel.rbtsdkui.sdkexception.SDKUtils;
import com.vallevel.rbtsdkui.util.ArtistPickerDialog;
import com.vallevel.rbtsdkui.util.FontUtils;
import com.vallevel.rbtsdkui.util.NameTuneLanguagePickerDialog;
import com.vallevel.rbtsdkui.util.Util;

import java.util.ArrayList;
import java.util.List;

public class NameTunesStackViewHolder extends StackViewHolder<List<RingBackToneDTO>> implements View.OnClickListener {
    /**
     * True while searchTextWatcher is registered on the search box. performSearch sets it and the
     * watcher clears it, so the watcher is added at most once per search.
     */
    public boolean textWatcherAttached = false;
    /**
     * Filled lazily by getMusicPlayer; read it through that method so it is never null.
     */
    public BaselineMusicPlayer musicPlayer;
    /**
     * Current picker selections, both starting at 0. A pick triggers a new search only when it
     * differs from the stored id.
     */
    public int languageId, artistId;
    public ArtistPickerDialog artistPickerDialog;
    public NameTuneLanguagePickerDialog languagePickerDialog;
    public AppCompatEditText searchEditText;
    /**
     * The stack view itself; the success path and the reset path look up the header and subtext
     * views inside it.
     */
    public final View rootView;
    /**
     * Same context passed to the constructor, used for resources and for starting the see-all
     * activity inside callbacks.
     */
    public final Context context3;
    /**
     * Used to show the create-tune bottom sheet.
     */
    public final FragmentManager fragmentManager;
    public RecyclerView tunesList;
    public ContentLoadingProgressBar progressBar2;
    public TextView messageText;
    public RelativeLayout artistFilterLayout, languageFilterLayout, createTuneLayout;
    public AppCompatImageButton searchActionButton;
    public String searchQuery;
    /**
     * Passed as the first argument to searchNameTunes and also used as the index of the language
     * code that is sent, so the first code is always chosen.
     */
    public final static int DEFAULT_RESULT = 0;

    public NameTunesStackViewHolder(Context context, View stackView, View footerText, View footer, FragmentManager fragmentManager) {
        super(context, stackView, footerText, footer);
        this.fragmentManager = fragmentManager;
        this.context3 = context;
        rootView = stackView;
    }

    /**
     * Field initializers run after the super constructor returns, so this listener exists before
     * the constructor body sets fragmentManager, context3 and rootView. Every NameTunesAdapter
     * built from results receives this same instance.
     */
    public final NameTunesListener itemListener = new NameTunesListener(this);

    @Override
    public final void initViews() {
        // Every lookup depends on contentView. If it is null no view field is bound, and later
        // calls such as onInitialized or performSearch would hit null views.
        if (contentView != null) {
            artistFilterLayout = contentView.findViewById(R.id.llFilterByArtist);
            languageFilterLayout = contentView.findViewById(R.id.llLanguage);
            artistFilterLayout.setOnClickListener(this);
            languageFilterLayout.setOnClickListener(this);
            progressBar2 = contentView.findViewById(R.id.loader2);
            messageText = contentView.findViewById(R.id.txtMessage);
            TextView artistNameText = contentView.findViewById(R.id.txtArtistName);
            TextView languageText = contentView.findViewById(R.id.txtSelectedLanguage);
            AppCompatTextView createTuneButton = contentView.findViewById(R.id.txtCreateTune);
            // The footer stays hidden until a search returns at least one tune.
            if (footerText != null) {
                //set footer to gone
                footerText.setVisibility(View.GONE);
                footer.setVisibility(View.GONE);
            }
            createTuneButton.setOnClickListener(this);
            searchActionButton = contentView.findViewById(R.id.btnDictation);
            searchActionButton.setOnClickListener(this);

            if (footerText != null)
                ((TextView) footerText).setTextColor(context.getResources().getColor(R.color.rbtsdkui_footer_text));


            // Applied after the footer-text color above, so this color is the one the footer text
            // keeps.
            if (footerText != null)
                ((TextView) footerText).setTextColor(context.getResources().getColor(R.color.name_cutter_sub_title));

            tunesList = contentView.findViewById(R.id.RecyclerViewChart);
            searchEditText = contentView.findViewById(R.id.edtSearch);
            FontUtils.applyAltFont(context, searchEditText);
            createTuneLayout = contentView.findViewById(R.id.llCreateTune);
        }
    }

    @Override
    public final void onInitialized() {
        // Depends on initViews having bound searchEditText; SearchActionListener is given this
        // holder.
        searchEditText.setOnEditorActionListener(new SearchActionListener(this));
    }

    @Override
    public final void onClick(View view) {
        // Dispatch is by view id: the two filter rows, the create-tune button and the dictation
        // button. Any other id does nothing.
        if (view.getId() == R.id.llFilterByArtist) {
            // A new dialog is built on each click and kept in the field so its own callbacks can
            // dismiss it; the current artistId is passed in.
            artistPickerDialog = new ArtistPickerDialog(context, null,
                    artistId, new ArtistPickerDialog.IArtistPickerListener() {
                @Override
                public void onCancel() {
                    artistPickerDialog.dismiss();
                }

                @Override
                public void onArtistSelected(int id) {
                    artistPickerDialog.dismiss();
                    // Picking the artist already selected only closes the dialog. A new id is
                    // stored and the current box text is searched again, subject to
                    // performSearch's length rule.
                    if (artistId != id) {
                        artistId = id;
                        performSearch(searchEditText.getText().toString());
                    }
                }
            });
            artistPickerDialog.show();
        } else if (view.getId() == R.id.llLanguage) {
            languagePickerDialog = new NameTuneLanguagePickerDialog(context, null, languageId,
                    new NameTuneLanguagePickerDialog.ILanguagePickerListener() {
                        @Override
                        public void onCancel() {
                            languagePickerDialog.dismiss();
                        }

                        @Override
                        public void onSelect(int id) {
                            languagePickerDialog.dismiss();
                            // Same rule as the artist picker: only a changed language id re-runs
                            // the search with the box text.
                            if (languageId != id) {
                                languageId = id;
                                performSearch(searchEditText.getText().toString());
                            }
                        }
                    });
            languagePickerDialog.show();
        } else if (view.getId() == R.id.txtCreateTune) {
            if (getMusicPlayer().isPlaying()) {
                getMusicPlayer().stop();
            }

            // The sheet receives the searchQuery field under key:search-query, not the text now in
            // the box; key:search-language is always put as null.
            String query = searchQuery;
            CreateNameTuneMainFragment createNameTuneMainFragment = new CreateNameTuneMainFragment();
            Bundle createNameTuneMainFragmentArgs = new Bundle();
            String searchLanguage = null;
            createNameTuneMainFragmentArgs.putString("key:search-query", query);
            createNameTuneMainFragmentArgs.putString("key:search-language", searchLanguage);
            createNameTuneMainFragment.setArguments(createNameTuneMainFragmentArgs);
            // Every callback is empty, so state changes of the create-tune sheet have no effect on
            // this card.
            createNameTuneMainFragment.changeListener = new OnBottomSheetChangeListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                }

                @Override
                public void onBottomSheetStateChanged(DialogInterface bottomSheet, boolean state) {
                }

                @Override
                public void onBottomSheetVisibilityChanged(DialogInterface bottomSheet, boolean isShowing) {
                }

                @Override
                public void onBottomSheetDismissed(Dialog dialog) {
                }
            };
            // getTag() of a fragment that has not been added yet is null, so the sheet is shown
            // without a tag.
            createNameTuneMainFragment.show(fragmentManager, createNameTuneMainFragment.getTag());
        } else if (view.getId() == R.id.btnDictation) {
            // Playback is stopped first, then speech recognition starts through the hosting
            // activity. context must be a BaseActivity or the cast throws ClassCastException.
            if (getMusicPlayer().isPlaying()) {
                getMusicPlayer().stop();
            }
            ((BaseActivity) context).startSpeechRecognition(new NameTunesListener(this));
        }
    }

    @NonNull
    public final BaselineMusicPlayer getMusicPlayer() {
        // Fetches the shared BaselineMusicPlayer instance on first use and reuses it afterwards.
        if (musicPlayer == null) {
            musicPlayer = BaselineMusicPlayer.getInstance();
        }
        return musicPlayer;
    }

    public final void performSearch(String searchQuery) {
        // Registers the reset watcher only if it is not already registered, so repeated searches,
        // such as after a picker change, don't stack duplicate watchers. It is attached even when
        // the query is too short to search.
        if (!textWatcherAttached) {
            searchEditText.addTextChangedListener(searchTextWatcher);
        }
        textWatcherAttached = true;
        // Any earlier see-all handler is cleared; only a successful search with results installs a
        // new one.
        footerText.setOnClickListener(null);
        // A search needs a non-null query whose trimmed length is at least 3. "  ab " trims to
        // "ab" (2) and sends no request, while "a b" (3) is sent.
        if (!TextUtils.isEmpty(searchQuery) && searchQuery.trim().length() > 2) {
            // A failure to stop playback is swallowed so it can't block the search.
            try {
                getMusicPlayer().stop();
            } catch (Exception ignored) {
            }

            Util.hideKeyboard(context, tunesList);
            // Falls back to "en" when the user language codes come back null or empty; only the
            // first code is sent.
            List<String> currentLocaleCodes = SDKUtils.getUserLanguageCode();
            if (currentLocaleCodes == null)
                currentLocaleCodes = new ArrayList<>();
            if (currentLocaleCodes.size() < 1)
                currentLocaleCodes.add("en");
            AppManager.getInstance().getConnector().searchNameTunes(DEFAULT_RESULT,
                    searchQuery, currentLocaleCodes.get(DEFAULT_RESULT), new AppBaselineCallback<ChartItemDTO>() {
                        @Override
                        public void success(ChartItemDTO result) {
                            // Switches the card to its results look with the alternate background
                            // and new header colors. searchTextWatcher reverts these on the next
                            // edit.
                            contentView.setBackgroundResource(R.drawable.charts_music_back_alt);
                            TextView textView1 = rootView.findViewById(R.id.txtHeader);
                            TextView textView2 = rootView.findViewById(R.id.txtSubText);
                            textView1.setTextColor(context3.getResources().getColor(R.color.profile_tune_main_text));
                            textView2.setTextColor(context3.getResources().getColor(R.color.main_text));

                            // With at least one item the list, footer and see-all link are shown.
                            // With zero items an empty adapter is still set, but the list is
                            // hidden and the no-result message is shown instead.
                            if (result.getItemCount() > 0) {
                                if (footerText != null) {
                                    //set footer to visible
                                    footerText.setVisibility(View.VISIBLE);
                                    footer.setVisibility(View.VISIBLE);
                                }
                                // The see-all screen gets the full result and this query, captured
                                // from performSearch's parameter.
                                footerText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(context3, NameTuneSeeAllActivity.class);
                                        intent.putExtra("key:data-item", result);
                                        intent.putExtra("key:search-query", searchQuery);
                                        context3.startActivity(intent);
                                    }
                                });

                                NameTunesAdapter adapter = new NameTunesAdapter(context, result.getRingBackToneDTOS(), R.layout.centre_image_item, itemListener);
                                RecyclerView.LayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                                tunesList.setLayoutManager(manager);
                                tunesList.setHasFixedSize(true);
                                tunesList.setNestedScrollingEnabled(false);
                                tunesList.setAdapter(adapter);
                                messageText.setVisibility(View.GONE);
                                progressBar2.setVisibility(View.GONE);
                                tunesList.setVisibility(View.VISIBLE);
                                boolean showCreateTune = true;
                                // If the feature config cannot be read, the exception is ignored
                                // and the create-tune row stays visible, because showCreateTune
                                // defaults to true.
                                try {
                                    showCreateTune = AppManager.getInstance().getConnector().getFeatureConfig().isCreateNameTuneSupported();
                                } catch (Exception ignored) {
                                }
                                if (showCreateTune) {
                                    createTuneLayout.setVisibility(View.VISIBLE);
                                } else {
                                    createTuneLayout.setVisibility(View.GONE);
                                }
                            } else {
                                NameTunesAdapter adapter = new NameTunesAdapter(context, result.getRingBackToneDTOS(), R.layout.centre_image_item, itemListener);
                                RecyclerView.LayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                                tunesList.setLayoutManager(manager);
                                tunesList.setHasFixedSize(true);
                                tunesList.setNestedScrollingEnabled(false);
                                tunesList.setAdapter(adapter);
                                progressBar2.setVisibility(View.GONE);
                                tunesList.setVisibility(View.GONE);
                                // The message stays empty when context3 is null; otherwise the
                                // query is formatted into no_name_tune_found.
                                String messageToBeShown = "";
                                if (context3 != null)
                                    messageToBeShown = String.format(context3.getString(R.string.no_name_tune_found), searchQuery);
                                messageText.setText(messageToBeShown);
                                messageText.setVisibility(View.VISIBLE);
                                boolean showCreateTune = true;
                                try {
                                    showCreateTune = AppManager.getInstance().getConnector().getFeatureConfig().isCreateNameTuneSupported();
                                } catch (Exception ignored) {
                                }

                                if (showCreateTune) {
                                    createTuneLayout.setVisibility(View.VISIBLE);
                                } else {
                                    createTuneLayout.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void failure(String error) {
                            // The connector's error text replaces the list. The create-tune row
                            // and footer keep whatever visibility they had before.
                            progressBar2.setVisibility(View.GONE);
                            tunesList.setVisibility(View.GONE);
                            messageText.setText(error);
                            messageText.setVisibility(View.VISIBLE);
                        }
                    });
            // These run right after the request is issued and show the loading state; both
            // callbacks hide the progress bar again.
            tunesList.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
            progressBar2.setVisibility(View.VISIBLE);
            contentView.setBackgroundResource(R.drawable.charts_music_back_alt);
        }
    }

    /**
     * Reset watcher registered by performSearch, and only onTextChanged acts. On the first edit
     * after a search it unregisters itself and returns the card to its idle state, so later
     * keystrokes don't reset it again until the next search.
     */
    public final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (textWatcherAttached) {
                searchEditText.removeTextChangedListener(searchTextWatcher);
            }
            textWatcherAttached = false;

            // Playback is stopped either way. When nothing is playing, the stop is wrapped so that
            // any exception it throws is ignored.
            if (getMusicPlayer().isPlaying())
                getMusicPlayer().stop();
            else {
                try {
                    getMusicPlayer().stop();
                } catch (Exception e) {
                }
            }

            // Clears the results, create-tune row, message, loader and footer, then restores the
            // default background and white header colors that performSearch's success path
            // replaced.
            tunesList.setAdapter(null);
            tunesList.setVisibility(View.GONE);
            createTuneLayout.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
            progressBar2.setVisibility(View.GONE);
            if (footerText != null) {
                //set footer to gone
                footerText.setVisibility(View.GONE);
                footer.setVisibility(View.GONE);
            }
            contentView.setBackgroundResource(R.drawable.charts_music_back);
            TextView textView1 = rootView.findViewById(R.id.txtHeader);
            TextView textView2 = rootView.findViewById(R.id.txtSubText);
            textView1.setTextColor(context3.getResources().getColor(R.color.white));
            textView2.setTextColor(context3.getResources().getColor(R.color.white_50per_transparent));

            // The Handler uses the current thread's looper, so the focus request runs after this
            // text-change callback has returned.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    searchEditText.requestFocus();
                }
            });
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}
