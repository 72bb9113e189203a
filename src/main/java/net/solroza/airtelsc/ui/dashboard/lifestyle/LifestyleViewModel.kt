/*
 * Backs the lifestyle dashboard with network data, cached responses and the device location, and
 * gives each result its own LiveData holding a LiveDataModel with a success flag and data. Each
 * public fetch launches a coroutine that calls a private getter. The getter returns early if its
 * running flag is set, answers at once from its cached response field if one exists, and otherwise
 * calls ApiService on the IO dispatcher, stores the body and reports through its callback, which
 * posts to the LiveData. News, subscribed plans and namaz timings go through ApiManager instead of
 * these caches. fetchLocation fills the coordinate and city fields from the fused provider, the
 * geocoder or saved preferences, then emits a LocationModel; onCleared drops every cached
 * response.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import net.solroza.airtelsc.model.sports.SportsSubscriptionResponse
import net.solroza.airtelsc.model.sports.SportsUpdateStatusResponse
import net.solroza.airtelsc.model.sports.SportsUpdateSubscriptionResponse
import java.util.Locale
import net.solroza.airtelsc.model.sports.SportsVideoSectionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.logWarning
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.lifestyle_custom_section.LifestyleCustomSectionResponse
import net.solroza.airtelsc.model.lifestyle_features.FeaturesResponse
import net.solroza.airtelsc.model.weather_info.current_weather.CurrentWeatherResponse
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.networking.ApiService
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.robisc.model.lifestyle_namaz_timing.NamazTimingWithSingleAppDto
import retrofit2.HttpException
import retrofit2.Response

/** An answer that is not 2xx fails the fetch, as the fetchers' catch blocks expect. */
private fun <T> Response<T>.bodyOrThrow(): T? = if (isSuccessful) body() else throw HttpException(this)

/**
 * The cached responses and running flags are public, so a screen can read a result directly once a
 * fetch has stored it; the matching clear method must run before a fetch will reach the network
 * again.
 */
class LifestyleViewModel : BaseViewModel() {
    // Each LiveData here is created on first access and fed by the matching fetch method; results
    // from the IO coroutines arrive through postValue, so observers receive them on the main
    // thread.
    val featuresListLiveData: MutableLiveData<LiveDataModel> by lazy {
        MutableLiveData<LiveDataModel>()
    }
    // getFeaturesList assigns this on every call, including a call that returns early because a
    // request is already running.
    private var featuresListApiCallback: ((LiveDataModel) -> Unit)? = null

