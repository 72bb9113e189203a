/*
 * Runs one of several two-argument bodies, chosen by the caseId fixed at construction, behind a
 * single Function2 so that one class can stand in for many lambdas. Some cases only cast their
 * arguments and return Unit, others hash or compare values, others act as fold steps over
 * coroutine context elements, and the last two look up kotlinx.serialization serializers for a
 * class with type arguments. Every case casts its arguments, so a mismatched argument throws
 * ClassCastException. The file-level suppression is what lets the code call the library's internal
 * serializer helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evnorex.robi_airtel_super_app.ui.features.home_page

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components.MultiCaseProvider

import java.util.Objects

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

/**
 * Two-argument callbacks; [caseId] selects which one runs.
 */
class MultiCaseFunction(val caseId: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Needed for the KClass<Any> casts in case 12 and the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any caseId outside 0 to 12 falls through to the nullable-serializer branch.
        return when (caseId) {
            // Returns the section's hashCode; the Int argument is only type-checked.
            0 -> {
                first as Int
                val response = second as SectionResponse<*, *>
                response.hashCode()
            }
            // Cases 1 and 2 check the argument types and return Unit.
            1 -> {
                first as AnalyticsManager
                second as Offer
                Unit
            }
            2 -> {
                first as AnalyticsManager
                second as Offer
                Unit
            }
            3 -> {
                // Returns the entry's key; the Int argument is ignored apart from its cast.
                first as Int
                val entry = second as Map.Entry<*, *>
                entry.key
            }
            4 -> {
                val error = first as Throwable?
                val commonError = second as CommonError.Error?
                Objects.toString(error)
                Objects.toString(commonError)
                Unit
            }
            5 -> {
                // Nulls are printed as "null", so two nulls print "null --- null".
                val error = first as Throwable?
                val commonError = second as CommonError.Error?
                val message = "$error --- $commonError"
                println(message)
                Unit
            }
            6 -> {
                // Joins the context elements into a comma-separated description
                val acc = first as String
                val element = second as CoroutineContext.Element
                // Folding from "" over elements A and B gives "A", then "A, B".
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            // Uses plus, so an element replaces any earlier one with the same key.
            7 -> (first as CoroutineContext) + (second as CoroutineContext.Element)
            8 -> {
                val result = first as Boolean
                val element = second as CoroutineContext.Element
                // Folding from false gives true once any element is copyable.
                result || element is CopyableThreadContextElement<*>
            }
            9 -> {
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // Copyable elements are added as copyForChild() results, not as the originals.
                if (element is CopyableThreadContextElement<*>) context + element.copyForChild() else context + element
            }
            // Uses equals, and either argument may be null.
            10 -> first == second
            11 -> {
                val count = first as Int
                second as CoroutineContext.Element
                // Folding from 0 counts the context's elements.
                count + 1
            }
            12 -> {
                val clazz = first as KClass<Any>
                val types = second as List<KType>
                // The !! throws NullPointerException if no serializer list comes back.
                val serializers = EmptySerializersModule.serializersForParameters(types, true)!!
                clazz.parametrizedSerializerOrNull(serializers, MultiCaseProvider(15, types))
            }
            else -> {
                val clazz = first as KClass<Any>
                val types = second as List<KType>
                val serializers = EmptySerializersModule.serializersForParameters(types, true)!!
                // Same lookup as case 12, but the result is wrapped as a nullable serializer.
                clazz.parametrizedSerializerOrNull(serializers, MultiCaseProvider(16, types))?.nullable
            }
        }
    }
}
