/*
 * Tests the detail screen reached by tapping a row of the main list. It checks the screen's texts
 * and image, the favourite toggle and the return button. It also checks the action button: the
 * first tap requests storage permissions, and the second copies the item's zip asset to external
 * files and opens it in another app through a content URI. Each test starts with an empty store.
 * In the bundled items, position 0 is Stone Castle, 1 is Forest Camp and 2 is Desert Temple.
 */
package authorized.commissioner.assigne

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DetailTest {
    @Before
    fun setUp() = startClean()

    @Test
    fun detailShowsTheItemAndItsImage() {
        val view = openDetail(1).window.decorView
        assertEquals("Forest Camp", view.text(R.id.kynhzojnozcrg))
        assertEquals("Tents among tall green trees", view.text(R.id.bjxbrbuqtrhtts))
        val image = view.findViewById<ImageView>(R.id.wygnok)
        // The image arrives through background work, so the test polls until a drawable is set.
        waitUntil { image.drawable != null }
        assertNotNull(image.drawable)
        // The tapped position, 1, is recorded as the selected index.
        assertEquals(1, NavHostActivity.selectedIndex)
    }

    @Test
    fun favouriteButtonTogglesTheStoredItem() {
        val view = openDetail(0).window.decorView
        // wmuyf is shown while the item is not stored and npvbkk while it is.
        assertEquals(R.drawable.wmuyf, view.shownDrawable(R.id.uowwx))
        tap(view.findViewById(R.id.uowwx))
        assertEquals(listOf("Stone Castle"), ImageItemStore.items.map { it.caption })
        assertEquals(R.drawable.npvbkk, view.shownDrawable(R.id.uowwx))
        tap(view.findViewById(R.id.uowwx))
        assertEquals(emptyList<ImageItem>(), ImageItemStore.items)
        assertEquals(R.drawable.wmuyf, view.shownDrawable(R.id.uowwx))
    }

    @Test
    fun returnButtonGoesUpAndResetsTheOffset() {
        val activity = openDetail(2)
        // A nonzero offset is set so that the reset to 0 can be observed.
        NavHostActivity.imageListScrollOffset = 120
        tap(activity.findViewById(R.id.dnyucafjtupu))
        assertEquals(R.id.image_list_fragment, activity.destination())
        assertEquals(0, NavHostActivity.imageListScrollOffset)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.dyscxvk)!!
        // Going up must also remove ImageSlideFragment from the nav host's child fragments.
        assertEquals(emptyList<Fragment>(), navHost.childFragmentManager.fragments.filterIsInstance<ImageSlideFragment>())
    }

    @Test
    fun secondTapCopiesTheItemAndHandsItToTheHostApp() {
        val activity = openDetail(1)
        val button = activity.findViewById<Button>(R.id.aaegoxb)
        tap(button)
        assertEquals(
            listOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        )
        assertEquals(activity.getText(R.string.lqunw), button.text)
        // Nothing is opened on the first tap; the tap only asks for permissions.
        assertEquals(null, lastStartedView())
        // idleFor moves the paused looper's clock forward, so work delayed by up to 2 s runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(activity.getText(R.string.tkiuvhkbsqr), button.text)

        tap(button)
        // The expected copy name is the caption in lower case with underscores, so Forest Camp
        // gives forest_camp.zip.
        val copy = File(activity.getExternalFilesDir(""), "forest_camp.zip")
        assertArrayEquals(activity.assets.open("synod/forest_camp.zip").readBytes(), copy.readBytes())
        val intent = lastStartedView()!!
        assertEquals("com.mojang.minecraftpe", intent.`package`)
        // The authority is the package name plus .fileprovider, and the items segment maps to the
        // external files folder.
        assertEquals(Uri.parse("content://authorized.commissioner.assigne.fileprovider/items/forest_camp.zip"), intent.data)
        // Masking keeps only the read-grant bit, so other flags on the intent do not matter.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    @Test
    fun missingHostAppOpensItsStorePage() {
        // Only the store answers https views. Once checkActivities is on, opening the host app
        // fails, and the second tap falls back to the store page.
        installApp("com.android.vending", Intent.ACTION_VIEW, "https")
        checkActivities()
        val activity = openDetail(0)
        val button = activity.findViewById<Button>(R.id.aaegoxb)
        tap(button)
        tap(button)
        assertEquals("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe", lastStartedView()!!.dataString)
    }
}
