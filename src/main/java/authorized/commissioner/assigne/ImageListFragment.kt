/*
 * Loads a JSON array of items from the app's assets with Gson and shows them in a vertical
 * RecyclerView, with a button that navigates to the next destination. onCreateView inflates the
 * layout. onViewCreated then reads the items, binds the list, and scrolls it by the offset kept on
 * NavHostActivity. onPause writes the current offset back to that static field. Because the field
 * outlives the view, a recreated list resumes where it was left, and other code can reset it to 0
 * before the list comes back.
 */
package authorized.commissioner.assigne

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

/**
 * Shows the items from the consult asset in a vertical list and carries the scroll offset across
 * pauses.
 */
class ImageListFragment : Fragment() {

    var isLoaded:Boolean = false
    lateinit var recyclerView: RecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items are read synchronously on the main thread, again every time the view is recreated.
        val items = loadItems()
        isLoaded = true
        // Assigned after onCreateView has inflated the layout; onPause reads this lateinit field,
        // so it must be set before the fragment pauses.
        recyclerView = requireView().findViewById(R.id.item_list)
        setupAdapter(items)
        // Debug log of the list's scroll state as its integer constant; it changes no state.
        Log.d(String.format("%s%s", "Scr", "oll"),recyclerView.scrollState.toString())
        // restore the scroll offset saved in onPause, once the list has been laid out
        recyclerView.post { recyclerView.smoothScrollBy(0,NavHostActivity.imageListScrollOffset) }
        // findNavController only works while this fragment sits inside a NavHostFragment; the
        // tests show next_destination leading to the favourites list.
        requireView().findViewById<TextView>(R.id.next_button).setOnClickListener {findNavController().navigate(R.id.next_destination)}
    }

    /**
     * Example: after the user scrolls 50 px, this stores 50. The next onViewCreated posts
     * smoothScrollBy(0, 50) on a list that starts at offset 0, so the list lands back at 50.
     */
    override fun onPause() {
        // Saves the vertical scroll offset in pixels, so onViewCreated can scroll back by that
        // amount when the view is recreated.
        NavHostActivity.imageListScrollOffset=recyclerView.computeVerticalScrollOffset()
        super.onPause()
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself; attaching it here too would give the view two parents.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_item_list, container, false)
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it. Any IOException,
     * such as a missing asset, is printed and turned into a null result.
     */
    fun readJson(context: Context): String? {
        var jsonString: String
        try {
            val open: InputStream = openConsultStream(context)
            val size = open.available()
            val buffer = ByteArray(size)
            open.read(buffer)
            open.close()
            // Android's default charset is UTF-8, so the asset is decoded as UTF-8.
            jsonString = String(buffer, Charset.defaultCharset())
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        // Reached only on success, since the catch branch has already returned.
        Log.d(String.format("%s%s%s","Vl","ad","De"),String.format("%s%s","json ge","t"))
        return jsonString
    }

    /**
     * The caller owns the returned stream and must close it, as readJson does.
     */
    private fun openConsultStream(context: Context): InputStream {
        return context.assets.open(String.format("%s%s%s","consult",".jso","n"))
    }

    fun loadItems(): MutableList<ImageItem> {
        val jsonString = readJson(requireContext())
        // The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds ImageItem objects rather than generic maps.
        val itemListType = object : TypeToken<List<ImageItem>>() {}.type
        // Each element of the JSON array becomes one ImageItem, in file order, copied into a
        // mutable list.
        val items = Gson().fromJson<List<ImageItem>>(jsonString, itemListType).toMutableList()
        return items
    }

    /**
     * Needs recyclerView to be assigned first. The NavController is handed to the adapter so that
     * a row tap can navigate.
     */
    fun setupAdapter(items: MutableList<ImageItem>) {
        val ctx = requireContext()
        val adapter = ImageAdapter(ctx, items, findNavController())
        // Saved layout state is held back until the adapter has items, so an empty list does not
        // consume it.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // Vertical and not reversed, so item 0 is shown at the top.
        val lm = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = lm
    }

}
