/*
 * Keeps a list of image entries in the default Paper book under a single key. Each change reads
 * the whole stored list, edits that copy, then writes the full list back.
 */
package authorized.commissioner.assigne

import io.paperdb.Paper

class ImageItemStore {
    companion object {
        fun addItem(item: ImageItem) {
            val items = items
            items.add(item)
            saveItems(items)
        }

        fun removeItem(item: ImageItem) {
            val items = items
            items.remove(item)
            saveItems(items)
        }

        fun saveItems(items: List<ImageItem>) {
            // The formatted key resolves to "mod", the same key the items getter reads.
            Paper.book().write(
                String.format(
                    "%s%s",
                    "mo",
                    "d"
                ),
                items
            )
        }

        val items: MutableList<ImageItem>
            get() {
                // Returns a fresh empty list when nothing is stored yet, so callers can add to it
                // directly.
                return Paper.book()
                    .read(
                        String.format(
                            "%s",
                            "mod"
                        ),
                        ArrayList()
                    )!!
            }

        /**
         * Matching uses data-class equality, so all four fields must be equal.
         */
        fun containsItem(item: ImageItem): Boolean {
            return items.contains(item)
        }
    }
}
