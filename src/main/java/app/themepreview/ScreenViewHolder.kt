/*
 * Holds a screenshot thumbnail view and, for the default layout only, fixes its size from a
 * dimension resource.
 */
package app.themepreview

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.kaoso.rainbow.drops.launchertheme.R

class ScreenViewHolder(itemView: View, isDefault: Boolean) : RecyclerView.ViewHolder(itemView) {
    val padding = 8.dp.toFloat()
    val thumbView: ImageView = itemView.findViewById(R.id.iv_screen)

    init {
        if (isDefault) {
            val defaultHeight =
                itemView.context.resources.getDimensionPixelSize(R.dimen.screen_height)
            // The width is the height divided by 2.0277, so a 600 px height gives 295.9, truncated
            // to 295.
            thumbView.layoutParams.width = (defaultHeight.toFloat() / 2.0277f).toInt()
            thumbView.layoutParams.height = defaultHeight
        }
    }
}
