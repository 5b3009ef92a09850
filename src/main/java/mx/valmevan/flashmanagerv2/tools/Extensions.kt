/*
 * Adds an extension that reports an edit text's whole contents as a String after every change,
 * leaving the before and during callbacks empty.
 */
package mx.valmevan.flashmanagerv2.tools

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText

    /**
     * Declared at top level, so it is callable wherever it is imported.
     */
    inline fun AppCompatEditText.afterTextChanged(crossinline afterTextChanged: (String) -> Unit) {
        // Captured because inside the anonymous watcher, this refers to the watcher rather than
        // the field.
        val editText = this
        // Each call registers another watcher, so calling it twice fires both callbacks.
        this.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // Reads the field's full current text, not the Editable argument or only the
                // changed span.
                afterTextChanged.invoke(editText.editableText.toString())
            }
        })
    }
