/*
 * Theme entries with a name and path; DiffUtil treats equal paths as one item and reports a change
 * only when the name differs.
 */
package app.themepreview

import androidx.recyclerview.widget.DiffUtil

data class ThemeItem(val name: String, val path: String)

class GridDiffCallback : DiffUtil.ItemCallback<ThemeItem>() {
    override fun areItemsTheSame(oldItem: ThemeItem, newItem: ThemeItem) = oldItem.path == newItem.path

    override fun areContentsTheSame(oldItem: ThemeItem, newItem: ThemeItem) = oldItem == newItem
}
