/*
 * Tests the start-up path and the main list. SplashActivity fills five indicators and then starts
 * NavHostActivity, whose first destination lists the three bundled items. Each row must show its
 * caption, its alt text, an image, and the not-favourite icon. Further tests check that binding
 * rows leaves no asset streams open, that the row icon toggles the stored favourite, and that a
 * row tap opens the detail at that position.
 */
package authorized.commissioner.assigne

import android.content.res.AssetManager
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainListTest {
    private val captions = listOf("Stone Castle", "Forest Camp", "Desert Temple")
    private val altTexts = listOf("A small castle of grey stone", "Tents among tall green trees", "An old temple in the sand")

    @Before
    fun setUp() = startClean()

    @Test
    fun startFillsTheIndicatorsThenListsEveryItem() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val splashShadow = shadowOf(splash)
        // The splash starts the next activity only after background work, so the test polls for
        // it.
        waitUntil { splashShadow.peekNextStartedActivity() != null }
        val indicators = listOf(R.id.grbsikmelhdyh, R.id.wcqnchual, R.id.rravqnxiki, R.id.arvjskutni, R.id.dicsfleqk)
        for (id in indicators) {
            // By the time the next activity is started, all five indicators show dlylizqtwhm.
            assertEquals(R.drawable.dlylizqtwhm, splash.window.decorView.shownDrawable(id))
        }
        // The activity is launched with the intent the splash started, so the test checks where
        // that intent leads.
        val activity = launchApp(splashShadow.nextStartedActivity)
        assertEquals(NavHostActivity::class.java.name, activity.componentName.className)
        assertEquals(R.id.image_list_fragment, activity.destination())
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.item_list).adapter!!.itemCount)
        for (position in captions.indices) {
            val row = activity.row(R.id.item_list, position)
            assertEquals(captions[position], row.text(R.id.xtidnlvqneoag))
            assertEquals(altTexts[position], row.text(R.id.anutsho))
            assertNotNull(row.findViewById<ImageView>(R.id.dqgzbe).drawable)
            assertEquals(R.drawable.wmuyf, row.shownDrawable(R.id.dqgzbeAdd))
        }
    }

    @Test
    fun rowsCloseTheAssetsTheyRead() {
        val activity = launchApp()
        // The AssetManager counts each asset stream it has open, until the stream is closed.
        val openAssets = AssetManager::class.java.getDeclaredField("mNumRefs").apply { isAccessible = true }
        // Counts are compared as boxed values read by reflection.
        val before = openAssets.get(activity.assets)
        // Going to the favourites and back binds the main-list rows again, and binding reads image
        // assets.
        tap(activity.findViewById(R.id.next_button))
        tap(activity.findViewById(R.id.rqryirbrnves))
        // An equal count means every stream opened while binding was closed again.
        assertEquals(before, openAssets.get(activity.assets))
    }

    @Test
    fun rowIconTogglesTheFavourite() {
        // The same row view is checked after each tap, so the icon must change in place.
        val row = launchApp().row(R.id.item_list, 1)
        tap(row.findViewById(R.id.dqgzbeAdd))
        assertEquals(listOf("Forest Camp"), ImageItemStore.items.map { it.caption })
        assertEquals(R.drawable.npvbkk, row.shownDrawable(R.id.dqgzbeAdd))
        tap(row.findViewById(R.id.dqgzbeAdd))
        assertEquals(emptyList<ImageItem>(), ImageItemStore.items)
        assertEquals(R.drawable.wmuyf, row.shownDrawable(R.id.dqgzbeAdd))
    }

    @Test
    fun rowTapOpensTheDetailAtThatPosition() {
        val activity = openDetail(2)
        assertEquals(R.id.consult_fragment, activity.destination())
        // Position 2 is Desert Temple, the third bundled item.
        assertEquals("Desert Temple", activity.window.decorView.text(R.id.kynhzojnozcrg))
    }
}