    val newsListLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }

    val sportsListLiveData: MutableLiveData<LiveDataModel> by lazy {
        MutableLiveData<LiveDataModel>()
    }
    private var sportsListApiCallback: ((LiveDataModel) -> Unit)? = null

    val sportsVideosListLiveData: MutableLiveData<LiveDataModel> by lazy {
        MutableLiveData<LiveDataModel>()
    }
    private var sportsVideosListApiCallback: ((LiveDataModel) -> Unit)? = null

    val sportsVideosSubscribedLiveData: MutableLiveData<LiveDataModel> by lazy {
        MutableLiveData<LiveDataModel>()
    }
    private var sportsVideosSubscribedApiCallback: ((LiveDataModel) -> Unit)? = null

    val customSectionLiveData: MutableLiveData<LiveDataModel> by lazy {
        MutableLiveData<LiveDataModel>()
    }
    private var customSectionApiCallback: ((LiveDataModel) -> Unit)? = null

    // Fed by fetchNamazTiming from ApiManager's stored timings or ApiManager's fetch callback, not
    // from a getter in this class.
    val namazTimingLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    // clearNamazTiming resets this to an empty list.
    private var namazTimingList: List<NamazTimingWithSingleAppDto> = emptyList()

    val currentWeatherLiveData: MutableLiveData<LiveDataModel> by lazy {
        MutableLiveData<LiveDataModel>()
    }
    private var currentWeatherApiCallback: ((LiveDataModel) -> Unit)? = null

    val sportsUpdateSubscribeLiveData: MutableLiveData<LiveDataModel> by lazy {
        MutableLiveData<LiveDataModel>()
    }
    private var sportsUpdateSubscribeApiCallback: ((LiveDataModel) -> Unit)? = null

    val sportsUpdateUnsubscribeLiveData: MutableLiveData<LiveDataModel> by lazy {
        MutableLiveData<LiveDataModel>()
    }
    private var sportsUpdateUnsubscribeApiCallback: ((LiveDataModel) -> Unit)? = null

    val sportsUpdateSubscriptionStatusLiveData: MutableLiveData<LiveDataModel> by lazy {
        MutableLiveData<LiveDataModel>()
    }
    private var sportsUpdateSubscriptionStatusApiCallback: ((LiveDataModel) -> Unit)? = null

    // Gets one LocationModel per fetchLocation call, either from the lastLocation completion
    // listener or at once when no location permission is granted.
    val fetchLocationLiveData: MutableLiveData<LocationModel> by lazy { MutableLiveData<LocationModel>() }

    // fetchSubscribedPlans sets this with value inside ApiManager's callback, so that callback has
    // to run on the main thread.
    val subscribedPlansLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }

    // Built by ApiClient.create on first use, then shared by every getter for the life of this
    // view model.
    val apiService: ApiService by lazy {
        ApiClient.create()
    }

    // Each flag is true from just before a getter launches its request until that request ends,
    // whether it succeeds or fails. A call made in that window returns without invoking its
    // callback, so that caller gets no result from it.
    var isNamazTimingAPIRunning = false
    var isFeaturesListApiRunning = false
    var isSportsListApiRunning = false
    var isSportsVideosListApiRunning = false
    var isSportsVideosSubscribedApiRunning = false
    var isCustomSectionApiRunning = false
    var isCurrentWeatherApiRunning = false
    private var isNamazTimingApiRunning = false
    var isSportsUpdateSubscribeApiRunning = false
    var isSportsUpdateUnsubscribeApiRunning = false
    var isSportsUpdateSubscriptionStatusApiRunning = false

    // A non-null value here is a cache hit: the getter hands it back without a network call. Only
    // the matching clear method or onCleared sets it back to null.
    var featuresListResponseModel: FeaturesResponse? = null
    var customSectionResponseModel: LifestyleCustomSectionResponse? = null
    var currentWeatherResponseModel: CurrentWeatherResponse? = null
    var sportsVideosListResponseModel: SportsVideoSectionResponse? = null
    var sportsVideosSubscribedResponseModel: SportsSubscriptionResponse? = null
    var sportsUpdateSubscribeResponseModel: SportsUpdateSubscriptionResponse? = null
    var sportsUpdateUnsubscribeResponseModel: SportsUpdateSubscriptionResponse? = null
    var sportsUpdateSubscriptionStatusResponseModel: SportsUpdateStatusResponse? = null
    // Declared as a list of Any, so code that reads it has to cast the items itself.
    var sportsListResponseModel: List<Any>? = null

    // mCurrentLat and mCurrentLon are set at the start of fetchLocation. mCityName is set at once
    // only when permission is missing; otherwise it is set in the completion listener. Reading any
    // of them before it is assigned throws UninitializedPropertyAccessException.
    lateinit var mCurrentLat: String
    lateinit var mCurrentLon: String
    lateinit var mCityName: String
    // fetchLocation creates this again on every call, from the application context.
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    // Both stay false until fetchLocation runs. isLocationServiceEnabled is updated only when
    // permission is granted; when it is denied, the old value is kept.
    var isLocationServiceEnabled = false
    var isLocationPermissionGranted = false

    // Sets the pattern every private getter below follows. Example: the first call, with an empty
    // cache, sets the flag and fetches. A second call while that request runs returns silently.
    // Once the request succeeds, every later call answers at once with the cached body until
    // clearCurrentWeather runs. lat and lon are used only when a request is actually made, so a
    // cached result from other coordinates is returned unchanged.
    private fun getCurrentWeather(
        lat: String,
        lon: String,
        currentWeatherApiCallback: ((LiveDataModel) -> Unit)? = null
    ) {
        this.currentWeatherApiCallback = currentWeatherApiCallback
        // The callback is never invoked on this return; only the caller that started the request
        // hears back.
        if (isCurrentWeatherApiRunning) return
        // The return inside run leaves the whole function, because run is inline. The network code
        // below therefore runs only when the cache is null.
        currentWeatherResponseModel?.run {
            currentWeatherApiCallback?.invoke(
                LiveDataModel(
                    true,
                    data = currentWeatherResponseModel
                )
            )
            return
        }
        // The flag is set before the launch, so a second call made before the coroutine starts
        // still sees it.
        isCurrentWeatherApiRunning = true
        viewModelScope.launch {
            // The body runs on an IO thread, so the callback is also invoked there; this is why
            // the public fetchers post with postValue.
            withContext(Dispatchers.IO) {
                try {
                    // A response that is not 2xx throws and lands in the catch block. A 2xx
                    // response with a null body stores null, so the next call fetches again.
                    currentWeatherResponseModel = apiService.getCurrentWeather(lat, lon).bodyOrThrow()
                    currentWeatherApiCallback?.invoke(
                        LiveDataModel(true, data = currentWeatherResponseModel)
                    )
                } catch (e: Exception) {
                    // A failure leaves the cache null, so the next call tries the request again.
                    currentWeatherApiCallback?.invoke(LiveDataModel(false, message = ""))
                }
                // The flag is reset after both outcomes, so a failed request does not block later
                // calls.
                isCurrentWeatherApiRunning = false
            }
        }
    }

    // Uses ApiManager's stored timings only when the list is non-null and non-empty, setting the
    // value at once on the calling thread. An empty or null list goes to
    // ApiManager.fetchNamazTiming, whose result is posted. lat and lon matter only on that fetch
    // path.
    fun fetchNamazTiming(
        lat: String,
        lon: String
    ) {
        if (ApiManager.getNamazTimings()
                ?.isNotEmpty() == true
        ) {
            // setValue needs the main thread, so this branch expects the caller to be on it.
            namazTimingLiveData.value = LiveDataModel(
                true,
                data = ApiManager.getNamazTimings()
            )
        } else ApiManager.fetchNamazTiming(lat, lon) { liveDataModel ->
            namazTimingLiveData.postValue(liveDataModel)
        }
    }

    // Follows the same flag, cache and fetch order as getCurrentWeather, using
    // fetchLifestyleCustomSections and customSectionResponseModel.
    private fun getCustomSection(customSectionApiCallback: ((LiveDataModel) -> Unit)? = null) {
        this.customSectionApiCallback = customSectionApiCallback
        if (isCustomSectionApiRunning) return
        customSectionResponseModel?.run {
            customSectionApiCallback?.invoke(
                LiveDataModel(
                    true,
                    data = customSectionResponseModel
                )
            )
            return
        }
        isCustomSectionApiRunning = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    customSectionResponseModel = apiService.fetchLifestyleCustomSections().bodyOrThrow()
                    customSectionApiCallback?.invoke(
                        LiveDataModel(true, data = customSectionResponseModel)
                    )
                } catch (e: Exception) {
                    customSectionApiCallback?.invoke(LiveDataModel(false, message = ""))
                }
                isCustomSectionApiRunning = false
            }
        }
    }

    // Follows the same flag, cache and fetch order as getCurrentWeather; featuresListResponseModel
    // stays filled until clearFeaturesList or onCleared.
    private fun getFeaturesList(featuresListApiCallback: ((LiveDataModel) -> Unit)? = null) {
        this.featuresListApiCallback = featuresListApiCallback
        if (isFeaturesListApiRunning) return
        featuresListResponseModel?.run {
            featuresListApiCallback?.invoke(
                LiveDataModel(
                    true,
                    data = featuresListResponseModel
                )
            )
            return
        }
        isFeaturesListApiRunning = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    featuresListResponseModel = apiService.fetchFeaturesList().bodyOrThrow()
                    featuresListApiCallback?.invoke(
                        LiveDataModel(true, data = featuresListResponseModel)
                    )
                } catch (e: Exception) {
                    featuresListApiCallback?.invoke(LiveDataModel(false, message = ""))
                }
                isFeaturesListApiRunning = false
            }
        }
    }

    // Follows the same flag, cache and fetch order, against getSportsUpdate; the list body is
    // stored as it arrives, with no mapping.
    private fun getSportsList(sportsListApiCallback: ((LiveDataModel) -> Unit)? = null) {
        this.sportsListApiCallback = sportsListApiCallback
        if (isSportsListApiRunning) return
        sportsListResponseModel?.run {
            sportsListApiCallback?.invoke(
                LiveDataModel(
                    true,
                    data = sportsListResponseModel
                )
            )
            return
        }
        isSportsListApiRunning = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    sportsListResponseModel = apiService.getSportsUpdate().bodyOrThrow()
                    sportsListApiCallback?.invoke(
                        LiveDataModel(true, data = sportsListResponseModel)
                    )
                } catch (e: Exception) {
                    sportsListApiCallback?.invoke(LiveDataModel(false, message = ""))
                }
                isSportsListApiRunning = false
            }
        }
    }

    // Because the status is cached, it is read from the server only once, until
    // clearSportsUpdateSubscriptionStatus runs. A status check made after subscribe or unsubscribe
    // therefore returns the old answer unless the cache is cleared first.
    private fun getSportsUpdateSubscriptionStatus(sportsUpdateSubscriptionStatusApiCallback: ((LiveDataModel) -> Unit)? = null) {
        this.sportsUpdateSubscriptionStatusApiCallback = sportsUpdateSubscriptionStatusApiCallback
        if (isSportsUpdateSubscriptionStatusApiRunning) return
        sportsUpdateSubscriptionStatusResponseModel?.run {
            sportsUpdateSubscriptionStatusApiCallback?.invoke(
                LiveDataModel(
                    true,
                    data = sportsUpdateSubscriptionStatusResponseModel
                )
            )
            return
        }
        isSportsUpdateSubscriptionStatusApiRunning = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    sportsUpdateSubscriptionStatusResponseModel =
                        apiService.getSportsUpdateStatus().bodyOrThrow()
                    sportsUpdateSubscriptionStatusApiCallback?.invoke(
                        LiveDataModel(true, data = sportsUpdateSubscriptionStatusResponseModel)
                    )
                } catch (e: Exception) {
                    sportsUpdateSubscriptionStatusApiCallback?.invoke(LiveDataModel(false, message = ""))
                }
                isSportsUpdateSubscriptionStatusApiRunning = false
            }
        }
    }

    // Follows the same flag, cache and fetch order, using fetchSportsVideoSectionData and
    // sportsVideosListResponseModel.
    private fun getSportsVideosList(sportsVideosListApiCallback: ((LiveDataModel) -> Unit)? = null) {
        this.sportsVideosListApiCallback = sportsVideosListApiCallback
        if (isSportsVideosListApiRunning) return
        sportsVideosListResponseModel?.run {
            sportsVideosListApiCallback?.invoke(
                LiveDataModel(
                    true,
                    data = sportsVideosListResponseModel
                )
            )
            return
        }
        isSportsVideosListApiRunning = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    sportsVideosListResponseModel = apiService.fetchSportsVideoSectionData().bodyOrThrow()
                    sportsVideosListApiCallback?.invoke(
                        LiveDataModel(true, data = sportsVideosListResponseModel)
                    )
                } catch (e: Exception) {
                    sportsVideosListApiCallback?.invoke(LiveDataModel(false, message = ""))
                }
                isSportsVideosListApiRunning = false
            }
        }
    }

    // Follows the same flag, cache and fetch order, using checkUserSportsSubscription; the stored
    // answer is reused until clearSportsVideosSubscribed runs.
    private fun getSportsVideosSubscribed(sportsVideosSubscribedApiCallback: ((LiveDataModel) -> Unit)? = null) {
        this.sportsVideosSubscribedApiCallback = sportsVideosSubscribedApiCallback
        if (isSportsVideosSubscribedApiRunning) return
        sportsVideosSubscribedResponseModel?.run {
            sportsVideosSubscribedApiCallback?.invoke(
                LiveDataModel(
                    true,
                    data = sportsVideosSubscribedResponseModel
                )
            )
            return
        }
        isSportsVideosSubscribedApiRunning = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    sportsVideosSubscribedResponseModel = apiService.checkUserSportsSubscription().bodyOrThrow()
                    sportsVideosSubscribedApiCallback?.invoke(
                        LiveDataModel(true, data = sportsVideosSubscribedResponseModel)
                    )
                } catch (e: Exception) {
                    sportsVideosSubscribedApiCallback?.invoke(LiveDataModel(false, message = ""))
                }
                isSportsVideosSubscribedApiRunning = false
            }
        }
    }

    // The result is cached like a read. After one successful subscribe, a second call returns the
    // stored response with no server request until clearSportsUpdateSubscribe runs.
    private fun subscribeToSportsUpdate(sportsUpdateSubscribeApiCallback: ((LiveDataModel) -> Unit)? = null) {
        this.sportsUpdateSubscribeApiCallback = sportsUpdateSubscribeApiCallback
        if (isSportsUpdateSubscribeApiRunning) return
        sportsUpdateSubscribeResponseModel?.run {
            sportsUpdateSubscribeApiCallback?.invoke(
                LiveDataModel(
                    true,
                    data = sportsUpdateSubscribeResponseModel
                )
            )
            return
        }
        isSportsUpdateSubscribeApiRunning = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    sportsUpdateSubscribeResponseModel = apiService.subscribeSportsUpdate().bodyOrThrow()
                    sportsUpdateSubscribeApiCallback?.invoke(
                        LiveDataModel(true, data = sportsUpdateSubscribeResponseModel)
                    )
                } catch (e: Exception) {
                    sportsUpdateSubscribeApiCallback?.invoke(LiveDataModel(false, message = ""))
                }
                isSportsUpdateSubscribeApiRunning = false
            }
        }
    }

    // Mirrors subscribeToSportsUpdate with its own flag and cache. A stored unsubscribe response
    // is replayed until clearSportsUpdateUnsubscribe runs.
    private fun unsubsribeFromSportsUpdate(sportsUpdateUnsubscribeApiCallback: ((LiveDataModel) -> Unit)? = null) {
        this.sportsUpdateUnsubscribeApiCallback = sportsUpdateUnsubscribeApiCallback
        if (isSportsUpdateUnsubscribeApiRunning) return
        sportsUpdateUnsubscribeResponseModel?.run {
            sportsUpdateUnsubscribeApiCallback?.invoke(
                LiveDataModel(
                    true,
                    data = sportsUpdateUnsubscribeResponseModel
                )
            )
            return
        }
        isSportsUpdateUnsubscribeApiRunning = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    sportsUpdateUnsubscribeResponseModel = apiService.unsubscribeSportsUpdate().bodyOrThrow()
                    sportsUpdateUnsubscribeApiCallback?.invoke(
                        LiveDataModel(true, data = sportsUpdateUnsubscribeResponseModel)
                    )
                } catch (e: Exception) {
                    sportsUpdateUnsubscribeApiCallback?.invoke(LiveDataModel(false, message = ""))
                }
                isSportsUpdateUnsubscribeApiRunning = false
            }
        }
    }

    // Each clear method only nulls its cache, so the next matching fetch goes to the network. A
    // request already in flight still stores its result when it finishes.
    fun clearCurrentWeather() {
        currentWeatherResponseModel = null
    }

    fun clearCustomSection() {
        customSectionResponseModel = null
    }

    fun clearFeaturesList() {
        featuresListResponseModel = null
    }

    // Only the local list is emptied. ApiManager's stored timings are left alone, so
    // fetchNamazTiming still reuses them.
    fun clearNamazTiming() {
        namazTimingList = emptyList()
    }

    fun clearSportsList() {
        sportsListResponseModel = null
    }

    fun clearSportsUpdateSubscribe() {
        sportsUpdateSubscribeResponseModel = null
    }

    fun clearSportsUpdateSubscriptionStatus() {
        sportsUpdateSubscriptionStatusResponseModel = null
    }

    fun clearSportsUpdateUnsubscribe() {
        sportsUpdateUnsubscribeResponseModel = null
    }

    fun clearSportsVideosList() {
        sportsVideosListResponseModel = null
    }

    fun clearSportsVideosSubscribed() {
        sportsVideosSubscribedResponseModel = null
    }

    // The callback given to getCurrentWeather posts to currentWeatherLiveData. The getter launches
    // its own coroutine, so the try here covers only the synchronous part: the flag check,
    // delivery of a cache hit, and the launch call.
    fun fetchCurrentWeather(lat: String, lon: String) {
        "fetching weather".logDebug(TAG)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                getCurrentWeather(lat, lon) { liveDataModel ->
                    currentWeatherLiveData.postValue(liveDataModel)
                }
            } catch (e: Exception) {
                currentWeatherLiveData.value = LiveDataModel(
                    false,
                    message = ""
                )
                e.printStackTrace()
            }
        }
    }

    // get custom section
    fun fetchCustomSection() {
        // getCustomSection's flag and cache checks run on this IO coroutine, and a cache hit is
        // posted right away through the callback.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                getCustomSection { liveDataModel ->
                    customSectionLiveData.postValue(liveDataModel)
                }
            } catch (e: Exception) {
                customSectionLiveData.value = LiveDataModel(
                    false,
                    message = ""
                )
                e.printStackTrace()
            }
        }
    }

    // get features list
    fun fetchFeaturesList() {
        // Repeated calls after a success post the cached FeaturesResponse again without a request.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                getFeaturesList { liveDataModel ->
                    featuresListLiveData.postValue(liveDataModel)
                }
            } catch (e: Exception) {
                featuresListLiveData.value = LiveDataModel(
                    false,
                    message = ""
                )
                e.printStackTrace()
            }
        }
    }

    // get sports list
    fun fetchSportsList() {
        // The sports list reaches sportsListLiveData through postValue, whether it comes from the
        // cache or the network.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                getSportsList { liveDataModel ->
                    sportsListLiveData.postValue(liveDataModel)
                }
            } catch (e: Exception) {
                sportsListLiveData.value = LiveDataModel(
                    false,
                    message = ""
                )
                e.printStackTrace()
            }
        }
    }

    // get sports update subscription status
    fun fetchSportsUpdateSubscriptionStatus() {
        // A call made while a status request is running posts nothing, so observers wait for the
        // first request's result.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                getSportsUpdateSubscriptionStatus { liveDataModel ->
                    sportsUpdateSubscriptionStatusLiveData.postValue(liveDataModel)
                }
            } catch (e: Exception) {
                sportsUpdateSubscriptionStatusLiveData.value = LiveDataModel(
                    false,
                    message = ""
                )
                e.printStackTrace()
            }
        }
    }

    // get sports videos list
    fun fetchSportsVideosList() {
        // The cached video section is posted again on every call until clearSportsVideosList runs.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                getSportsVideosList { liveDataModel ->
                    sportsVideosListLiveData.postValue(liveDataModel)
                }
            } catch (e: Exception) {
                sportsVideosListLiveData.value = LiveDataModel(
                    false,
                    message = ""
                )
                e.printStackTrace()
            }
        }
    }

    // get sports videos subscribed
    fun fetchSportsVideosSubscribed() {
        // The subscription check result reaches sportsVideosSubscribedLiveData from the cache or
        // from the network.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                getSportsVideosSubscribed { liveDataModel ->
                    sportsVideosSubscribedLiveData.postValue(liveDataModel)
                }
            } catch (e: Exception) {
                sportsVideosSubscribedLiveData.value = LiveDataModel(
                    false,
                    message = ""
                )
                e.printStackTrace()
            }
        }
    }

    // Only a null from ApiManager.getNews triggers loadNews. A non-null value, even an empty list,
    // is set directly, which needs the main thread. Namaz timings differ: an empty list there
    // starts a fetch.
    fun fetchNewsList() {
        val news = ApiManager.getNews()
        if (news != null) newsListLiveData.value = LiveDataModel(
            true,
            data = news
        )
        else ApiManager.loadNews { liveDataModel ->
            newsListLiveData.postValue(liveDataModel)
        }
    }

    // No cache check here; every call asks ApiManager to load the plans.
    fun fetchSubscribedPlans() {
        ApiManager.loadSubscribedPlans { liveDataModel ->
            subscribedPlansLiveData.value = liveDataModel
        }
    }

    // Each successful subscribe result is cached, so observers see the same response again on
    // repeat calls until the cache is cleared.
    fun subscribe() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                subscribeToSportsUpdate { liveDataModel ->
                    sportsUpdateSubscribeLiveData.postValue(liveDataModel)
                }
            } catch (e: Exception) {
                sportsUpdateSubscribeLiveData.value = LiveDataModel(
                    false,
                    message = ""
                )
                e.printStackTrace()
            }
        }
    }

    // Posts the unsubscribe result, from the cache or from the server, to
    // sportsUpdateUnsubscribeLiveData.
    fun unsubscribe() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                unsubsribeFromSportsUpdate { liveDataModel ->
                    sportsUpdateUnsubscribeLiveData.postValue(liveDataModel)
                }
            } catch (e: Exception) {
                sportsUpdateUnsubscribeLiveData.value = LiveDataModel(
                    false,
                    message = ""
                )
                e.printStackTrace()
            }
        }
    }

    // lastLocation is requested only inside the permission check below, which is why the
    // missing-permission warning is suppressed. Example: the stored latitude and city are empty
    // and permission is denied. The LocationModel then carries the fixed default coordinates and
    // city, with permission false.
    @SuppressLint("MissingPermission")
    fun fetchLocation() {
        val lat = PreferenceManager.getLastLatitude()
        val lon = PreferenceManager.getLastLongitude()
        // An empty saved city falls back to the fixed default name; this value is used only when
        // no new position is reported.
        val city = PreferenceManager.getLastCity().ifEmpty {
            "Dhaka"
        }

        // A non-empty saved latitude is kept as is, for example "12.3"; an empty one is replaced
        // by the fixed default string. Longitude is handled the same way.
        mCurrentLat = lat.ifEmpty {
            "23.8103"
        }
        mCurrentLon = lon.ifEmpty {
            "90.4125"
        }

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(AppManager.appContextProvider.context)
        //Check permission
        if (ContextCompat.checkSelfPermission(
                AppManager.appContextProvider.context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                AppManager.appContextProvider.context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Either fine or coarse permission is enough to take this path.
            isLocationPermissionGranted = true
            val locationManager =
                AppManager.appContextProvider.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Each provider check has its own try block, so an exception counts that provider as
            // disabled. For example, GPS off and network on still gives isLocationServiceEnabled
            // true.
            var gpsEnabled = false
            var networkEnabled = false
            try {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (_: Exception) {
            }
            try {
                networkEnabled =
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (_: Exception) {
            }
            isLocationServiceEnabled = gpsEnabled || networkEnabled
            // Get last known location
            fusedLocationProviderClient.lastLocation
                .addOnCompleteListener(OnCompleteListener<Location> { task ->
                    if (task.isSuccessful) {
                        // When the location task succeeded
                        val location = task.result
                        val latitude = location.latitude
                        val longitude = location.longitude
                        val latLng = "$latitude;$longitude"
                        val address: List<Address>?
                        val geoCoder =
                            Geocoder(AppManager.appContextProvider.context, Locale.getDefault())
                        // The default name is set first, so a geocoder exception keeps it. An
                        // address with no locality gives an empty city name instead.
                        mCityName = "Dhaka"
                        try {
                            // Asks for at most one address for the reported coordinates; only its
                            // locality is used.
                            address = geoCoder.getFromLocation(
                                latitude, longitude, 1
                            )
                            val addressLine = "line" + (address?.get(0)
                                ?.getLocality())
                            mCityName = address?.get(0)?.getLocality() ?: ""
                        } catch (e: Exception) {
                            e.localizedMessage
                        }
                        // The new coordinates and city are saved, so a later call that gets no
                        // position, or has no permission, starts from them.
                        PreferenceManager.saveLocation(
                            latitude.toString(),
                            longitude.toString(),
                            mCityName
                        )

                        // The reported position replaces the saved or default coordinates before
                        // the model is emitted.
                        mCurrentLat = latitude.toString()
                        mCurrentLon = longitude.toString()
                        fetchLocationLiveData.value = LocationModel(
                            mCurrentLat,
                            mCurrentLon,
                            mCityName,
                            isLocationPermissionGranted,
                            isLocationServiceEnabled
                        )
                    } else {
                        // When lastLocation fails, the model carries the saved or default
                        // coordinates and city prepared at the top of the method.
                        task.exception?.printStackTrace()
                        mCityName = city
                        fetchLocationLiveData.value = LocationModel(
                            mCurrentLat,
                            mCurrentLon,
                            mCityName,
                            isLocationPermissionGranted,
                            isLocationServiceEnabled
                        )
                    }
                })
        } else {
            // Without permission nothing is requested, and the model is emitted at once with the
            // fallback values.
            isLocationPermissionGranted = false
            mCityName = city
            fetchLocationLiveData.value = LocationModel(
                mCurrentLat,
                mCurrentLon,
                mCityName,
                isLocationPermissionGranted,
                isLocationServiceEnabled
            )
            "permission".logWarning("WeatherData")
        }
    }

    // Drops every cached response held here. Namaz timings stored by ApiManager and the location
    // fields are left unchanged.
    override fun onCleared() {
        "onClearedCalled".logInfo()
        super.onCleared()
        clearFeaturesList()
        clearSportsList()
        clearSportsVideosList()
        clearSportsVideosSubscribed()
        clearCustomSection()
        clearNamazTiming()
        clearCurrentWeather()
        clearSportsUpdateSubscribe()
        clearSportsUpdateUnsubscribe()
        clearSportsUpdateSubscriptionStatus()
    }
}
