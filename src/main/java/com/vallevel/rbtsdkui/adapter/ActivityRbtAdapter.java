/*
 * Drives a RecyclerView of a user's ringback activity: small and big section titles, ringback
 * rows, shuffle rows, a personalized-shuffle toggle row and a progress row. Each item's type field
 * selects its holder in onCreateViewHolder, and each holder's bindData fills its views from a
 * UserActivityRbtDTO. The holders share adapter state: the inflater and context captured from the
 * first parent, playingPosition, the lazily fetched music player, and the loadMoreRequested flag
 * set by the scroll listener. Row taps and switch changes go to itemClickListener with the item
 * and its adapter position. Preview taps stop any playing preview and post a PreviewClickRunnable,
 * and updateActivationState disables the switch for content whose play rule is pending activation.
 */
package com.vallevel.rbtsdkui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdk.dto.UserDetails;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.dialog.AppDialog;
import com.vallevel.rbtsdkui.fragment.FragmentLoadMoreChipListener;
import com.vallevel.rbtsdkui.holder.RootViewHolder;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.PlayRuleDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UpdateUserDefinedShuffleResponseDTO;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.listener.OnActivityRbtItemClickListener;
import com.vallevel.rbtsdkui.model.UserActivityItemDTO;
import com.vallevel.rbtsdkui.model.UserActivityRbtDTO;
import com.vallevel.rbtsdkui.musicplayback.BaselineMusicPlayer;
import com.vallevel.rbtsdkui.util.AppConstant;
import com.vallevel.rbtsdkui.util.AppExtensionsKt;
import com.vallevel.rbtsdkui.util.AppUtils;
import com.vallevel.rbtsdkui.util.FontUtils;
import com.vallevel.rbtsdkui.util.Logger;
import com.vallevel.rbtsdkui.util.WidgetUtils;
import com.vallevel.rbtsdkui.widget.LabeledView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityRbtAdapter extends RecyclerView.Adapter<RootViewHolder> {
    /**
     * Substituted for a null image URL in RingbackViewHolder.bindData, so the image loader always
     * receives a non-null string.
     */
    private static final String HTTPS = "https://    ";
    /**
     * The constructor keeps the caller's list reference, so changes the caller makes to the list
     * show up after it notifies the adapter. getItemCount treats null as empty, but
     * getItemViewType and binding index the list directly.
     */
    public final ArrayList<UserActivityRbtDTO> items;
    public final OnActivityRbtItemClickListener itemClickListener;
    /**
     * Stays null until the first onCreateViewHolder call, which also sets context. Both are set
     * before any holder is constructed, so holder initViews code can read context.
     */
    public LayoutInflater inflater;

    // adapter position of the item whose preview was last started
    public int playingPosition = -1;
    /**
     * Filled on first use by MainViewHolder.getMusicPlayer with BaselineMusicPlayer.getInstance().
     * All holders then share this one player.
     */
    public BaselineMusicPlayer musicPlayer;
    public Context context;

    /**
     * While this is null, scrolling never triggers paging.
     */
    public FragmentLoadMoreChipListener loadMoreListener;
    /**
     * Set to true right after onLoadMore fires. No method in this class clears it, so no further
     * onLoadMore call happens until something outside these methods sets it back to false.
     */
    public boolean loadMoreRequested;
    /**
     * Requests the next page when the user scrolls down and the last visible position is within
     * two of the end. Example: 20 items with last visible position 18 gives 20 <= 20, so it fires.
     * With last visible position 17, 20 <= 19 is false, so it does not fire.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Only downward scrolls (positive dy) count. Upward or horizontal movement never
            // pages.
            if (dy > 0 && loadMoreListener != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int itemCount = layoutManager.getItemCount();
                    int lastVisibleItem = 0;
                    boolean toExecute = false;
                    // GridLayoutManager is a subclass of LinearLayoutManager, so both branches
                    // read the same method. Any other layout manager leaves toExecute false and
                    // never pages.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();

                        toExecute = true;
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        toExecute = true;
                    }
                    if (toExecute && !loadMoreRequested && itemCount <= lastVisibleItem + 2) {
                        loadMoreListener.onLoadMore();
                        loadMoreRequested = true;
                    }
                }
            }
        }
    };
    /**
     * Passed as the page label when a previewed tone is recorded as a recent recommendation.
     */
    public final String pageName = "Activity page";

    public ActivityRbtAdapter(ArrayList<UserActivityRbtDTO> items, OnActivityRbtItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final int getItemCount() {
        // Returns 0 when the list is null, so the RecyclerView shows nothing.
        return items == null ? 0 : items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The item's type doubles as the view type. It must be one of the values mapped in
        // onCreateViewHolder, because any other value gets a progress row.
        return items.get(position).type;
    }

    @Override
    public final void onBindViewHolder(@NonNull RootViewHolder holder, int position) {
        // Each holder's bindData reads the row DTO. Title rows use only title and selected, while
        // ringback and shuffle rows read the whole item.
        holder.bindData(position, items.get(position));
    }

    @Override
    public final void onBindViewHolder(@NonNull RootViewHolder holder, int position, @NonNull List<Object> payloads) {
        onBindViewHolder(holder, position);
        if (holder instanceof PersonalizedShuffleHolder) {
            PersonalizedShuffleHolder shuffleHolder = (PersonalizedShuffleHolder) holder;
            // The toggle shows the opt-in state only while the subscription is active. Otherwise
            // it is hidden.
            if (HttpModuleMethodManager.isSubscriptionActive()) {
                if (AppManager.getInstance().getConnector().isUdsOptedIn())
                    shuffleHolder.shuffleToggle.check();
                else
                    shuffleHolder.shuffleToggle.uncheck();
                shuffleHolder.shuffleToggle.setVisibility(View.VISIBLE);
            } else
                shuffleHolder.shuffleToggle.setVisibility(View.GONE);

            // Runs after the subscription check, so a user type of "cocp" (any case) hides the
            // toggle even when the subscription is active.
            UserDetails userDetails = AppManager.getInstance().userDetails;
            if (userDetails != null && userDetails.getUserType().equalsIgnoreCase("cocp"))
                shuffleHolder.shuffleToggle.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public final RootViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The context and inflater come from the first parent only. Later calls reuse them, even
        // with a different parent.
        if (inflater == null) {
            context = viewGroup.getContext();
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // Types 3, 4, 6 and 10 share the ringback layout, 1 is a small title, 2 is a big title, 9
        // is the personalized-shuffle row on a blank layout, and 7 is a shuffle row. Any other
        // value, such as 5 or 8, falls through to the progress row.
        if (viewType == 3 || viewType == 4 || viewType == 6 || viewType == 10)
            return new RingbackViewHolder(inflater.inflate(R.layout.item_activity_ringback, viewGroup, false));
        else if (viewType == 1)
            return new TitleSmallViewHolder(inflater.inflate(R.layout.item_activity_title_small, viewGroup, false));
        else if (viewType == 2)
            return new TitleBigViewHolder(inflater.inflate(R.layout.item_activity_title_big, viewGroup, false));
        else if (viewType == 9)
            return new PersonalizedShuffleHolder(inflater.inflate(R.layout.item_blank, viewGroup, false));
        else if (viewType == 7)
            return new ShuffleViewHolder(inflater.inflate(R.layout.item_activity_shuffle, viewGroup, false));
        else
            return new ProgressViewHolder(inflater.inflate(R.layout.row_progress, viewGroup, false));
    }

    /**
     * Section header whose background marks whether its section is selected.
     */
    public class TitleSmallViewHolder extends RootViewHolder<UserActivityRbtDTO> {
        public TextView title;
        public RelativeLayout layout;

        public TitleSmallViewHolder(@NonNull View v) {
            super(v);
        }

        @Override
        public final void onPreInit() {

        }

        @Override
        public final void onPostInit() {

        }

        @Override
        public final void initViews(View v) {
            title = v.findViewById(R.id.title_small);
            layout = v.findViewById(R.id.layout);
        }

        @Override
        public final void bindData(int position, UserActivityRbtDTO dto) {
            // Title text comes from the nested item, so dto.item must be non-null for this row
            // type.
            title.setText(dto.item.title);
            if (dto.selected)
                layout.setBackgroundResource(R.drawable.bg_activity_selected);
            else
                layout.setBackgroundResource(R.drawable.bg_activity_unselected);
        }
    }

    /**
     * Section header that only shows the item title, with no selection styling.
     */
    public class TitleBigViewHolder extends RootViewHolder<UserActivityRbtDTO> {
        public TextView title;

        public TitleBigViewHolder(@NonNull View v) {
            super(v);
        }

        @Override
        public final void onPreInit() {

        }

        @Override
        public final void onPostInit() {

        }

        @Override
        public final void initViews(View v) {
            title = v.findViewById(R.id.title_big);
        }

        @Override
        public final void bindData(int position, UserActivityRbtDTO dto) {
            title.setText(dto.item.title);
        }
    }

    /**
     * Row for a loading indicator. It binds nothing and handles no clicks, so the row shows only
     * its layout.
     */
    public class ProgressViewHolder extends RootViewHolder implements View.OnClickListener {
        public ProgressViewHolder(@NonNull View v) {
            super(v);
        }

        @Override
        public final void onClick(View view) {

        }

        @Override
        public final void onPreInit() {

        }

        @Override
        public final void onPostInit() {

        }

        @Override
        public final void initViews(View v) {

        }

        @Override
        public final void bindData(int position, Object object) {

        }
    }

    /**
     * Row holding the personalized-shuffle opt-in toggle. It is configured once in onPostInit
     * rather than per bind, and refreshed through the payload overload of onBindViewHolder.
     */
    public class PersonalizedShuffleHolder extends RootViewHolder<UserActivityRbtDTO> {
        public static final int defaultFlag = 0x00;
        public LabeledView shuffleToggle;
        public View rootView, bodyView, footerView, extraView;
        /**
         * Created on the first toggle request and reused for later requests in this holder.
         */
        public ProgressDialog progressDialog;

        public PersonalizedShuffleHolder(@NonNull View v) {
            super(v);
        }

        @Override
        public final void onPreInit() {

        }

        @Override
        public final void onPostInit() {
            // Reads the fields assigned in initViews, so it must run after initViews.
            LabeledView toggle = shuffleToggle;
            View body = bodyView;
            View footer = footerView;
            View extra = extraView;
            View root = rootView;
            int visibility = View.VISIBLE;
            boolean isPersonalizedShuffle = AppManager.getInstance().getConnector().isPersonalizedShuffleEnabled();
            if (isPersonalizedShuffle) {
                if (AppManager.getInstance().getConnector().isUdsOptedIn())
                    toggle.check();
                else
                    toggle.uncheck();
            } else {
                // When the feature is off, the row's width and height are zeroed and every view is
                // hidden, so the row takes no space in the list. The toggle listener below is
                // still attached either way.
                visibility = View.GONE;
                // The item view was inflated with the RecyclerView as its parent, so its layout
                // params are RecyclerView.LayoutParams and this cast holds.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) root.getLayoutParams();
                params.height = 0;
                params.width = 0;
            }

            toggle.setVisibility(visibility);
            body.setVisibility(visibility);
            footer.setVisibility(visibility);
            extra.setVisibility(visibility);
            root.setVisibility(visibility);

            shuffleToggle.setListener(new LabeledView.OnLabeledListener() {
                @Override
                public void onStateChanged(LabeledView v) {
                }

                @Override
                public void onStateChangeRequested(LabeledView view, boolean isChecked) {
                    // The toggle is set opposite to the requested state, so it keeps showing the
                    // prior state while the request runs. Only isChecked carries the requested
                    // state to the server call and the dialog.
                    if (isChecked)
                        shuffleToggle.uncheck();
                    else
                        shuffleToggle.check();
                    if (progressDialog == null) {
                        // The dialog factory takes an Activity, so the context captured in
                        // onCreateViewHolder must be one.
                        progressDialog = AppDialog.createProgressDialog((Activity) context, context.getString(R.string.processing));
                        progressDialog.setCancelable(false);
                    }

                    // The dialog is shown before the request and cannot be cancelled, so the user
                    // cannot toggle again until a callback dismisses it.
                    progressDialog.show();
                    AppManager.getInstance().getConnector().fetchUpdateUserDefinedShuffleContent(new AppBaselineCallback<UpdateUserDefinedShuffleResponseDTO>() {
                        @Override
                        public void success(UpdateUserDefinedShuffleResponseDTO payload) {
                            // Guarantees a non-null dialog to dismiss, even if the callback
                            // arrives after the field was cleared.
                            if (progressDialog == null) {
                                progressDialog = AppDialog.createProgressDialog((Activity) context, context.getString(R.string.processing));
                                progressDialog.setCancelable(false);
                            }
                            progressDialog.dismiss();

                            if (context != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                // The message reflects the requested state. The OK button hands
                                // this holder, 0 and the requested state to
                                // SubscriptionDialogListener.
                                builder.setMessage(isChecked ? context.getString(R.string.on_uds_opt_success) : context.getString(R.string.off_uds_opt_success))
                                        .setCancelable(false)
                                        .setPositiveButton(R.string.txt_ok, new SubscriptionDialogListener(PersonalizedShuffleHolder.this, 0, isChecked));
                                builder.create().show();
                            }
                        }

                        @Override
                        public void failure(String failureCause) {
                            if (progressDialog == null) {
                                progressDialog = AppDialog.createProgressDialog((Activity) context, context.getString(R.string.processing));
                                progressDialog.setCancelable(false);
                            }
                            progressDialog.dismiss();

                            // The server's failure text is shown as is. The toggle stays at the
                            // state set before the request.
                            Toast.makeText(context, failureCause, Toast.LENGTH_SHORT).show();
                        }
                    }, "Activity Page", isChecked);

                }
            });
        }

        @Override
        public final void initViews(View v) {
            shuffleToggle = v.findViewById(R.id.shuffle_toggle);
            bodyView = v.findViewById(R.id.body);
            footerView = v.findViewById(R.id.footer);
            extraView = v.findViewById(R.id.extra_view);
            // The label font is applied only when context is already set. It is skipped otherwise.
            TextView labeledView = shuffleToggle.getLabelTextView();
            if (context != null)
                FontUtils.applyFont(context, labeledView, context.getString(R.string.fat_font));
            // The item view itself is kept so onPostInit can collapse its layout params.
            rootView = v;
        }

        @Override
        public final void bindData(int position, UserActivityRbtDTO dto) {

        }
    }

    /**
     * No view type in onCreateViewHolder produces this holder. Its no-argument constructor passes
     * a null view to the base class.
     */
    public class RecordingViewHolder extends RootViewHolder<UserActivityRbtDTO> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        public ImageView coverImage;
        public TextView titleText;
        public TextView subtitleText;
        public RelativeLayout rowLayout;
        public SwitchCompat toggleSwitch;
        public TextView statusText;

        protected RecordingViewHolder() {
            super(null);
        }

        // recording rows are not supported by this adapter
        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            throw null;
        }

        @Override
        public final void onClick(View view) {
            throw null;
        }

        @Override
        public final void onPreInit() {

        }

        @Override
        public final void onPostInit() {

        }

        @Override
        public final void initViews(View v) {
            titleText = v.findViewById(R.id.title);
            subtitleText = v.findViewById(R.id.subtitle);
            TextView infoText = v.findViewById(R.id.description);
            TextView extraText = v.findViewById(R.id.extra);
            rowLayout = v.findViewById(R.id.layout);
            coverImage = v.findViewById(R.id.image);
            toggleSwitch = v.findViewById(R.id.toggle);
            statusText = v.findViewById(R.id.status);
            rowLayout.setOnClickListener(this);
        }

        @Override
        public final void bindData(int position, UserActivityRbtDTO dto) {
            Logger.init();
            UserActivityItemDTO item = dto.item;
            AppExtensionsKt.loadImage(coverImage, item.imageUrl, 32);

            boolean isSelected = dto.selected;
            if (isSelected) {
                rowLayout.setBackgroundResource(R.drawable.bg_activity_selected);
                if (!TextUtils.isEmpty(item.status)) {
                    statusText.setText(item.status);
                    statusText.setVisibility(View.VISIBLE);
                } else
                    statusText.setVisibility(View.GONE);
            } else {
                rowLayout.setBackgroundResource(R.drawable.bg_activity_unselected);
                statusText.setVisibility(View.GONE);
            }

            toggleSwitch.setChecked(!isSelected);
            toggleSwitch.setOnCheckedChangeListener(this);
            titleText.setText(item.title);
            subtitleText.setText(item.subtitle);
            throw null;
        }
    }

    /**
     * Main ringback row with cover art, a selection/on-demand state, an activation switch, an
     * options button, a preview play button from MainViewHolder, and a download count.
     */
    public class RingbackViewHolder extends MainViewHolder<UserActivityRbtDTO> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        public ImageView coverImage;
        public TextView titleText;
        public TextView subtitleText;
        public TextView infoText;
        public TextView extraText;
        public RelativeLayout rowLayout;
        public SwitchCompat toggleSwitch;
        public TextView statusText;
        public AppCompatImageView menuButton;
        public ViewGroup downloadContainer;
        public AppCompatTextView downloadCountText;

        public RingbackViewHolder(@NonNull View view) {
            super(view);
        }

        @Override
        public final void onPreInit() {

        }

        @Override
        public final void onPostInit() {

        }

        @Override
        public final void initViews(View v) {
            // The superclass lookups run first so card is set before its click listener is
            // attached below.
            super.initViews(v);
            titleText = v.findViewById(R.id.title);
            subtitleText = v.findViewById(R.id.subtitle);
            infoText = v.findViewById(R.id.description);
            extraText = v.findViewById(R.id.extra);
            rowLayout = v.findViewById(R.id.layout);
            coverImage = v.findViewById(R.id.image);
            toggleSwitch = v.findViewById(R.id.toggle);
            statusText = v.findViewById(R.id.status);
            menuButton = v.findViewById(R.id.options);
            downloadContainer = v.findViewById(R.id.download_container);
            downloadCountText = v.findViewById(R.id.download_count_text);
            rowLayout.setOnClickListener(this);
            menuButton.setOnClickListener(this);
            if (card != null)
                card.setOnClickListener(this);
            // context is set in onCreateViewHolder before any holder is built, so getColor here
            // has a context.
            menuButton.setColorFilter(context.getColor(R.color.color_text_white), PorterDuff.Mode.SRC_IN);
        }

        @Override
        public final void bindData(int position, UserActivityRbtDTO dto) {
            Logger.init();
            UserActivityItemDTO item = dto.item;
            // The placeholder is written back into the item, so later binds of the same item also
            // see a non-null URL.
            if (item.imageUrl == null)
                item.imageUrl = HTTPS;
            AppExtensionsKt.loadImage(coverImage, item.imageUrl, 32);

            boolean isSelected = dto.selected;
            // Selected rows show the item status when it has one. Unselected on-demand rows get
            // the selected background too, unless on-demand handling is ignored, but they never
            // show a status.
            if (isSelected) {
                rowLayout.setBackgroundResource(R.drawable.bg_activity_selected);
                if (!TextUtils.isEmpty(item.status)) {
                    statusText.setText(item.status);
                    statusText.setVisibility(View.VISIBLE);
                } else
                    statusText.setVisibility(View.GONE);
            } else {
                if (!AppConfigurationValues.isOdIgnored() && item.onDemand)
                    rowLayout.setBackgroundResource(R.drawable.bg_activity_selected);
                else
                    rowLayout.setBackgroundResource(R.drawable.bg_activity_unselected);
                statusText.setVisibility(View.GONE);
            }

            int modeType = dto.type;
            // INVISIBLE keeps the button's space so row layouts line up for types 4, 10 and 7.
            if (modeType == 4 || modeType == 10 || modeType == 7)
                menuButton.setVisibility(View.INVISIBLE);
            else
                menuButton.setVisibility(View.VISIBLE);

            // The listener is removed before setChecked so a programmatic change does not reach
            // onCheckedChanged. Without this, a recycled holder would report a click for the item
            // it is being bound to.
            toggleSwitch.setOnCheckedChangeListener(null);
            if (!AppConfigurationValues.isOdIgnored()) {
                // The switch is checked only when the item is neither selected nor on demand.
                // Example: selected=false and onDemand=false gives checked=true and hides the
                // menu. selected=false and onDemand=true gives checked=false and leaves the menu
                // as set above.
                toggleSwitch.setChecked(!(isSelected || item.onDemand));
                if (!isSelected && !item.onDemand)
                    menuButton.setVisibility(View.GONE);
            } else
                toggleSwitch.setChecked(!isSelected);
            // For type 7, an unchecked switch on an unselected row restores the menu that was made
            // invisible above. Example: onDemand=true and selected=false leaves the switch
            // unchecked, so the menu becomes VISIBLE.
            if (modeType == 7 && !toggleSwitch.isChecked() && !isSelected)
                menuButton.setVisibility(View.VISIBLE);

            toggleSwitch.setOnCheckedChangeListener(this);
            titleText.setText(item.title);
            subtitleText.setText(item.subtitle);
            // The info line is the on-demand tag, or else a template filled with the source. The
            // song string fills in when the source is empty, and selected rows use the playing
            // template.
            if (!AppConfigurationValues.isOdIgnored() && item.onDemand) {
                infoText.setText(R.string.od_tag);
            } else {
                if (context != null) {
                    if (!isSelected) {
                        if (TextUtils.isEmpty(item.source))
                            infoText.setText(String.format(context.getString(R.string.unknown_subs_text), context.getString(R.string.song)));
                        else
                            infoText.setText(String.format(context.getString(R.string.from_subs_text), item.source));
                    } else {
                        infoText.setText(String.format(context.getString(R.string.playing_subs_text), TextUtils.isEmpty(item.source) ? context.getString(R.string.song) : item.source));
                    }
                }
            }
            if (!TextUtils.isEmpty(item.artist)) {
                if (context != null)
                    extraText.setText(String.format(context.getString(R.string.by_text), item.artist));
                extraText.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the row height stable when there is no artist.
                extraText.setVisibility(View.INVISIBLE);
            }

            // durationText (the pending view found by MainViewHolder) serves as the activation
            // status label.
            updateActivationState(dto, toggleSwitch, durationText);

            // Only RingBackToneDTO content has a download count. A NullPointerException while
            // reading it is swallowed, leaving the download views as they were.
            try {
                Object mediaItem = item.content;
                if (mediaItem instanceof RingBackToneDTO) {
                    WidgetUtils.showDownloadCount(downloadContainer, downloadCountText, ((RingBackToneDTO) mediaItem).getDisplayDownloadCount());
                }
            } catch (NullPointerException ignored) {
            }
        }

        @Override
        public final void onClick(View view) {
            // NO_POSITION (-1) comes back when the holder is no longer bound, and both branches
            // ignore that case.
            int position = getAdapterPosition();
            // Tapping the card toggles the preview. If a preview is playing, it stops, and a tap
            // on the row recorded in playingPosition ends there. Another row waits 200 ms before
            // the PreviewClickRunnable is posted. Example: row 3 playing and row 5 tapped gives
            // stop, then a post after 200 ms.
            if (view.getId() == R.id.card_root) {
                if (position >= 0) {
                    long delayTime = 0l;
                    if (getMusicPlayer().isPlaying()) {
                        getMusicPlayer().stop();
                        if (playingPosition == position) {
                            return;
                        } else
                            delayTime = 200;
                    } else {
                        // Nothing was reported playing, but stop is still called to reset the
                        // player, and any exception from it is ignored.
                        try {
                            getMusicPlayer().stop();
                        } catch (Exception ignored) {
                        }
                    }
                    // The Handler binds to the current thread's looper, which is the UI thread for
                    // a click callback.
                    new Handler().postDelayed(new PreviewClickRunnable(this, position, this, 0), delayTime);
                }
            } else if (position >= 0) {
                // Other tapped views (row layout, options button) stop playback first. The
                // listener gets the view itself so it can tell which one was tapped.
                if (getMusicPlayer().isPlaying()) {
                    getMusicPlayer().stop();
                }
                if (itemClickListener != null)
                    itemClickListener.onRbtItemClick(view, items.get(position), position);
            }
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            int position = getAdapterPosition();
            if (position >= 0) {
                if (getMusicPlayer().isPlaying()) {
                    getMusicPlayer().stop();
                }
                if (itemClickListener != null) {
                    itemClickListener.onRbtItemClick(toggleSwitch, items.get(position), position);
                }
            }
        }
    }

    /**
     * Maps the music player's preview callbacks onto one ringback holder's play button and
     * progress bar.
     */
    class RingbackPreviewListener implements BaselineMusicPlayer.MusicPreviewListener {
        public final RingbackViewHolder holder;

        public RingbackPreviewListener(RingbackViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public final void onPreviewError() {
            holder.showPlayButton();
        }

        @Override
        public final void onPreviewStopped() {
            holder.showPlayButton();
        }

        @Override
        public final void onPreviewProgress(int progress) {
            // Below 10, the spinner is swapped for the pause icon, switching the row from loading
            // to playing.
            if (progress < 10) {
                AppConstant.PlayerStatus progressState = AppConstant.PlayerStatus.loading;
                holder.progressBar.setVisibility(View.GONE);
                holder.playButton.setVisibility(View.VISIBLE);
                holder.playButton.setImageResource(R.drawable.ic_mp_pause);
            }
            // While the player position is in AppUtils' retry range, the item at playingPosition
            // is recorded as a recent recommendation, but only if its content is a ringback-music
            // RingBackToneDTO.
            if (holder.getMusicPlayer() != null && AppUtils.isInRetryRange(holder.getMusicPlayer().getCurrentPosition())) {
                if (items != null
                        && items.size() - 1 >= playingPosition
                        && items.get(playingPosition).item.content != null
                        && items.get(playingPosition).item.content instanceof RingBackToneDTO) {
                    RingBackToneDTO dto = (RingBackToneDTO) items.get(playingPosition).item.content;
                    if (dto != null && dto.isRingBackMusic())
                        AppManager.getInstance().getConnector().recordRecentRecommendation(dto, pageName, dto.getId());
                }
            }
        }

        @Override
        public final void onPreviewCompleted() {
            holder.showPlayButton();
        }

        @Override
        public final void onPreviewLoading() {
            // While loading, the spinner replaces the play button.
            AppConstant.PlayerStatus progressState = AppConstant.PlayerStatus.loading;
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.playButton.setVisibility(View.GONE);
        }
    }

    /**
     * Base for rows with preview controls. Its constructor calls initViews directly, so a subclass
     * override runs before the subclass's field initializers. Subclass view fields therefore must
     * not have initializers, or those initializers would overwrite the lookups.
     */
    public abstract class MainViewHolder<T> extends RootViewHolder<T> {
        public CardView card;
        public AppCompatImageButton playButton;
        public ContentLoadingProgressBar progressBar;
        public TextView durationText;

        public MainViewHolder(View itemView) {
            super(itemView);
            AppConstant.PlayerStatus progressState = AppConstant.PlayerStatus.loading;
            initViews(itemView);
        }

        @Override
        public void initViews(View v) {
            // A failed lookup is printed and leaves the remaining fields null.
            try {
                card = v.findViewById(R.id.card_root);
                playButton = v.findViewById(R.id.play_button);
                progressBar = v.findViewById(R.id.progess_bar);
                durationText = v.findViewById(R.id.pending);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns the preview controls to their idle look with the spinner hidden and the play
         * icon shown.
         */
        public final void showPlayButton() {
            AppConstant.PlayerStatus progressState = AppConstant.PlayerStatus.loading;
            progressBar.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            playButton.setImageResource(R.drawable.ic_mp_play);
        }

        /**
         * Caches the singleton in the adapter's field, so every holder shares one player.
         */
        public final BaselineMusicPlayer getMusicPlayer() {
            return musicPlayer == null
                    ? musicPlayer = BaselineMusicPlayer.getInstance()
                    : musicPlayer;
        }
    }

    /**
     * Finds the content id and disables the switch while any play rule for it is pending
     * activation. Every path sets both the status visibility and the switch's enabled state, which
     * matters because recycled views keep the previous row's values.
     */
    public void updateActivationState(UserActivityRbtDTO item, SwitchCompat toggleSwitch, TextView statusText) {
        Object mediaItem = item.item.content;
        // Content of any other type keeps the empty id and takes the early return below.
        String code = "";
        if (mediaItem != null) {
            if (mediaItem instanceof RingBackToneDTO) {
                RingBackToneDTO ringBackToneDTO = (RingBackToneDTO) mediaItem;
                code = ringBackToneDTO.getId();
            } else if (mediaItem instanceof ChartItemDTO) {
                ChartItemDTO ringBackToneDTO = (ChartItemDTO) mediaItem;
                // Chart ids are converted with String.valueOf before the play-rule lookup.
                code = String.valueOf(ringBackToneDTO.getId());
            }
            if (TextUtils.isEmpty(code)) {
                statusText.setVisibility(View.GONE);
                toggleSwitch.setEnabled(true);
                return;
            }
            List<PlayRuleDTO> playRules = AppManager.getInstance().getConnector().collectPlayRulesById(code);
            if (playRules != null && playRules.size() > 0) {
                for (PlayRuleDTO playRule : playRules) {
                    // The first rule whose status matches the ACTIVATION_PENDING value, ignoring
                    // case, wins. The label turns red with the pending text, and the switch is
                    // disabled.
                    if (playRule != null && !TextUtils.isEmpty(playRule.getStatus()) && playRule.getStatus().equalsIgnoreCase(APIRequestParameters.UserType.ACTIVATION_PENDING.getValue())) {
                        if (context != null) {
                            statusText.setText(context.getString(R.string.pending_txt));
                            statusText.setTextColor(context.getColor(R.color.color_red));
                        }
                        statusText.setVisibility(View.VISIBLE);
                        toggleSwitch.setEnabled(false);
                        return;
                    }
                }

                statusText.setVisibility(View.GONE);
                toggleSwitch.setEnabled(true);
            } else {
                statusText.setVisibility(View.GONE);
                toggleSwitch.setEnabled(true);
            }
        } else {
            statusText.setVisibility(View.GONE);
            toggleSwitch.setEnabled(true);
        }
    }

    /**
     * Shuffle row that mirrors the ringback row's selection, switch and info text, without a menu,
     * preview or download count. It uses a circular cover image.
     */
    public class ShuffleViewHolder extends RootViewHolder<UserActivityRbtDTO> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        public ImageView coverImage;
        public TextView titleText;
        public TextView subtitleText;
        public TextView infoText;
        public TextView extraText;
        public RelativeLayout rowLayout;
        public SwitchCompat toggleSwitch;
        public TextView statusText;
        public TextView pendingText;
        public ImageView actionIcon;

        public ShuffleViewHolder(@NonNull View view) {
            super(view);
        }

        @Override
        public final void onPreInit() {

        }

        @Override
        public final void onPostInit() {

        }

        @Override
        public final void initViews(View v) {
            titleText = v.findViewById(R.id.title);
            subtitleText = v.findViewById(R.id.subtitle);
            infoText = v.findViewById(R.id.description);
            extraText = v.findViewById(R.id.extra);
            rowLayout = v.findViewById(R.id.layout);
            coverImage = v.findViewById(R.id.shuffle_image);
            actionIcon = v.findViewById(R.id.action);
            toggleSwitch = v.findViewById(R.id.toggle);
            statusText = v.findViewById(R.id.status);
            pendingText = v.findViewById(R.id.pending);
            rowLayout.setOnClickListener(this);
        }

        @Override
        public final void bindData(int position, UserActivityRbtDTO dto) {
            // The circular loader reports back through RootHolderCallback for this holder.
            AppExtensionsKt.loadCircularImage(coverImage, dto.item.imageUrl, 32, new RootHolderCallback(this));

            UserActivityItemDTO item = dto.item;
            boolean isSelected = dto.selected;

            if (isSelected) {
                rowLayout.setBackgroundResource(R.drawable.bg_activity_selected);
                if (!TextUtils.isEmpty(item.status)) {
                    statusText.setText(item.status);
                    statusText.setVisibility(View.VISIBLE);
                } else
                    statusText.setVisibility(View.GONE);
            } else {
                if (!AppConfigurationValues.isOdIgnored() && item.onDemand)
                    rowLayout.setBackgroundResource(R.drawable.bg_activity_selected);
                else
                    rowLayout.setBackgroundResource(R.drawable.bg_activity_unselected);
                statusText.setVisibility(View.GONE);
            }

            // Detached before setChecked so binding does not fire onCheckedChanged for the new
            // item.
            toggleSwitch.setOnCheckedChangeListener(null);
            // Checked means neither selected nor on demand. When on-demand handling is ignored,
            // only selection counts.
            if (!AppConfigurationValues.isOdIgnored())
                toggleSwitch.setChecked(!(isSelected || item.onDemand));
            else
                toggleSwitch.setChecked(!isSelected);

            toggleSwitch.setOnCheckedChangeListener(this);
            titleText.setText(item.title);
            subtitleText.setText(item.subtitle);
            if (!AppConfigurationValues.isOdIgnored() && item.onDemand) {
                infoText.setText(R.string.od_tag);
            } else {
                if (context != null) {
                    if (!isSelected) {
                        if (TextUtils.isEmpty(item.source))
                            infoText.setText(String.format(context.getString(R.string.unknown_subs_text), context.getString(R.string.song)));
                        else
                            infoText.setText(String.format(context.getString(R.string.from_subs_text), item.source));
                    } else {
                        infoText.setText(String.format(context.getString(R.string.playing_subs_text), TextUtils.isEmpty(item.source) ? context.getString(R.string.song) : item.source));
                    }
                }
            }
            if (!TextUtils.isEmpty(item.artist)) {
                if (context != null)
                    extraText.setText(String.format(context.getString(R.string.by_text), item.artist));
                extraText.setVisibility(View.VISIBLE);
            } else {
                extraText.setVisibility(View.INVISIBLE);
            }

            // The pending view, not statusText, shows the activation state for shuffle rows.
            updateActivationState(dto, toggleSwitch, pendingText);
        }

        @Override
        public final void onClick(View view) {
            // Only the row layout registers this listener, so the view passed on is always that
            // layout.
            int position = getAdapterPosition();
            if (itemClickListener != null && position >= 0)
                itemClickListener.onRbtItemClick(view, items.get(position), position);
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // The switch is passed as the clicked view so the listener can tell a toggle from a
            // row tap.
            int position = getAdapterPosition();
            if (itemClickListener != null && position >= 0) {
                itemClickListener.onRbtItemClick(toggleSwitch, items.get(position), position);
            }
        }
    }

}
