/*
 * Turns a kind code and two untyped captured values into a parameterless function, so one class
 * can serve as many small lambdas. invoke() switches on kind and casts first and second to the
 * types that branch needs. Each construction site must therefore pair the code with matching
 * values, or the cast fails at call time. Kinds 0 to 7 run UI actions such as navigating, opening
 * a map, passing on a SIM, downloading a PDF or popping the back stack. Kinds 8 to 12 build
 * serialization descriptors, name maps or name arrays, and any other kind resolves an amount from
 * a BalanceResponse and a Number.
 */
package com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.google.android.gms.maps.model.LatLng
import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Item
import com.evnorex.robi_airtel_super_app.ui.components.fileDownload.FileDownloadConsumer
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.LoyaltyProgressUiData
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.uimodel.SimUiModel
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.SummaryUiModel
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.VasSubscriptionDetailsViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.ShebaLocatorRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.openLocationInMaps
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.internal.namingStrategy

// Runs one of several small callbacks, selected by kind, on the two captured values.
@OptIn(InternalSerializationApi::class)
class BackToRouteHandler(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    /**
     * The UI branches yield Unit, while kinds 8 to 12 and the default yield the built descriptor,
     * map, array or amount.
     */
    override fun invoke(): Any? = when (kind) {
        
        // Kind 0: first is a callback, and it receives the progress item held in second.
        0 -> (this.first as (LoyaltyProgressUiData) -> Unit)(this.second as LoyaltyProgressUiData)
        
        // Kind 1: a null item does nothing; otherwise second must be a NavHostController.
        1 -> with(this.first as Item?) {
            if (this != null) {
                // The item is wrapped in a details route before navigating.
                val dp = ShebaLocatorRoute.ShebaLocatorDetailsRoute(this)
                (this@BackToRouteHandler.second as NavHostController).navigate(dp)
            }
        }
        
        // Kind 2: the map opens only when the item, its latitude and its longitude are all
        // non-null.
        2 -> with(this.first as Item?) {
            val latitude = this?.latitude
            val longitude = this?.longitude
            if (this != null && latitude != null && longitude != null) {
                val item = this
                // A null Activity skips the call silently; the item's name labels the location.
                with(this@BackToRouteHandler.second as Activity?) {
                    if (this != null) {
                        openLocationInMaps(
                            context = this,
                            latLng = LatLng(latitude, longitude),
                            name = item.name
                        )
                    }
                }
            }
        }
        
        // Kind 3: a null callback does nothing, and second is cast to SimUiModel only after that
        // check.
        3 -> with(this.first as ((SimUiModel) -> Unit)?) {
            if (this != null) {
                val sim = (this@BackToRouteHandler.second as SimUiModel)
                val carrier = sim.operator
                // The test is a case-sensitive substring match, so operator "airtel bd" with a
                // null identifier is dropped, while "Airtel", or any SIM with an identifier, is
                // passed on.
                if (("robi" in carrier || "airtel" in carrier) && sim.identifier == null) {
                    // robi/airtel SIMs without an identifier are not passed on
                } else {
                    this.invoke(sim)
                }
            }
        }
        
        // Kind 4: a null pdfLink starts no download, and the branch yields Unit either way.
        4 -> with((this.first as SummaryUiModel)) {
            this.pdfLink?.let { link -> (this@BackToRouteHandler.second as FileDownloadConsumer).fileDownloadCallback.invoke(link) }
            Unit
        }
        
        // Kind 5: the Boolean state is set to false first, and then proceed() runs on the view
        // model.
        5 -> {
            (this.second as MutableState<Boolean>).apply { value = false }.let { (this.first as VasSubscriptionDetailsViewModel).proceed() }
            Unit
        }
        
        // Kind 6: first runs before second, and the result comes from second.
        6 -> (this.first as () -> Unit).invoke().let { (this.second as () -> Unit).invoke() }
        
        // Kind 7: pops back to the destination whose id is in second and keeps that destination;
        // the Boolean result is dropped for Unit.
        7 -> {
            (this.first as NavHostController).popBackStack(this.second as Int, false)
            Unit
        }
        
        // Kind 8: builds a sealed polymorphic descriptor named by first with no type parameters,
        // and passes the builder to the function b_2 returns for the serializer in second and 0.
        8 -> buildSerialDescriptor(this.first as String, PolymorphicKind.SEALED, *arrayOf<SerialDescriptor>()) {
            kotlinx.serialization.b_2((this@BackToRouteHandler.second as SealedClassSerializer<*>), 0).invoke(this)
        }
        
        // Kind 9: returns b when it is non-null; otherwise it builds an EnumDescriptor named by
        // second with one non-optional element per entry of a, so entries ON and OFF give elements
        // "ON" and "OFF".
        9 -> with(this.first as EnumSerializer<*>) {
            this.b ?: EnumDescriptor(
                (this@BackToRouteHandler.second as String),
                this.a.size
            ).apply { for (v in this@with.a) addElement(v.name, false) }
        }
        
        // Kind 10: follows the kind 8 pattern for an object descriptor, using a_2 with the
        // ObjectSerializer in second and 2.
        10 -> buildSerialDescriptor(this.first as String, StructureKind.OBJECT, *arrayOf<SerialDescriptor>()) {
            kotlinx.serialization.a_2((this@BackToRouteHandler.second as ObjectSerializer<*>), 2).invoke(this)
        }
        
        // Kind 11: maps every extra JSON name of the descriptor in first to its element index,
        // using the Json instance in second.
        11 -> with(this.second as Json) {
            val json = this
            with(this@BackToRouteHandler.first as SerialDescriptor) {
                val strategy = namingStrategy(json)
                val builder = mutableMapOf<String, Int>()
                val useAlternativeNames = json.a.n
                // For enums with this flag set, the keys are lowercased and the naming strategy is
                // bypassed.
                val isEnumWithoutAlternativeNames = useAlternativeNames && kind == SerialKind.ENUM

                for (index in 0 until elementsCount) {
                    // singleOrNull yields null when an element has no JsonNames annotation or has
                    // several, so only a lone annotation adds names.
                    val deprecatedName = getElementAnnotations(index)
                        .filterIsInstance<JsonNames>()
                        .singleOrNull()

                    // When neither the enum case nor a strategy applies, only the JsonNames
                    // entries become keys.
                    val mappedName = when {
                        isEnumWithoutAlternativeNames -> {
                            val elementName = getElementName(index)
                            elementName.lowercase()
                        }

                        strategy != null -> strategy.a(this, getElementName(index))
                        else -> null
                    }

                    // The alternative names (lowercased like the element name for such enums) come
                    // before the mapped name. getOrPut keeps the first index for a key, so a later
                    // element with the same key throws, e.g. "Active" and "ACTIVE" in one enum.
                    (deprecatedName?.names.orEmpty().map { if (isEnumWithoutAlternativeNames) it.lowercase() else it } + listOfNotNull(mappedName)).forEach { key ->
                        builder.getOrPut(key, { index }).takeIf { it != index }
                            ?.let { existingIndex ->
                                val enumCaseName = if (kind == SerialKind.ENUM) "enum value" else "property"
                                throw JsonException(
                                    "The suggested name '$key' for $enumCaseName ${getElementName(index)} " +
                                            "is already one of the names for $enumCaseName ${getElementName(existingIndex)} in $this"
                                )
                            }
                    }
                }

                // An empty result is returned as emptyMap() instead of the builder.
                builder.ifEmpty { emptyMap() }
            }
        }
        
        // Kind 12: builds one entry per element index from strategy.a applied to that element's
        // name; zero elements give an empty array.
        12 -> Array((this.first as SerialDescriptor).elementsCount) { c -> (this.second as JsonNamingStrategy).a((this.first as SerialDescriptor), (this.first as SerialDescriptor).getElementName(c)) }
        
        else -> com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse.resolveAmount(this.first as BalanceResponse, this.second as Number)
    }
}
