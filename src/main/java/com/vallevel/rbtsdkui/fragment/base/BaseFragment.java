/*
 * Base for the SDK's fragments, hosted by BaseActivity. The lifecycle overrides call the subclass
 * hooks in a fixed order. onAttach resets screenName and caches the host, and onCreate reads
 * arguments and then calls initData. onCreateView inflates getLayoutId once and passes the view to
 * bindContentView, and onViewCreated calls initViews. It also holds the shared BaselineMusicPlayer
 * instance and shows snack bars in the nearest coordinator layout it can find.
 */
package com.vallevel.rbtsdkui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.IMessageDisplay;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.musicplayback.BaselineMusicPlayer;
import com.vallevel.rbtsdkui.util.Logger;
import com.vallevel.rbtsdkui.util.WidgetUtils;
import com.vallevel.rbtsdkui.widget.AppSnackBar;

/**
 * Base Fragment class.<br>{@link BaseActivity} is the host of this fragment.
 */

public abstract class BaseFragment extends Fragment implements IMessageDisplay {

    public String screenName;

    public BaseActivity baseActivity;

    public FragmentActivity hostActivity;

    public View contentView;

    public View coordinator;

    public BaselineMusicPlayer musicPlayer;

    public AppSnackBar snackBar;

    /**
     * Reads the startup arguments
     *
     * @param arguments The arguments
     */
    public abstract void readArguments(Bundle arguments);

    /**
     * Initializes the UI widgets
     *
     * @param rootView The contentView
     */
    public abstract void initViews(View rootView);

    /**
     * Initializes the data for the fragment.
     */
    public abstract void initData();

    /**
     * Returns the layout id
     *
     * @return The layout id
     */
    public abstract int getLayoutId();

    /**
     * Returns the default screen name
     *
     * @return The default screen name
     */
    public abstract String getDefaultScreenName();

    /**
     * Returns the screen name
     *
     * @return The screen name
     */
    public final String getScreenName() {
        // An empty or null screen name is replaced by the default, which is then stored.
        if (TextUtils.isEmpty(screenName))
            screenName = getDefaultScreenName();
        return screenName;
    }

    /**
     * @return The baseline music player
     */
    public final BaselineMusicPlayer getMusicPlayer() {
        if (musicPlayer == null)
            musicPlayer = BaselineMusicPlayer.getInstance();
        return musicPlayer;
    }

    /**
     * Returns the host activity
     */
    public final BaseActivity getBaseActivity() {
        // Cached after the first lookup. If the host is not a BaseActivity, the cast error is
        // logged and null is returned.
        if (baseActivity == null)
            try {
                baseActivity = (BaseActivity) getActivity();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        return baseActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each attach resets the screen name to the default, dropping any value set earlier.
        screenName = getDefaultScreenName();
        // The context must be a FragmentActivity, or this cast throws.
        hostActivity = (FragmentActivity) context;
        try {
            baseActivity = (BaseActivity) getActivity();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return The coordinator layout of the fragment or its host in
     * worst case
     */
    private View getCoordinatorLayout() {
        // The view is looked up once and cached. A null result is looked up again on the next
        // call.
        if (coordinator == null) {
            try {
                // Search order is the content view, then the root view of its hierarchy, then the
                // activity's own coordinator. If contentView is null, the first lookup throws and
                // the outer catch goes on to the later steps. A plain null from the root view
                // search ends the search without reaching the activity.
                if ((coordinator = contentView.findViewById(R.id.coordinator_layout)) == null) {
                    try {
                        coordinator = contentView.getRootView().findViewById(R.id.coordinator_layout);
                    } catch (Exception e) {
                        e.getMessage();
                        Logger.init();
                        BaseActivity activity = getBaseActivity();
                        // The activity's coordinator is looked up only while its field is null,
                        // and the result is cached on the activity.
                        if (activity.coordinatorLayout == null) {
                            try {
                                activity.coordinatorLayout = (CoordinatorLayout) activity.findViewById(R.id.coordinator_layout);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        coordinator = activity.coordinatorLayout;
                    }
                }
            } catch (Exception e) {
                try {
                    coordinator = contentView.getRootView().findViewById(R.id.coordinator_layout);
                } catch (Exception ee) {
                    ee.getMessage();
                    Logger.init();
                    BaseActivity activity = getBaseActivity();
                    if (activity.coordinatorLayout == null) {
                        try {
                            activity.coordinatorLayout = (CoordinatorLayout) activity.findViewById(R.id.coordinator_layout);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    coordinator = activity.coordinatorLayout;
                }
                e.getMessage();
                Logger.init();
            }
        }
        return coordinator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here so the player is ready before the subclass hooks below run.
        musicPlayer = BaselineMusicPlayer.getInstance();
        // Arguments are read before initData, so initData can rely on them. getArguments() returns
        // null when none were set.
        readArguments(getArguments());
        // Fills the app-wide context from the host only when AppManager has none yet.
        if (AppManager.getInstance().context == null) {
            AppManager.getInstance().context = getBaseActivity().getApplicationContext();
        }
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused when the fragment's view is recreated.
        // bindContentView therefore runs only on first inflation, while initViews runs each time.
        if (contentView == null) {
            contentView = inflater.inflate(getLayoutId(), container, false);
            bindContentView(contentView);
        }
        return contentView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Called with the newly inflated content view
     *
     * @param view The contentView
     */
    public abstract void bindContentView(View view);

    /**
     * Displays the snack bar
     *
     * @param type    The type of snack bar
     * @param message The message to display
     */
    public final void showSnackBar(AppSnackBar.Type type, String message) {
        // The returned snack bar replaces the stored one and is passed back in on the next call.
        snackBar = WidgetUtils.showSnackBar(getActivity(), snackBar, getCoordinatorLayout(), type, message);
    }

    public interface InternalCallback<T extends BaseFragment, D> {
        void onResult(BaseFragment fragment, Class data, String url);
    }
}
