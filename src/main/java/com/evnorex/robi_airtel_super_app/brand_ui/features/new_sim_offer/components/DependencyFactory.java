/*
 * Puts twenty-nine numbered no-argument factories plus a default behind one class, chosen by an
 * integer variant; invoke returns what the chosen case produces as a plain Object. A few cases
 * create real objects, such as a configured Gson builder result, Azan serializers, a callback
 * manager and a no-internet handler. Most cases return Unit, and two return null after reading a
 * composition local. Callers must know which variant they passed in order to cast the result.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;
import com.google.gson.ExclusionStrategy;
import com.google.gson.GsonBuilder;
import com.evnorex.robi_airtel_super_app.data.api.customSerializer.EasyPlanResponseDeserializer;
import com.evnorex.robi_airtel_super_app.data.api.customSerializer.ProvisioningRequestSerializer;
import com.evnorex.robi_airtel_super_app.data.api.customSerializer.PurchaseResponseDeserializer;
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseResponse;
import com.evnorex.robi_airtel_super_app.data.api.gson_exclusion.DeserializeExclusionStrategy;
import com.evnorex.robi_airtel_super_app.data.api.gson_exclusion.FieldExclusionStrategy;
import com.evnorex.robi_airtel_super_app.data.api.gson_exclusion.SerializeExclusionStrategy;
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepositoryKt;
import com.evnorex.robi_airtel_super_app.di.DataModule;
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManagerKt;
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanId;
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanType;
import com.evnorex.robi_airtel_super_app.ui.components.no_internet.NoInternetHandler;
import com.evnorex.robi_airtel_super_app.ui.components.no_internet.NoInternetHandlerKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.InternetPackConfirmation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DependencyFactory implements Function0 {
    /**
     * Fixed at construction. Any value outside 0 to 28 returns Unit through the default branch.
     */
    public final int variant;

    public DependencyFactory(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Returns whatever SnapshotStateKt.g gives for Boolean.FALSE, not the boolean
                // itself.
                return SnapshotStateKt.g(Boolean.FALSE);
            case 1:
                return Unit.INSTANCE;
            case 2: {
                // Returns null after reading LocalSdkConfig. Callers of variants 2 and 4 must be
                // ready for a null result.
                StaticProvidableCompositionLocal local = RemoteConfigRepositoryKt.LocalSdkConfig;
                return null;
            }
            case 3: {
                // A new builder is created on every call, so each invocation of variant 3 yields a
                // separate instance configured the same way.
                DataModule dataModule = DataModule.INSTANCE;
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.g = "yyyy-MM-dd HH:mm:ss";
                gsonBuilder.k = true;
                // Three exclusion strategies are installed in turn with the flag pairs (true,
                // true), (true, false) and (false, true). Each assignment feeds the current
                // gsonBuilder.a into d and stores the result back, so they are applied in this
                // order.
                ExclusionStrategy fieldStrategy = (new ExclusionStrategy[]{new FieldExclusionStrategy()})[0];
                gsonBuilder.a = gsonBuilder.a.d(fieldStrategy, true, true);
                SerializeExclusionStrategy serializeExclusionStrategy = new SerializeExclusionStrategy();
                gsonBuilder.a = gsonBuilder.a.d(serializeExclusionStrategy, true, false);
                DeserializeExclusionStrategy deserializeExclusionStrategy = new DeserializeExclusionStrategy();
                gsonBuilder.a = gsonBuilder.a.d(deserializeExclusionStrategy, false, true);
                // The adapters for purchase responses, provisioning requests and easy plan
                // purchase responses are all registered before the final a() call, whose result is
                // returned.
                gsonBuilder.b(PurchaseResponse.class, new PurchaseResponseDeserializer());
                gsonBuilder.b(ProvisioningRequest.class, new ProvisioningRequestSerializer());
                gsonBuilder.b(EasyPlanPurchaseResponse.class, new EasyPlanResponseDeserializer());
                return gsonBuilder.a();
            }
            case 4: {
                StaticProvidableCompositionLocal local = AnalyticsManagerKt.LocalAnalyticsManager;
                return null;
            }
            case 5:
                return Unit.INSTANCE;
            case 6:
                return AzanId.createSerializer();
            case 7:
                return AzanType.createSerializer();
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10: {
                // Returns a new CallbackManagerImpl on each call after reading the factory field.
                int factoryField = CallbackManager.Factory.a;
                return new CallbackManagerImpl();
            }
            case 11:
                return Unit.INSTANCE;
            case 12:
                // Returns the boxed Integer 3, so a caller casting to Integer gets that value.
                return 3;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15: {
                StaticProvidableCompositionLocal local = NoInternetHandlerKt.LocalNoInternetHandler;
                // Returns a new NoInternetHandler on every call, so each caller holds its own
                // instance rather than a shared one.
                return new NoInternetHandler();
            }
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                throw null;
            case 21: {
                int stability = InternetPackConfirmation.Hidden.stability;
                throw null;
            }
            case 22:
                throw null;
            case 23: {
                int stability = InternetPackConfirmation.Hidden.stability;
                throw null;
            }
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
