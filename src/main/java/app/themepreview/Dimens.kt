package app.themepreview

import android.content.res.Resources
import kotlin.math.roundToInt

/** This many dp in whole pixels at the display's density. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
