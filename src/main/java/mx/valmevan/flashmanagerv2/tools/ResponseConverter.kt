/*
 * Turns raw text responses into string arrays, either by splitting on a pipe or by splitting into
 * trimmed, non-blank lines, and logs and returns an empty array if splitting throws.
 */
package mx.valmevan.flashmanagerv2.tools

import android.util.Log
import java.util.ArrayList

class ResponseConverter{

    companion object{
        /**
         * Here this is the companion object, so the tag is its simple name, Companion.
         */
        private val TAG = this::class.java.simpleName

        fun convert(response : String): Array<String> {
            try {
                // Empty fields are kept: "a||b" gives three elements, and an empty response gives
                // one empty string.
                return response.split("|").toTypedArray()
            }catch (e: java.lang.Exception){
                Log.d(TAG,"Error converting response: ${e.printStackTrace()}")
            }
            return ArrayList<String>().toTypedArray()
        }

        fun getArrayOfList(response : String): Array<String> {
            try {
                val lines = response.split("\n")
                val list = ArrayList<String>()
                for(value in lines){
                    // Blank lines are dropped and each kept line is trimmed, so "a\n\n b \n"
                    // yields ["a", "b"].
                    if(value.trim().isNotEmpty()){
                        list.add(value.trim())
                    }
                }
                return list.toTypedArray()
            }catch (e: java.lang.Exception){
                Log.d(TAG,"Error converting response: ${e.printStackTrace()}")
            }
            return ArrayList<String>().toTypedArray()
        }

    }
}
