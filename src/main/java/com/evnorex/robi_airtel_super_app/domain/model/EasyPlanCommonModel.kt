package com.evnorex.robi_airtel_super_app.domain.model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanConfig
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.entity.EasyPlanEntity

/**
 * One easy-plan combination: validity (days), internet, voice, sms and the unlimited flag, also as a
 * map keyed like the configuration keys.
 */
data class EasyPlanCommonModel(
    val validity: Int = 0,
    val internet: Int = 0,
    val voice: Int = 0,
    val sms: Int = 0,
    val unlimited: Int = 0,
) {
    /** A fresh map on every read; changing it does not change this model. */
    val hashMap: HashMap<String, Int>
        get() = hashMapOf(
            KEY_VALIDITY to validity,
            KEY_INTERNET to internet,
            KEY_VOICE to voice,
            KEY_SMS to sms,
            KEY_UNLIMITED to unlimited,
        )

    companion object {
        const val KEY_VALIDITY = "validity"
        const val KEY_INTERNET = "internet"
        const val KEY_VOICE = "voice"
        const val KEY_SMS = "sms"
        const val KEY_UNLIMITED = "unlimited"

        /** Missing keys count as 0. */
        fun fromHashMap(map: Map<String, Int>): EasyPlanCommonModel = EasyPlanCommonModel(
            validity = map[KEY_VALIDITY] ?: 0,
            internet = map[KEY_INTERNET] ?: 0,
            voice = map[KEY_VOICE] ?: 0,
            sms = map[KEY_SMS] ?: 0,
            unlimited = map[KEY_UNLIMITED] ?: 0,
        )
    }
}

/** A stored combination as a model. */
fun EasyPlanEntity.toEasyPlanCommonModel(): EasyPlanCommonModel =
    EasyPlanCommonModel(validity, internet, voice, sms, unlimited)

/** The configured default of every key; null without configurations. */
fun EasyPlanConfig.toEasyPlanCommonModel(): EasyPlanCommonModel? =
    configurations?.filterNotNull()
        ?.associate { (it.key ?: "") to (it.default ?: 0) }
        ?.let { EasyPlanCommonModel.fromHashMap(it) }
