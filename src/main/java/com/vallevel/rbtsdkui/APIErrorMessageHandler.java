/*
 * Turns an ErrorResponse into a localized message string loaded from the app's string resources.
 * getErrorMessage first picks a branch by the response's API key, then narrows by its code and
 * sub-code; branches with no specific text fall back to getCodeMessage, which maps generic codes
 * and hands RBT_ERROR on to getSubCodeMessage for the shared sub-code table. All three methods are
 * static, keep no state, and return "" when the Context is null. Each nested switch is preceded by
 * a null check, because switching on a null enum throws NullPointerException.
 */
package com.vallevel.rbtsdkui;

import android.content.Context;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorSubCode;

/**
 * APIErrorMessageHandler : Handling the errors based on apiKey and returns specific status api key errors
 */
public class APIErrorMessageHandler {
    /**
     * Entry point for callers. Exactly one outer case sets Message; for example GET_CHARTS_API
     * with INTERNAL_SERVER_ERROR yields the charts-specific text, while GET_CHARTS_API with
     * RBT_ERROR goes through getCodeMessage and then getSubCodeMessage, so the sub-code decides
     * the final text.
     */
    public static String getErrorMessage(Context PCO, ErrorResponse resp) {
        // Checking with the NULL Options
        if(PCO == null) {
            return "";
        }
        // The outer switch would throw on a null key, so such responses skip it; getCodeMessage
        // then returns the un_known_error_occurred text for a null response or a null code.
        if (resp == null || resp.getApiKey() == null) {
            return getCodeMessage(PCO, resp);
        }
        // Every outer case assigns this before its break, so the initial "" is never what a
        // non-null Context caller receives.
        String Message = "";
        switch (resp.getApiKey()) {
            case GET_CHARTS_API:
                // A null code gets the generic service-error text instead of reaching the switch
                // below, which would throw on it.
                if (resp.getCode() == null) {
                    Message = PCO.getString(R.string.getting_error_from_service);
                    break;
                }
                // Only INTERNAL_SERVER_ERROR has charts-specific text; every other code uses the
                // shared code table.
                switch (resp.getCode()) {
                    case INTERNAL_SERVER_ERROR:
                        Message = PCO.getString(R.string.error_occured_while_fetching_charts);
                        break;
                    default:
                        Message = getCodeMessage(PCO, resp);
                        break;
                }
                break;
            // Sub-code text is reached only when the code is RBT_ERROR; any other code, such as
            // NO_NETWORK, goes through getCodeMessage and shows the no-internet text.
            case SONG_PURCHASE_API:
                //Response Check.
                if (resp.getCode() == null) {
                    Message = PCO.getString(R.string.getting_error_from_service);
                    break;
                }
                switch (resp.getCode()) {
                    case RBT_ERROR:
                        // RBT_ERROR without a sub-code cannot be narrowed further, so it gets the
                        // generic service-error text.
                        if (resp.getSubCode() == null) {
                            Message = PCO.getString(R.string.getting_error_from_service);
                            break;
                        }
                        // Cases are ErrorSubCode ordinals
                        switch (resp.getSubCode().ordinal()) {
                            case 2:
                                Message = PCO.getString(R.string.song_purchase_error_2);
                                break;
                            case 31:
                                Message = PCO.getString(R.string.purchase_combo_error_31);
                                break;
                            case 4:
                                Message = PCO.getString(R.string.song_purchase_error_4);
                                break;
                            case 5:
                                Message = PCO.getString(R.string.song_purchase_error_5);
                                break;
                            case 6:
                                Message = PCO.getString(R.string.song_purchase_error_6);
                                break;
                            case 7:
                                Message = PCO.getString(R.string.song_purchase_error_7);
                                break;
                            case 8:
                                Message = PCO.getString(R.string.song_purchase_error_8);
                                break;
                            case 9:
                                Message = PCO.getString(R.string.song_purchase_error_9);
                                break;
                            default:
                                Message = PCO.getString(R.string.getting_error_from_service);
                                break;
                        }
                        // Runs after the ordinal switch and replaces its result when the
                        // sub-code's string form equals that of DOWNLOAD_MONTHLY_LIMIT_REACHED,
                        // ignoring case. The text between the first two '%' characters is taken as
                        // the percentage: for "x%50%y", indexOf gives 1, result is "50%y" and
                        // percentage is "50", which is formatted into Set_limit_reach_Error; "0"
                        // or an empty percentage gives the plain monthly-limit text.
                        if (resp.getSubCode().toString().equalsIgnoreCase(ErrorSubCode.DOWNLOAD_MONTHLY_LIMIT_REACHED.toString())) {
                            String limit = resp.getSubCode().toString();
                            String result = limit.substring(limit.indexOf("%")+1);
                            String percentage = result.substring(0 , result.indexOf("%"));
                            if (percentage != null && !percentage.isEmpty() && percentage.equalsIgnoreCase("0")) {
                                Message = PCO.getString(R.string.monthly_download_limit_reached);
                            } else if (percentage != null && !percentage.isEmpty() && !percentage.equalsIgnoreCase("0")) {
                                Message = String.format(PCO.getResources().getString(R.string.Set_limit_reach_Error), percentage);
                            } else {
                                Message = PCO.getString(R.string.monthly_download_limit_reached);
                            }
                          }
                        // Without this break the RBT_ERROR case would fall into default and
                        // overwrite Message with the getCodeMessage result.
                        break;
                    default:
                        Message = getCodeMessage(PCO, resp);
                        break;
                }
                break;
            // Unlike the song purchase branch, this one ignores the code and switches only on the
            // sub-code, so a response carrying a sub-code gets combo text whatever its code is.
            case PURCHASE_COMBO_API:
                // A null sub-code stops here with the generic text before the ordinal switch,
                // which would otherwise throw.
                if (resp.getSubCode() == null) {
                    Message = PCO.getString(R.string.getting_error_from_service);
                    break;
                }
                // Cases are ErrorSubCode ordinals
                switch (resp.getSubCode().ordinal()) {
                    case 31:
                        Message = PCO.getString(R.string.purchase_combo_error_31);
                        break;
                    case 25:
                        Message = PCO.getString(R.string.purchase_combo_error_25);
                        break;
                    case 26:
                        Message = PCO.getString(R.string.purchase_combo_error_26);
                        break;
                    case 27:
                        Message = PCO.getString(R.string.purchase_combo_error_27);
                        break;
                    case 28:
                        Message = PCO.getString(R.string.purchase_combo_error_28);
                        break;
                    case 29:
                        Message = PCO.getString(R.string.purchase_combo_error_29);
                        break;
                    default:
                        Message = getSubCodeMessage(PCO, resp);
                        break;
                }
                // Same monthly-limit override as in the song purchase branch, applied after the
                // ordinal lookup: a nonzero percentage found between the first two '%' signs is
                // formatted into Set_limit_reach_Error, otherwise the plain monthly-limit text is
                // used.
                if (resp.getSubCode().toString().equalsIgnoreCase(ErrorSubCode.DOWNLOAD_MONTHLY_LIMIT_REACHED.toString())) {
                    String limit = resp.getSubCode().toString();
                    String result = limit.substring(limit.indexOf("%")+1);
                    String percentage = result.substring(0 , result.indexOf("%"));
                    if (percentage != null && !percentage.isEmpty() && percentage.equalsIgnoreCase("0")) {
                        Message = PCO.getString(R.string.monthly_download_limit_reached);
                    } else if (percentage != null && !percentage.isEmpty() && !percentage.equalsIgnoreCase("0")) {
                        Message = String.format(PCO.getResources().getString(R.string.Set_limit_reach_Error), percentage);
                    } else {
                        Message = PCO.getString(R.string.monthly_download_limit_reached);
                    }
                }
                break;
            // This branch and the GET_PLAYRULE_API and DELETE_SONG_API branches below share one
            // shape: a null code gives generic text, RBT_ERROR picks a branch-specific sub-code
            // message, and any other code goes to getCodeMessage.
            case ADD_PLAYRULE_API:
                if (resp.getCode() == null) {
                    Message = PCO.getString(R.string.getting_error_from_service);
                    break;
                }
                switch (resp.getCode()) {
                    case RBT_ERROR:
                        if (resp.getSubCode() == null) {
                            Message = PCO.getString(R.string.getting_error_from_service);
                            break;
                        }
                        // Sub-codes not listed here get the generic service-error text, not the
                        // getSubCodeMessage table, so for example SONGNOTFOUND under RBT_ERROR
                        // reads as a service error for this API.
                        switch (resp.getSubCode()) {
                            case SUBDOESNTOWNCONTENT:
                                Message = PCO.getString(R.string.unsuscriber_subdoesnotownthecontent);
                                break;
                            case CATEGORYDOESNTEXIST:
                                Message = PCO.getString(R.string.add_playrule_categorydoesntexist);
                                break;
                            case SUBDOESNTEXIST:
                                Message = PCO.getString(R.string.add_playrule_subdoesntexist);
                                break;
                            case SONGEXPIRED:
                                Message = PCO.getString(R.string.add_playrule_songexpired);
                                break;
                            case CONTENTEXPIRED:
                                Message = PCO.getString(R.string.add_playrule_content_expired);
                                break;
                            case SUBALREADYOWNSCONTENT:
                                Message = PCO.getString(R.string.unsuscriber_subalready_owns_the_content);
                                break;
                            default:
                                Message = PCO.getString(R.string.getting_error_from_service);
                                break;
                        }
                        break;
                    default:
                        Message = getCodeMessage(PCO, resp);
                        break;
                }
                break;
            case GET_PLAYRULE_API:
                if (resp.getCode() == null) {
                    Message = PCO.getString(R.string.getting_error_from_service);
                    break;
                }
                switch (resp.getCode()) {
                    case RBT_ERROR:
                        if (resp.getSubCode() == null) {
                            Message = PCO.getString(R.string.getting_error_from_service);
                            break;
                        }
                        // Several of these sub-codes also appear in getSubCodeMessage but map to
                        // play-rule-specific strings here, so the same sub-code can read
                        // differently depending on the API key.
                        switch (resp.getSubCode()) {
                            case PLAYRULENOTEXIST:
                                Message = PCO.getString(R.string.get_playrule_playrulenotexist);
                                break;
                            case INVALIDPARAMETER:
                                Message = PCO.getString(R.string.get_playrule_invalidparameter);
                                break;
                            case SUBDOESNTEXIST:
                                Message = PCO.getString(R.string.get_playrule_subdoesntexist);
                                break;
                            case UNKNOWNERROR:
                                Message = PCO.getString(R.string.get_playrule_unknownerror);
                                break;
                            default:
                                Message = PCO.getString(R.string.getting_error_from_service);
                                break;
                        }
                        break;
                    default:
                        Message = getCodeMessage(PCO, resp);
                        break;
                }
                break;
            case DELETE_SONG_API:
                if (resp.getCode() == null) {
                    Message = PCO.getString(R.string.getting_error_from_service);
                    break;
                }
                switch (resp.getCode()) {
                    case RBT_ERROR:
                        if (resp.getSubCode() == null) {
                            Message = PCO.getString(R.string.getting_error_from_service);
                            break;
                        }
                        // BLOCK_LAST_SONG_DELETION is handled only in this branch; neither
                        // fallback method nor the UDP_API branch lists it.
                        switch (resp.getSubCode()) {

                            case SUBDOESNTEXIST:
                                Message = PCO.getString(R.string._delete_subdoesnotexist);
                                break;
                            case UNKNOWNERROR:
                                Message = PCO.getString(R.string.deletesong_unknownerror);
                                break;
                            case PLAYRULENOTEXIST:
                                Message = PCO.getString(R.string.deletesong_playrulenotexist);
                                break;
                            case BLOCK_LAST_SONG_DELETION:
                                Message = PCO.getString(R.string.last_song_deletion_error);
                                break;
                            default:
                                Message = PCO.getString(R.string.getting_error_from_service);
                                break;
                        }
                        break;
                    default:
                        Message = getCodeMessage(PCO, resp);
                        break;
                }
                break;

            // Ignores the code; only INVALID_SUBSCRIBER_STATE has its own text and every other
            // non-null sub-code gets the generic service-error string.
            case PRICING_API:
                if (resp.getSubCode() == null) {
                    Message = PCO.getString(R.string.getting_error_from_service);
                    break;
                }
                switch (resp.getSubCode()) {
                    case INVALID_SUBSCRIBER_STATE:
                        Message = PCO.getString(R.string.invalid_subscriber_state);
                        break;
                    default:
                        Message = PCO.getString(R.string.getting_error_from_service);
                }
                break;
            case REFERRAL_SERVICE_ERROR:
                if (resp.getSubCode() == null) {
                    Message = PCO.getString(R.string.getting_error_from_service);
                    break;
                }
                // The switch holds only a default, so any non-null sub-code gives the same result
                // as calling getSubCodeMessage directly.
                switch (resp.getSubCode()) {
                    default:
                        Message = getSubCodeMessage(PCO, resp);
                        break;
                }
                break;
            // Uses un_know_error, not the service-error text, both for a null sub-code and for
            // unlisted ones.
            case UDP_API:
                if (resp.getSubCode() == null) {
                    Message = PCO.getString(R.string.un_know_error);
                    break;
                }
                // Repeats the getSubCodeMessage table case for case except DOWNLOADS_OVERLIMIT,
                // which lands on the default here; a new sub-code message must be added in both
                // places to show under this API.
                switch (resp.getSubCode()) {
                    case LOCKED_USER:
                        Message = PCO.getString(R.string.locked_user);
                        break;
                    case INTERNAL_SERVER_ERROR:
                        Message = PCO.getString(R.string.error_occured_while_fetching_data);
                        break;
                    case INVALIDSHUFFLELISTID:
                        Message = PCO.getString(R.string.invalidshufflelistid);
                        break;
                    case OFFERNOTFOUND:
                        Message = PCO.getString(R.string.offernotfound);
                        break;
                    case INVALIDSUBSCRIBERID:
                        Message = PCO.getString(R.string.invalidsubscriberid);
                        break;
                    case CONTENT_BLOCKED_ADRBT:
                        Message = PCO.getString(R.string.content_blocked_adrbt);
                        break;
                    case CONTENT_BLOCKED_CORP_USER:
                        Message = PCO.getString(R.string.content_blocked_corp_user);
                        break;
                    case CONTENT_BLOCKED_LITE_USER:
                        Message = PCO.getString(R.string.content_blocked_lite_user);
                        break;
                    case CONTENT_BLOCKED_PROFILE:
                        Message = PCO.getString(R.string.content_blocked_profile);
                        break;
                    case MAX_UDP_LIMIT_REACHED:
                        Message = PCO.getString(R.string.max_udp_limit_reached);
                        break;
                    case SUBSCRIBERGRACE:
                        Message = PCO.getString(R.string.subscribergrace);
                        break;
                    case SUBSCRIBERSUSPENDED:
                        Message = PCO.getString(R.string.subscribersuspended);
                        break;
                    case SUBALREADYEXIST:
                        Message = PCO.getString(R.string.subalreadyexist);
                        break;
                    case SUBACTPENDING:
                        Message = PCO.getString(R.string.subactpending);
                        break;
                    case SUBALREADYOWNSCONTENT:
                        Message = PCO.getString(R.string.subalreadyownscontent);
                        break;
                    case SUBDEACTPENDING:
                        Message = PCO.getString(R.string.subdeactpending);
                        break;
                    case SUBDOESNTOWNCONTENT:
                        Message = PCO.getString(R.string.subdoesnotownthecontent);
                        break;
                    case CATEGORYDOESNTEXIST:
                        Message = PCO.getString(R.string.categorydoesntexist);
                        break;
                    case INVALIDPARAMETER:
                        Message = PCO.getString(R.string.invalidparameter);
                        break;
                    case OPERATION_NOT_ALLOWED:
                        Message = PCO.getString(R.string.operation_not_allowed);
                        break;
                    case SONGNOTFOUND:
                        Message = PCO.getString(R.string.songnotfound);
                        break;
                    case PLAYRULENOTEXIST:
                        Message = PCO.getString(R.string.playrulenotexist);
                        break;
                    case SUBDOESNTEXIST:
                        Message = PCO.getString(R.string.subdoesntexist);
                        break;
                    case SUBSTATUSCHANGENOTALLOWED:
                        Message = PCO.getString(R.string.substatuschangenotallowed);
                        break;
                    case UNKNOWNERROR:
                        Message = PCO.getString(R.string.unknownerror);
                        break;
                    case UDPISACTIVE:
                        Message = PCO.getString(R.string.udp_is_active);
                        break;
                    case CONTENTEXPIRED:
                        Message = PCO.getString(R.string.content_expired);
                        break;
                    case SONGEXPIRED:
                        Message = PCO.getString(R.string.songexpired);
                        break;
                    case DEACTIVATE_SELECTION_ERROR:
                        Message = PCO.getString(R.string.deactivate_selection_error);
                        break;
                    default:
                        Message = PCO.getString(R.string.un_know_error);
                }
                break;
            // A null code goes through getCodeMessage, which returns the un_known_error_occurred
            // text for it.
            case SEND_FEEDBACK_API:
                if (resp.getCode() == null) {
                    Message = getCodeMessage(PCO, resp);
                    break;
                }
                switch (resp.getCode()) {
                    case USER_ACTIVATED:
                        Message = PCO.getString(R.string.mail_id_sent_succesfully);
                        break;
                    case MAIL_NOT_SENT:
                        Message = PCO.getString(R.string.mail_id_sent_succesfully);
                        break;
                    case INVALID_PARAMETER:
                        Message = PCO.getString(R.string.mail_id_sent_succesfully);
                        break;
                    case RBT_ERROR:
                        Message = PCO.getString(R.string.mail_id_sent_succesfully);
                        break;
                    case AUTHENTICATION_ERROR:
                        Message = PCO.getString(R.string.mail_id_sent_succesfully);
                        break;
                    case AUTHENTICATION_TOKEN_EXPIRED:
                        Message = PCO.getString(R.string.mail_id_sent_succesfully);
                        break;
                    case MAX_LIMIT_EXCEEDS:
                        Message = PCO.getString(R.string.mail_id_sent_succesfully);
                        break;
                    case BLACKLISTED_USER:
                        Message = PCO.getString(R.string.mail_id_sent_succesfully);
                        break;
                    case NO_NETWORK:
                        Message = PCO.getString(R.string.mail_id_sent_succesfully);
                        break;
                    case SUCCESS:
                        Message = PCO.getString(R.string.mail_id_sent_succesfully);
                        break;
                    case NETWORK_TIMEOUT:
                        Message = PCO.getString(R.string.mail_id_sent_succesfully);
                        break;
                    case NO_CONNECTION_ERROR:
                        Message = PCO.getString(R.string.mail_id_sent_succesfully);
                        break;
                    case authentication_token_expired:
                        Message = PCO.getString(R.string.mail_id_sent_succesfully);
                        break;
                    default:
                        Message = PCO.getString(R.string.mail_id_sent_succesfully);
                        break;
                }
                break;
            // Any API key without its own case here uses the generic code table.
            default:
                Message = getCodeMessage(PCO, resp);
                break;
        }

        return Message;
    }

