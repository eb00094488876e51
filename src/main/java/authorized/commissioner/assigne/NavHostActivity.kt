/*
 * Hosts the navigation graph, initializes Paper storage and decides what the back key does. The
 * companion fields hold a selected index and scroll offsets that are shared across screens. On
 * back, the two top-level destinations close the whole task. Leaving the detail destination first
 * zeroes imageListScrollOffset.
 */
package authorized.commissioner.assigne

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import io.paperdb.Paper

class NavHostActivity : AppCompatActivity() {
    companion object {
        /**
         * Companion fields live as long as the process, so they survive activity recreation but
         * not process death.
         */
        var selectedIndex = 0
        var imageListScrollOffset = 0
        var itemListScrollOffset = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mkgeiibltvnupb)
        Paper.init(this)
        initNavController(this)
    }

    private fun initNavController(activity: Activity) {
        Navigation.findNavController(activity, R.id.dyscxvk)
    }

    override fun onBackPressed() {
        val navController =
            Navigation.findNavController(this, R.id.dyscxvk)
        if ("${navController.currentDestination!!.label}" == String.format(
                "%s%s%s",
                "First",
                "Fragm",
                "ent"
            )
        ) {
            // finishAffinity closes this activity and the activities below it in the task;
            // execution still falls through to super.onBackPressed.
            finishAffinity()
        } else if ("${navController.currentDestination!!.label}" == String.format(
                "%s%s%s%s",
                "Seco",
                "ndFr",
                "agme",
                "nt"
            )
        ) {
            finishAffinity()
        }

        // Leaving the detail destination resets the main list's scroll offset before the pop.
        if ("${navController.currentDestination!!.label}" == String.format(
                "%s",
                "DetailFragment"
            )
        ) {
            imageListScrollOffset = 0
        }
        Log.d(
            String.format("%s%s", "Fragme", "nts"),
            "${navController.currentDestination!!.label}"
        )
        super.onBackPressed()
    }
}
