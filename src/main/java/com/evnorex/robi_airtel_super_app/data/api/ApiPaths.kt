/*
 * Groups endpoint path strings as compile-time constants in the companion objects of nested
 * classes, one class per API area. Every class has a private constructor, so callers use qualified
 * names such as ApiPaths.AuthApiPaths.LOGIN instead of creating instances. Many nested classes
 * declare no constants and act only as named groups.
 */
package com.evnorex.robi_airtel_super_app.data.api

/**
 * API Paths and Endpoints
 */
class ApiPaths private constructor() {
    /**
     * Authentication API Paths
     */
    class AuthApiPaths private constructor() {
        companion object {
            /**
             * This path begins with /IBL/Services, as FAQ_SUFFIX does, while the other constants
             * start at a shorter segment.
             */
            const val LOGIN: String = "/IBL/Services/authentication/iblLogin"
        }
    }

    /**
     * General API Paths
     */
    class GeneralApiPaths private constructor() {
        class Pages private constructor()
        }

    /**
     * Profile Api Paths
     */
    class AccountApiPaths private constructor() {
        class Migration private constructor()
        class Balance private constructor()
        class Package private constructor()
        class Experience private constructor()
        class UsageHistory private constructor()
        class AppReferral private constructor()
    }

    /**
     * Package Api Paths
     */
    class PackagesApiPaths private constructor() {
        class MyFamily private constructor()
        class Roaming private constructor()
        class Vas private constructor()
        class Migration private constructor()
    }

    class CardsApiPaths private constructor() {
        /**
         * Dashboard
         */
        class Dashboard private constructor()
        /**
         * VoLTE
         */
        class VoLTE private constructor()
    }

    /**
     * Holds the VoLTE status path, whereas the VoLTE class nested in CardsApiPaths declares no
     * constants.
     */
    class VoLTEApiPaths private constructor() {
        companion object {
            const val STATUS_SUFFIX: String = "/home/volte/status"
        }
    }

    class ShebaLocatorApiPaths private constructor()

    class LoyaltyPaths private constructor() {
        companion object {
            /**
             * LOYALTY_POINT_SUFFIX and POINT_SUFFIX hold the same string, so either one resolves
             * to the /loyalty/userInfo endpoint.
             */
            const val LOYALTY_POINT_SUFFIX: String = "/loyalty/userInfo"
            /**
             * This one ends in a /v2 segment, unlike the other loyalty paths.
             */
            const val POINT_EXCHANGE_SUFFIX: String = "/loyalty/package/exchange/v2"
            const val POINT_SUFFIX: String = "/loyalty/userInfo"
        }
    }

    class MyFamilyApiPaths private constructor()

    class NotificationPaths private constructor() {
        companion object {
            const val MESSAGE_SUFFIX: String = "/notification/list"
        }
    }

    class CsoPaths private constructor() {
        companion object {
            /**
             * CustomerServiceApiPaths has a constant with this same name but a different path, so
             * each reference must name its enclosing class to pick one.
             */
            const val LIVE_CHAT_KEY_SUFFIX: String = "/cso/livechat/key"
            const val SAVE_OBJECTION_SUFFIX: String = "/cso/objection/save"
        }
    }

    class CustomerServiceApiPaths private constructor() {
        companion object {
            const val LIVE_CHAT_KEY_SUFFIX: String = "/Services/customerService/livechat"
            const val FAQ_SUFFIX: String = "/IBL/Services/customerService/faq"
        }
    }

    class SimInfoPaths private constructor()

    class BalanceTransferPaths private constructor()

    class AutoPayAlertApiPaths private constructor()

    class UpsellApiPaths private constructor()

    class EBillPaths private constructor()

    class AxentecApiPaths private constructor()

    class BillingApiPaths private constructor() {
        class AutoPay private constructor()
    }

    class RoamingApiPaths private constructor()
}