    /**
     * Maps a sub-code to its message. The response must be non-null, since it is dereferenced
     * without a check; getCodeMessage checks it first, and getErrorMessage only calls this after
     * reading the response's API key.
     */
    public static String getSubCodeMessage(Context PCO, ErrorResponse resp) {
        // Checking with the NULL Options
        if(PCO == null) {
            return "";
        }
        // A null sub-code yields un_know_error, the same text as the default case.
        if (resp.getSubCode() == null) {
            return PCO.getString(R.string.un_know_error);
        }
        switch (resp.getSubCode()) {
            case LOCKED_USER:
                return PCO.getString(R.string.locked_user);
            case INTERNAL_SERVER_ERROR:
                return PCO.getString(R.string.error_occured_while_fetching_data);
            case INVALIDSHUFFLELISTID:
                return PCO.getString(R.string.invalidshufflelistid);
            case OFFERNOTFOUND:
                return PCO.getString(R.string.offernotfound);
            case INVALIDSUBSCRIBERID:
                return PCO.getString(R.string.invalidsubscriberid);
            case CONTENT_BLOCKED_ADRBT:
                return PCO.getString(R.string.content_blocked_adrbt);
            case CONTENT_BLOCKED_CORP_USER:
                return PCO.getString(R.string.content_blocked_corp_user);
            case CONTENT_BLOCKED_LITE_USER:
                return PCO.getString(R.string.content_blocked_lite_user);
            case CONTENT_BLOCKED_PROFILE:
                return PCO.getString(R.string.content_blocked_profile);
            case MAX_UDP_LIMIT_REACHED:
                return PCO.getString(R.string.max_udp_limit_reached);
            case SUBSCRIBERGRACE:
                return PCO.getString(R.string.subscribergrace);
            case SUBSCRIBERSUSPENDED:
                return PCO.getString(R.string.subscribersuspended);
            case SUBALREADYEXIST:
                return PCO.getString(R.string.subalreadyexist);
            case SUBACTPENDING:
                return PCO.getString(R.string.subactpending);
            case SUBALREADYOWNSCONTENT:
                return PCO.getString(R.string.subalreadyownscontent);
            case SUBDEACTPENDING:
                return PCO.getString(R.string.subdeactpending);
            case SUBDOESNTOWNCONTENT:
                return PCO.getString(R.string.subdoesnotownthecontent);
            case CATEGORYDOESNTEXIST:
                return PCO.getString(R.string.categorydoesntexist);
            case INVALIDPARAMETER:
                return PCO.getString(R.string.invalidparameter);
            case OPERATION_NOT_ALLOWED:
                return PCO.getString(R.string.operation_not_allowed);
            case SONGNOTFOUND:
                return PCO.getString(R.string.songnotfound);
            case PLAYRULENOTEXIST:
                return PCO.getString(R.string.playrulenotexist);
            case SUBDOESNTEXIST:
                return PCO.getString(R.string.subdoesntexist);
            case SUBSTATUSCHANGENOTALLOWED:
                return PCO.getString(R.string.substatuschangenotallowed);
            case UNKNOWNERROR:
                return PCO.getString(R.string.unknownerror);
            case UDPISACTIVE:
                return PCO.getString(R.string.udp_is_active);
            case CONTENTEXPIRED:
                return PCO.getString(R.string.content_expired);
            case DEACTIVATE_SELECTION_ERROR:
                return PCO.getString(R.string.deactivate_selection_error);
            case SONGEXPIRED:
                return PCO.getString(R.string.songexpired);
            // DOWNLOADS_OVERLIMIT appears only in this table, so it gets its own text only for API
            // keys whose path reaches this method.
            case DOWNLOADS_OVERLIMIT:
                return PCO.getString(R.string.downloads_overlimit_error);
            default:
                return PCO.getString(R.string.un_know_error);
        }
    }

