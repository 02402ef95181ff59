/*
 * Sets the activity_main layout first, then starts a ThemePreviewScreen built on this activity.
 */
package app.themepreview

import android.app.Activity
import android.os.Bundle
import com.kaoso.rainbow.drops.launchertheme.R

class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        ThemePreviewScreen(this).start()
    }
}
