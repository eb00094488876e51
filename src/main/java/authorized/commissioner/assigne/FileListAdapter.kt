/*
 * Binds ImageItem entries to rows that show the caption, the alt text, a thumbnail read from the
 * app's assets and a favorite toggle. Tapping a row turns its caption into an index through
 * IndexResolver and navigates with that index in a bundle. Tapping the favorite icon adds the item
 * to ImageItemStore or removes it from there. Removing also takes the row out of items through
 * removeItem. items is the list that both binding and getItemCount read, so changes to it must be
 * followed by a notify call, as removeItem does.
 */
package authorized.commissioner.assigne

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import java.io.IOException

class FileListAdapter(
    var context: Context,
    var items: MutableList<ImageItem>, val navController: NavController
) : RecyclerView.Adapter<FileListAdapter.ItemViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.puamtki, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Holders are never reused, so each bind starts from a freshly inflated row whose favorite
        // icon shows the layout's default image; that is why only the favorited case sets an image
        // here.
        holder.setIsRecyclable(false)
        val item = items[position]

        holder.title.setText(item.caption)
        holder.subtitle.setText(item.altText)
        if (ImageItemStore.containsItem(item)) {
            holder.favoriteIcon.setImageResource(R.drawable.npvbkk)
        }
        // The asset path is the folder prefix plus fileName; a missing or unreadable asset leaves
        // the row with no thumbnail instead of failing the bind.
        try {
            val drawable = context.assets.open(
                String.format("%s%s", "synod", "/") + item.fileName
            ).use { Drawable.createFromStream(it, null) }
            holder.thumbnail.setImageDrawable(drawable)

        } catch (ignored: IOException) {
        }

        holder.itemView.setOnClickListener {
            // The index comes from the caption rather than from the adapter position, so the
            // destination receives whatever place IndexResolver reports for that caption.
            val index =
                IndexResolver.indexOfCaption(
                    items[position].caption,
                    context
                )
            // A failed navigate call is swallowed, so the tap then simply does nothing.
            try {
                navController.navigate(
                    R.id.mhdvsmdrwu,
                    bundleOf(Pair(String.format("%s%s", "posit", "ion"), index))
                )
            } catch (ignored: Exception) {
            }
        }

        holder.favoriteIcon.setOnClickListener {
            if (ImageItemStore.containsItem(items[position])) {
                ImageItemStore.removeItem(items[position])
                holder.favoriteIcon.setImageResource(R.drawable.wmuyf)
                // Unfavoriting also drops the row from this list, while favoriting keeps it.
                removeItem(position)
            } else {
                ImageItemStore.addItem(items[position])
                holder.favoriteIcon.setImageResource(R.drawable.npvbkk)
            }
        }
    }

    fun removeItem(index: Int) {
        // List.remove(element) takes out the first element equal to items[index], and
        // notifyDataSetChanged then rebinds every visible row.
        items.remove(items[index])
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Finds the four row views once, when the holder is created, so that binds do no lookups.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var subtitle: TextView
        var thumbnail: ImageView
        var favoriteIcon: ImageView

        init {
            thumbnail =
                itemView.findViewById(R.id.dqgzbe)
            title =
                itemView.findViewById(R.id.xtidnlvqneoag)
            subtitle =
                itemView.findViewById(R.id.anutsho)
            favoriteIcon =
                itemView.findViewById(R.id.dqgzbeAdd)
        }
    }
}
