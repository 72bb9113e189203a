/*
 * Supplies one value for an index fixed at construction: serializers, a class object, a prebuilt
 * UI card, composition locals, reflective methods, a random number or fixed text. invoke keeps no
 * state and works its value out again on every call, so a value is a single instance only if the
 * caller caches it in a lazy holder. Indices 0 to 28 each have their own branch, and any other
 * index, negatives included, returns the last string.
 */
package app.lazyprovider;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.clevertap.android.sdk.network.NetworkRepo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ButtonType;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.PassportStatus;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.BarredStatus;
import com.evnorex.robi_airtel_super_app.data.model.AppTheme;
import com.evnorex.robi_airtel_super_app.data.model.UserType;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.ProductCardUiData;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeExtraInfoUIModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.cso.AirportGreetingKt;
import com.skydoves.landscapist.components.ImagePluginComponent;
import com.skydoves.landscapist.components.LocalImageComponentKt;
import com.skydoves.landscapist.components.LocalImageComponentProvider;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.security.SecureRandom;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

public final class LazyValueFactory implements Function0 {
    public final int caseIndex;

    public LazyValueFactory(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        switch (this.caseIndex) {
            case 0:
                return PassportStatus.createSerializer();
            case 1:
                return BarredStatus.createSerializer();
            case 2:
                // The class object is always returned, and result stays null only on the catch
                // path, which this body can't reach.
                try {
                    // Never taken; lets the checked catch below compile
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    result = ReviewManagerFactory.class;
                } catch (ClassNotFoundException ignored) {
                }
                return result;
            case 3:
                return AppTheme.createSerializer();
            case 4:
                return UserType.createSerializer();
            case 5:
                RechargeExtraInfoUIModel.Companion companion = RechargeExtraInfoUIModel.Companion;
                // Reads the companion first, then registers the serializer with empty subclass,
                // serializer and annotation arrays, so it holds no entries for concrete
                // subclasses.
                return new SealedClassSerializer("com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeExtraInfoUIModel", Reflection.getOrCreateKotlinClass(RechargeExtraInfoUIModel.class), new KClass[0], new KSerializer[0], new Annotation[0]);
            case 6:
                Lazy lazy = AirportGreetingKt.greetingLazy;
                // Builds the card with an empty first field, a category tag, a title and a
                // subtitle, and with two buttons, secondary first and primary second; the other
                // slots are null.
                return new ProductCardUiData("", "roaming", "Welcome to Dhaka Int’l Airport!", "Activate Roaming to stay connected", null, CollectionsKt.listOf((Object[]) new Button[]{new Button("Maybe Later", null, ButtonType.Secondary), new Button("Activate now", null, ButtonType.Primary)}), null, null, null, null);
            case 7:
                Lazy lazy2 = AirportGreetingKt.greetingLazy;
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                // Reads two static members, then returns a new component built with 0, so each
                // call gives a different instance.
                int imageComponentValue = LocalImageComponentKt.a;
                LocalImageComponentProvider.a.getClass();
                return new ImagePluginComponent(0);
            case 11:
                StaticProvidableCompositionLocal errorContextLocal = CompositionErrorContextKt.a;
                // Cases 11 and 12 each read a composition local and then return null instead of a
                // value.
                return null;
            case 12:
                StaticProvidableCompositionLocal inspectionTablesLocal = InspectionTablesKt.a;
                return null;
            case 13:
                return ViewModelLazy.a();
            case 14:
                return LocalLifecycleOwnerKt.a();
            case 15:
                return LocalViewModelStoreOwner.a();
            case 16:
                TriggerBasedInvalidationTracker.Companion.getClass();
                return Boolean.TRUE;
            case 17:
                FrameworkSQLiteDatabase.Companion.getClass();
                try {
                    // A null parameter-type array selects the no-argument method. The method is
                    // made accessible, and any failure, such as the method not being there, gives
                    // null instead of an exception.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            case 18:
                try {
                    FrameworkSQLiteDatabase.Companion.getClass();
                    // Takes a Method from a lazy value on the database companion, and the return
                    // type of that method is the class searched for beginTransaction.
                    Method method = (Method) FrameworkSQLiteDatabase.f.getValue();
                    Class<?> returnType;
                    // If either the method or its return type is missing, the lookup ends with
                    // null before any reflection on the return type.
                    if (method == null || (returnType = method.getReturnType()) == null) {
                        return null;
                    }
                    // The parameters must match exactly in this order: int, transaction listener,
                    // int, cancellation signal. A mismatch throws, and the catch below turns that
                    // into null.
                    return returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                } catch (Throwable ignored) {
                    return null;
                }
            case 19:
                int networkRepoValue = NetworkRepo.e;
                // nextInt(10) gives 0 to 9, so the result is a multiple of 1000 from 1000 to
                // 10000. For example, a draw of 4 yields (4 + 1) * 1000 = 5000. Each call makes a
                // new generator.
                return Integer.valueOf((new SecureRandom().nextInt(10) + 1) * 1000);
            case 20:
                return null;
            case 21:
                // Cases 21 to 28 and the default return constant text that depends on no state.
                return " getDataPointJson()";
            case 22:
                return "Core_EventUtils getDataPointJson()";
            case 23:
                return "Core_MoEUtils jsonToMap()";
            case 24:
                return "Core_MoEUtils hasGlideSupport() Glide library not found";
            case 25:
                return "InApp_8.6.0_ViewEngine setPrimaryContainerDimensions() : will set dimensions";
            case 26:
                return "InApp_8.6.0_ViewEngine setPrimaryContainerDimensions() : completed";
            case 27:
                return "InApp_8.6.0_ViewEngine getStyleDimensionsToExclude() : will set dimensions";
            case 28:
                return "InApp_8.6.0_ViewEngine styleContainer() : will style container";
            default:
                return "InApp_8.6.0_ViewEngine styleContainer() : background has content.";
        }
    }
}
