/*
 * Drives a theme preview activity with two horizontal rows of fixed screenshot assets and a
 * three-column grid of theme thumbnails listed from the app's assets. Views are looked up lazily,
 * so the activity's content view must be set before start() first touches them. start() gives each
 * recycler a layout manager and an adapter and then fills the grid. Tapping a cell calls
 * selectTheme, which opens a store search for that theme's name.
 */
package app.themepreview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.kaoso.rainbow.drops.launchertheme.R
import com.startapp.sdk.adsbase.StartAppSDK

class ThemePreviewScreen(val activity: Activity) {
    private val gridRecycler by lazy { activity.findViewById<RecyclerView>(R.id.rv_grid) }
    private val screensRecycler by lazy { activity.findViewById<RecyclerView>(R.id.rv_screens) }
    private val layout2Recycler by lazy { activity.findViewById<RecyclerView>(R.id.rv_layout2) }
    private val downloadsText by lazy { activity.findViewById<TextView>(R.id.tv_downloads) }
    private val adsText by lazy { activity.findViewById<TextView>(R.id.tv_ads) }
    private val shareButton by lazy { activity.findViewById<ImageButton>(R.id.ib_share) }
    private val optionButton by lazy { activity.findViewById<ImageButton>(R.id.ib_option) }
    private val applyButton by lazy { activity.findViewById<Button>(R.id.b_apply_theme) }
    val layout2: FrameLayout by lazy { activity.findViewById<FrameLayout>(R.id.layout2) }
    private val gridAdapter by lazy { ThemeGridAdapter() }
    private val screensAdapter by lazy { ScreenPagerAdapter() }
    /**
     * This uses the same adapter class as the screens row but a different item layout, which also
     * turns off the fixed sizing in ScreenViewHolder.
     */
    private val layout2Adapter by lazy { ScreenPagerAdapter(R.layout.ai_screen2) }

    /** Call once the content view is set: hands the recyclers their layouts, adapters and themes. */
    fun start() {
        screensRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        screensRecycler.adapter = screensAdapter
        layout2Recycler.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        layout2Recycler.adapter = layout2Adapter
        gridRecycler.layoutManager = GridLayoutManager(activity, 3)
        gridRecycler.adapter = gridAdapter
        // Every file under assets/theme becomes one cell, and a null listing becomes an empty
        // grid. The name drops only the last extension, so "blue.dark.png" shows as "blue.dark".
        gridAdapter.submitList(activity.assets.list("theme").orEmpty().map {
            ThemeItem(it.substringBeforeLast('.'), "file:///android_asset/theme/$it")
        })
    }

    fun selectTheme(item: ThemeItem) {
        // The name is encoded before it goes into the market: search URI, so spaces and symbols in
        // asset names survive as query text.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(item.name))))
    }

    inner class ThemeGridAdapter : ListAdapter<ThemeItem, RecyclerView.ViewHolder>(
        GridDiffCallback()
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.ai_grid, parent, false)
            return GridViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = currentList[position]
            val viewHolder = holder as GridViewHolder
            viewHolder.thumbView.load(item.path) {
                // Coil's corner order is top-left, top-right, bottom-left, bottom-right, so only
                // the thumbnail's top corners are rounded.
                transformations(RoundedCornersTransformation(viewHolder.padding.toFloat(),  viewHolder.padding.toFloat(), 0F, 0F))
            }
            viewHolder.nameText.text = item.name
            viewHolder.itemView.setOnClickListener { selectTheme(item) }
        }
    }

    inner class ScreenPagerAdapter(val layoutId: Int = R.layout.ai_screen): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The same three screenshot assets feed both horizontal rows, so each row always shows
         * three items.
         */
        private val screens = listOf("screen_1.webp", "screen_2.webp", "screen_3.webp")

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            // Only the default ai_screen layout gets the computed fixed size, and other layouts
            // keep their inflated layout params.
            return ScreenViewHolder(view, layoutId == R.layout.ai_screen)
        }

        override fun getItemCount() = screens.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ScreenViewHolder
            viewHolder.thumbView.load("file:///android_asset/screen/${screens[position]}") {
                // All four corners are rounded by the holder's 8.dp padding value.
                transformations(RoundedCornersTransformation(viewHolder.padding,  viewHolder.padding, viewHolder.padding, viewHolder.padding))
            }

            viewHolder.itemView.setOnClickListener {
            }
        }
    }

    init {
        // This runs during construction, so the SDK is initialised before start() runs or any lazy
        // adapter is created.
        StartAppSDK.init(activity, "YOUR_STARTAPP_APP_ID", true);
    }
}
