/*
 * Adds a shorthand to AppCompatEditText for reacting only after an edit finishes, passing the
 * callback the field's whole text.
 */
package mx.valmevan.flashmanagerv3.tools

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText

    fun AppCompatEditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
        val editText = this
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reads the field's own content rather than the Editable argument, so the callback
                // always gets a String.
                afterTextChanged.invoke(editText.editableText.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {  }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {  }
        })
    }
