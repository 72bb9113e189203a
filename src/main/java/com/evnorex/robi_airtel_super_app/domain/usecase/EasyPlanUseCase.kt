/*
 * Matches the slider values of an easy-plan bundle against locally stored combinations.
 * calculateScore reduces a plan to its Euclidean distance from the configured weights. That score
 * and the slider values drive the repository and DAO lookups for suggestions, prices and row ids.
 * syncEasyPlan fills the config field that every score reads and refreshes the stored combinations
 * when the config hash changes. Until syncEasyPlan has run, every score is computed against a null
 * config.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanConfig
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao.EasyPlanDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.entity.EasyPlanEntity
import com.evnorex.robi_airtel_super_app.data.repository.EasyPlanRepository
import com.evnorex.robi_airtel_super_app.domain.model.EasyPlanCommonModel
import com.evnorex.robi_airtel_super_app.domain.model.toEasyPlanCommonModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanState
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.SubscriptionSelectionModel
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.orhanobut.logger.Logger
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.sqrt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Sums the squared difference between each non-null configuration's weight and the plan's value
 * for that key, then takes the square root; weights internet 10 and voice 5 against values 7 and 1
 * give sqrt(9 + 16) = 5.0.
 */
fun calculateScore(plan: EasyPlanCommonModel, configs: EasyPlanConfig?): Double {
    val hashMap = plan.hashMap
    val sum = configs?.configurations
        ?.filterNotNull()   // remove nulls from list
        ?.sumOf { conf ->
            val hashValue = hashMap[conf.key].intOrZero()
            val weight = conf.weight ?: 0.0     // Safe fallback
            val diff = weight - hashValue
            diff * diff
        }

    // A null config or null configuration list makes the sum null, so the score is 0.0.
    val score = sqrt(sum ?: 0.0)
    // Truncated, not rounded, to 10 decimals; this truncated value is what the repository and DAO
    // lookups receive.
    val scale = BigDecimal(score)
        .setScale(10, RoundingMode.DOWN)
        .toDouble()
    Logger.t("ScoreCalulation").d("Calculated Score: $scale for Plan $plan")
    return scale
}

