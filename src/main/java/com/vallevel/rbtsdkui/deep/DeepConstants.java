/*
 * Holds the fixed strings of deep-link query strings in three enums: parameter names, values of
 * the type parameter and values of the subtype parameter. Each constant stores its text once in
 * its constructor and returns it from both value() and toString(), so either can be used when
 * building or matching a link.
 */
package com.vallevel.rbtsdkui.deep;

/**
 * Names used in the SDK's deep links (…/content?type=..&subtype=..&id=..&label=..). toString()
 * of each constant is its text in the link.
 */
public class DeepConstants {

    /** Query parameter names. */
    public enum DeepLinkParamKeys {
        CONTENT_TYPE("type"), CONTENT_SUB_TYPE("subtype"), CONTENT_ID("id"), CONTENT_LABEL("label"),
        OPERATOR_NAME("operator"), SOURCE("source"), SERVICE_ID("service_id");

        private final String value;

        DeepLinkParamKeys(String value) {
            this.value = value;
        }

        /**
         * value() and toString() give the link text, while name() still gives the Java constant
         * name: CONTENT_SUB_TYPE.value() is "subtype", but its name() is "CONTENT_SUB_TYPE".
         */
        public String value() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /** Values of the type parameter. */
    public enum DeepLinkType {
        /**
         * The text "ringback" is a prefix of "ringback_nametune" and "ringback_profile", so only
         * an exact comparison tells these three apart.
         */
        CONTENT_TYPE_RINGBACK("ringback"), CONTENT_TYPE_CHART("chart"), CONTENT_TYPE_CARD("card"),
        CONTENT_TYPE_PROMO("promo"), CONTENT_TYPE_RINGBACK_NAMETUNES("ringback_nametune"),
        CONTENT_TYPE_RINGBACK_PROFILE("ringback_profile");

        private final String value;

        DeepLinkType(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /** Values of the subtype parameter. */
    public enum DeepLinkSubType {
        CONTENT_SUB_TYPE_TRENDING("trending"), CONTENT_SUB_TYPE_RECOMMENDATION("recommendation"),
        CONTENT_SUB_TYPE_PROFILE_TUNES("profile_tunes"), CONTENT_SUB_TYPE_NAME_TUNES("name_tunes"),
        CONTENT_SUB_TYPE_SHUFFLE("shuffle"), CONTENT_SUB_TYPE_AZAAN("azaan"), CONTENT_SUB_TYPE_BANNER("banner");

        private final String value;

        DeepLinkSubType(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
