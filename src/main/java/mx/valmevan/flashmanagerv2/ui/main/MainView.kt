/*
 * Hosts a drawer-based activity that swaps one of eleven fragments into a single container and
 * keeps the toolbar title and subtitle in step with the fragment shown. Navigation comes from
 * three sources: drawer items, clicks on the drawer header, and LiveData held on MainViewModel's
 * companion, which observeViewModel watches. Several of those observers post null or false after
 * acting, so a recreated activity does not replay the same event. onCreate needs
 * Constants.myFlashData to be set already, and it must create every fragment before any observer
 * can fire. Purchase results open a dialog built from productSelect or Constants.productPurchased,
 * then return to the recharge screen and reload the balance.
 */
package mx.valmevan.flashmanagerv2.ui.main

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationView
import mx.valmevan.flashmanagerv2.FlashProduct
import mx.valmevan.flashmanagerv2.ProductType
import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.models.MyFlashData
import mx.valmevan.flashmanagerv2.tools.CalendarUtils
import mx.valmevan.flashmanagerv2.ui.BaseView
import mx.valmevan.flashmanagerv2.ui.Constants
import mx.valmevan.flashmanagerv2.ui.main.adtcustomers.AdtCustomersFragment
import mx.valmevan.flashmanagerv2.ui.main.adtprospects.AdtProspectsFragment
import mx.valmevan.flashmanagerv2.ui.main.confirm.ConfirmFragment
import mx.valmevan.flashmanagerv2.ui.main.coverage.CoverageFragment
import mx.valmevan.flashmanagerv2.ui.main.customers.CustomersFragment
import mx.valmevan.flashmanagerv2.ui.main.guide.GuideFragment
import mx.valmevan.flashmanagerv2.ui.main.notifications.NotificationFragment
import mx.valmevan.flashmanagerv2.ui.main.products.ProductsFragment
import mx.valmevan.flashmanagerv2.ui.main.profile.ProfileFragment
import mx.valmevan.flashmanagerv2.ui.main.recharge.RechargeFragment
import mx.valmevan.flashmanagerv2.ui.main.sales.SalesFragment

const val TID : String = "tid"
const val DN : String = "msisdn"
const val NAME : String = "nombreBL"
const val PHOTO : String = "fotografia"
const val MAIL : String = "emailBL"
const val WEB : String = "webalias"

/**
 * Acts as its own drawer item listener, so onNavigationItemSelected receives every drawer menu
 * click.
 */
