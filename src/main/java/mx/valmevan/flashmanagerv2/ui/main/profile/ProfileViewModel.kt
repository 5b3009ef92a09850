/*
 * Empty view model for the profile screen; it holds no state.
 */
package mx.valmevan.flashmanagerv2.ui.main.profile

import androidx.lifecycle.ViewModel

class ProfileViewModel : ViewModel()
