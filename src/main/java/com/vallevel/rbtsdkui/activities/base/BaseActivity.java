/*
 * Base screen that fixes the setup order in onCreate: pre-content work, layout inflation, intent
 * handling, view creation, toolbar installation as the action bar, then binding, data loading and
 * action bar setup. It keeps the toolbar, title view and coordinator layout as fields. Each is
 * looked up by id the first time it is needed and reused after that. Helpers for toolbar styling,
 * search, toasts, snackbars, navigation, speech input and the record-audio permission all work
 * through those fields. Two flows cross Android callbacks through shared fields:
 * startSpeechRecognition stores a request code and listener that onActivityResult reads, and
 * openActivity or handleRecordPermission store permissionCallback, which
 * onRequestPermissionsResult reads. attachBaseContext applies the language code from AppManager
 * before any of this runs.
 */
package com.vallevel.rbtsdkui.activities.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.util.Pair;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.DiscoverActivity;
import com.vallevel.rbtsdkui.activities.HomeActivity;
import com.vallevel.rbtsdkui.activities.MusicLanguageActivity;
import com.vallevel.rbtsdkui.activities.PreBuyActivity;
import com.vallevel.rbtsdkui.activities.RBTSDKSearchActivity;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.listener.SpeechRecognizerListener;
import com.vallevel.rbtsdkui.listener.ToolbarSearchListener;
import com.vallevel.rbtsdkui.musicplayback.BaselineMusicPlayer;
import com.vallevel.rbtsdkui.sdkexception.SDKUtils;
import com.vallevel.rbtsdkui.util.FontUtils;
import com.vallevel.rbtsdkui.util.PermissionUtil;
import com.vallevel.rbtsdkui.util.WidgetUtils;
import com.vallevel.rbtsdkui.widget.AppSnackBar;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {
	public static final int defaultValue = 0;
    /**
     * Stays 0 until startSpeechRecognition sets it to 209; onActivityResult treats a result as
     * speech input only when its request code equals this value.
     */
    public int speechRequestCode;
    public Toolbar toolbar;
    public AppCompatTextView titleView;
    public BaselineMusicPlayer musicPlayer;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Filled with this on the first getActivity2 call.
     */
    public BaseActivity activity;
    /**
     * The watcher that setupSearchToolbar attaches to the search field.
     */
    public TextWatcher searchWatcher;
    public SpeechRecognizerListener speechListener;
    /**
     * Holds the latest callback stored by openActivity or handleRecordPermission; it is not
     * cleared after use, so a later permission result reaches the same callback.
     */
    public IHandlePermissionCallback permissionCallback;
    /**
     * Read from the launching intent's "key:transition-supported" extra in onCreate; false when
     * the extra is absent.
     */
    public boolean transitionSupported;

    public final void setToolbarBackground(int backgroundId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(getDrawable(backgroundId));
        }
    }

    public final void setToolbarElevation(float elevation) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(elevation);
        }
    }

    public final void setToolbarColor(int colorResId, boolean changeStatusBar) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getColor(colorResId)));
            if (changeStatusBar && getWindow() != null) {
                // Clearing the translucent flag and turning on system bar background drawing is
                // what lets setStatusBarColor take effect; resetWindowFlags turns both back.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Status bar gets a slightly darker shade of the toolbar color
                float[] hsv = new float[3];
                Color.colorToHSV(getColor(colorResId), hsv);
                // Only the brightness component is scaled, so hue and saturation are kept: a value
                // of 1.0 becomes 0.85 and 0.4 becomes 0.34.
                hsv[2] *= 0.85;
                getWindow().setStatusBarColor(Color.HSVToColor(hsv));
            }
        }
    }

    public final void setHomeIcon(int drawableResource, int drawableColor) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
        	actionBar.setHomeButtonEnabled(true);
        	actionBar.setDisplayHomeAsUpEnabled(true);
            Drawable drawable = getDrawable(drawableResource);
            if (drawable != null) {
            	// SRC_ATOP tints only the drawable's opaque pixels, so the icon keeps its shape.
            	drawable.setColorFilter(getColor(drawableColor), PorterDuff.Mode.SRC_ATOP);
            }
        	actionBar.setHomeAsUpIndicator(drawable);
        }
    }

    public final void setTitleMaxLines(int maxLines) {
        AppCompatTextView titleTV = getTitleView();
        if (titleTV != null) {
        	// This also forces the title to 20 sp, the default unit of
        	// TextView.setTextSize(float), whatever size the layout gave it.
        	titleTV.setTextSize(20);
        	titleTV.setMaxLines(maxLines);
        }
    }

    public final void setTitleColor(int colorResId) {
    	TextView titleTV = getTitleView();
    	if(titleTV != null) {
    		titleTV.setTextColor(getColor(colorResId));
    	}
    }

    /**
     * Returns null while no toolbar is set. A failed lookup leaves the cache null, so the next
     * call searches again.
     */
    public final AppCompatTextView getTitleView() {
        if (toolbar == null)
            return null;
        if (titleView == null)
        	titleView = toolbar.findViewById(R.id.toolbar_title);
        return titleView;
    }

    public final void showTitle(String title) {
        AppCompatTextView titleTV = getTitleView();
        if (titleTV != null) {
        	titleTV.setVisibility(View.VISIBLE);
        	titleTV.setText(title);
        }
    }

    public abstract String getScreenTitle();

    public final void setToolbarScrollFlags() {
    	// Installs the toolbar as the action bar if no earlier step has. The cast below needs the
    	// toolbar's parent to be an AppBarLayout.
    	if (toolbar == null) {
            try {
				toolbar = findViewById(R.id.toolbar);
				if(toolbar != null) {
		    		setSupportActionBar(toolbar);
		    		if(getSupportActionBar() != null) {
		    			getSupportActionBar().show();
		    		}
		    	}
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    	AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        if (params != null) {
            // With these flags the toolbar scrolls away with the content, comes back on any upward
            // scroll, and snaps to fully shown or fully hidden.
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        }
    }
    
    /**
     * Reverses the window flags that setToolbarColor(…, true) sets.
     */
    public final void resetWindowFlags() {
    	if (getWindow() == null)
            return;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * Returns null when no toolbar is set yet or the lookup throws.
     */
    public final AppCompatEditText getSearchEditText() {
    	if (toolbar == null) {
            return null;
        }
    	try {
    		return toolbar.findViewById(R.id.search_edittext);
    	} catch (Exception e) {
            e.printStackTrace();
		}
    	return null;
    }

    public final void setupSearchToolbar(ToolbarSearchListener toolbarSearchListener) {
    	// Every step sits in one try block, so the first exception, such as a missing view, is
    	// printed and the steps after it are skipped.
    	try {
    		if (toolbar == null) {
    			try {
    				toolbar = findViewById(R.id.toolbar);
    				if (toolbar != null) {
    					setSupportActionBar(toolbar);
    					if (getSupportActionBar() != null) {
    						getSupportActionBar().show();
    					}
    				}
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
    		}
    		AppCompatImageButton searchButton = toolbar.findViewById(R.id.search_img);
        	
    		int textSize = (int) getResources().getDimension(R.dimen.dp_10);
    		AppCompatEditText editText = getSearchEditText();
    		if (toolbar == null) {
    			try {
    				toolbar = findViewById(R.id.toolbar);
    				if (toolbar != null) {
    					setSupportActionBar(toolbar);
    					if (getSupportActionBar() != null) {
    						getSupportActionBar().show();
    					}
    				}
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
    		}
    		AppCompatImageButton closeButton = toolbar.findViewById(R.id.close_img);

    		// Hint and text colors come from the same resource, so the icons look the same when
    		// empty and when filled until these values differ.
    		int colorHint = getActivity2().getColor(R.color.color_3);
    		int color = getActivity2().getColor(R.color.color_3);
    		
    		editText.setGravity(Gravity.CENTER_VERTICAL);
    		editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);

			// This first call always passes 1. onTextChanged later passes 1 for left-to-right
			// layouts and 2 otherwise.
			WidgetUtils.applyTextDrawable(getActivity2(), editText, R.drawable.ic_search_small, colorHint, 1);
    		
    		editText.setCompoundDrawablePadding(textSize);
    		
    		FontUtils.applyDefaultFont(getActivity2(), editText);
    		
    		Drawable searchDrawable = WidgetUtils.getDrawable2(R.drawable.ic_search_close_filled, getActivity2());
    		searchDrawable.setColorFilter(colorHint, PorterDuff.Mode.SRC_ATOP);
    		
    		Drawable closeDrawable = WidgetUtils.getDrawable2(R.drawable.ic_close, getActivity2());
    		closeDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    		
    		// The close button starts with the empty-field drawable; onTextChanged swaps the two
    		// drawables as text appears and disappears.
    		closeButton.setImageDrawable(searchDrawable);

    		searchButton.setOnClickListener(v -> toolbarSearchListener.onSearchSubmit(editText.getText().toString()));

    		// This cast assumes the subclass is RBTSDKSearchActivity. Any other subclass throws
    		// here, and the outer catch leaves only the search button's click listener attached.
    		final RBTSDKSearchActivity searchActivity = (RBTSDKSearchActivity) this;
    		searchWatcher = new TextWatcher() {
    		    public void afterTextChanged(Editable s) { 
    		    	toolbarSearchListener.getClass();
    		    }
    		
    		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    		    	String string = null;
    		    	if (s != null) {
    		    		string = s.toString();
    		    	}
    		    	toolbarSearchListener.getClass();
    		    }
    		
    		    public void onTextChanged(CharSequence s, int start, int before, int count) {
    		    	String string = null;
    		    	if (s != null) {
    		    		string = s.toString();
    		    	}
    		    	// The listener gets null when the char sequence is null, otherwise its string
    		    	// form.
    		    	toolbarSearchListener.onSearchTextChange(string);
    		    	
    		    	// Any non-empty text counts as present. Typing "a" switches the icon to the
    		    	// text color and shows the close drawable; deleting it restores the hint color
    		    	// and the search-close drawable.
    		    	boolean isTextPresent = TextUtils.isEmpty(s) ? false : (s.toString().length() > 0);

					WidgetUtils.applyTextDrawable(searchActivity.getActivity2(), editText, R.drawable.ic_search_small, isTextPresent ? color : colorHint, searchActivity.getWindow().getDecorView().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR ? 1 : 2);
					closeButton.setImageDrawable(isTextPresent ? closeDrawable : searchDrawable);
    		    }
    		};
    		editText.addTextChangedListener(searchWatcher);
    		
    		// The key listener and the close-button listener get the same field, listener and
    		// drawables that the watcher uses.
    		editText.setOnKeyListener(new SearchKeyListener(searchActivity, toolbarSearchListener, editText));
    		
    		closeButton.setOnClickListener(new SearchClickListener(color, colorHint, closeDrawable, searchDrawable, editText, closeButton, searchActivity, toolbarSearchListener));
		} catch (Exception e) {
            e.printStackTrace();
		}
    }

    public final BaseActivity getActivity2() {
		if (activity == null)
			activity = this;
		return activity;
	}

    /**
     * Null or empty messages produce no toast; the same holds for showShortToast.
     */
    public final void showLongToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    public final void showShortToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Falls back to showInfoMessage, and so to a toast or nothing, when the coordinator layout is
     * missing or either string is empty.
     */
    public final void showSnackBarWithAction(final String message, final String actionMessage, View.OnClickListener actionClickListener) {
    	if (coordinatorLayout == null) {
    		try {
    			coordinatorLayout = findViewById(R.id.coordinator_layout);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    	
		if (coordinatorLayout != null && !TextUtils.isEmpty(message) && !TextUtils.isEmpty(actionMessage)) {
			Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
			
			// The snackbar's first child is cast to SnackbarContentLayout to reach its action
			// button, so the action is wired both through setAction and directly on that button.
			View snackbarView = ((ViewGroup) snackbar.getView()).getChildAt(0);
			Button closeButton = ((SnackbarContentLayout) snackbarView).getActionView();
			
			if (!TextUtils.isEmpty(actionMessage)) {
				snackbar.setAction(actionMessage, v -> actionClickListener.onClick(v));
				closeButton.setVisibility(View.VISIBLE);
				closeButton.setText(actionMessage);
				closeButton.setOnClickListener(v -> actionClickListener.onClick(v));
	        } else {
	        	closeButton.setVisibility(View.GONE);
	        	closeButton.setOnClickListener(null);
	        	snackbar.setAction(null, null);
	        }
	        
	        snackbar.show();
		} else {
			showInfoMessage(message);
		}
    }

	/**
	 * With a coordinator layout the message is shown as an INFO app snackbar; without one it
	 * becomes a long toast. An empty message shows nothing either way.
	 */
	public final void showInfoMessage(String message) {
        if (coordinatorLayout == null) {
            try {
                coordinatorLayout = findViewById(R.id.coordinator_layout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        if (coordinatorLayout != null && !TextUtils.isEmpty(message)) {
        	WidgetUtils.showSnackBar(getActivity2(), null, coordinatorLayout, AppSnackBar.Type.INFO, message);
        } else if (coordinatorLayout == null && !TextUtils.isEmpty(message)) {
			showLongToast(message);
        }
    }

	/**
	 * Same fallback as showInfoMessage, but uses a short plain snackbar or a short toast.
	 */
	public final void showPersistentMessage(String message) {
        if (coordinatorLayout == null) {
            try {
            	coordinatorLayout = findViewById(R.id.coordinator_layout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (coordinatorLayout != null && !TextUtils.isEmpty(message)) {
            Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_SHORT);
	        snackbar.show();
        } else if (coordinatorLayout == null && !TextUtils.isEmpty(message)) {
			showShortToast(message);
		}
    }

	public abstract void initBeforeContent();

	public abstract int getLayoutId();
	
	/**
	 * Fetches the shared player instance once and caches it in the field.
	 */
	public final BaselineMusicPlayer getMusicPlayer() {
		if (musicPlayer == null) {
			musicPlayer = BaselineMusicPlayer.getInstance();
		}
		return musicPlayer;
	}

	public abstract void initViews();

    public abstract void bindViews();

    public abstract void initData();

    public abstract void setupActionBar();

	/**
	 * When no language is stored yet and the config lists exactly one, that language is saved and
	 * marked selected. For a config with the single key "en", codes becomes ["en"], and the result
	 * of getRecommendationIdsList(["en"]) is stored under "language_code". The flag is then read
	 * again to open HomeActivity or MusicLanguageActivity, clearing the task and finishing this
	 * screen.
	 */
	public final void checkLanguageAndNavigate() {
		if(!SharedPrefProviderKt.INSTANCE.getBoolean("is_language_selected", false)) {
			AppManager.getInstance().getConnector();
			Map<String, ?> configLanguage = AppConfigDataManipulator.getConfigLanguage();
			// A single configured language is selected automatically
			if(configLanguage.size() == 1) {
				ArrayList<String> codes = new ArrayList<>();
				for(Map.Entry<String, ?> entry : configLanguage.entrySet()) {
					codes.add(entry.getKey());
					String language = SDKUtils.getRecommendationIdsList(codes);
					SharedPrefProviderKt prefs = SharedPrefProviderKt.INSTANCE;
					prefs.putString("language_code", language);
					prefs.putBoolean("is_language_selected", true);
				}
			}
		}
		if(SharedPrefProviderKt.INSTANCE.getBoolean("is_language_selected", false)) {
			openActivity(HomeActivity .class, null, true, true);
		} else {
			openActivity(MusicLanguageActivity .class, null, true, true);
		}
	}

	public final void startSpeechRecognition(SpeechRecognizerListener speechListener) {
		// Playback is paused before the recognizer takes the audio; any failure to pause is
		// ignored so recognition still starts.
		try {
			getMusicPlayer().pause();
		} catch (Exception e) {
		}
		speechRequestCode = 209;
		// The listener is stored before launching, so it stays set even when no recognizer
		// activity exists and the launch only prints the exception.
		this.speechListener = speechListener;
 		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		// Uses the current default locale, which attachBaseContext may already have replaced with
		// the app's language code.
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.rbtsdkui_speak_now));
		 
	    try {
	        startActivityForResult(intent, speechRequestCode);
	    } catch (ActivityNotFoundException e) {
	        e.printStackTrace();
	    }
	}

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == speechRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
            	ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (speechListener != null && result != null && result.size() > 0) { 	
                	speechListener.onSpeechResult(result.get(0));
            	}
            }
        }
    }

	@Override
	public final void attachBaseContext(Context base) {
		Context context = null;
		if (AppManager.getInstance().getLanguageCode() != null && !AppManager.getInstance().getLanguageCode().isEmpty()) {
		String code = "" ;
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				code = AppManager.getInstance().getLanguageCode();
				Locale locale = new Locale(code);
				Locale.setDefault(locale);

				Configuration configuration = base.getResources().getConfiguration();
				configuration.setLocale(locale);
				LocaleList localeList = new LocaleList(new Locale[]{locale});
				LocaleList.setDefault(localeList);
				configuration.setLocales(localeList);

				// Setting layout direction from the locale makes right-to-left languages mirror
				// the layout.
				configuration.setLayoutDirection(locale);
				context = base.createConfigurationContext(configuration);
			} else {
				code = AppManager.getInstance().getLanguageCode();
				Locale locale = new Locale(code);
				Locale.setDefault(locale);

				Resources resources = base.getResources();

				Configuration configuration = resources.getConfiguration();
				configuration.setLocale(locale);
				configuration.locale = locale;
				configuration.setLayoutDirection(locale);
				resources.updateConfiguration(configuration, resources.getDisplayMetrics());
			}
		}
		if (context == null) {
			super.attachBaseContext(base);
		} else {
			super.attachBaseContext(context);
		}
	}

	@Override
	public void onBackPressed() {
		boolean intentModified = false;
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				String extra = bundle.getString("key:class-redirect-activity", null);
				if(!TextUtils.isEmpty(extra)) {
					Class activiy = HomeActivity.class.getName().equals(extra) ? HomeActivity.class :
							DiscoverActivity.class.getName().equals(extra) ? DiscoverActivity.class : null;
					if(activiy != null) {
						openActivity(activiy, null, true, false);
						intentModified = true;
					}
				}
			}
		}
		if(!intentModified) {
			super.onBackPressed();
		}
	}

	/**
	 * forResult does not use startActivityForResult; it only finishes this activity after the
	 * launch. clearTop adds NEW_TASK, CLEAR_TOP and CLEAR_TASK, so the destination replaces the
	 * whole task.
	 */
	public final void openActivity(Class<?> destinationActivity, Bundle extras, boolean forResult, boolean clearTop) {
		// For PreBuyActivity with record permission required, this stores the callback and asks
		// for the permission. The launch waits for the permission result (or runs at once when it
		// is already held), and grant or denial launch the same intent.
		if(destinationActivity == PreBuyActivity.class && AppConfigurationValues.isRecordPermissionRequired()) {
				permissionCallback = new IHandlePermissionCallback() {
					@Override
					public void onPermissionGranted() {
						Intent destinationIntent = new Intent(BaseActivity.this, destinationActivity);
						if (extras != null) {
							destinationIntent.putExtras(extras);
						}
						if (clearTop) {
							destinationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						}
						startActivity(destinationIntent);
						if (forResult) {
							finish();
						}
					}

					@Override
					public void onPermissionDenied() {
						Intent destinationIntent = new Intent(BaseActivity.this, destinationActivity);
						if (extras != null) {
							destinationIntent.putExtras(extras);
						}
						if (clearTop) {
							destinationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						}
						startActivity(destinationIntent);
						if (forResult) {
							finish();
						}
					}
				};
				// The request code is not checked in onRequestPermissionsResult; the field stored
				// above is what routes the result back to this launch.
				checkAndRequestPermissions(102, permissionCallback, PermissionUtil.Permission.AUDIO);
		} else {
			Intent destinationIntent = new Intent(this, destinationActivity);
			if (extras != null) {
				destinationIntent.putExtras(extras);
			}
			if (clearTop) {
				destinationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			}
			startActivity(destinationIntent);
			if (forResult) {
				finish();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Gives AppManager the application context only when it has none yet.
		if(AppManager.getInstance().context == null) {
			AppManager.getInstance().context = getApplicationContext();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBeforeContent();
		getScreenTitle();
		setContentView(getLayoutId());
		Intent intent = getIntent();
		if(intent != null) {
			transitionSupported = intent.getBooleanExtra("key:transition-supported", false);
		}
		handleIntent(getIntent());
		initViews();
		try {
			toolbar = findViewById(R.id.toolbar);
			if (toolbar != null) {
				setSupportActionBar(toolbar);
				if (getSupportActionBar() != null) {
					getSupportActionBar().show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		bindViews();
		initData();
		setupActionBar();
	}

	public abstract void handleIntent(Intent intent);

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		if (permissionCallback == null)
			return;
		boolean granted = false;
		for (int i = 0, length = grantResults.length; i < length; i++) {
			int grantResult = grantResults[i];
			granted = grantResult == PackageManager.PERMISSION_GRANTED;
			if (!granted) {
				break;
			}
		}

		if (granted) {
			permissionCallback.onPermissionGranted();
		} else {
			permissionCallback.onPermissionDenied();
		}
	}


	/**
	 * When every permission is already held, the given callback runs at once without a request.
	 * Otherwise the later result goes to the permissionCallback field, so callers must store the
	 * same callback there, as both callers here do.
	 */
	public final void checkAndRequestPermissions(int requestCode,
										   final IHandlePermissionCallback permissionCallback,
										   String... permissions) {
		if (!PermissionUtil.hasPermissions(this, permissions)) {
			boolean showRationale = false;
			// The loop stops at the first permission that needs no rationale, but both branches
			// below send the same request, so the rationale result does not change what happens.
			for (String permission : permissions) {
				if (TextUtils.isEmpty(permission)) {
					showRationale = false;
				} else {
					showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
				}
				if (!showRationale) {
					break;
				}
			}
			if (showRationale) {
				ActivityCompat.requestPermissions(this, permissions, requestCode);
			} else {
				ActivityCompat.requestPermissions(this, permissions, requestCode);
			}
		} else {
			permissionCallback.onPermissionGranted();
		}

	}

    /**
     * Grant and denial both open PreBuyActivity with the given extras and do not finish this
     * screen. The permission is only requested, never required, for that launch.
     */
    public final void handleRecordPermission(final Bundle extras, Pair<View, String>... sharedElements) {
		if(AppConfigurationValues.isRecordPermissionRequired()) {
				this.permissionCallback = new IHandlePermissionCallback() {
					@Override
					public void onPermissionGranted() {
						Intent subscribeIntent = new Intent(BaseActivity.this, PreBuyActivity .class);
						subscribeIntent.putExtras(extras);
						startActivity(subscribeIntent);
					}

					@Override
					public void onPermissionDenied() {
						Intent subscribeIntent = new Intent(BaseActivity.this, PreBuyActivity .class);
						subscribeIntent.putExtras(extras);
						startActivity(subscribeIntent);
					}
				};
				SharedPrefProviderKt prefs = SharedPrefProviderKt.INSTANCE;
				// The explanation dialog is shown only once, before the first request
				if(!prefs.getBoolean("is_permission_record_explained", false)) {
					prefs.putBoolean("is_permission_record_explained", true);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle(R.string.rbtsdkui_record_permission_title);
					builder.setCancelable(false);
					builder.setMessage(R.string.rbtsdkui_record_permission_message);
					builder.setPositiveButton(android.R.string.ok, (dialog, which) -> checkAndRequestPermissions(102, permissionCallback, PermissionUtil.Permission.AUDIO));
				builder.create().show();
			} else {
				checkAndRequestPermissions(102, permissionCallback, PermissionUtil.Permission.AUDIO);
			}
		} else {
			Intent subscribeIntent = new Intent(this, PreBuyActivity.class);
			subscribeIntent.putExtras(extras);
			startActivity(subscribeIntent);
		}
	}
    
    /**
     * Called at once by checkAndRequestPermissions when the permissions are already held, or later
     * by onRequestPermissionsResult.
     */
    public interface IHandlePermissionCallback {
    	void onPermissionGranted();
    	void onPermissionDenied();
    }
}
