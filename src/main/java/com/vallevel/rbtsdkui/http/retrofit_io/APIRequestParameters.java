package com.vallevel.rbtsdkui.http.retrofit_io;

import com.google.gson.annotations.SerializedName;

/**
 * Constants of the RBT API: content modes and sub types as the server writes them, user states,
 * and a few fixed end point values.
 */
public class APIRequestParameters {

    /** Content kinds; value() is the path segment / mode parameter the API uses. */
    public enum EMode {
        @SerializedName("ringback") RINGBACK("ringback"),
        @SerializedName("ringback_station") RINGBACK_STATION("ringback_station"),
        @SerializedName("rbtstation") RBTSTATION("rbtstation"),
        @SerializedName("chart") CHART("chart"),
        @SerializedName("shuffle_list") SHUFFLE_LIST("shuffle_list"),
        @SerializedName("song") SONG("song"),
        @SerializedName("track") TRACK("track"),
        @SerializedName("album") ALBUM("album"),
        @SerializedName("bundle") BUNDLE("bundle"),
        @SerializedName("playlist") PLAYLIST("playlist"),
        @SerializedName("tp_static_url") TP_STATIC_URL("tp_static_url");

        private final String value;

        EMode(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }

    /** Ring back tone sub types. */
    public enum EModeSubType {
        @SerializedName("ringback_music") RINGBACK_MUSICTUNE("ringback_music"),
        @SerializedName("ringback_nametune") RINGBACK_NAMETUNE("ringback_nametune"),
        @SerializedName("ringback_profile") RINGBACK_PROFILE("ringback_profile"),
        @SerializedName("ringback_azan") RINGBACK_AZAN("ringback_azan");

        private final String value;

        EModeSubType(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }

    /** The param_subtype query value. */
    public enum ParamSubType {
        RINGBACK_PROFILE("ringback_profile");

        private final String value;

        ParamSubType(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }

    public enum ScheduleType {
        DEFAULT, PLAYRANGE
    }

    public enum CallingParty {
        DEFAULT, CALLER
    }

    public enum PricingType {
        NORMAL
    }

    public enum SearchCategoryType {
        ALL, SONG, ALBUM, ARTIST
    }

    /** Consent/charging confirmation kinds the connector chooses from. */
    public enum ConfirmationType {
        NONE, OPT, NON_OPT, OPT_NETWORK, NEW, UPGRADE
    }

    /** Whether a consent gateway call is a retry ("YES") or a first request ("NO"). */
    public enum CG_REQUEST {
        YES, NO
    }

    public enum UserPlanType {
        SUBSCRIPTION, MESSAGE
    }

    public enum UserTypeAction {
        NEW_USER, ACTIVE, GRACE, PENDING;

        /** Whether this is one of the given actions. */
        public boolean isAny(UserTypeAction... actions) {
            for (UserTypeAction action : actions) {
                if (this == action) return true;
            }
            return false;
        }
    }

    /** Subscription states as the store writes them; getValue() is the wire text. */
    public enum UserType {
        NEW_USER("NEW_USER", true),
        ACTIVE("ACTIVE", true),
        ACTIVATION_PENDING("ACT_PENDING", false),
        DELAYED_ACTIVATION("DELAYED_ACTIVATION", false),
        CONSENT_PENDING("CONSENT_PENDING", false),
        DEACTIVATION_PENDING("DEACT_PENDING", false),
        DEACTIVATED("DEACTIVATED", true),
        CANCELLED("CANCELED", true),
        EXPIRED("EXPIRED", true),
        GRACE("GRACE", true),
        SUSPENDED("SUSPENDED", false);

        private final String value;
        private final boolean allowed;

        UserType(String value, boolean allowed) {
            this.value = value;
            this.allowed = allowed;
        }

        public String getValue() {
            return value;
        }

        /** Whether a user in this state may buy or set tunes. */
        public boolean isAllowed() {
            return allowed;
        }

        public static UserType fromValue(String value) {
            for (UserType type : values()) {
                if (type.value.equalsIgnoreCase(value) || type.name().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return null;
        }
    }

    /** Fixed end point values. */
    public static class APIURLEndPoints {
        public static final String STORE_ID = "1";
        public static final String CERTIFICATE_REPO = "certificate_repo";
        public static final String defaultEndPoint = "default";
        public static String baseUrl = "http://127.0.0.1/";
    }
}
