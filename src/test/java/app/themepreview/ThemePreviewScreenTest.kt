/*
 * Robolectric tests that build MainActivity and check its lists: the two screen pagers and the
 * theme grid report image sizes once loaded, the grid shows theme names in order, and tapping a
 * theme starts a store search.
 */
package app.themepreview

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kaoso.rainbow.drops.launchertheme.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemePreviewScreenTest {
    /**
     * setup() drives the activity through create, start and resume, so the lists are laid out
     * before any test reads them.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Only the children the RecyclerView currently holds, in order, so items not yet laid out are
     * missing.
     */
    private fun items(id: Int): List<View> = activity.findViewById<RecyclerView>(id).run { List(childCount) { getChildAt(it) } }

    /** Sizes of the images, once coil has loaded them all (it posts them to the main looper). */
    private fun loaded(id: Int, imageId: Int): List<Pair<Int, Int>> {
        val images = items(id).map { it.findViewById<ImageView>(imageId) }
        // Polls up to 501 times, sleeping 20 ms and idling the main looper while any image is
        // still empty. Once all are loaded, the remaining passes do nothing.
        for (i in 0..500) if (images.any { it.drawable == null }) Thread.sleep(20).also { shadowOf(Looper.getMainLooper()).idle() }
        // An image still empty after polling counts as 0 to 0, so the size assertion fails.
        return images.map { if (it.drawable == null) 0 to 0 else it.width to it.height }
    }

    @Test
    fun pagersShowTheThreeScreens() {
        assertEquals(List(3) { 98 to 200 }, loaded(R.id.rv_screens, R.id.iv_screen))
        assertEquals(List(3) { 80 to 160 }, loaded(R.id.rv_layout2, R.id.iv_screen))
    }

    @Test
    fun gridShowsTheShippedThemes() {
        assertEquals(listOf("Forest", "Ocean", "Sunset"), items(R.id.rv_grid).map { it.findViewById<TextView>(R.id.tv_name).text.toString() })
        assertEquals(List(3) { 97 to 173 }, loaded(R.id.rv_grid, R.id.iv_thumb))
    }

    @Test
    fun tapOnThemeOpensItInTheStore() {
        // Index 1 is Ocean, the second name in the grid.
        items(R.id.rv_grid)[1].performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://search?q=Ocean", intent.dataString)
    }
}
