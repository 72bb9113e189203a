package com.evnorex.robi_airtel_super_app.domain.usecase

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanConfig
import com.evnorex.robi_airtel_super_app.domain.model.EasyPlanCommonModel
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.sqrt

/**
 * Euclidean distance between each configured weight and the plan's value for that key; weights 3
 * and 4 against values 0 give 5.
 */
fun calculateScore(plan: EasyPlanCommonModel, configs: EasyPlanConfig?): Double {
    val hashMap = plan.getHashMap()
    val sum = configs?.configurations
        ?.filterNotNull()   // remove nulls from list
        ?.sumOf { conf ->
            val hashValue = hashMap[conf.key].intOrZero
            val weight = conf.weight ?: 0.0     // Safe fallback
            val diff = weight - hashValue
            diff * diff
        }

    // With no configs the sum is null, so the score is 0.
    val score = sqrt(sum ?: 0.0)
    // Truncates toward zero at ten decimal places.
    val scale = BigDecimal(score)
        .setScale(10, RoundingMode.DOWN)
        .toDouble()
    Logger.c("ScoreCalulation").a("Calculated Score: $scale for Plan $plan")
    return scale
}