class EasyPlanUseCase(
    private val repository: EasyPlanRepository,
    private val preferenceStorage: PreferenceStorage,
    private val easyPlanDao: EasyPlanDao
) {

    /**
     * Written only by syncEasyPlan; before that, calculateScore gets null and returns 0.0 for
     * every plan.
     */
    private var config: EasyPlanConfig? = null

    suspend fun getSuggestedCombination(
        key: String,
        value: Int,
        easyPlanBasicCombination: EasyPlanCommonModel
    ): EasyPlanCommonModel? {
        // Nothing selected yet: keep only the changed key, reset every other entry to 0
        if (easyPlanBasicCombination.validity == 0 && easyPlanBasicCombination.sms == 0 && easyPlanBasicCombination.voice == 0 && easyPlanBasicCombination.internet == 0) {
            // Reached only when all four fields equal 0; a null field is not 0 and skips this
            // branch. Only keys already in the map change, so if key is absent every entry becomes
            // 0 and value is dropped.
            val tempHshmp = easyPlanBasicCombination.hashMap
            tempHshmp.forEach {
                if (it.key == key) {
                    tempHshmp[key] = value
                } else {
                    tempHshmp[it.key] = 0
                }
            }

            return EasyPlanCommonModel.fromHashMap(tempHshmp)
        }


        return try {
            // The current combination's score anchors the search: the next best combination is
            // tried first, and the previous one is used only when that returns null.
            val endSeq = calculateScore(easyPlanBasicCombination, config)
            val bestCombination = getBestCombination(endSeq, key, value)
            bestCombination?.toEasyPlanCommonModel()
        } catch (e: Throwable) {
            // Cancellation is rethrown so the caller's coroutine still stops; any other error is
            // logged and yields null.
            if (e is CancellationException) throw e
            Logger.t("EasyPlanUseCase").e(e, "Suggested combination lookup failed")
            null
        }
    }

    private suspend fun getBestCombination(
        endSeq: Double,
        key: String,
        value: Int,
    ): EasyPlanEntity? {
        var result = repository.getNextBestCombination(endSeq, key, value)
        if (result == null) {
            result = repository.getPreviousBestCombination(endSeq, key, value)
        }
        return result
    }

    suspend fun getEasyPlanFromScore(endSeq: Double?): EasyPlanEntity? {
        // The score serves as the row id here, matching the id returned by
        // getEasyPlanScoreFromCombination.
        return easyPlanDao.getById(endSeq).also {
            logMessage(it, "EASYPLANRESULT")
        }
    }

    suspend fun syncEasyPlan(): EasyPlanConfig? = withContext(Dispatchers.IO) {
        // Each call re-fetches the config, and this is the only place that updates the config
        // field.
        config = repository.getConfig()
        val latestHash = config?.hash
        var savedCombination = easyPlanDao.getAll()

        // Poll every 2 seconds until the stored combinations are up to date or the repository reports success
        while (true) {
            // Sync is skipped when the stored hash equals the new one and at least one combination
            // is saved. latestHash stays fixed inside the loop, so a changed hash exits only
            // through a successful sync, retried every 2 seconds with no limit.
            if (latestHash == preferenceStorage.sharedPreferencesStorage.getString("LAST_EASY_PLAN_COMBI_KEY") && savedCombination.size > 0) {
                return@withContext config
            }
            val saved = repository.syncEasyPlanCombination()
            if (saved) {
                break
            } else {
                delay(2000)
                savedCombination = easyPlanDao.getAll()
            }
        }

        // The hash is saved only after a successful sync; a null hash is stored as an empty
        // string.
        preferenceStorage.sharedPreferencesStorage.saveData(
            "LAST_EASY_PLAN_COMBI_KEY",
            config?.hash ?: "",
            true
        )
        return@withContext config
    }

    /** The plan to buy: the slider values, the chosen subscriptions and the price. */
    fun getEasyPlanApiBody(
        subscriptions: List<SubscriptionSelectionModel>,
        combination: EasyPlanCommonModel,
        totalPrice: Float,
        isGift: Boolean
    ): EasyPlanState = EasyPlanState(combination, totalPrice, null, null, subscriptions, isGift)

    suspend fun getEasyPlanPrice(easyPlanSeq: EasyPlanCommonModel, gift: Boolean): Float? {
        val endSeq = calculateScore(easyPlanSeq, config)

        logMessage(endSeq, "ReCalculated Price")

        // The lookup first tries the score together with the four slider values, then falls back
        // to the slider values plus the unlimited flag without the score.
        val easyPlan = easyPlanDao.findMatching(
            endSeq,
            easyPlanSeq.internet ?: 0,
            easyPlanSeq.voice ?: 0,
            easyPlanSeq.sms ?: 0,
            easyPlanSeq.validity ?: 0
        ) ?: easyPlanDao.findByAttributes(
            easyPlanSeq.internet ?: 0,
            easyPlanSeq.voice ?: 0,
            easyPlanSeq.sms ?: 0,
            easyPlanSeq.validity ?: 0,
            easyPlanSeq.unlimited.intOrZero()
        )


        // Gift purchases read the gift column and others read price; null when neither lookup
        // found a row.
        return if (easyPlan != null) {
            if (gift) {
                easyPlan.gift
            } else {
                easyPlan.price
            }
        } else {
            null
        }
    }


    suspend fun getEasyPlanScoreFromCombination(easyPlanSeq: EasyPlanCommonModel) =
        withContext(Dispatchers.IO) {
            // Returns only the id of the row matching the slider values and unlimited flag, or
            // null when no row matches.
            val easyPlan = easyPlanDao.findByAttributes(
                easyPlanSeq.internet ?: 0,
                easyPlanSeq.voice ?: 0,
                easyPlanSeq.sms ?: 0,
                easyPlanSeq.validity ?: 0,
                easyPlanSeq.unlimited.intOrZero()
            )

            return@withContext easyPlan?.id
        }
}
