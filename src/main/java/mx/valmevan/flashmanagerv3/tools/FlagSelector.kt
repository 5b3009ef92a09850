package mx.valmevan.flashmanagerv3.tools

import mx.valmevan.flashmanagerv3.R

class FlagSelector {
    companion object {
        /**
         * Expects the number with no leading "+"; "+52..." falls through to "UN".
         */
        fun getCodeCountry(number: String): String {
            return when {
                number.startsWith("52") -> "MX"
                number.startsWith("57") -> "CO"
                else -> "UN"
            }
        }
        fun getFlagToShow(number: String): Int {
            return when {
                number.startsWith("52") -> R.drawable.mx50x50
                number.startsWith("57") -> R.drawable.co50x50
                else -> R.drawable.mundo50x50
            }
        }
    }
}
