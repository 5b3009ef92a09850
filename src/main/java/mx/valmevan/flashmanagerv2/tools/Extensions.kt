package mx.valmevan.flashmanagerv2.tools

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText

class Extensions {
    /**
     * Declared as a member, so it is callable only where an Extensions receiver is in scope.
     */
    inline fun AppCompatEditText.afterTextChange(crossinline afterTextChanged: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // Reads the whole current text rather than s, and runs after every edit.
                afterTextChanged.invoke(this@afterTextChange.editableText.toString())
            }
        })
    }
}
