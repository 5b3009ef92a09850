/*
 * Maps a phone number's prefix to a country code and a flag drawable; both functions test the
 * Mexican prefix first, then the Colombian one, and otherwise fall back to "UN" and a default
 * drawable.
 */
package mx.valmevan.flashmanagerv3.tools

import mx.valmevan.flashmanagerv3.PREFIX_COL
import mx.valmevan.flashmanagerv3.PREFIX_MEX
import mx.valmevan.flashmanagerv3.R

class FlagSelector {
    companion object {
        fun getCodeCountry(number: String): String {
            // If one prefix begins with the other, the Mexican check wins because it is tested
            // first.
            return when {
                number.startsWith(PREFIX_MEX) -> "MX"
                number.startsWith(PREFIX_COL) -> "CO"
                else -> "UN"
            }
        }
        fun getFlagToShow(number: String): Int {
            return when {
                number.startsWith(PREFIX_MEX) -> R.drawable.mx50x50
                number.startsWith(PREFIX_COL) -> R.drawable.co50x50
                else -> R.drawable.mundo50x50
            }
        }
    }
}