class MainView : BaseView(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Used only for the getBalance and closeSession requests; the observed LiveData is reached
     * through MainViewModel's companion instead.
     */
    private lateinit var viewModel: MainViewModel

    /**
     * Each fragment is created once in onCreate and reused; showFragment re-attaches the same
     * instance every time it is chosen.
     */
    private lateinit var productsFragment: ProductsFragment
    private lateinit var rechargeFragment: RechargeFragment
    private lateinit var confirmFragment: ConfirmFragment
    private lateinit var profileFragment : ProfileFragment
    private lateinit var customersFragment: CustomersFragment
    private lateinit var salesFragment: SalesFragment
    private lateinit var coverageFragment: CoverageFragment
    private lateinit var guideFragment: GuideFragment
    private lateinit var notificationFragment: NotificationFragment
    private lateinit var adtProspectsFragment: AdtProspectsFragment
    private lateinit var adtCustomersFragment: AdtCustomersFragment

    /**
     * Copied from Constants.myFlashData in onCreate; it supplies dn for balance requests, tid for
     * the subtitle and header, and name and photo for the header.
     */
    private lateinit var myFlashData: MyFlashData
    /**
     * Set by the productSelect observer, overwritten when a purchase result arrives, and cleared
     * after the success dialog.
     */
    private var productSelect: FlashProduct? = null

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var drawerToggle: ActionBarDrawerToggle

    /**
     * Each value picks one fragment and one title in showFragment; MAIN stands for the recharge
     * screen.
     */
    enum class FragmentShow{
        MAIN,
        PRODUCTS,
        CONFIRM,
        PROFILE,
        CUSTOMERS,
        SALES,
        COVERAGE,
        GUIDE,
        NOTIFICATION,
        ADT_CUSTOMER,
        ADT_PROSPECT
    }

    /**
     * commitNow runs the replacement synchronously, so the chosen fragment is attached before this
     * returns; the rechargeNumber observer depends on this because it calls cleanFields right
     * after.
     */
    private fun showFragment(fragmentShow: FragmentShow){
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.fragment_content, when(fragmentShow){
                FragmentShow.MAIN -> rechargeFragment
                FragmentShow.PRODUCTS -> productsFragment
                FragmentShow.CONFIRM -> confirmFragment
                FragmentShow.PROFILE -> profileFragment
                FragmentShow.CUSTOMERS -> customersFragment
                FragmentShow.SALES -> salesFragment
                FragmentShow.COVERAGE -> coverageFragment
                FragmentShow.GUIDE -> guideFragment
                FragmentShow.NOTIFICATION -> notificationFragment
                FragmentShow.ADT_CUSTOMER -> adtCustomersFragment
                FragmentShow.ADT_PROSPECT -> adtProspectsFragment
            }
        ).commitNow()

        // MAIN leaves the subtitle untouched, so a balance line set by the balance observer
        // survives a return to the recharge screen; every other case clears the subtitle or sets
        // its own.
        val title = when(fragmentShow){
            FragmentShow.MAIN -> getString(R.string.title1)
            FragmentShow.PRODUCTS -> {
                supportActionBar?.subtitle = ""
                getString(R.string.title2)
            }
            FragmentShow.CONFIRM -> {
                supportActionBar?.subtitle = ""
                getString(R.string.title1)
            }
            FragmentShow.PROFILE -> {
                supportActionBar?.subtitle = ""
                getString(R.string.title3)
            }
            FragmentShow.CUSTOMERS -> {
                supportActionBar?.subtitle = ""
                getString(R.string.title4)
            }
            FragmentShow.SALES -> {
                supportActionBar?.subtitle = getString(R.string.recharge_subtitle_4)
                getString(R.string.title5)
            }
            FragmentShow.COVERAGE -> {
                supportActionBar?.subtitle = getString(R.string.recharge_subtitle_5)
                getString(R.string.title6)
            }
            FragmentShow.GUIDE -> {
                supportActionBar?.subtitle = getString(R.string.recharge_subtitle_6)
                getString(R.string.title7)
            }
            FragmentShow.NOTIFICATION -> {
                supportActionBar?.subtitle = ""
                getString(R.string.title8)
            }
            FragmentShow.ADT_CUSTOMER -> {
                // The subtitle is the resource text, a space, then the tid from myFlashData.
                supportActionBar?.subtitle = "${getString(R.string.recharge_subtitle_7)} ${myFlashData.tid}"
                getString(R.string.title9)
            }
            FragmentShow.ADT_PROSPECT ->{
                supportActionBar?.subtitle = getString(R.string.recharge_subtitle_7)
                getString(R.string.title9)
            }
        }
        setTitle(title)
    }

    /**
     * Observers are tied to this activity's lifecycle. Because the LiveData sits on the companion,
     * it outlives recreation, and a new activity receives the last value again.
     */
    private fun observeViewModel(){
        MainViewModel.loading.observe(this, Observer{
            it?.let{show -> showLoading(show) }
        })
        // Posting null after handling keeps a recreated activity from reopening the confirm
        // screen; the later null delivery is skipped by let.
        MainViewModel.productSelect.observe(this, Observer{
            it?.let{product ->
                productSelect = product
                showFragment(FragmentShow.CONFIRM)
                MainViewModel.productSelect.postValue(null)
            }
        })
        MainViewModel.changeFragment.observe(this, Observer{
            it?.let{ fragment -> showFragment(fragment)}
        })
        // The prefix and balance are joined with no separator, so a balance of 150.0 shows as the
        // prefix followed directly by "150.0".
        MainViewModel.balance.observe(this, Observer{
            it?.let { balance ->
                supportActionBar?.subtitle = "${getString(R.string.recharge_subtitle_3)}$balance"
            }
        })
        // productSelect is replaced with a PLAN product carrying the amount from the recharge
        // fragment. When Constants.productPurchased is null, the success dialog therefore takes
        // its PLAN branch.
        MainViewModel.successPurchase.observe(this, Observer{
            it?.let { success ->
                productSelect = FlashProduct("", "Recarga", rechargeFragment.getAmount(), ProductType.PLAN)
                if (success)
                    showPlanOkDialog()
                else
                    showPlanErrorDialog()
                // Reset after use, as with rechargeNumber, so a recreated activity does not open
                // the dialog again.
                MainViewModel.successPurchase.postValue(null)
            }
        })

        // Switches to the recharge screen and prefills it with the customer's number.
        MainViewModel.rechargeNumber.observe(this, Observer{customer ->
            customer?.let{
                showFragment(FragmentShow.MAIN)
                // Drops the first two characters, so "525512345678" becomes "5512345678"; a number
                // shorter than two characters throws here.
                val number = it.numberOne.substring(2)
                rechargeFragment.cleanFields(number)
                MainViewModel.rechargeNumber.postValue(null)
            }
        })

        // Only true opens the dialog; the dismiss listener posts false, and the observer ignores
        // that value.
        MainViewModel.showAlertDialog.observe(this, Observer{
            it?.let{  show ->
                if(show){
                    showWhatsThisDialog()
                }
            }
        })

        MainViewModel.showInfoDialog.observe(this, Observer {
            it?.let{ show ->
                if(show){
                    showCoverageInfoDialog()
                }
            }
        })

        // Every non-null error is shown under a fixed title; showPlanErrorDialog also reads this
        // value directly.
        MainViewModel.error.observe(this, Observer {
            it?.let { error -> showError("Error en el servidor", error) }
        })
    }

    private fun showWhatsThisDialog(){
        val alert = AlertDialog.Builder(this)

        // The layout is inflated with no parent because the dialog supplies its own container
        // through setView.
        val layout = LayoutInflater.from(this).inflate(R.layout.whatsthis_fragment, null, false)
        alert.setView(layout)
        alert.setCancelable(true)

        val dialog = alert.create()
        dialog.ownerActivity = this
        // Dismissing resets showAlertDialog to false, so the dialog is not shown again after
        // recreation.
        dialog.setOnDismissListener(AlertDismissListener)
        dialog.show()
    }

    /**
     * The charge text is built from one of three cases. If Constants.productPurchased is set, it
     * shows the prefix, amount, a newline and the name. Otherwise a PLAN productSelect shows the
     * prefix and amount, and any other productSelect shows only its name.
     */
    private fun showPlanOkDialog(){

        val alert = AlertDialog.Builder(this)

        val layout = LayoutInflater.from(this).inflate(R.layout.ok_plan, null, false)

        val txtDate : AppCompatTextView = layout.findViewById(R.id.txtPlanOkDate)
        txtDate.text = CalendarUtils.getCurrentTimeFormatted()
        val txtCargo : AppCompatTextView = layout.findViewById(R.id.txtPlanOkCargo)
        txtCargo.text = if(Constants.productPurchased != null){
            "${getString(R.string.okfrag_txt2)}${Constants.productPurchased!!.amount} \n${Constants.productPurchased!!.name}"
        }else{
            if(productSelect?.productType == ProductType.PLAN){
                "${getString(R.string.okfrag_txt2)}${productSelect?.amount}"
            }else{
                productSelect?.name
            }
        }

        alert.setView(layout)
        alert.setCancelable(true)

        val dialog = alert.create()
        dialog.ownerActivity = this
        dialog.show()
        // The dialog stays on top while the recharge screen is swapped in behind it.
        showFragment(FragmentShow.MAIN)

        // Both product references are cleared so the next purchase starts with no stale product.
        Constants.productPurchased = null
        productSelect = null

        rechargeFragment.cleanFields()
        // Reloads the balance after a successful purchase; the balance observer then updates the
        // subtitle.
        viewModel.getBalance(myFlashData.dn)

    }

    private fun showPlanErrorDialog(){

        val alert = AlertDialog.Builder(this)

        val layout = LayoutInflater.from(this).inflate(R.layout.error_plan, null, false)

        val txtError : AppCompatTextView = layout.findViewById(R.id.txtPlanErrorDetail)
        // Shows whatever error value is current at this moment; it is not waited for.
        txtError.text = MainViewModel.error.value

        alert.setView(layout)
        alert.setCancelable(true)

        val dialog = alert.create()
        dialog.ownerActivity = this
        dialog.show()

        showFragment(FragmentShow.MAIN)
    }

    private fun showCoverageInfoDialog(){
        val alert = AlertDialog.Builder(this)

        val layout = LayoutInflater.from(this).inflate(R.layout.adt_whatsthis_coverage, null, false)
        alert.setView(layout)
        alert.setCancelable(true)

        val dialog = alert.create()
        dialog.ownerActivity = this
        // Dismissing resets showInfoDialog to false, for the same reason as AlertDismissListener.
        dialog.setOnDismissListener(InfoDismissListener)
        dialog.show()
    }

    /**
     * An open drawer absorbs the back press and is only closed. Otherwise finishAffinity closes
     * every activity of this task before the default handling runs.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
            return
        }else{
            this.finishAffinity()
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The toolbar is looked up inside root_view rather than at the top of the activity layout.
        val toolbar = findViewById<View>(R.id.root_view).findViewById<Toolbar>(R.id.main_toolbar)
        setSupportActionBar(toolbar)

        // ViewModelProvider returns the same MainViewModel instance across configuration changes.
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)

        // Observers are registered before the fragments exist. This works because LiveData
        // delivers only once the activity is started, and by then onCreate has finished and every
        // lateinit field is set.
        observeViewModel()

        drawerLayout = findViewById(R.id.drawer_layout)

        drawerToggle = ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawerLayout.addDrawerListener(drawerToggle)
        // Syncs the hamburger icon with the drawer's current open or closed state.
        drawerToggle.syncState()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)

        // Every fragment except the recharge screen is created fresh on each onCreate.
        productsFragment = ProductsFragment.newInstance()
        // On recreation the restored recharge screen is kept, as it is the one shown.
        rechargeFragment = supportFragmentManager.findFragmentById(R.id.fragment_content) as? RechargeFragment
            ?: RechargeFragment.newInstance()
        confirmFragment = ConfirmFragment.newInstance()
        profileFragment = ProfileFragment.newInstance()
        customersFragment = CustomersFragment.newInstance()
        salesFragment = SalesFragment.newInstance()
        coverageFragment = CoverageFragment.newInstance()
        guideFragment = GuideFragment.newInstance()
        notificationFragment = NotificationFragment.newInstance()
        adtCustomersFragment = AdtCustomersFragment.newInstance()
        adtProspectsFragment = AdtProspectsFragment.newInstance()

        // Throws if Constants.myFlashData has not been set before this activity starts.
        myFlashData = Constants.myFlashData!!

        // On a fresh start the recharge screen is shown; on recreation the fragment manager has
        // already restored the displayed fragment.
        if(savedInstanceState == null) {
            showFragment(FragmentShow.MAIN)
        }

        // The balance is requested on every onCreate, recreation included.
        viewModel.getBalance(myFlashData.dn)
    }

    /**
     * Besides inflating the menu, this fills the drawer header views, found through the activity,
     * with the name, tid and photo, and makes each of them open the profile screen.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        val txtName = findViewById<AppCompatTextView>(R.id.txtBLName)
        txtName.text = myFlashData.name
        val txtID = findViewById<AppCompatTextView>(R.id.txtBLID)
        txtID.text = "BL ID: ${myFlashData.tid}"

        // Glide shows ic_profile while the photo loads and also when loading fails.
        Glide.with(this)
            .load(myFlashData.photo)
            .placeholder(R.drawable.ic_profile)
            .error(R.drawable.ic_profile)
            .into(findViewById<AppCompatImageView>(R.id.imgBL))
        // The icon of the second menu item depends on whether tid starts with "68"; the menu must
        // have at least two items, or getItem throws.
        menu?.getItem(1)?.setIcon(if(myFlashData.tid.startsWith("68")) R.drawable.co30x30 else R.drawable.mx30x30)
        txtID.setOnClickListener{
            drawerLayout.closeDrawer(GravityCompat.START)
            showFragment(FragmentShow.PROFILE)
        }
        txtName.setOnClickListener {
            drawerLayout.closeDrawer(GravityCompat.START)
            showFragment(FragmentShow.PROFILE)
        }
        findViewById<AppCompatImageView>(R.id.imgBL)
            .setOnClickListener{
                drawerLayout.closeDrawer(GravityCompat.START)
                showFragment(FragmentShow.PROFILE)
            }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every item closes the drawer afterwards. Returning true marks the item as selected, and an
     * unknown id only closes the drawer.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.nav_adt_location -> showFragment(FragmentShow.COVERAGE)
            R.id.nav_close -> {
                // The session is closed before finishAffinity ends every activity of the task.
                viewModel.closeSession()
                this.finishAffinity()
            }
            R.id.nav_customers -> showFragment(FragmentShow.CUSTOMERS)
            R.id.nav_customers_hmsec -> showFragment(FragmentShow.ADT_CUSTOMER)
            R.id.nav_guide -> showFragment(FragmentShow.GUIDE)
            R.id.nav_inbox -> showFragment(FragmentShow.NOTIFICATION)
            R.id.nav_prospect_hmsec -> showFragment(FragmentShow.ADT_PROSPECT)
            R.id.nav_sales -> showFragment(FragmentShow.SALES)
            R.id.nav_topup -> showFragment(FragmentShow.MAIN)
        }

        drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The drawer toggle handles the home button first, opening or closing the drawer.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Declared as objects, the dismiss listeners hold no reference to the activity; they write
     * only to the companion LiveData.
     */
    private object AlertDismissListener: DialogInterface.OnDismissListener{
        override fun onDismiss(dialog: DialogInterface?) = MainViewModel.showAlertDialog.postValue(false)
    }

    private object InfoDismissListener: DialogInterface.OnDismissListener{
        override fun onDismiss(dialog: DialogInterface?) {
            MainViewModel.showInfoDialog.postValue(false)
        }
    }

}
