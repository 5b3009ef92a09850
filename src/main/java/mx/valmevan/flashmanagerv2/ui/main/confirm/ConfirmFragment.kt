/*
 * Shows the selected product's name and amount, then either cancels back to the main screen or
 * starts a purchase through ConfirmViewModel. onCreateView builds the view, reading the selection
 * from MainViewModel and the purchase inputs from Constants. onActivityCreated then creates the
 * view model and hooks its error, loading and success streams to observers that relay them to
 * MainViewModel, so results reach the main screen rather than this fragment.
 */
package mx.valmevan.flashmanagerv2.ui.main.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.ui.Constants
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel

class ConfirmFragment : Fragment() {

    private lateinit var viewModel: ConfirmViewModel
    private lateinit var confirmView: View

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ConfirmViewModel::class.java)

        // Observed with the fragment as owner, so relaying stops once the fragment is destroyed.
        viewModel.error.observe(this, ErrorObserver.instance)

        viewModel.loading.observe(this, LoadingObserver.instance)

        viewModel.isSuccessful.observe(this, SuccessObserver.instance)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        confirmView = inflater.inflate(R.layout.fragment_confirm, container, false)

        confirmView.findViewById<AppCompatButton>(R.id.btnCancelar).setOnClickListener(
            CancelClickListener.instance
        )

        confirmView.findViewById<AppCompatButton>(R.id.btnContinuar).setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // If either value is null the tap does nothing, and no loading state is posted.
                if (Constants.productPurchased != null && Constants.myFlashData != null) {
                    viewModel.purchaseProduct(Constants.productPurchased!!, Constants.myFlashData!!)
                }
            }
        })

        // Appends the amount to the label text from the layout; productSelect must hold a value
        // before this view is created, or the !! throws.
        confirmView.findViewById<TextView>(R.id.txtConfAmount).text = confirmView.findViewById<TextView>(R.id.txtConfAmount).text.toString() + MainViewModel.productSelect.value!!.amount

        confirmView.findViewById<TextView>(R.id.txtConfProduct).text = MainViewModel.productSelect.value!!.name

        return confirmView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance() = ConfirmFragment()
    }
}
