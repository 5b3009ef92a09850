/*
 * Runs the top-up form: a destination number typed twice and an amount. Every edit re-runs
 * validateForm, which hands the values to RechargeViewModel.validateData; the validateDataRecharge
 * observer then marks one error and disables both buttons, or clears errors and enables them. The
 * recharge button asks for confirmation and calls purchaseRecharge, while the plan button saves
 * the number in MainViewModel and requests the products screen. rechargeView is set in
 * onCreateView and viewModel in onActivityCreated, and loading, success and error results are
 * passed on to MainViewModel's shared LiveData.
 */
package mx.valmevan.flashmanagerv2.ui.main.recharge

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import kotlinx.android.synthetic.main.fragment_topup.view.*

import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.models.ValidateDataRecharge
import mx.valmevan.flashmanagerv2.tools.afterTextChanged
import mx.valmevan.flashmanagerv2.ui.BaseFragment
import mx.valmevan.flashmanagerv2.ui.Constants
import mx.valmevan.flashmanagerv2.ui.main.MainView
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel

/**
 * Amount sent for validation when the amount field is empty or not a whole number;
 * RechargeViewModel compares against it to leave the amount error blank.
 */
const val EMPTY_AMOUNT = -10

class RechargeFragment : BaseFragment() {

    companion object {
        fun newInstance() = RechargeFragment()
    }

    private lateinit var viewModel: RechargeViewModel
    private lateinit var rechargeView: View

    private fun setButtonsEnabled(enable: Boolean) {
        rechargeView.btnPlan.isEnabled = enable
        rechargeView.btnRecargar.isEnabled = enable
    }

    /**
     * All three fields are trimmed; "", "12.5" or a number too large for Int makes toInt throw, so
     * amount stays EMPTY_AMOUNT. A new ValidateDataRecharge is built on each call and comes back
     * through the observer in onActivityCreated.
     */
    private fun validateForm() {
        val flashDN: String = rechargeView.flashDN.text.toString().trim()
        val flashDNC: String = rechargeView.flashDNC.text.toString().trim()
        var amount = EMPTY_AMOUNT
        try {
            amount = rechargeView.monto.text.toString().trim().toInt()
        } catch (e: Exception) { }

        val dataRecharge = ValidateDataRecharge(flashDN, flashDNC, amount, "", "", "")
        viewModel.validateData(dataRecharge, activity!!)
    }

    /**
     * Keeps number in both number fields, empties the amount and moves focus there for a new
     * amount; both cleanFields need onCreateView to have set rechargeView first.
     */
    fun cleanFields(number: String) {
        rechargeView.flashDN.setText("")
        rechargeView.flashDN.setText(number)
        rechargeView.flashDNC.setText("")
        rechargeView.flashDNC.setText(number)
        rechargeView.monto.setText("")
        rechargeView.monto.requestFocus()
    }

    fun cleanFields() {
        rechargeView.flashDN.setText("")
        rechargeView.flashDNC.setText("")
        rechargeView.monto.setText("")
        rechargeView.flashDN.requestFocus()
    }

    /**
     * Returns the amount text as typed, neither trimmed nor parsed.
     */
    fun getAmount() = rechargeView.monto.text.toString()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(RechargeViewModel::class.java)

