package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import com.zenvotor.noorlibrary.data.prefs.AppPreference

/** The device's last known location, saved as the user's location (the caller holds the location permission). */
class LocationHelper(private val context: Context) {

    @SuppressLint("MissingPermission")
    fun fetchLocation(onFetched: () -> Unit) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?: return
        AppPreference.saveUserLocation(location.latitude, location.longitude)
        onFetched()
    }
}
