/*
 * Reads a JSON array of image items from the app's assets, parses it with Gson, and finds an
 * item's position by its caption. loadItems calls readJson, which opens the asset stream, and
 * indexOfCaption reloads and reparses the whole list on every call.
 */
package authorized.commissioner.assigne

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

object IndexResolver {
    /**
     * Returns the zero-based position of the first item whose caption matches. A caption that no
     * item has also yields 0, the same as a match on the first item.
     */
    fun indexOfCaption(caption: String, context: Context): Int {
        var idx = 0
        loadItems(context).forEach {
            if (it.caption == caption) return idx
            idx++
        }
        return 0
    }

    fun readJson(context: Context): String? {
        var jsonString: String
        try {
            val open: InputStream = openConsultStream(context)
            // The buffer is sized from available() and filled by a single read.
            val size = open.available()
            val buffer = ByteArray(size)
            open.read(buffer)
            open.close()
            jsonString = String(buffer, Charset.defaultCharset())
        } catch (ex: IOException) {
            ex.printStackTrace()
            // An I/O failure is logged and reported to the caller as null.
            return null
        }
        Log.d(String.format("%s%s","Vla","dDe"),String.format("%s%s","json g","et"))
        return jsonString
    }

    private fun openConsultStream(context: Context): InputStream {
        return context.assets.open(String.format("%s%s%s","consult",".j","son"))
    }

    fun loadItems(context: Context): MutableList<ImageItem> {
        val gson = Gson()
        val jsonString = readJson(context)
        // The anonymous TypeToken subclass keeps the generic List<ImageItem> type at runtime, so
        // Gson can build ImageItem elements.
        val itemListType = object : TypeToken<List<ImageItem>>() {}.type
        val items = gson.fromJson<List<ImageItem>>(jsonString, itemListType).toMutableList()
        return items
    }
}
