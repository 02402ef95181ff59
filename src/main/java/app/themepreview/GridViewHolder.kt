/*
 * Holds a grid cell's name and thumbnail views and sizes the thumbnail once per holder so three
 * fit across the screen.
 */
package app.themepreview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kaoso.rainbow.drops.launchertheme.R

class GridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val padding = 4.dp

    val nameText: TextView = itemView.findViewById(R.id.tv_name)
    val thumbView: ImageView = itemView.findViewById(R.id.iv_thumb)

    init {
        // For example, a 1080 px wide screen with 12 px padding gives (1080-72)*0.33 = 332.64, so
        // the width is 332 and the height is 590.
        val defaultWidth = (itemView.context.resources.displayMetrics.widthPixels - (padding*6)) * 0.33f
        thumbView.layoutParams.width = defaultWidth.toInt()
        thumbView.layoutParams.height = (defaultWidth * 1.775f).toInt()
    }
}
