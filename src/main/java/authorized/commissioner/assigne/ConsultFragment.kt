/*
 * Shows one entry of a list parsed from the bundled consult.json asset and lets the user mark it
 * in ImageItemStore or pass its asset file to another app. onCreate takes the starting index from
 * the arguments that newInstance stores, and onViewCreated reloads the list, fills the title and
 * alt text for that index and wires the buttons. The action button first requests storage
 * permissions. While its label equals one resource string it only changes labels; otherwise it
 * copies the asset named by the item's label to external storage, wraps it in a FileProvider URI
 * and sends a VIEW intent to a fixed package, falling back to a store page.
 */
package authorized.commissioner.assigne

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

class ConsultFragment : Fragment() {
    /**
     * Set once from initialPosition and used directly as a list index, so it must be below the
     * size of the parsed list, or list[currentPosition] throws.
     */
    private var currentPosition = 0
    private var initialPosition = 0
    private lateinit var pager: ViewPager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the index stays 0, which selects the first item.
        arguments?.let {
            initialPosition = it.getInt(ARG_POSITION)
        }
        currentPosition = initialPosition
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.yktbdfldmihfvdx, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The asset is read and parsed again each time the view is created.
        val list = loadItems()
        // Published to a shared static on NavHostActivity so other code can read which item is
        // open.
        NavHostActivity.selectedIndex = currentPosition
        pager = requireView().findViewById(R.id.ctpfbqcww)
        // A count of 1 means the pager holds a single ImageSlideFragment. Using
        // childFragmentManager ties that page to this fragment's lifecycle.
        pager.adapter =
            PageAdapter(childFragmentManager, 1)
        val titleView = requireView().findViewById<TextView>(R.id.kynhzojnozcrg)
        val altView = requireView().findViewById<TextView>(R.id.bjxbrbuqtrhtts)
        val favButton = requireView().findViewById<ImageButton>(R.id.uowwx)
        val currentItem = list[currentPosition]
        val returnButton = requireView().findViewById<ImageButton>(R.id.dnyucafjtupu)
        returnButton.setOnClickListener {
            // The shared scroll offset is reset before popping back.
            NavHostActivity.imageListScrollOffset = 0
            findNavController().navigateUp()
        }
        // Only the filled icon is set here. If the item is not stored, the layout's own image
        // stays.
        if (ImageItemStore.containsItem (currentItem)) {
            favButton.setImageResource(R.drawable.npvbkk)
        }
        titleView.text = list[currentPosition].caption
        altView.text = list[currentPosition].altText
        val button = requireView().findViewById<Button>(R.id.aaegoxb)
        button.setOnClickListener {

            Log.d(
                "Cl" + "ick",
                "cl" + "ic" + "k"
            )

            // Android 11 (API 30) adds MANAGE_EXTERNAL_STORAGE to the request. Both branches use
            // request code 1. The request is asynchronous, and the rest of the handler runs
            // without waiting for the user's answer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    1
                )

