/*
 * Shows the items from ImageItemStore in a vertical list and keeps its scroll position across
 * visits in NavHostActivity.itemListScrollOffset. onPause saves the current pixel offset.
 * onViewCreated builds a new adapter, starts at the top and then scrolls down by that saved
 * offset.
 */
package authorized.commissioner.assigne

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList

class ItemListFragment : Fragment(){
  lateinit var recyclerView: RecyclerView

    /**
     * Becomes true once onViewCreated has attached the adapter.
     */
    var listReady = false
    var items: MutableList<ImageItem> = LinkedList()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.bujrrwk, container, !java.lang.String.format("%s%s%s%s", "t", "r", "u", "e").toBoolean())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      // The empty starting list is replaced by the store's list before the adapter is built.
      items = ImageItemStore.items
    recyclerView = requireView().findViewById(R.id.dpncoypft)

      setupAdapter(items)
      listReady = true

      // post defers the scroll until the list has been laid out. With a saved offset of 300, the
      // list animates 300 pixels down from the top.
      recyclerView.post { recyclerView.smoothScrollBy(0, NavHostActivity.itemListScrollOffset) }

    requireView().findViewById<TextView>(R.id.rqryirbrnves).setOnClickListener {
      findNavController().navigate(R.id.perxlawjksdz)
    }

    super.onViewCreated(view, savedInstanceState)
  }

    fun setupAdapter(items: MutableList<ImageItem>){
        val context = requireContext()

        val adapter = FileListAdapter(context, items, findNavController())

        // PREVENT_WHEN_EMPTY delays restoring saved layout state until the adapter has items.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = manager
        // itemListScrollOffset is a pixel offset, not a position: the list starts at the top and
        // onViewCreated scrolls it down by that offset.
        recyclerView.scrollToPosition(0)
    }

  override fun onPause() {
    // The value is the number of pixels scrolled from the top, and 0 at the top. It is the value
    // onViewCreated scrolls by the next time the view is created.
    NavHostActivity.itemListScrollOffset = recyclerView.computeVerticalScrollOffset()
    super.onPause()
  }
}
