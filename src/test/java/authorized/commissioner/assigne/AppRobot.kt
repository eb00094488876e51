/*
 * Gives the Robolectric tests a small vocabulary for driving the app: reset shared state, launch
 * NavHostActivity, find rows and views, tap, wait, and fake installed apps. The main looper only
 * runs posted work when told to, so each action is followed by idle(). That runs navigation
 * transactions and posted tasks such as the list's scroll restore. A typical test calls
 * startClean, then launchApp or openDetail, then inspects the screen through destination, row,
 * text and shownDrawable.
 */
package authorized.commissioner.assigne

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import io.paperdb.Paper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helpers that drive the app under Robolectric as a user would: launch, tap, wait. */

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper while background threads work, until [done] holds (at most 10 s). */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    // done() is checked first, so the wait returns at once if it already holds. On timeout it
    // returns silently and leaves the failure to the assertion that follows.
    while (!done() && System.currentTimeMillis() < end) {
        // The sleep gives background threads time to post their results before idle() runs them.
        Thread.sleep(10)
        idle()
    }
}

/**
 * Each test gets a new app with new folders, but one JVM: empties the favourites that Paper keeps,
 * and FileProvider's cache of the last test's folders.
 */
fun startClean() {
    // Paper needs a context before ImageItemStore can read or write through it.
    Paper.init(RuntimeEnvironment.getApplication())
    ImageItemStore.saveItems(arrayListOf())
    // sCache is a private static field, so it is set by reflection with a null receiver.
    FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
}

fun launchApp(intent: Intent? = null): NavHostActivity {
    // setup() takes the activity through create, start, postCreate, resume and visible; idle()
    // then runs whatever those steps posted.
    val activity = Robolectric.buildActivity(NavHostActivity::class.java, intent).setup().get()
    idle()
    return activity
}

/**
 * R.id.dyscxvk is the nav host's id in the activity layout; !! fails the test if no destination is
 * current.
 */
fun Activity.destination() = Navigation.findNavController(this, R.id.dyscxvk).currentDestination!!.id

/**
 * findViewHolderForAdapterPosition returns null for rows that are not laid out, so only rows on
 * screen can be fetched.
 */
fun Activity.row(listId: Int, position: Int): View =
    findViewById<RecyclerView>(listId).findViewHolderForAdapterPosition(position)!!.itemView

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

/**
 * createdFromResId is the resource id the drawable was loaded from, so tests compare icons by
 * their R.drawable id.
 */
fun View.shownDrawable(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

fun tap(view: View) {
    view.performClick()
    idle()
}

/** Opens the detail the way a user does: a tap on that row of the main list. */
fun openDetail(position: Int): NavHostActivity {
    val activity = launchApp()
    tap(activity.row(R.id.item_list, position))
    return activity
}

/** Lets intents with [action] (and [scheme]) resolve to an activity of [packageName], as if it were installed. */
fun installApp(packageName: String, action: String, scheme: String? = null) {
    // The activity class name is only a label; the entry just has to be registered so that intents
    // resolve to it.
    val component = ComponentName(packageName, "$packageName.Main")
    val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    packageManager.addActivityIfNotPresent(component)
    packageManager.addIntentFilterForActivity(component, IntentFilter(action).apply {
        // Implicit startActivity intents only match filters that carry CATEGORY_DEFAULT.
        addCategory(Intent.CATEGORY_DEFAULT)
        scheme?.let { addDataScheme(it) }
    })
}

/** Makes a start fail as on a device when nothing resolves it; the permission dialog is installed. */
fun checkActivities() {
    // With checking on, a start that nothing resolves throws ActivityNotFoundException, as on a
    // device.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
    // A permission request is itself started as an activity, so it has to resolve once checking is
    // on.
    installApp("org.robolectric.permissioncontroller", "android.content.pm.action.REQUEST_PERMISSIONS")
}

/** The last ACTION_VIEW intent started since the previous call, or null. */
fun lastStartedView(): Intent? {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    // Each call drains the started-activity queue up to null, so the next call only sees starts
    // made after this one.
    return generateSequence { app.nextStartedActivity }.lastOrNull { it.action == Intent.ACTION_VIEW }
}