                Log.d(
                    "Per" + "mis" + "sio" + "ns",
                    " AP" + "I30" + " "
                )
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), 1
                )

                Log.d(
                    "P" + "e" + "r" + "m" + "i" + "s" + "s" + "i" + "o" + "n" + "s",
                    "API" + "29"
                )
            }
            // The first tap swaps the label and, two seconds later, sets a third label. The file
            // export only runs once the label no longer matches the first string.
            if (button.text == getText(R.string.nizbaljgbxb)) {
                button.text = getText(R.string.lqunw)
                val handler = Handler()
                handler.postDelayed({
                    // The delayed task can run after the fragment is detached, when getText
                    // throws; the catch drops that case.
                    try {
                        button.text = getText(R.string.tkiuvhkbsqr)
                    } catch (_: Exception) {
                    }
                }, 2000)
            } else {
                Log.d(
                    "text" + "~~~~~~~~~~~~" + "~~",
                    "!" + "~~~" + "~~~~" + "~~~~" + "~~~~" + "~~~~" + "~~~~" + "~~~"
                )
                // The target sits in the app-specific external directory under the item's label,
                // so a later export of the same item overwrites it.
                var newFile = File(requireContext().getExternalFilesDir(""), list[currentPosition].label)

                Log.d(
                    "bFi" + "le:" + " ",
                    newFile.canonicalPath
                )
                // Copy the bundled asset into the app's external files directory
                val inputStream = requireContext().assets.open("sy" + "nod" + "/" + list[currentPosition].label)

                val outputStream = FileOutputStream(newFile)
                val buffer = ByteArray(1024)
                var len = inputStream.read(buffer)
                // read returns -1 at end of stream. For example, a 2500-byte asset is written in
                // chunks of 1024, 1024 and 452 bytes.
                while (len > 0) {
                    outputStream.write(buffer, 0, len)
                    len = inputStream.read(buffer)
                }
                inputStream.close()
                outputStream.close()
                var uri: Uri? = null
                try {
                    // The authority must match a provider declared in the manifest, and the file
                    // must lie under its configured paths. Otherwise IllegalArgumentException is
                    // logged and uri stays null.
                    uri = FileProvider.getUriForFile(
                        requireContext(),
                        "authorized.commissioner.assigne.f" + "ileprovider",
                        newFile
                    )
                } catch (e: IllegalArgumentException) {
                    Log.e("File Selec" + "tor", e.toString())
                }
                var intent = Intent(Intent.ACTION_VIEW)
                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI
                // without storage permission of its own.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Restricting the intent to one package makes startActivity throw when that app is
                // not installed, which leads to the store fallback below.
                intent.setPackage("com.mojang.minecraftp" + "e")
                intent.setData(uri)

                // This URI is only logged; the intent carries the FileProvider URI.
                Log.d(
                    "PAT" + "H",
                    Uri.parse("minecraft://?=impor" + "t=" + uri).toString()
                )
                try {
                    startActivity(intent)
                } catch (_: Exception) {
                    // The fallback intent has no package set, so any handler for the link may open
                    // the store page.
                    val shopping_url = ("https://play.google.com/store/apps/details?id=com.mojang.minecraftp" + "e")
                    // 我们使用标准动作VIEW
                    intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(shopping_url))
                    startActivity(intent)
                }
            }
        }
        favButton.setOnClickListener {
            // Each tap toggles membership in the store and swaps the icon to match.
            if (ImageItemStore.containsItem (currentItem)) {
                ImageItemStore.removeItem (currentItem)
                favButton.setImageResource(R.drawable.wmuyf)
            } else {
                ImageItemStore.addItem (currentItem)
                favButton.setImageResource(R.drawable.npvbkk)
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }
    /**
     * Sizes the buffer from available(), reads once and decodes with the platform default charset.
     * An IOException is printed and yields null.
     */
    fun readConsultJson(context: Context): String? {
        return try {
            val inputStream = openConsultAsset(context)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            val json = String(buffer, Charset.defaultCharset())
            Log.d("Sa" + "mR" + "o", "json get")
            json
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The annotation declares the checked exception for Java callers.
     */
    @Throws(IOException::class)
    private fun openConsultAsset(context: Context): InputStream {
        return context.getAssets().open("consult.json")
    }

    fun loadItems(): List<ImageItem> {
        val json = readConsultJson (requireContext ())

        // The anonymous TypeToken subclass keeps the generic element type that erasure would
        // otherwise lose, so Gson builds ImageItem objects.
        val listType = object : TypeToken<MutableList<ImageItem>>() {
        }.type
        // The parsed list is copied into a new mutable list.
        return Gson().fromJson<MutableList<ImageItem>>(json, listType).toMutableList()
    }

    /**
     * pageCount is also passed as the FragmentStatePagerAdapter behavior argument; with 1, that is
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
     */
    private inner class PageAdapter(fragmentManager: FragmentManager, var pageCount: Int) :
        FragmentStatePagerAdapter(fragmentManager, pageCount) {
        override fun getCount(): Int {
            return pageCount
        }

        override fun getItem(position: Int): Fragment {
            // Every position gets a fresh ImageSlideFragment with no arguments.
            return ImageSlideFragment()
        }
    }

    companion object {
        private const val ARG_POSITION = "position"

        @JvmStatic
        fun newInstance(position: Int): ConsultFragment {
            val fragment = ConsultFragment()
            val args = Bundle()
            args.putInt(ARG_POSITION, position)
            fragment.arguments = args
            return fragment
        }

    }
}
