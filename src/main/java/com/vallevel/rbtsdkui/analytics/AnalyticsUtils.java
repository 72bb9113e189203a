/*
 * Translates in-app values into the labels sent with analytics events: localized chart titles,
 * numeric action ids, content subtypes, tune types and user status codes. Each helper is static
 * and stateless and maps its input with plain equality checks. The chart-name helper returns its
 * input unchanged when nothing matches. The other helpers return null for empty or unknown input,
 * so callers must allow a missing label. Only the chart-name helper depends on runtime state: it
 * needs the app context held by AppManager to resolve string resources.
 */
package com.vallevel.rbtsdkui.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;

final class AnalyticsUtils {

  /**
   * Compares against the current locale's navigation strings, so a title shown in any language
   * maps to one fixed English label; with an empty string or no context the input is returned as
   * is, and the trending title becomes "You may also like".
   */
  public static String getAnalyticsChartName(String str) {
    if (!TextUtils.isEmpty(str)) {
      Context context = AppManager.getInstance().context;
      if (context != null) {
        if (str.equals(context.getString(R.string.rbt_navigation_tunes_for_the_day))) {
          return "Tunes for the day";
        }
        if (str.equals(context.getString(R.string.rbt_navigation_recommended))) {
          return "Recommended for You";
        }
        if (str.equals(context.getString(R.string.rbt_navigation_trending))) {
          str = "You may also like";
        }
      }
    }
    return str;
  }

  /**
   * Ids 1 to 21 and 23 to 25 have names; 22 and any other value return null.
   */
  public static String getEventName(int actionId) {
    switch (actionId) {
      case 1:
        return "set_click";
      case 2:
        return "set_confirm";
      case 3:
        return "set_upgrade";
      case 4:
        return "set_second_consent";
      case 5:
        return "set_subscription_purchase";
      case 6:
        return "otp_request";
      case 7:
        return "otp_validation";
      case 8:
        return "auto_registration";
      case 9:
        return "pricing_display";
      case 10:
        return "auto_login";
      case 11:
        return "login_event";
      case 12:
        return "already_registered";
      case 13:
        return "personalized_shuffle_state";
      case 14:
        return "content_language_selection";
      case 15:
        return "video_tutorial_skipped";
      case 16:
        return "Preview";
      case 17:
        return "Search";
      case 18:
        return "User_Defined_Shuffle";
      case 19:
        return "Name_Tune_Creation";
      case 20:
        return "rbtsdk_launched";
      case 21:
        return "rbtsdk_permission_status";
      case 23:
        return "rbtsdk_exit";
      case 24:
        return "rbtsdk_deactivation";
      case 25:
        return "rbtsdk_activation";
      default:
        return null;
    }
  }

  /**
   * The first argument is not read; the source type in str2 only matters for the station rule, and
   * every other case is decided by the subtype value alone, for example str2 "chart" with
   * "ringback_musictune" gives "music".
   */
  public static String getSubType(String str, String str2, APIRequestParameters.EModeSubType eModeSubType) {
    if (eModeSubType == null || TextUtils.isEmpty(eModeSubType.value())) {
      return null;
    }
    if (!TextUtils.isEmpty(str2)) {
      switch (str2) {
        case "rbtstation":
        case "ringback_station":
        case "RBTSTATION":
          // A music tune set through a station is reported as a shuffle
          if (eModeSubType.value().equals("ringback_musictune")) {
            return "shuffle";
          }
          break;
        default:
          break;
      }
    }
    // Matching is case-sensitive, which is why both spellings of the shuffle list value are
    // listed.
    switch (eModeSubType.value()) {
      case "SHUFFLELIST":
      case "shufflelist":
        return "UDP";
      case "ringback_profile":
      case "ringback_profile_manual":
        return "profile-manual";
      case "ringback_azan":
        return "azan";
      case "ringback_nametune":
        return "name";
      case "ringback_musictune":
        return "music";
      default:
        return null;
    }
  }

  /**
   * "chart" is reported under the same label as the station types.
   */
  public static String getTuneType(String str) {
    if (TextUtils.isEmpty(str)) {
      return null;
    }
    switch (str) {
      case "SHUFFLELIST":
      case "shufflelist":
        return "UDP";
      case "ringback":
        return "ringback";
      case "chart":
      case "rbtstation":
      case "ringback_station":
      case "RBTSTATION":
        return "ringback station";
      default:
        return null;
    }
  }

  /**
   * Checks the user type values in order and returns the label of the first whose value equals the
   * input exactly; anything else gives null.
   */
  public static String getUserStatus(String str) {
    if (TextUtils.isEmpty(str)) {
      return null;
    }
    if (APIRequestParameters.UserType.ACTIVE.getValue().equals(str)) {
      return "Active";
    }
    if (APIRequestParameters.UserType.DELAYED_ACTIVATION.getValue().equals(str)) {
      return "Delayed Activation";
    }
    if (APIRequestParameters.UserType.NEW_USER.getValue().equals(str)) {
      return "New User";
    }
    if (APIRequestParameters.UserType.CANCELLED.getValue().equals(str)) {
      return "Cancelled";
    }
    if (APIRequestParameters.UserType.DEACTIVATED.getValue().equals(str)) {
      return "Deactivated";
    }
    if (APIRequestParameters.UserType.ACTIVATION_PENDING.getValue().equals(str)) {
      return "Activation Pending";
    }
    if (APIRequestParameters.UserType.CONSENT_PENDING.getValue().equals(str)) {
      return "Consent Pending";
    }
    if (APIRequestParameters.UserType.SUSPENDED.getValue().equals(str)) {
      return "Suspended";
    }
    if (APIRequestParameters.UserType.EXPIRED.getValue().equals(str)) {
      return "Expired";
    }
    if (APIRequestParameters.UserType.GRACE.getValue().equals(str)) {
      return "Grace";
    }
    if (APIRequestParameters.UserType.DEACTIVATION_PENDING.getValue().equals(str)) {
      return "Deactivation Pending";
    }
    return null;
  }
}
