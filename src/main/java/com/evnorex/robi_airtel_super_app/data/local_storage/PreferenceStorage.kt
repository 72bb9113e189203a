/*
 * Persists app settings and session data in two stores. Most values go to a Preferences DataStore
 * under typed keys, with lists and configs saved as JSON strings; login credentials and FCM hashes
 * go through SharedPreferencesStorage. Readers either expose a Flow mapped from dataStore.data,
 * which emits again on every change, or take one snapshot with first/firstOrNull. Writers run
 * dataStore.edit, which applies each block as one atomic change. Login state is also kept in
 * memory in a MutableStateFlow, seeded at construction and updated by saveLoginResponse. Several
 * calls catch and log failures instead of throwing, and most of them rethrow
 * CancellationException.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import android.content.Context
import androidx.core.content.edit
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.BuildConfig
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanConfig
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.local_storage.pref_storage.CallDailyOncePref
import com.evnorex.robi_airtel_super_app.data.model.AppTheme
import com.evnorex.robi_airtel_super_app.data.model.BackgroundHeader
import com.evnorex.robi_airtel_super_app.data.model.HiddenCso
import com.evnorex.robi_airtel_super_app.domain.alarm.Azan
import com.evnorex.robi_airtel_super_app.domain.remote_config.models.SdkConfig
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.SliderUiData
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Every key below is read and written through context.dataStore, the same store that the two
 * CallDailyOncePref instances receive.
 */
