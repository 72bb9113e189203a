/*
 * Persists the app's settings, session values and small caches in one private SharedPreferences
 * file, reached through the lazily opened preference. Typed get and put helpers wrap that file.
 * The named accessors, the Gson-serialised lists and maps, and the Kotlin properties near the end
 * all route through those helpers or straight through preference. Several keys are built at call
 * time from the user's msisdn, msisdn type, selected language or GlobalVariable.instance.pin, so
 * the same method reads a different slot after any of those change. Writes use apply; when the
 * file could not be opened, writes are dropped and most reads fall back to their defaults.
 */
package net.solroza.airtelsc.utils

import net.solroza.airtelsc.model.namaz_alarm.AlarmEntry
import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.model.AppNavigationSettingsResponseModel
import net.solroza.robisc.model.lifestyle_namaz_timing.NamazTimingWithSingleAppModel
import net.solroza.airtelsc.model.search.RecentSearchItem

object PreferenceManager {

    /**
     * Opened on first access from the application context. If AppManager.getAppContext() or
     * getSharedPreferences throws, the stack trace is printed and lazy caches the null for the
     * rest of the process. Every member reaches the file through ?. so it degrades to defaults
     * instead of crashing.
     */
    val preference: SharedPreferences? by lazy {
        try {
            AppManager.getAppContext().getSharedPreferences("myairtelpref", Context.MODE_PRIVATE)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Both keys are built once, when the object is initialised, from the pin at that moment.
     * Unlike the rabbithole keys below, which read the pin on each call, they do not follow a
     * later pin change unless reassigned.
     */
    var smartPlanCacheKey = GlobalVariable.instance.pin + "_KEY_SMART_PLAN_CACHE"
    var cachingHashKey = GlobalVariable.instance.pin + "_KEY_SMART_PLAN_CACHING_HASH"

    /**
     * Generic writers used by most named setters. Each opens its own editor and commits with
     * apply, which updates the in-memory values at once and writes to disk in the background, so a
     * read right after sees the new value.
     */
    fun putBoolean(key: String, value: Boolean) {
        preference?.edit()?.putBoolean(key, value)?.apply()
    }

    fun putInt(key: String, value: Int) {
        preference?.edit()?.putInt(key, value)?.apply()
    }

    fun putLong(key: String?, value: Long) {
        preference?.edit()?.putLong(key, value)?.apply()
    }

    fun putString(key: String, value: String) {
        preference?.edit()?.putString(key, value)?.apply()
    }

    fun setDarkModeOn(value: Boolean) {
        preference?.edit()?.putBoolean("KEY_IS_DARK_MODE_ON", value)?.apply()
    }

    fun isDarkModeOn(): Boolean {
        return preference?.getBoolean("KEY_IS_DARK_MODE_ON", false) ?: false
    }

    fun setUserMsisdn(userMsisdn: String) {
        preference?.edit()?.putString("USER_MSISDN", userMsisdn)?.apply()
    }

    fun setUserMsisdnType(value: String?) {
        preference?.edit()?.putString("USER_MSISDN_TYPE", value)?.apply()
    }

    fun setAuthToken(authToken: String) {
        preference?.edit()?.putString("authToken", authToken)?.apply()
    }

    /**
     * Returns "" rather than null when no token is stored or the file is unavailable.
     */
    fun getAuthToken(): String {
        return preference?.getString("authToken", "") ?: ""
    }

    fun setHasMultipleSim(value: Boolean) {
        preference?.edit()?.putBoolean("KEY_HAS_MULTIPLE_SIM", value)?.apply()
    }

    fun hasMultipleSim(): Boolean {
        return preference?.getBoolean("KEY_HAS_MULTIPLE_SIM", false) ?: false
    }

    fun setAdvertisementId(value: String) {
        preference?.edit()?.putString("KEY_USER_ADVERTISEMENT_ID", value)?.apply()
    }

    fun getAdvertisementId(): String {
        return preference?.getString("KEY_USER_ADVERTISEMENT_ID", "") ?: ""
    }

    fun setFirstTimeAskingForGpsAccessFlag(value: Boolean) {
        preference?.edit()?.putBoolean("KEY_IS_FIRST_TIME_ASKING_FOR_GPS_ACCESS", value)
            ?.apply()
    }

    /**
     * Defaults to true, so a read before any write reports a first-time request.
     */
    fun isFirstTimeAskingForGpsAccess(): Boolean {
        return preference?.getBoolean("KEY_IS_FIRST_TIME_ASKING_FOR_GPS_ACCESS", true) ?: true
    }

    fun setBirthDayGiftPopUpShown(value: Boolean) {
        preference?.edit()?.putBoolean("KEY_BIRTH_DAY_GIFT_POP_UP_SHOWN", value)?.apply()
    }

    fun isBirthDayGiftPopUpShown(): Boolean {
        return preference?.getBoolean("KEY_BIRTH_DAY_GIFT_POP_UP_SHOWN", false) ?: false
    }

    fun setShouldShowLowBalance(value: Boolean) {
        putBoolean("key_should_show_low_balance", value)
    }

    /**
     * Defaults to true, so the low-balance notice is wanted until false is stored; the popup flag
     * below follows the same rule under its own key.
     */
    fun shouldShowLowBalance(): Boolean {
        return getBoolean("key_should_show_low_balance", true)
    }

    fun setShouldShowLowBalancePopup(value: Boolean) {
        putBoolean("key_should_show_low_balance_popup", value)
    }

    fun shouldShowLowBalancePopup(): Boolean {
        return getBoolean("key_should_show_low_balance_popup", true)
    }

    fun setReferrerNumber(value: String?) {
        preference?.edit()?.putString("REFERRER_NUMBER", value)?.apply()
    }

    /**
     * Nullable only because preference may be null; with the file open, a missing value comes back
     * as "".
     */
    fun getReferrerNumberValue(): String? {
        return preference?.getString("REFERRER_NUMBER", "")
    }

    fun setRoboShebaCallNumber(referrerNumber: String) {
        putString("ROBI_SHEBA_CALL_NUMBER", referrerNumber)
    }

    fun setRoboShebaSmsNumber(referrerNumber: String) {
        putString("ROBI_SHEBA_SMS_NUMBER", referrerNumber)
    }

    fun setRoboShebaEmailNumber(referrerNumber: String) {
        putString("ROBI_SHEBA_EMAIL_NUMBER", referrerNumber)
    }

    fun setCacheClearHashKey(authToken: String) {
        preference?.edit()?.putString("cache_clear_hash_key", authToken)?.apply()
    }

    fun getCacheClearHashKey(): String {
        return preference?.getString("cache_clear_hash_key", "") ?: ""
    }

    /**
     * The key carries the msisdn, so each number keeps its own URL; for example, msisdn 0171 uses
     * key PREFERENCE_KEY_REFERRAL_URL_0171.
     */
    fun setReferralUrl(forMsisdn: String, referralUrl: String) {
        putString("PREFERENCE_KEY_REFERRAL_URL_$forMsisdn", referralUrl)
    }

    fun getReferralUrl(forMsisdn: String, defaultValue: String = ""): String {
        return getString(
            "PREFERENCE_KEY_REFERRAL_URL_$forMsisdn",
            defaultValue
        )
    }

    /**
     * setLastCarrierInfoSentTime and setCarrierInfoSentTime write the same key, and both getters
     * below read it, so a value from either setter is seen by either getter. The default of 0
     * comes back until one is stored.
     */
    fun setLastCarrierInfoSentTime(value: Long) {
        putLong("PREFERENCE_KEY_LAST_CARRIER_INFO_SENT_TIME", value)
    }

    fun setCarrierInfoSentTime(value: Long) {
        putLong("PREFERENCE_KEY_LAST_CARRIER_INFO_SENT_TIME", value)
    }

    fun getCarrierInfoSentTime(): Long {
        return getLong("PREFERENCE_KEY_LAST_CARRIER_INFO_SENT_TIME", 0)
    }

    fun getLastCarrierInfoSentTime(): Long {
        return getLong("PREFERENCE_KEY_LAST_CARRIER_INFO_SENT_TIME", 0)
    }

    fun setLastSpinTime(value: String) {
        putString("PREFERENCE_KEY_LAST_SPIN_TIME", value)
    }

    fun getLastSpinTime(): String {
        return getString("PREFERENCE_KEY_LAST_SPIN_TIME", "")
    }

    /**
     * The three rabbithole keys are prefixed with the pin read at each call, so a different pin
     * reads and writes a separate set of header and base-path values. Before any write, each
     * getter returns "".
     */
    fun setRabbitholeHeaderKey(value: String) {
        putString(
            "${GlobalVariable.instance.pin}_KEY_RABBITHOLE_HEADER_KEY",
            value
        )
    }

    fun setRabbitholeHeaderValue(value: String) {
        putString(
            "${GlobalVariable.instance.pin}_KEY_RABBITHOLE_HEADER_VALUE",
            value
        )
    }

    fun setRabbitholeBasePath(value: String) {
        putString(
            "${GlobalVariable.instance.pin}_KEY_RABBITHOLE_BASE_PATH",
            value
        )
    }

    fun getRabbitholeHeaderKey(): String {
        return getString("${GlobalVariable.instance.pin}_KEY_RABBITHOLE_HEADER_KEY", "")
    }

    fun getRabbitholeHeaderValue(): String {
        return getString("${GlobalVariable.instance.pin}_KEY_RABBITHOLE_HEADER_VALUE", "")
    }

    fun getRabbitholeBasePath(): String {
        return getString("${GlobalVariable.instance.pin}_KEY_RABBITHOLE_BASE_PATH", "")
    }

    /**
     * Central string reader: returns defaultValue when the key is missing or the file is
     * unavailable. A key that holds a non-string value makes SharedPreferences throw
     * ClassCastException.
     */
    fun getString(key: String, defaultValue: String): String {
        return preference?.getString(key, defaultValue) ?: defaultValue
    }

    /**
     * Serialises obj to JSON with a fresh Gson and stores it as a string. A null obj is stored as
     * the text null, which getObject turns back into null.
     */
    fun <T> putObject(key: String, obj: T) {
        val gson = Gson()
        val json = gson.toJson(obj)
        putString(key, json)
    }

    /**
     * A missing key reads as "", which Gson parses to null. Malformed JSON or a type mismatch is
     * caught and also gives null.
     */
    fun <T> getObject(key: String, classType: Class<T>): T? {
        return try {
            val json = getString(key, "")
            Gson().fromJson(json, classType)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Stores the list as a JSON array string, e.g. ["a","b"], overwriting any earlier list under
     * the key.
     */
    fun putStringArrayList(key: String, arrayList: ArrayList<String>) {
        val gson = Gson()
        val json = gson.toJson(arrayList)
        preference?.edit()?.putString(key, json)?.apply()
    }

    /**
     * A missing key gives null JSON, which Gson turns into a null result, so callers must handle
     * null. Malformed JSON returns an empty list instead. The anonymous TypeToken keeps the
     * ArrayList<String> element type for Gson.
     */
    fun getStringArrayList(key: String): ArrayList<String>? {
        return try {
            val json = preference?.getString(key, null)
            val type: Type = object : TypeToken<ArrayList<String>>() {}.type
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    /**
     * These favourite lists are stored per number: the key is the prefix plus getUserMsisdn() read
     * at call time, so they follow the current msisdn. With no msisdn stored, the key is the bare
     * prefix ending in an underscore.
     */
    fun updateFavRecharge(favPacks: ArrayList<String>) {
        putStringArrayList(
            "KEY_FAV_RECHARGE_PACKS_" + getUserMsisdn(),
            favPacks
        )
    }

    /**
     * Re-read and re-parsed on every access from the current msisdn, and a null result becomes a
     * new empty list. Changes to the returned list are not saved until it is passed back to
     * updateFavRecharge; the other fav* lists work the same way.
     */
    val favRechargePacks: ArrayList<String>
        get() {
            val favPacks =
                getStringArrayList("KEY_FAV_RECHARGE_PACKS_" + getUserMsisdn())
            return favPacks ?: arrayListOf()
        }

    fun updateFavInternet(favPacks: ArrayList<String>) {
        putStringArrayList(
            "KEY_FAV_INTERNET_PACKS_" + getUserMsisdn(),
            favPacks
        )
    }

    val favInternetPacks: ArrayList<String>
        get() {
            val favPacks =
                getStringArrayList("KEY_FAV_INTERNET_PACKS_" + getUserMsisdn())
            return favPacks ?: arrayListOf()
        }

    fun updateFavMinuteUsage(favPacks: ArrayList<String>) {
        putStringArrayList(
            "KEY_FAV_MINUTE_PACKS_" + getUserMsisdn(),
            favPacks
        )
    }

    val favMinutePacks: ArrayList<String>
        get() {
            val favPacks = getStringArrayList("KEY_FAV_MINUTE_PACKS_" + getUserMsisdn())
            return favPacks ?: arrayListOf()
        }

    fun updateFavBundle(favPacks: ArrayList<String>) {
        putStringArrayList(
            "KEY_FAV_BUNDLE_PACKS_" + getUserMsisdn(),
            favPacks
        )
    }

    val favBundlePacks: ArrayList<String>
        get() {
            val favPacks =
                getStringArrayList("KEY_FAV_BUNDLE_PACKS_" + getUserMsisdn())
            return favPacks ?: arrayListOf()
        }

    fun updateFavEntertainment(favPacks: ArrayList<String>) {
        putStringArrayList(
            "KEY_FAV_ENTERTAINMENT_PACKS_" + getUserMsisdn(),
            favPacks
        )
    }

    val favEntertainmentPacks: ArrayList<String>
        get() {
            val favPacks = getStringArrayList(
                "KEY_FAV_ENTERTAINMENT_PACKS_" + getUserMsisdn()
            )
            return favPacks ?: arrayListOf()
        }

    val favRedeemablePacks: ArrayList<String>
        get() {
            val favPacks =
                getStringArrayList("KEY_FAV_REDEEMABLE_PACKS_" + getUserMsisdn())
            return favPacks ?: arrayListOf()
        }

    fun updateFavRateCutters(favPacks: ArrayList<String>) {
        putStringArrayList(
            "KEY_FAV_RATE_CUTTERS_" + getUserMsisdn(),
            favPacks
        )
    }

    val favRateCutters: ArrayList<String>
        get() {
            val favPacks =
                getStringArrayList("KEY_FAV_RATE_CUTTERS_" + getUserMsisdn())
            return favPacks ?: arrayListOf()
        }

    fun getSmartPlanCachingHash(): String {
        return getString(
            cachingHashKey,
            ""
        )
    }

    fun setSmartPlanCachingHash(value: String) {
        preference?.edit()?.putString(cachingHashKey, value)?.apply()
    }

    /**
     * An empty stored string returns an empty map before Gson runs, and malformed JSON is caught
     * and also yields an empty map. Callers therefore get a map rather than an exception, and can
     * modify it and save it back with setSmartPlanPricingCacheMap.
     */
    fun getSmartPlanPricingCacheMap(): HashMap<String, String> {
        val jsonString = getString(smartPlanCacheKey, "")
        return try {
            if (jsonString.isEmpty()) HashMap()
            else Gson().fromJson(
                jsonString,
                object : TypeToken<HashMap<String, String>>() {}.type
            )
        } catch (e: Exception) {
            HashMap()
        }
    }

    /**
     * Writes the whole map as one JSON object under smartPlanCacheKey, replacing the previous map.
     * A serialisation error is printed and nothing is stored.
     */
    fun setSmartPlanPricingCacheMap(value: HashMap<String, String>) {
        try {
            val jsonObj = Gson().toJson(value)
            preference?.edit()?.putString(smartPlanCacheKey, jsonObj)?.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Latitude, longitude and city are kept as strings under LOC_LET, LOC_LON and LOC_CITY.
     * saveLocation and the location properties further down write the same keys.
     */
    fun getLastLatitude(): String {
        return getString("LOC_LET", "")
    }

    fun setLastLat(lastLat: String) {
        preference?.edit()?.putString("LOC_LET", lastLat)?.apply()
    }

    fun getLastLongitude(): String {
        return getString("LOC_LON", "")
    }

    fun setLastLon(lastLon: String) {
        preference?.edit()?.putString("LOC_LON", lastLon)?.apply()
    }

    fun getLastCity(): String {
        return getString("LOC_CITY", "")
    }

    /**
     * Writes LOC_CITY, the same key getLastCity and the lastCity and lastTown properties use.
     */
    fun setLastTown(lastTown: String) {
        preference?.edit()?.putString("LOC_CITY", lastTown)?.apply()
    }

    fun setFirstTimeDailyOffer(value: Long) {
        preference?.edit()?.putLong("KEY_FIRST_TIME_DAILY_OFFER", value)?.apply()
    }

    /**
     * Returns 0 when nothing has been stored or the file is unavailable.
     */
    fun getFirstTimeDailyOffer(): Long {
        return preference?.getLong("KEY_FIRST_TIME_DAILY_OFFER", 0) ?: 0
    }

    fun setShouldShowVolteEnjoyingPopup(value: Boolean) {
        preference?.edit()?.putBoolean("KEY_SHOULD_SHOW_VOLTE_ENJOYING_POPUP", value)?.apply()
    }

    fun setVoltePopupShouldCheck(value: Boolean) {
        preference?.edit()?.putBoolean("KEY_VOLTE_POPUP_SHOULD_CHECK", value)?.apply()
    }

    fun setShouldShowWinConsentDialog(value: Boolean) {
        putBoolean("KEY_SHOULD_SHOW_CONSENT_DIALOG_WIN", value)
    }

    fun getShouldShowWinConsentDialog(): Boolean {
        return getBoolean("KEY_SHOULD_SHOW_CONSENT_DIALOG_WIN", true)
    }

    fun setShouldShowTSportsConsentDialog(value: Boolean) {
        putBoolean("KEY_SHOULD_SHOW_CONSENT_DIALOG_T_SPORTS", value)
    }

    fun getShouldShowTSportsConsentDialog(): Boolean {
        return getBoolean(
            "KEY_SHOULD_SHOW_CONSENT_DIALOG_T_SPORTS",
            true
        )
    }

    fun setShowFirstTimeLoginBonus(value: Boolean) {
        preference?.edit()?.putBoolean("KEY_SHOW_FIRST_TIME_LOGIN_BONUS", value)?.apply()
    }

    /**
     * When GlobalVariable.instance.isHero is true, the write is skipped and the getter returns ""
     * without reading. A value saved earlier is therefore kept in the file but not returned while
     * that flag holds.
     */
    fun setLastVisitedQuickLink(value: String?) {
        if (GlobalVariable.instance.isHero) return

        preference?.edit()?.putString("KEY_LAST_VISITED_QUICK_LINK", value)?.apply()
    }

    fun getLastVisitedQuickLink(): String? {
        if (GlobalVariable.instance.isHero) return ""

        return preference?.getString("KEY_LAST_VISITED_QUICK_LINK", "")
    }

    fun setLocPermission(locPermission: String) {
        preference?.edit()?.putString("LOC_PER", locPermission)?.apply()
    }

    fun getLocPermission(): String {
        return getString("LOC_PER", "")
    }

    /**
     * Writes the three location keys through three separate apply calls. Each updates memory
     * immediately, so a reader right after sees all three.
     */
    fun saveLocation(lat: String, lon: String, cityName: String) {
        putString("LOC_LET", lat)
        putString("LOC_LON", lon)
        putString("LOC_CITY", cityName)
    }

    /**
     * Returns null when nothing is stored. A stored text null, written by
     * setRecentSearchList(null), also parses to null. Parse errors are not caught here and reach
     * the caller.
     */
    fun getRecentSearchList(): List<RecentSearchItem>? {
        val json = getString("key_recent_search_history", "")
        return if (json.isEmpty()) return null
        else {
            val type = object :
                TypeToken<List<RecentSearchItem>>() {}.type
            Gson().fromJson(
                json,
                type
            )
        }

    }

    /**
     * The list is serialised to a JSON string and passed to putValue, which sends String values to
     * putString.
     */
    fun setRecentSearchList(list: List<RecentSearchItem>?) {
        val json = Gson().toJson(list)
        putValue(
            "key_recent_search_history",
            json
        )
    }

    /**
     * Same scheme as getRecentSearchList, under its own key, so the two histories are kept apart.
     */
    fun getRecentVasSearchList(): List<RecentSearchItem>? {
        val json = getString("key_recent_search_history_vas", "")
        return if (json.isEmpty()) return null
        else {
            val type = object :
                TypeToken<List<RecentSearchItem>>() {}.type
            Gson().fromJson(
                json,
                type
            )
        }

    }

    fun setRecentVasSearchList(info: List<RecentSearchItem>?) {
        val json = Gson().toJson(info)
        putValue(
            "key_recent_search_history_vas",
            json
        )
    }

    fun setNamazTimeDetails(info: List<NamazTimingWithSingleAppModel>?) {
        val json = Gson().toJson(info)
        putValue(
            "key_namaz_timing_list",
            json
        )
    }

    /**
     * Returns null until the timing list has been saved once; the alarm list below uses the same
     * null-or-parse rule under key_namaz_alarm_list.
     */
    fun getNamazTimeDetails(): List<NamazTimingWithSingleAppModel>? {
        val json = getString("key_namaz_timing_list", "")
        return if (json.isEmpty()) return null
        else {
            val type = object :
                TypeToken<List<NamazTimingWithSingleAppModel>>() {}.type
            Gson().fromJson(
                json,
                type
            )
        }

    }

    fun setNamazTimeAlarmDetails(info: List<AlarmEntry>?) {
        val json = Gson().toJson(info)
        putValue("key_namaz_alarm_list", json)
    }

    fun getNamazTimeAlarmDetails(): List<AlarmEntry>? {
        val json = getString("key_namaz_alarm_list", "")
        return if (json.isEmpty()) return null
        else {
            val type = object :
                TypeToken<List<AlarmEntry>>() {}.type
            Gson().fromJson(json, type)
        }
    }

    // Stores the value with the editor call that matches its runtime type; other types are ignored
    fun putValue(key: String, value: Any) {
        // The type checks run in this order. A Double goes through putDouble, which stores it as
        // text, so it must be read back with getString and parsed, not with a numeric getter.
        if (value is String) {
            putString(key, value.toString())
        } else if (value is Double) {
            putDouble(key, value)
        } else if (value is Boolean) {
            putBoolean(key, value)
        } else if (value is Int) {
            putInt(key, value)
        } else if (value is Long) {
            putLong(key, value)
        }
    }

    /**
     * Returns "" when no number is stored; the favourite-list keys embed this value.
     */
    fun getUserMsisdn(): String {
        return getString("USER_MSISDN", "")
    }

    /**
     * Null only when the file is unavailable. An unset type reads as "", so the API cache keys
     * then contain an empty segment.
     */
    fun getUserMsisdnType(): String? {
        return preference?.getString("USER_MSISDN_TYPE", "")
    }

    @JvmStatic
    fun incrementNotifCount(msisdn: String) {
        if (msisdn.isEmpty()) return

        val currentCount = getInt("NOTIF--C:_${msisdn}", 0)
        val newCount = currentCount + 1
        putInt("NOTIF--C:_${msisdn}", newCount)

        Utils.getUnreadNotificationNumber.postValue(newCount)
    }

    /**
     * Sets the counter to 0 and posts 0; an empty msisdn changes nothing.
     */
    fun resetNotifCount(msisdn: String) {
        if (msisdn.isEmpty()) return

        putInt("NOTIF--C:_${msisdn}", 0)
        Utils.getUnreadNotificationNumber.postValue(0)
    }

    fun getNotifCount(msisdn: String): Int {
        if (msisdn.isEmpty()) return 0

        return getInt("NOTIF--C:_${msisdn}", 0)
    }

    /**
     * Posts the stored count again without changing it; an empty msisdn posts nothing.
     */
    fun updateNotifBadge(msisdn: String) {
        if (msisdn.isEmpty()) return

        Utils.getUnreadNotificationNumber.postValue(getNotifCount(msisdn))
    }

    /**
     * Defaults to Language.BN's string until a language is saved. The value is part of every API
     * cache key, so changing language changes which cached responses and times are read.
     */
    fun getSelectedLanguage(): String {
        return getString("SELECTED_LANGUAGE", Language.BN.languageString)
    }

    fun setSelectedLanguage(language: String) {
        putString("SELECTED_LANGUAGE", language)
    }

    // Wipes all preferences but keeps the language, dark mode and navigation data
    fun clearAll() {
        // All three values are read before the clear, because clear removes them along with
        // everything else.
        val selectedLanguage = getSelectedLanguage()
        val darkMode = isDarkModeOn()
        val navigationObj = getObject(
            "KEY_APP_NAVIGATION_DATA",
            AppNavigationSettingsResponseModel.Illustrations::class.java
        )

        // clear removes every key, including the auth token, msisdn, caches, counters and
        // favourites. The three saved values are then written back through separate apply calls.
        // If no navigation data was stored, the text null is written, and getObject later reads it
        // as null.
        preference?.edit()?.clear()?.apply()
        setSelectedLanguage(selectedLanguage)
        setDarkModeOn(darkMode)
        putObject(
            "KEY_APP_NAVIGATION_DATA",
            navigationObj
        )

        // Any exception from AppStateHelper.reset is captured by runCatching, so clearAll does not
        // throw from this step.
        runCatching {
            AppStateHelper.reset(
                AppManager.getAppContext(), "default"
            )
        }
    }

    /**
     * The key joins endpoint, msisdn type and language with underscores. For example, endpoint
     * packs, type PREPAID and language en give packs_PREPAID_en, while an unset type gives
     * packs__en. The same key is used by loadApiResponseFromCache and, with _cache_time appended,
     * by the two cache-time methods.
     */
    fun cacheApiResponse(apiEndPoint: String, response: String) {
        "${apiEndPoint}_${getUserMsisdnType()}_${getSelectedLanguage()}".also {
            "cacheApiResponse() called: $it".logDebug("PreferenceManager")
            putString(it, response)
        }
    }

    /**
     * Returns "" when no response has been cached under the current msisdn type and language.
     */
    fun loadApiResponseFromCache(apiEndPoint: String): String {
        return "${apiEndPoint}_${getUserMsisdnType()}_${getSelectedLanguage()}".also {
            "loadApiResponseFromCache() called: $it".logInfo("PreferenceManager")
        }.let {
            getString(it, "")
        }
    }

    fun setApiCacheTime(apiEndPoint: String, timeMillis: Long) {
        "${apiEndPoint}_${getUserMsisdnType()}_${getSelectedLanguage()}_cache_time".also {
            putLong(it, timeMillis)
        }
    }

    /**
     * Appends _cache_time to the same base key that setApiCacheTime builds, so it reads what was
     * written for the current msisdn type and language. defaultValue comes back when nothing was
     * stored.
     */
    fun getLastApiCacheTime(apiEndPoint: String, defaultValue: Long): Long {
        return "${apiEndPoint}_${getUserMsisdnType()}_${getSelectedLanguage()}".also {
            "getLastApiCacheTime() called: $it".logDebug("PreferenceManager")
        }.let {
            getLong(it + "_cache_time", defaultValue)
        }
    }

    fun getLong(key: String?, defaultValue: Long): Long {
        return preference?.getLong(
            key,
            defaultValue
        ) ?: defaultValue
    }

    fun putDouble(key: String, doubleValue: Double) {
        preference?.edit()?.putString(key, doubleValue.toString())?.apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preference?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return preference?.getInt(key, defaultValue) ?: defaultValue
    }

    // ---- Values the screens read and write as properties; each is stored under its own key ----

    var authToken: String
        @JvmName("authTokenOf") get() = getAuthToken()
        @JvmName("authTokenTo") set(value) = setAuthToken(value)

    var recentSearchList: List<RecentSearchItem>?
        @JvmName("recentSearchListOf") get() = getRecentSearchList()
        @JvmName("recentSearchListTo") set(value) = setRecentSearchList(value)

    var recentVasSearchList: List<RecentSearchItem>?
        @JvmName("recentVasSearchListOf") get() = getRecentVasSearchList()
        @JvmName("recentVasSearchListTo") set(value) = setRecentVasSearchList(value)

    var namazTimingList: List<NamazTimingWithSingleAppModel>?
        @JvmName("namazTimingListOf") get() = getNamazTimeDetails()
        @JvmName("namazTimingListTo") set(value) = setNamazTimeDetails(value)

    @JvmName("namazTimingListGet")
    fun getNamazTimingList(): List<NamazTimingWithSingleAppModel>? = getNamazTimeDetails()

    var namazAlarmList: List<AlarmEntry>?
        @JvmName("namazAlarmListOf") get() = getNamazTimeAlarmDetails()
        @JvmName("namazAlarmListTo") set(value) = setNamazTimeAlarmDetails(value)

    @JvmName("namazAlarmListGet")
    fun getNamazAlarmList(): List<AlarmEntry>? = getNamazTimeAlarmDetails()

    /** The last known location, as text ("" when none is known yet). */
    var lastLatitude: String
        @JvmName("lastLatitudeOf") get() = getLastLatitude()
        @JvmName("lastLatitudeTo") set(value) = setLastLat(value)
    var lastLongitude: String
        @JvmName("lastLongitudeOf") get() = getLastLongitude()
        @JvmName("lastLongitudeTo") set(value) = setLastLon(value)
    /**
     * lastLat and lastLon forward to lastLatitude and lastLongitude, so all four properties read
     * and write LOC_LET and LOC_LON.
     */
    var lastLat: String
        @JvmName("lastLatOf") get() = lastLatitude
        @JvmName("lastLatTo") set(value) { lastLatitude = value }
    var lastLon: String
        @JvmName("lastLonOf") get() = lastLongitude
        @JvmName("lastLonTo") set(value) { lastLongitude = value }
    var lastCity: String
        @JvmName("lastCityOf") get() = getLastCity()
        @JvmName("lastCityTo") set(value) = setLastTown(value)
    /**
     * lastTown forwards to lastCity; both end at the LOC_CITY key.
     */
    var lastTown: String
        @JvmName("lastTownOf") get() = lastCity
        @JvmName("lastTownTo") set(value) { lastCity = value }
    var locPermission: String
        @JvmName("locPermissionOf") get() = getLocPermission()
        @JvmName("locPermissionTo") set(value) = setLocPermission(value)
    var lastSpinTime: String
        @JvmName("lastSpinTimeOf") get() = getLastSpinTime()
        @JvmName("lastSpinTimeTo") set(value) = setLastSpinTime(value)
    var cacheClearHashKey: String
        @JvmName("cacheClearHashKeyOf") get() = getCacheClearHashKey()
        @JvmName("cacheClearHashKeyTo") set(value) = setCacheClearHashKey(value)

    /**
     * The defaults differ: voltepopupShouldCheck reads true when unset, while
     * shouldShowVolteEnjoyingPopup and showFirstTimeLoginBonus read false.
     */
    var voltepopupShouldCheck: Boolean
        @JvmName("voltepopupShouldCheckOf") get() = getBoolean("KEY_VOLTE_POPUP_SHOULD_CHECK", true)
        @JvmName("voltepopupShouldCheckTo") set(value) = setVoltePopupShouldCheck(value)
    var shouldShowVolteEnjoyingPopup: Boolean
        @JvmName("shouldShowVolteEnjoyingPopupOf") get() = getBoolean("KEY_SHOULD_SHOW_VOLTE_ENJOYING_POPUP", false)
        @JvmName("shouldShowVolteEnjoyingPopupTo") set(value) = setShouldShowVolteEnjoyingPopup(value)
    var showFirstTimeLoginBonus: Boolean
        @JvmName("showFirstTimeLoginBonusOf") get() = getBoolean("KEY_SHOW_FIRST_TIME_LOGIN_BONUS", false)
        @JvmName("showFirstTimeLoginBonusTo") set(value) = setShowFirstTimeLoginBonus(value)

    /**
     * Both read true when unset, and they can be changed through the generic putBoolean with the
     * same key.
     */
    fun isNoticePopupEnabled(): Boolean = getBoolean("KEY_NOTICE_POPUP_ENABLED", true)
    fun isContextualCardEnabled(): Boolean = getBoolean("KEY_CONTEXTUAL_CARD_ENABLED", true)

    /** The consent dialogs show until the user has agreed once. */
    fun shouldShowTSportsConsentDialog(): Boolean = getShouldShowTSportsConsentDialog()
    fun shouldShowWinConsentDialog(): Boolean = getShouldShowWinConsentDialog()

    /**
     * These write KEY_ROBO_SHEBA_* keys, which are separate from the ROBI_SHEBA_* keys written by
     * setRoboShebaCallNumber and its siblings, so the two groups of setters fill different slots.
     */
    fun setRoboShebaEmail(value: String) = putString("KEY_ROBO_SHEBA_EMAIL", value)
    fun setRoboShebaSMSNumber(value: String) = putString("KEY_ROBO_SHEBA_SMS_NUMBER", value)
    fun setRoboShebaPhoneNumber(value: String) = putString("KEY_ROBO_SHEBA_PHONE_NUMBER", value)

    // Favourite packs: the unique identifiers of the packs the user starred, per kind of pack.
    private fun favourites(key: String): Set<String> = preference?.getStringSet(key, emptySet())?.toSet() ?: emptySet()
    /**
     * A null value is saved as an empty set, so the getters never see null. Each getter returns a
     * copy made by toSet rather than the set SharedPreferences holds.
     */
    private fun saveFavourites(key: String, value: Set<String>?) {
        preference?.edit()?.putStringSet(key, value ?: emptySet())?.apply()
    }
    /**
     * These Set-based favourites use bare keys such as KEY_FAV_INTERNET_PACKS, which differ from
     * the per-msisdn JSON lists behind favInternetPacks and updateFavInternet. The two ways of
     * storing favourites therefore never see each other's data.
     */
    fun getFavInternetPacks(): Set<String> = favourites("KEY_FAV_INTERNET_PACKS")
    fun setFavInternetPacks(value: Set<String>?) = saveFavourites("KEY_FAV_INTERNET_PACKS", value)
    fun getFavMinutePacks(): Set<String> = favourites("KEY_FAV_MINUTE_PACKS")
    fun setFavMinutePacks(value: Set<String>?) = saveFavourites("KEY_FAV_MINUTE_PACKS", value)
    fun getFavBundlePacks(): Set<String> = favourites("KEY_FAV_BUNDLE_PACKS")
    fun setFavBundlePacks(value: Set<String>?) = saveFavourites("KEY_FAV_BUNDLE_PACKS", value)
    fun getFavEntertainmentPacks(): Set<String> = favourites("KEY_FAV_ENTERTAINMENT_PACKS")
    fun setFavEntertainmentPacks(value: Set<String>?) = saveFavourites("KEY_FAV_ENTERTAINMENT_PACKS", value)
    fun getFavRechargePacks(): Set<String> = favourites("KEY_FAV_RECHARGE_PACKS")
    fun getFavRateCutters(): Set<String> = favourites("KEY_FAV_RATE_CUTTERS")
    fun setFavRateCutters(value: Set<String>?) = saveFavourites("KEY_FAV_RATE_CUTTERS", value)
    fun getFavRedeemablePacks(): Set<String> = favourites("KEY_FAV_REDEEMABLE_PACKS")
}
