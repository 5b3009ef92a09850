package mx.valmevan.flashmanagerv2.ui

import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments; it adds nothing to Fragment.
 */
open class BaseFragment : Fragment()
