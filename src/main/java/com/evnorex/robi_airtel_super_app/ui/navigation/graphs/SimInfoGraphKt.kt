/*
 * Turns SIM-info navigation back-stack entries into screens: each of the three lambdas is a
 * destination body that reads its arguments from the entry's Bundle and passes them to a screen
 * composable. Complex values arrive as JSON strings and are rebuilt with kotlinx Json. Link
 * arguments are optional and stay null when absent. The SIM list and the single SIM model are
 * always decoded, and a missing argument is replaced by an empty string before decoding. The
 * eligibility flag defaults to false. The list screen gets the switching-operator link as
 * addNewSimLink and the buying-new-SIM link as benefitsLink.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.SimDetailScreen
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.SimDetailScreenForOtherOperator
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.RegisteredSimListScreen
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.uimodel.SimUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SimInfoRoute
import kotlinx.serialization.json.Json

/***** Lambda Functions *****/
val registeredSimListLambda : @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        backStackEntry->
            val routeObject = backStackEntry.toRoute<SimInfoRoute.RegisteredSimListRoute>()
            
            val isEligibleForBuyingNewSim = backStackEntry.arguments?.getBoolean("isEligibleForBuyingNewSim") ?:false
            val linkForSwitchingOperatorSerializedValue: String? = backStackEntry.arguments?.getString("linkForSwitchingOperator")
            val linkForSwitchingOperatorVal: Link? = linkForSwitchingOperatorSerializedValue?.let { Json.decodeFromString<Link?>(it) }
            val linkForBuyingNewSimSerializedValue: String? = backStackEntry.arguments?.getString("linkForBuyingNewSim")
            val linkForBuyingNewSimVal: Link? = linkForBuyingNewSimSerializedValue?.let { Json.decodeFromString<Link?>(it) }
            val simUiModelsSerializedValue: String? = backStackEntry.arguments?.getString("simUiModels")
            val simUiModelsVal: List<SimUiModel> = Json.decodeFromString<List<SimUiModel>>(simUiModelsSerializedValue ?: "")
            
              // The switching link goes with each SIM of another operator; the footer offers the new SIM
              RegisteredSimListScreen(
              isEnabled = isEligibleForBuyingNewSim,
              registeredSimList = simUiModelsVal,
              addNewSimLink = linkForSwitchingOperatorVal,
              benefitsLink = linkForBuyingNewSimVal,
              )
    }


/**
 * Destination for the own-operator SIM detail: the typed route is decoded from the entry, but
 * nothing from it is passed on, so SimDetailScreen receives no navigation arguments.
 */
val simDetailLambda : @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        backStackEntry->
            val routeObject = backStackEntry.toRoute<SimInfoRoute.SimDetailRoute>()
            
              SimDetailScreen()
    }


/**
 * Destination for a SIM of another operator: the simUiModel argument is expected as JSON, since an
 * absent one falls back to an empty string that is still decoded, while the switching link is
 * decoded only when given and otherwise reaches the screen as null.
 */
val simDetailOtherOperatorLambda : @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        backStackEntry->
            val routeObject = backStackEntry.toRoute<SimInfoRoute.SimDetailForOtherSimRoute>()
            
            val simUiModelSerializedValue: String? = backStackEntry.arguments?.getString("simUiModel")
            val simUiModelVal: SimUiModel =  Json.decodeFromString<SimUiModel>(simUiModelSerializedValue ?: "" )
            val linkForSwitchingOperatorSerializedValue: String? = backStackEntry.arguments?.getString("linkForSwitchingOperator")
            val linkForSwitchingOperatorVal: Link? = linkForSwitchingOperatorSerializedValue?.let { Json.decodeFromString<Link?>(it) }
            
              SimDetailScreenForOtherOperator(
              simUiModel = simUiModelVal,
              link = linkForSwitchingOperatorVal,
              )
    }
