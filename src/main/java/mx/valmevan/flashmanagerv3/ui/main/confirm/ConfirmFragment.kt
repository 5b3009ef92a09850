/*
 * Shows the confirmation screen for the product held in MainViewModel.productSelect and lets the
 * user cancel or start the purchase. The fragment owns a ConfirmViewModel, and the continue button
 * hands it the purchase data kept in Constants. The three nested observer objects pass each
 * non-null loading, error and success value on to MainViewModel's shared LiveData, so the hosting
 * screen, not this fragment, reacts to the outcome. Cancelling only asks MainViewModel to switch
 * back to the main fragment.
 */
package mx.valmevan.flashmanagerv3.ui.main.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import mx.valmevan.flashmanagerv3.R
import mx.valmevan.flashmanagerv3.ui.Constants
import mx.valmevan.flashmanagerv3.ui.main.MainView
import mx.valmevan.flashmanagerv3.ui.main.MainViewModel

class ConfirmFragment : Fragment() {

    companion object {
        fun newInstance() = ConfirmFragment()
    }
    private lateinit var viewModel: ConfirmViewModel
    private lateinit var confirmView: View

    /**
     * This runs after onCreateView, so viewModel is only set here. The continue listener reads it
     * at click time, after this has run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ConfirmViewModel::class.java)
        viewModel.getError().observe(this, ErrorObserver)
        viewModel.getLoading().observe(this, LoadingObserver)
        viewModel.isSuccessful().observe(this, SuccessObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        confirmView = inflater.inflate(R.layout.fragment_confirm, container, false)
        confirmView.findViewById<AppCompatButton>(R.id.btnCancelar).setOnClickListener(CancelClickListener)
        confirmView.findViewById<AppCompatButton>(R.id.btnContinuar).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // A click does nothing unless both Constants values are set, and no message is
                // shown in that case.
                if (Constants.productPurchased != null && Constants.myFlashData != null){
                    viewModel.purchaseProduct(Constants.productPurchased!!, Constants.myFlashData!!)
                }
            }
        })
        // Appends the amount to the label text already in the layout. productSelect must hold a
        // value before the view is built, or the !! throws.
        confirmView.findViewById<TextView>(R.id.txtConfAmount).text = confirmView.findViewById<TextView>(R.id.txtConfAmount).text.toString() + MainViewModel.productSelect.value!!.amount
        confirmView.findViewById<TextView>(R.id.txtConfProduct).text = MainViewModel.productSelect.value!!.name
        return confirmView
    }

    object CancelClickListener: View.OnClickListener{
        override fun onClick(v: View?) {
            MainViewModel.changeFragment.postValue(MainView.FragmentShow.MAIN)
        }
    }

    object ErrorObserver: Observer<String>{
        override fun onChanged(error: String?) {
            if (error != null){
                MainViewModel.error.postValue(error)
            }
        }

    }

    object SuccessObserver: Observer<Boolean>{
        override fun onChanged(success: Boolean?) {
            if (success != null){
                MainViewModel.successPurchase.postValue(success)
            }
        }
    }

    object LoadingObserver: Observer<Boolean>{
        override fun onChanged(loading: Boolean?) {
            if (loading != null){
                MainViewModel.loading.postValue(loading)
            }
        }
    }

}
