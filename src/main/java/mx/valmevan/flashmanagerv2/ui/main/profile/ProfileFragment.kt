/*
 * Shows the account's profile from the shared Constants.myFlashData: name, tid, dn, a store link
 * built from webAlias, and a photo loaded with Glide. onCreateView fills the views and stores the
 * link in storeUrl. buildShareText reads storeUrl later, when the copy or share button is pressed.
 * Copy puts that text on the clipboard and confirms with a toast, and share hands it to a system
 * chooser through an ACTION_SEND text intent.
 */
package mx.valmevan.flashmanagerv2.ui.main.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.android.synthetic.main.fragment_profile.view.*
import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.ui.Constants

class ProfileFragment : Fragment() {

    companion object {
        fun newInstance() = ProfileFragment()
    }

    private lateinit var viewModel: ProfileViewModel
    private lateinit var viewProfile: View
    private var storeUrl: String = ""

    /**
     * Builds the message, a blank line, then the link, giving message + "\n\n" + storeUrl; it is
     * only called from the click handlers, which exist only after onCreateView has set storeUrl.
     */
    private fun buildShareText(): String {
        return StringBuilder().apply {
            append(getString(R.string.msg_custom_store))
            appendLine()
            appendLine()
            append(storeUrl)
        }.toString()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        viewProfile = inflater.inflate(R.layout.fragment_profile, container, false)

        // Inside this block name, tid, dn, webAlias and photo are read from myFlashData; the !!
        // throws if it has not been set before the view is created.
        with(Constants.myFlashData!!) {

            viewProfile.txtProfileName.text = name

            viewProfile.txtProfileBLID.text = tid

            viewProfile.txtProfileFlashNumber.text = dn

            storeUrl = String.format("https://%s.shop.example", webAlias)

            viewProfile.txtProfileStore.text = storeUrl

            viewProfile.imgBtnCopy.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View) {
                    (viewProfile.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).let { clipboard ->
                        val clip = ClipData.newPlainText(getString(R.string.tag), buildShareText())
                        // The clip carries R.string.tag as its label and exactly the text the
                        // share button sends.
                        clipboard.setPrimaryClip(clip)
                    }
                    Toast.makeText(context, R.string.msg_custom_toast, Toast.LENGTH_SHORT).show()
                }
            })

            viewProfile.imgBtnShare.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View) {
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, buildShareText())
                    }
                    // createChooser makes the system show an app picker titled with
                    // title_custom_store instead of going straight to a default app.
                    startActivity(Intent.createChooser(sendIntent, getString(R.string.title_custom_store)))
                }
            })

            // activity!! throws if the fragment has no activity, though here it runs during
            // onCreateView; the profile icon shows while the photo loads and stays if loading
            // fails.
            Glide.with(activity!!).load(photo)
                    .placeholder(R.drawable.ic_profile)
                    .error(R.drawable.ic_profile)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(viewProfile.imgProfileBL)
        }

        return viewProfile

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