@Singleton
class PreferenceStorage(
    internal val context: Context
) {

    /**
     * Although lazy, this is created during construction, because loginResponseState below calls
     * getLoginResponse while the class is being built.
     */
    val sharedPreferencesStorage by lazy { SharedPreferencesStorage(context) }

    internal val dataStore = context.dataStore

    /**
     * Holds BuildConfig.VERSION_CODE. It is written by updateLastAppVersion, and
     * recordAppVersionIfRequired calls that only when no value is stored yet.
     */
    internal val lastAppVersionKey = intPreferencesKey("lastAppVersion")

    internal val dashboardAppGuideShowedKey = booleanPreferencesKey("dashboardAppGuideShowed")
    internal val dashboardAppGuideKey = stringPreferencesKey("dashboardAppGuideKey")

    internal val easyPlanConfigKey = stringPreferencesKey("easyPlanConfig")
    internal val easyPlanSliderKey = stringPreferencesKey("easyPlanSlider")

    internal val networkInfoNextSendKey = longPreferencesKey("networkInfoNextSend")

    internal val lastPurchasedPackKey = stringPreferencesKey("lastPurchasedPack")

    val contextualAlertPref = CallDailyOncePref(dataStore, "contextualAlertApiCall")
    val bottomSheetApiCallPref = CallDailyOncePref(dataStore, "bottomSheetApiCall")

    /**
     * The key is built on each call from both arguments, so each account keeps its own set. For
     * example, serviceType "postpaid" and accountNo "123" give
     * auto_pay_alert_dismissed_ids_postpaid_123. The parts are joined with underscores and no
     * escaping.
     */
    internal fun autoPayAlertDismissedIdsKey(serviceType: String, accountNo: String) =
        stringSetPreferencesKey("auto_pay_alert_dismissed_ids_${serviceType}_$accountNo")

    /**
     * One key per msisdn, holding a date string. It is set by setNewSimOfferCloseDate and removed
     * by resetNewSimOfferCloseDate.
     */
    internal fun newSimOfferClosedKey(msisdn: String) =
        stringPreferencesKey("isNewSimOfferClosed_$msisdn")

    /**
     * The flag is stored as the string "true" rather than as a boolean. Reader and writer must
     * both compare strings.
     */
    internal fun newSimOfferAlertDismissKey(type: String, value: String) =
        stringPreferencesKey("new_sim_offer_alert_dismiss_id_${type}_$value")

    /**
     * A missing key reads as false until saveAppGuideShown writes true.
     */
    val dashboardAppGuideShowedFlow = dataStore.data.map { pref ->
        pref[dashboardAppGuideShowedKey] ?: false
    }
    /**
     * A missing value, an empty string and JSON that fails to decode all give an empty list, so
     * collectors never receive an error from bad data. hiddenCsoKey is declared further down, but
     * it is read only when the flow is collected, which happens after construction.
     */
    val hiddenCsoFlow: Flow<List<HiddenCso>> = dataStore.data.map { pref ->
        pref[hiddenCsoKey].takeIf { !it.isNullOrEmpty() }?.let {
            try {
                Json.decodeFromString<List<HiddenCso>>(it)
            } catch (_: Exception) {
                null
            }
        } ?: emptyList()

    }
    /**
     * Emits only non-empty raw values. Until something is stored, a collector gets nothing at all
     * rather than null.
     */
    val lastPurchasedPackFlow = dataStore.data.map {
        it[lastPurchasedPackKey]
    }.filter { !it.isNullOrEmpty() }

    /**
     * Seeded synchronously from SharedPreferences, so the first value is the last saved login, or
     * null if there is none.
     */
    internal val loginResponseState = MutableStateFlow(getLoginResponse())
    val loginResponseFlow = loginResponseState.asStateFlow()
    /**
     * Null when no login is stored or the login has no token.
     */
    val userInfoFlow = loginResponseFlow.map { it?.token }
    /**
     * True only when a login exists and isFirstLogin is exactly false. A null response or a null
     * flag gives false.
     */
    val appGuideShownFlow = loginResponseFlow.map {
        it?.isFirstLogin == false
    }

    // --- Theme & Background ---
    internal val selectedThemeKey = stringPreferencesKey("selectedTheme")
    internal val themeBackgroundHeaderKey = stringPreferencesKey("themeBackgroundHeader")
    internal val hiddenCsoKey = stringPreferencesKey("hiddenCso")

    internal val scheduledAzanKey = stringPreferencesKey("scheduled-azan")
    internal val namazTimingLocationKey = stringPreferencesKey("namaz-timing-last-location")
    internal val namazTimingLastUpdatedKey = longPreferencesKey("namaz-timing-last-updated")

    internal val referralIdKey = stringPreferencesKey("referral-id")
    internal val sdkConfigKey = stringPreferencesKey("sdk_config")

    /** True while the recorded app version is below the running one, that is, after an update. */
    val isAppUpdatedFlow: Flow<Boolean>
        get() = kotlinx.coroutines.flow.flow {
            // A new flow is built on every access of the property, so each collector gets its own
            // pipeline over dataStore.data.
            AppVersionFlow(dataStore.data, this@PreferenceStorage).collect(BelowVersionLimitCollector(this))
        }

    /** The stored SDK config; a missing or unreadable one reads as SdkConfig.EMPTY. */
    val sdkConfigFlow: Flow<SdkConfig> get() = SdkConfigFlow(dataStore.data, this)

    /**
     * Replaces the whole stored list. An empty list is stored as "[]", which reads back as empty.
     */
    suspend fun setHiddenCso(list: List<HiddenCso>) {
        dataStore.edit { prefs ->
            prefs[hiddenCsoKey] = Json.encodeToString(list)
        }
    }

    /**
     * Passing null removes the key, so getLastNamazTimingLocation returns null again.
     */
    suspend fun setLastNamazTimingLocation(location: String?) {
        dataStore.edit { prefs ->
            if (location != null) prefs[namazTimingLocationKey] = location
            else prefs.remove(namazTimingLocationKey)
        }
    }

    suspend fun setLastUpdatedTime(time: Long) {
        dataStore.edit { prefs ->
            prefs[namazTimingLastUpdatedKey] = time
        }
    }

    /** When the network info may be sent next (epoch seconds); null before the first answer. */
    fun getNetworkInfoNextSend(): Flow<Long?> = dataStore.data.map { it[networkInfoNextSendKey] }

    /**
     * A failed write is logged and not thrown, so the caller cannot tell that the old time
     * remains.
     */
    suspend fun setNetworkInfoNextSend(time: Long) {
        try {
            dataStore.edit { prefs ->
                prefs[networkInfoNextSendKey] = time
            }
        } catch (e: Exception) {
            // Cancellation is rethrown before logging, so a cancelled coroutine still stops
            // instead of being treated as an ordinary failure.
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
        }
    }

    suspend fun setNewSimOfferAlertDismissed(accountType: String, accountNo: String) {
        dataStore.edit { pref ->
            pref[newSimOfferAlertDismissKey(accountType, accountNo)] = true.toString()
        }
    }

    /**
     * A missing key reads as null, which never equals "true", so the result is false until
     * setNewSimOfferAlertDismissed runs.
     */
    fun isNewSimOfferAlertDismissedFlow(accountType: String, accountNo: String): Flow<Boolean> =
        dataStore.data.map { it[newSimOfferAlertDismissKey(accountType, accountNo)] == true.toString() }

    /** The stored close date of the new-SIM offer card; empty without an msisdn, null when none is stored. */
    fun newSimOfferCloseDate(msisdn: String?): Flow<String?> = NewSimOfferCloseDateFlow(this, msisdn, dataStore.data)

    /**
     * Overwrites any earlier date for this msisdn.
     */
    suspend fun setNewSimOfferCloseDate(msisdn: String, date: String) {
        dataStore.edit { pref ->
            pref[newSimOfferClosedKey(msisdn)] = date
        }
    }

    suspend fun setReferralId(id: String?) {
        // Null and empty ids both clear the key, so an empty id is never stored.
        if (id.isNullOrEmpty()) {
            dataStore.edit {
                it.remove(referralIdKey)
            }
        } else {
            dataStore.edit {
                it[referralIdKey] = id
            }
        }
    }

    /**
     * Replaces the whole list. getScheduledAzanList and getScheduledAzanFlow read the same key
     * back.
     */
    suspend fun setScheduledAzanList(azanList: List<Azan>) {
        dataStore.edit { prefs ->
            prefs[scheduledAzanKey] = Json.encodeToString(azanList)
        }
    }

    /**
     * Stores the enum name. selectedTheme matches on that name, so renaming an entry makes stored
     * values read as SYSTEM.
     */
    suspend fun setSelectedTheme(theme: AppTheme) {
        dataStore.edit { pref ->
            pref[selectedThemeKey] = theme.name
        }
    }

    /**
     * The stored theme; nothing stored, or an unknown name, reads as SYSTEM.
     */
    val selectedTheme: Flow<AppTheme> = dataStore.data.map { pref ->
        AppTheme.entries.firstOrNull { it.name == pref[selectedThemeKey] } ?: AppTheme.SYSTEM
    }

    /**
     * The stored header name, or null when none was chosen.
     */
    val bgHeader: Flow<BackgroundHeader?> = dataStore.data.map { pref ->
        pref[themeBackgroundHeaderKey]?.let { BackgroundHeader(name = it) }
    }

    /**
     * The value is a JSON map msisdn -> offer, written by updateLastPurchasedPackage and read back
     * by LastPurchasedOfferMapFlow in observeLastPurchasedPack, so both formats must stay in step.
     */
    suspend fun storeLastPurchasedPackageId(id: String, offer: Offer) {
        // Failures, including ones raised while updating the map, are logged and dropped, and the
        // stored map stays as it was.
        try {
            dataStore.edit { prefs ->
                prefs.updateLastPurchasedPackage(this@PreferenceStorage, id, offer)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
        }
    }

    suspend fun updateLastAppVersion() {
        dataStore.edit { pref ->
            pref[lastAppVersionKey] = BuildConfig.VERSION_CODE
        }
    }

    /**
     * The read and the write happen inside one edit block, so concurrent adds are not lost. Adding
     * an id already in the set leaves it unchanged; for example, {"a"} plus "b" gives {"a","b"}.
     */
    suspend fun addDismissedAutoPayAlertId(serviceType: String, accountNo: String, alertId: String) {
        dataStore.edit { pref ->
            val key = autoPayAlertDismissedIdsKey(serviceType, accountNo)
            pref[key] = pref[key].orEmpty() + alertId
        }
    }

    /**
     * A missing key gives an empty set.
     */
    fun getDismissedAutoPayAlertIds(serviceType: String, accountNo: String): Flow<Set<String>> =
        dataStore.data.map { it[autoPayAlertDismissedIdsKey(serviceType, accountNo)].orEmpty() }

    /**
     * This key string is built inline and must match setAllAlertsDismissedForToday exactly. Only
     * the string "true" counts, and a missing key gives false.
     */
    suspend fun allAlertsDismissedForToday(serviceType: String, accountNo: String): Boolean {
        val key = stringPreferencesKey("auto_pay_alert_all_dismissed_${serviceType}_$accountNo")
        val flag = dataStore.data.map { it[key] }.first()
        return flag == "true"
    }

    /**
     * Reads synchronously on the caller's thread, and is also used to seed loginResponseState.
     */
    fun getLoginResponse(): LoginResponse? {
        return sharedPreferencesStorage.readLoginResponse(AUTH_CRED)
    }

    /**
     * A missing key or a decode failure gives an empty list. The decode target is nullable, so a
     * stored JSON null also gives an empty list.
     */
    suspend fun getHiddenCso(): List<HiddenCso> {
        val raw: String? = dataStore.data.firstOrNull()?.get(hiddenCsoKey)
        return if (raw == null) {
            emptyList()
        } else {
            try {
                Json.decodeFromString<List<HiddenCso>?>(raw)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Logger.t("SAFELY_HANDLED").d(e)
                null
            } ?: emptyList()
        }
    }

    suspend fun getLastNamazTimingLocation(): String? {
        return dataStore.data.firstOrNull()?.get(namazTimingLocationKey)
    }

    /**
     * LastPurchasedPackFlow feeds LastPurchasedOfferMapFlow. flowOn moves only that upstream work
     * to Dispatchers.IO and leaves the collector's context unchanged.
     */
    fun observeLastPurchasedPack(): Flow<Map<String, Offer>?> {
        return LastPurchasedOfferMapFlow(LastPurchasedPackFlow(context.dataStore.data, this))
            .flowOn(Dispatchers.IO)
    }

    suspend fun getLastUpdatedTime(): Long? {
        return dataStore.data.firstOrNull()?.get(namazTimingLastUpdatedKey)
    }

    /** The scheduled azans, again on every change of the stored list. */
    fun getScheduledAzanFlow(): Flow<List<Azan>> = ScheduledAzanFlow(dataStore.data, this)

    /**
     * A missing or empty value gives an empty list. A stored value that fails to decode throws
     * from decodeFromString to the caller.
     */
    suspend fun getScheduledAzanList(): List<Azan> {
        val raw = dataStore.data.firstOrNull()?.get(scheduledAzanKey)
        return if (!raw.isNullOrEmpty()) {
            Json.decodeFromString<List<Azan>?>(raw) ?: emptyList()
        } else {
            emptyList()
        }
    }

    /**
     * Compares against the hash saved by saveFcmHash under the same "fcmHash-<token>" name. The
     * DataStore key supplies only that name, and the value lives in SharedPreferences. A missing
     * hash or any exception counts as changed.
     */
    suspend fun isFcmHashChanged(deviceToken: String, newHash: String): Boolean =
        withContext(Dispatchers.IO) {
            try {
                val fcmKey = stringPreferencesKey("fcmHash-$deviceToken")

                // Returns the comparison straight out of withContext when a stored hash exists.
                sharedPreferencesStorage.getString(fcmKey.name)?.let { storedHash ->
                    return@withContext storedHash != newHash
                }

                true
            } catch (e: Exception) {
                Logger.t("SAFELY_HANDLED").d(e)
                true
            }
        }

    /**
     * Writes the version only when none is stored. Once a version exists, it changes only through
     * a direct call to updateLastAppVersion.
     */
    suspend fun recordAppVersionIfRequired() {
        val needsUpdate = dataStore.data
            .map { it[lastAppVersionKey] }
            .firstOrNull() == null

        if (needsUpdate) {
            updateLastAppVersion()
        }
    }

    suspend fun resetEasyPlanConfig() {
        dataStore.edit {
            it.remove(easyPlanConfigKey)
        }
    }

    /**
     * clear() empties the whole SharedPreferences held by sharedPreferencesStorage, not only the
     * fcmHash- entries.
     */
    suspend fun resetFcmHash() = withContext(Dispatchers.IO) {
        try {
            sharedPreferencesStorage.preferences.edit {
                clear()
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
        }
    }

    suspend fun resetNewSimOfferCloseDate(msisdn: String) {
        dataStore.edit { prefs ->
            prefs.remove(newSimOfferClosedKey(msisdn))
        }
    }

    suspend fun saveAppGuideShown() {
        dataStore.edit { pref ->
            pref[dashboardAppGuideShowedKey] = true
        }
    }

    /**
     * The in-memory state is updated before the disk write, so loginResponseFlow observers see the
     * new login at once. The Gson JSON saved under AUTH_CRED is what getLoginResponse reads back
     * on the next construction.
     */
    fun saveLoginResponse(loginResponse: LoginResponse) {
        loginResponseState.value = loginResponse
        sharedPreferencesStorage.saveData(AUTH_CRED, sharedPreferencesStorage.getGson().toJson(loginResponse), true)
    }

    /**
     * Keeps the parent account's login while a child account is active; null removes it.
     */
    fun saveParentsAuthCredentials(loginResponse: LoginResponse?) {
        if (loginResponse == null) {
            sharedPreferencesStorage.remove(PARENT_AUTH_CRED)
        } else {
            sharedPreferencesStorage.saveData(PARENT_AUTH_CRED, sharedPreferencesStorage.getGson().toJson(loginResponse), true)
        }
    }

    suspend fun saveEasyPlanSliderData(data: SliderUiData) {
        dataStore.edit {
            it[easyPlanSliderKey] = data.toJsonString()
        }
    }

    /**
     * Uses the same "fcmHash-<token>" naming that isFcmHashChanged reads.
     */
    suspend fun saveFcmHash(deviceToken: String, hash: String) =
        withContext(Dispatchers.IO) {
            try {
                val fcmKey = stringPreferencesKey("fcmHash-$deviceToken")
                sharedPreferencesStorage.saveData(fcmKey.name, hash, false)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Logger.t("SAFELY_HANDLED").d(e)
            }
        }

    suspend fun saveSdkConfig(config: SdkConfig) {
        try {
            dataStore.edit { prefs ->
                prefs[sdkConfigKey] = Json.encodeToString(config)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
        }
    }

    /**
     * Joins the names with commas and no escaping. LinkedHashSet keeps insertion order, so {BD,
     * IN} is stored as "BD,IN".
     */
    suspend fun saveSelectedCountries(key: String, countries: LinkedHashSet<String>) {
        dataStore.edit { pref ->
            pref[stringPreferencesKey(key)] = countries.joinToString(",")
        }
    }

    /**
     * Writes the string "true" under the key that allAlertsDismissedForToday builds from the same
     * two arguments.
     */
    suspend fun setAllAlertsDismissedForToday(serviceType: String, accountNo: String) {
        val key = stringPreferencesKey("auto_pay_alert_all_dismissed_${serviceType}_$accountNo")
        dataStore.edit { pref ->
            pref[key] = "true"
        }
    }

    suspend fun setBgHeader(header: BackgroundHeader) {
        dataStore.edit { pref ->
            pref[themeBackgroundHeaderKey] = header.name
        }
    }

    /**
     * Serialising before edit means an encode failure is caught together with write failures. In
     * both cases the earlier stored config is left unchanged.
     */
    suspend fun setEasyPlanConfig(data: EasyPlanConfig) {
        try {
            val jsonString = data.toJsonString()
            dataStore.edit {
                it[easyPlanConfigKey] = jsonString
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
        }
    }

    /**
     * These names are SharedPreferences keys. Changing either one leaves previously saved logins
     * unread.
     */
    companion object {
        private const val AUTH_CRED = "com.evnorex.robi_airtel_super_app.local_storage.AUTH_CRED_2"
        private const val PARENT_AUTH_CRED = "com.evnorex.robi_airtel_super_app.local_storage.PARENT_AUTH_CRED"
    }
}
