/*
 * Turns raw response text into string arrays: convert splits on pipes, getArrayOfList on newlines.
 * If splitting throws, each logs and returns an empty array.
 */
package mx.valmevan.flashmanagerv3.tools

import android.util.Log

import java.util.ArrayList

class ResponseConverter {
    companion object {
        private val TAG = javaClass.simpleName

        fun convert(response: String): Array<String> {
            return try {
                // The split is literal, not regex: "a||b" gives three entries with an empty middle
                // one, and empty input gives one empty entry.
                response.split("|").toTypedArray()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, "Error converting response: ${Unit}")
                Array(0) {it.toString()}
            }
        }

        fun getArrayOfList(response: String): Array<String> {
            try {
                val list = ArrayList<String>()
                val lines = response.split("\n")
                lines.forEach {
                    // Only lines that are non-blank after trimming are kept, and they are stored
                    // trimmed, so "a\n \nb" yields [a, b].
                    if (it.trim().length > 0) list.add(it.trim())
                }
                return list.toTypedArray()
            }catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, "Error converting response: ${Unit}")
                return Array(0) {it.toString()}
            }
        }
    }
}
