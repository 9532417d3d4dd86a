/*
 * Reads the wallpaper categories and shares them. loadCategories fetches and parses the server's
 * JSON on the IO dispatcher and emits the list into a replay-one shared flow, which both public
 * flows expose, so a collector that arrives later still gets the last list. fetchData reuses the
 * list kept in the companion object, which every instance of this ViewModel shares, and only goes
 * to the network when no list has been read yet.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvetor.smartlockscreen.passcode.wallpaper.CategoryWallpaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.net.HttpURLConnection
import java.net.URL

/**
 * The online wallpaper categories: config_lockscreen_wallpaper.json on the wallpaper server
 * (ServerConfig.baseUrl()), the same file the splash requests at start-up. Nothing is emitted before the
 * list is read; when it cannot be read the list is empty (only the offline tab).
 */
class WallpaperViewModel : ViewModel() {

    private val loaded = MutableSharedFlow<List<CategoryWallpaper>>(replay = 1)

    val categories: Flow<List<CategoryWallpaper>> = loaded
    val categoryWallpapers: Flow<List<CategoryWallpaper>> = loaded

    fun loadCategories() {
        viewModelScope.launch {
            loaded.emit(withContext(Dispatchers.IO) { readCategories() })
        }
    }

    fun fetchData() {
        val last = lastCategories
        // A failed read also stores its empty list, so after a failure fetchData emits that empty
        // list again without making a new request.
        if (last != null) {
            loaded.tryEmit(last)
        } else {
            loadCategories()
        }
    }

    companion object {
        const val CONFIG_FILE = "config_lockscreen_wallpaper.json"

        /** The list the wallpaper screen last read, which its tabs show. */
        @Volatile
        private var lastCategories: List<CategoryWallpaper>? = null

        private fun readCategories(): List<CategoryWallpaper> {
            val categories = try {
                val connection = URL(ServerConfig.baseUrl() + CONFIG_FILE).openConnection() as HttpURLConnection
                // The connect and the read each give up after 10 s; the timeout exception lands in
                // the catch below and yields the empty list.
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                val text = try {
                    connection.inputStream.bufferedReader().use { it.readText() }
                } finally {
                    connection.disconnect()
                }
                parse(text)
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
            lastCategories = categories
            return categories
        }

        /** [{"categoryName": ..., "count": ..., "listWallpaper": [picture address, ...]}, ...] */
        fun parse(json: String): List<CategoryWallpaper> {
            val array = JSONArray(json.trim())
            val result = ArrayList<CategoryWallpaper>()
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                val pictures = item.optJSONArray("listWallpaper") ?: JSONArray()
                val list = ArrayList<String>()
                for (j in 0 until pictures.length()) {
                    list.add(pictures.getString(j))
                }
                // A category without listWallpaper gets no pictures, and a missing count falls
                // back to the number of addresses: three addresses and no count give a count of 3.
                result.add(CategoryWallpaper(item.optString("categoryName"), item.optInt("count", list.size), list))
            }
            return result
        }
    }
}