    /**
     * Generic fallback keyed on the top-level code; getErrorMessage uses it for null responses,
     * unmatched API keys and codes a branch does not handle itself.
     */
    public static String getCodeMessage(Context PCO, ErrorResponse resp) {
        // Checking with the NULL Options
        if(PCO == null) {
            return "";
        }
        // Unlike getSubCodeMessage, this tolerates a null response, which is why getErrorMessage
        // can pass one straight through.
        if (resp == null || resp.getCode() == null) {
            return PCO.getString(R.string.un_known_error_occurred);
        }
        // Codes without a case here, such as MAIL_NOT_SENT or MAX_LIMIT_EXCEEDS, return
        // un_known_error_occurred.
        switch (resp.getCode()) {
            case INVALID_PARAMETER:
                return PCO.getString(R.string.getting_error_from_service);
            // The two token-expiry constants and AUTHENTICATION_ERROR all return un_know_error.
            case AUTHENTICATION_TOKEN_EXPIRED:
            case authentication_token_expired:
            case AUTHENTICATION_ERROR:
                return PCO.getString(R.string.un_know_error);
            case BLACKLISTED_USER:
                return PCO.getString(R.string.blacklisted_user);
            // RBT_ERROR carries its detail in the sub-code, so the message comes from the sub-code
            // table; for example, RBT_ERROR with SONGEXPIRED gives the songexpired text.
            case RBT_ERROR:
                return getSubCodeMessage(PCO, resp);
            // All three connectivity failures show the same no-internet text.
            case NO_NETWORK:
            case NETWORK_TIMEOUT:
            case NO_CONNECTION_ERROR:
                return PCO.getString(R.string.no_internet);
            // Both not-purchasable codes map to the same order_not_valid text.
            case CONTENT_NOT_PURCHASABLE:
                return PCO.getString(R.string.order_not_valid);
            case SONG_IS_NOT_PURCHASABLE:
                return PCO.getString(R.string.order_not_valid);
            case OPERATOR_NOT_SUPPORTED:
                return PCO.getString(R.string.operator_not_supported);
            default:
                return PCO.getString(R.string.un_known_error_occurred);
        }
    }
}