        viewModel.loading.observe(this, LoadingObserver )
        // Errors are shown one at a time in field order: number, repeated number, amount. For
        // numbers of different length with amount 30, validateData sets both errorTwo and
        // errorAmount, but only flashDNC gets its error here.
        viewModel.validateDataRecharge.observe(this, Observer {
            it?.let {
                if(it.errorOne.isNotEmpty()) {
                    rechargeView.flashDN.error = it.errorOne
                    setButtonsEnabled(false)
                } else if(it.errorTwo.isNotEmpty()) {
                    rechargeView.flashDNC.error = it.errorTwo
                    setButtonsEnabled(false)
                } else if(it.errorAmount.isNotEmpty()) {
                    rechargeView.monto.error = it.errorAmount
                    setButtonsEnabled(false)
                } else if(it.errorOne.isEmpty() && it.errorTwo.isEmpty() && it.errorAmount.isEmpty()) {
                    // Valid input clears any error marker left from an earlier check.
                    rechargeView.flashDN.error = null
                    rechargeView.flashDNC.error = null
                    rechargeView.monto.error = null
                    setButtonsEnabled(true)
                } else {
                    if (it.errorOne.isEmpty()) rechargeView.flashDN.error = null
                    else if (it.errorTwo.isEmpty()) rechargeView.flashDNC.error = null
                    else if (it.errorAmount.isEmpty()) rechargeView.monto.error = null
                }
            }
        })
        // The null that successPurchaseHandled posts comes back through here;
        // SuccessPurchaseObserver and the let both skip null, so it is neither passed on nor
        // answered with another null.
        viewModel.successPurchase.observe(this, Observer {
            SuccessPurchaseObserver.onChanged(it)
            it?.let { viewModel.successPurchaseHandled() }
        })
        viewModel.errors.observe(this, ErrorObserver )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rechargeView = inflater.inflate(R.layout.fragment_topup, container, false)
        // The prefill runs before the afterTextChanged listeners are attached, so it does not call
        // validateForm while viewModel, set later in onActivityCreated, is still uninitialized.
        if(MainViewModel.requestMsisdn.isNotEmpty()) {
            rechargeView.flashDN.setText(MainViewModel.requestMsisdn)
            rechargeView.flashDNC.setText(MainViewModel.requestMsisdn)
        }
        rechargeView.flashDN.afterTextChanged {
            validateForm()
        }
        rechargeView.flashDNC.afterTextChanged {
            validateForm()
        }
        rechargeView.monto.afterTextChanged {
            validateForm()
        }
        // Both buttons start disabled until a validation result with no errors enables them.
        setButtonsEnabled(false)
        rechargeView.btnRecargar.setOnClickListener {
            // dstMSISDN keeps the number as typed while dn is trimmed; dstMSISDN is what
            // purchaseRecharge receives.
            MainViewModel.dstMSISDN = rechargeView.flashDN.text.toString()
            MainViewModel.dn = rechargeView.flashDN.text.toString().trim()
            val amount = rechargeView.monto.text.toString().trim()
            val msisdn = rechargeView.flashDN.text.toString().trim()
            // Both numbers are compared trimmed, as validation compares them.
            val isSameMsisdn = msisdn == rechargeView.flashDNC.text.toString().trim()

            // A mismatch marks both the repeated number and the amount fields and stops before the
            // dialog.
            if(!isSameMsisdn) {
                rechargeView.flashDNC.error = getString(R.string.recharge_error2)
                rechargeView.monto.error = getString(R.string.recharge_error3)
                rechargeView.flashDNC.requestFocus()
            } else if(amount.isEmpty()) {
                // An empty amount is replaced by "0" and no dialog opens.
                rechargeView.monto.setText("0")
                rechargeView.monto.requestFocus()
            } else {
                val builder = AlertDialog.Builder(activity!!)
                builder.setTitle(activity!!.title)
                builder.setMessage(getString(R.string.recharge_msg) + amount + "?")

                builder.setPositiveButton(R.string.recharge_posbtn) { dialog, _ ->
                    dialog.dismiss()
                        // A product chosen earlier but not bought would name itself in the ok dialog.
                        Constants.productPurchased = null
                        // The amount goes out with a prefix, so amount 100 becomes "Recarga100";
                        // purchaseRecharge strips the prefix for one argument and passes the full
                        // string as another.
                        viewModel.purchaseRecharge(Constants.myFlashData!!,
                            MainViewModel.dstMSISDN, "Recarga" + amount)
                }
                builder.setNegativeButton(R.string.recharge_negbtn, DialogDismissListener)
                val dialog = builder.create()
                dialog.show()
            }
        }
        // Saves the number the same way as the recharge button, then posts PRODUCTS to
        // MainViewModel.changeFragment.
        rechargeView.btnPlan.setOnClickListener {
            MainViewModel.dstMSISDN = rechargeView.flashDN.text.toString()
            MainViewModel.dn = rechargeView.flashDN.text.toString().trim()
            MainViewModel.changeFragment.postValue(MainView.FragmentShow.PRODUCTS)
        }
        return rechargeView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * These observers are objects, so they hold no reference to a fragment; each passes only
     * non-null values on to the matching MainViewModel LiveData with postValue.
     */
    object LoadingObserver : Observer<Boolean> {
        override fun onChanged(loading: Boolean?) {
            loading?.let {
                MainViewModel.loading.postValue(it)
            }
        }
    }
    object SuccessPurchaseObserver : Observer<Boolean> {
        override fun onChanged(success: Boolean?) {
            success?.let {
                MainViewModel.successPurchase.postValue(it)
            }
        }
    }
    object ErrorObserver : Observer<String> {
        override fun onChanged(error: String?) {
            error?.let {
                MainViewModel.error.postValue(it)
            }
        }
    }
    /**
     * Used as the confirmation dialog's negative button; it only closes the dialog.
     */
    object DialogDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
