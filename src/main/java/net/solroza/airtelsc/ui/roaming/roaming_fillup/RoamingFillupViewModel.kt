/*
 * Reads nationalities.txt from the app assets on the IO dispatcher, one entry per line, and
 * publishes the list through the nationalities LiveData. The work runs off the main thread, so the
 * result is delivered with postValue. On an IOException the stack trace is printed and nothing is
 * posted, so observers keep whatever value was there before.
 */
package net.solroza.airtelsc.ui.roaming.roaming_fillup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.core.BaseViewModel

class RoamingFillupViewModel : BaseViewModel() {
    
    /**
     * This stays unset until the first successful load. Each call to loadNationalities posts a
     * fresh list.
     */
    val nationalities = MutableLiveData<List<String>>()
    
    fun loadNationalities() {
        viewModelScope.launch(Dispatchers.IO) {
            var reader: BufferedReader? = null
            try {
                val inputStream = AppManager.getInstance().assets.open("nationalities.txt")
                reader = BufferedReader(InputStreamReader(inputStream))
                val list = mutableListOf<String>()
                // Every line becomes an entry, blank ones included, and an empty file posts an
                // empty list.
                var line: String? = reader.readLine()
                while (line != null) {
                    list.add(line)
                    line = reader.readLine()
                }
                nationalities.postValue(list)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Closing in finally releases the asset stream whether reading succeeded or
                // failed. reader is still null if opening the asset threw.
                try {
                    reader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
