/*
 * Shows one image from a bundled asset list. When the view is created, it reads consult.json from
 * assets and parses it with Gson into image entries. It then takes the entry at position and has
 * Glide load that entry's file from the synod asset folder into the layout's ImageView. The JSON
 * is read and parsed again on every access to items, which needs the fragment to be attached to a
 * context.
 */
package authorized.commissioner.assigne

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import java.nio.charset.Charset

class ImageSlideFragment : Fragment() {
    /**
     * Set once from NavHostActivity.selectedIndex when the fragment is built; it must be a valid
     * index into items, or items[position] throws.
     */
    var position: Int = NavHostActivity.selectedIndex
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot evaluates to false
        return inflater.inflate(
            R.layout.luonfrlxg,
            container,
            String.format("%s%s", "fals", "e").toBoolean()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val items = items
        val imageView = view.findViewById<ImageView>(R.id.wygnok)
        val filePath = StringBuilder().append(
            String.format(
                "%s%s",
                ("file:///android_asset/" + "synod"),
                "/"
            )
        ).toString() + items[position].fileName
        Glide.with(requireContext()).load(Uri.parse(filePath)).into(imageView)
        super.onViewCreated(view, savedInstanceState)
    }

    fun readJsonAsset(context: Context): String? {
        var json: String?
        try {
            val inputStream = context.assets.open(
                String.format(
                    "%s%s",
                    "consult.j",
                    "son"
                )
            )
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charset.defaultCharset())
        } catch (ex: IOException) {
            ex.printStackTrace()
            // Returns null when the asset cannot be opened or read.
            return null
        }
        Log.d(
            "MarkTe",
            String.format(
                "%s%s",
                "json",
                " get"
            ),
        )
        return json
    }

    val items: MutableList<ImageItem>
        get() {
            val json = readJsonAsset(requireContext())
            // TypeToken keeps the generic element type, which erasure would otherwise lose, so
            // Gson builds ImageItem objects.
            val listType: Type = object : TypeToken<MutableList<ImageItem>>() {
            }.type
            return gson.fromJson<MutableList<ImageItem>>(json, listType).toMutableList()
        }

    /**
     * Creates a new Gson instance on each access.
     */
    private val gson: Gson
        get() = Gson()
}
