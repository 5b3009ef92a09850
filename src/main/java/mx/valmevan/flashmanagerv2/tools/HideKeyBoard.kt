package mx.valmevan.flashmanagerv2.tools

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object HideKeyBoard {

    /**
     * Hides the soft keyboard of the focused view, or of the window when no view has focus.
     */
    fun hide(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus ?: activity.window.decorView
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
