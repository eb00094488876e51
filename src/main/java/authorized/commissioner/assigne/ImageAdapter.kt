/*
 * Binds ImageItem entries to rows that show a thumbnail read from assets, a caption, an alt text
 * and a favorite toggle. ImageItemStore is the shared state: at bind time a filled icon is shown
 * only if the store contains the item, and the toggle adds or removes the item there. Tapping a
 * row navigates to another destination and passes the row position in a bundle.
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

class ImageAdapter(
    var context: Context,
    var items: List<ImageItem>,
    val navController: NavController,
) : RecyclerView.Adapter<ImageAdapter.ItemViewHolder>() {
    /**
     * Holds the four views of one row, looked up once when the holder is created.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var thumbnail: ImageView = itemView.findViewById(R.id.dqgzbe)
        var titleView: TextView = itemView.findViewById(R.id.xtidnlvqneoag)
        var subtitleView: TextView = itemView.findViewById(R.id.anutsho)
        var favoriteIcon: ImageView = itemView.findViewById(R.id.dqgzbeAdd)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(context)
        // The formatted string parses to true, so the negation passes false for attachToRoot;
        // RecyclerView attaches the row itself.
        val itemView = inflater.inflate(R.layout.puamtki, parent, !java.lang.String.format("%s%s%s%s", "t", "r", "u", "e").toBoolean())
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A holder marked non-recyclable is not reused by RecyclerView for another position.
        holder.setIsRecyclable(false)

         val item = items[position]

        holder.titleView.text = item.caption
        holder.subtitleView.text = item.altText

        if(ImageItemStore.containsItem(item)){
            holder.favoriteIcon.setImageResource(R.drawable.npvbkk)
        }

        try {
            // Images come from the synod asset folder by file name; for fileName cat.png the path
            // is synod/cat.png. `use` closes the stream after decoding, and an IOException leaves
            // the thumbnail as the layout defines it.
            val inputStream = context.assets.open("${java.lang.String.format("%s%s", "synod", "/")}${items[position].fileName}")
            val drawable = inputStream.use { Drawable.createFromStream(it, null) }
            holder.thumbnail.setImageDrawable(drawable)

        } catch (ex: IOException) {
            //Reading image bitmap not be possible
        }

        holder.itemView.setOnClickListener {
          // The position is captured at bind time and sent under the key "position".
          val bundle = bundleOf("${java.lang.String.format("%s%s", "posi", "tion")}" to position)

          try {
            // Any exception thrown by navigate is caught and ignored, so the tap then has no
            // effect.
            navController.navigate(R.id.fwwvofqnmzhurr, bundle)
          } catch (e: Exception){

          }
        }

        holder.favoriteIcon.setOnClickListener {
            // Each tap flips membership: a stored item is removed and shows wmuyf, and the next
            // tap adds it back and shows npvbkk.
            if(ImageItemStore.containsItem(item)){
                ImageItemStore.removeItem(item)
                holder.favoriteIcon.setImageResource(R.drawable.wmuyf)
            } else {
                ImageItemStore.addItem(item)
                holder.favoriteIcon.setImageResource(R.drawable.npvbkk)
            }
        }

    }

    override fun getItemCount(): Int{
        return items.size
    }
}
