/*
 * Tests the favourites list. Items are starred through the dqgzbeAdd icon on main-list rows,
 * stored by ImageItemStore, and listed in dpncoypft in the order they were added. next_button and
 * rqryirbrnves move between the two lists. The tests also cover separate scroll offsets for each
 * list, back navigation from the detail and from the favourites, opening the detail from a
 * favourite, and keeping favourites after the activity is destroyed. startClean empties the store
 * before each test.
 */
package authorized.commissioner.assigne

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    @Before
    fun setUp() = startClean()

    /** Taps the favourite icon of these rows of the main list, then its button to the favourites. */
    private fun favouritesOf(vararg positions: Int): NavHostActivity {
        val activity = launchApp()
        // Positions are tapped in the given order, which becomes the order of the stored
        // favourites.
        positions.forEach { tap(activity.row(R.id.item_list, it).findViewById(R.id.dqgzbeAdd)) }
        tap(activity.findViewById(R.id.next_button))
        return activity
    }

    private fun NavHostActivity.favouriteCaptions(): List<String> {
        val list = findViewById<RecyclerView>(R.id.dpncoypft)
        // row() only finds laid-out rows, so this only works while every favourite fits on screen.
        return (0 until list.adapter!!.itemCount).map { row(R.id.dpncoypft, it).text(R.id.xtidnlvqneoag) }
    }

    @Test
    fun buttonsMoveBetweenTheLists() {
        val activity = favouritesOf()
        assertEquals(R.id.item_list_fragment, activity.destination())
        tap(activity.findViewById(R.id.rqryirbrnves))
        assertEquals(R.id.image_list_fragment, activity.destination())
    }

    @Test
    fun favouritesListShowsTheStoredItems() {
        val activity = favouritesOf(0, 2)
        // Taps on positions 0 and 2 give these two captions in tap order.
        assertEquals(listOf("Stone Castle", "Desert Temple"), activity.favouriteCaptions())
        val row = activity.row(R.id.dpncoypft, 1)
        assertEquals("An old temple in the sand", row.text(R.id.anutsho))
        assertNotNull(row.findViewById<ImageView>(R.id.dqgzbe).drawable)
        assertEquals(R.drawable.npvbkk, row.shownDrawable(R.id.dqgzbeAdd))
    }

    @Test
    @Config(qualifiers = "h300dp")
    fun eachListKeepsItsScrollOffset() {
        // All items are stored first so that the favourites list also has enough rows to scroll.
        IndexResolver.loadItems(RuntimeEnvironment.getApplication()).forEach(ImageItemStore::addItem)
        val activity = launchApp()
        // scrollBy moves at once, so the offset is already 50 when the screen changes.
        activity.findViewById<RecyclerView>(R.id.item_list).scrollBy(0, 50)
        tap(activity.findViewById(R.id.next_button))
        activity.findViewById<RecyclerView>(R.id.dpncoypft).scrollBy(0, 2)
        tap(activity.findViewById(R.id.rqryirbrnves))
        // Each list gets back its own offset, 50 for the main list and 2 for the favourites;
        // neither picks up the other's value.
        assertEquals(50, activity.findViewById<RecyclerView>(R.id.item_list).computeVerticalScrollOffset())
        tap(activity.findViewById(R.id.next_button))
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.dpncoypft).computeVerticalScrollOffset())
    }

    @Test
    fun unfavouritingRemovesTheRow() {
        val activity = favouritesOf(0, 1)
        // Un-starring favourites row 0, Stone Castle, removes it from both the list and the store.
        tap(activity.row(R.id.dpncoypft, 0).findViewById(R.id.dqgzbeAdd))
        assertEquals(listOf("Forest Camp"), activity.favouriteCaptions())
        assertEquals(listOf("Forest Camp"), ImageItemStore.items.map { it.caption })
    }

    @Test
    fun rowTapOpensTheDetailAtTheIndexOfItsCaption() {
        val activity = favouritesOf(1)
        // Favourites row 0 is Forest Camp, which is main-list index 1; the detail shows that item,
        // not item 0.
        tap(activity.row(R.id.dpncoypft, 0))
        assertEquals(R.id.consult_fragment, activity.destination())
        assertEquals("Forest Camp", activity.window.decorView.text(R.id.kynhzojnozcrg))
    }

    @Test
    fun backLeavesTheDetailThenClosesTheApp() {
        val activity = openDetail(1)
        NavHostActivity.imageListScrollOffset = 120
        // The first back leaves the detail and, like the return button, resets the list offset to
        // 0.
        activity.onBackPressed()
        idle()
        assertEquals(R.id.image_list_fragment, activity.destination())
        assertEquals(0, NavHostActivity.imageListScrollOffset)
        assertFalse(activity.isFinishing)
        // The image list is where back stops navigating, so a second back finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)

        val favourites = favouritesOf()
        // Back on the favourites list finishes the activity instead of returning to the main list.
        favourites.onBackPressed()
        assertTrue(favourites.isFinishing)
    }

    @Test
    fun favouritesLastAcrossARestart() {
        val first = Robolectric.buildActivity(NavHostActivity::class.java).setup()
        idle()
        tap(first.get().row(R.id.item_list, 2).findViewById(R.id.dqgzbeAdd))
        // A new activity launched after this one is destroyed must still list the starred item.
        first.pause().stop().destroy()
        assertEquals(listOf("Desert Temple"), favouritesOf().favouriteCaptions())
    }
}
