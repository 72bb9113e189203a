package testsupport

import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices
import com.evnorex.robi_airtel_super_app.data.api.services.ProfileApiService
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.data.repository.OneTimeConsumedPackRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.model.AuthCredentials
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.gen_utils.LocalBroadCastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import stubserver.State

/** The super app's API services and repositories as the DI modules build them, against the stand-in server. */
object CommerceApi {
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    val appInfo get() = DataModule.provideAppInfo(context)

    /** The signed-out caller's account on the stand-in server (the default number). */
    val account: State.Account get() = TestServer.server.state.account(null)

    fun <T> service(type: Class<T>): T {
        TestServer.server
        return DataModule.provideRetrofit(OkHttpClient(), DataModule.dependency, appInfo).create(type)
    }

    fun preferences() = PreferenceStorage(context)

    /** Stores a sign-in of the default number with a token the stand-in server issued (the test's own sign-in). */
    fun signIn() {
        val token = TestServer.server.state.issueToken(account.msisdn)
        preferences().saveLoginResponse(LoginResponse().apply { this.token = AuthCredentials(token, null, token, null) })
    }

    fun cache() = OkHttpCacheManager(OkHttpClient())

    /** The package repository; its record of one-time packs bought on this device starts empty. */
    fun packageRepository(profile: ProfileRepositoryImpl = profileRepository()) = PackageRepositoryImpl(
        service(PackageApiServices::class.java), OneTimeConsumedPackRepositoryImpl(OperatorApi.NoConsumedPacks, Dispatchers.IO), profile, cache(),
    )

    fun profileRepository() = ProfileRepositoryImpl(
        service(ProfileApiService::class.java),
        ContactRepositoryImpl(context, Dispatchers.IO),
        preferences(),
        AuthUtils(preferences(), LocalBroadCastUtils(appInfo), CoroutineScope(Dispatchers.IO), Dispatchers.Main),
        Dispatchers.IO,
        cache(),
    )
}
