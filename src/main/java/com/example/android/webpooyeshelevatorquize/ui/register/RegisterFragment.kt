/*
 * Runs a registration screen. It inflates a data-bound layout and hands itself to the binding, so
 * the layout's click handlers reach the public on* methods. These offer three actions: open a chat
 * link in one specific messaging package, open the dialer with a number from resources, or
 * activate with an entered key. Activation needs a network connection and a non-empty key. It then
 * hides the keyboard, reads a stored update version from default shared preferences, and passes
 * the device id, key, version and three progress views to QuestionListViewModel.updateDB.
 */
package com.example.android.webpooyeshelevatorquize.ui.register

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.preference.PreferenceManager
import com.example.android.webpooyeshelevatorquize.R
import com.example.android.webpooyeshelevatorquize.databinding.FragmentRegisterBinding
import com.example.android.webpooyeshelevatorquize.utilities.InjectorUtils
import com.example.android.webpooyeshelevatorquize.utilities.Utility
import com.example.android.webpooyeshelevatorquize.viewmodels.QuestionListViewModel

class RegisterFragment : Fragment() {

    companion object {
        fun newInstance() = RegisterFragment()
    }

    lateinit var dataBinding: FragmentRegisterBinding
    private lateinit var viewModel: RegisterViewModel
    /**
     * Created lazily on first access, which happens in onActivate; it is scoped to this fragment,
     * but its factory gets the hosting activity.
     */
    private val questionViewModel: QuestionListViewModel by viewModels {
        InjectorUtils.provideQuestionListViewModelFactory(this.requireActivity())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment container adds the returned view itself.
        dataBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_register,container,false)
        // Exposes this fragment to layout expressions, which is how the on* click methods get
        // bound.
        dataBinding.setFragment(this)

        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(RegisterViewModel::class.java)
        // TODO: Use the ViewModel
    }
/**
 * Does something only if the package is installed; otherwise the tap has no visible effect.
 */
fun onWhatsappBuy(view:View){
    if(whatsappInstalledOrNot("com.whatsapp")){
        val uri: Uri = Uri.parse("https://wa.me/10000000000")
        val sendIntent = Intent(Intent.ACTION_VIEW, uri)
        // Restricting the intent to this package keeps the link from opening in any other handler.
        sendIntent.setPackage("com.whatsapp")
        startActivity(sendIntent)
    }

}
fun onCallBuy(view:View){
    val phone :String= resources.getString(R.string.call_number)
    val callIntent = Intent(Intent.ACTION_DIAL)
    // ACTION_DIAL only fills in the number in the dialer, so no call permission is involved;
    // fromParts encodes characters such as "#" in the number.
    callIntent.data = Uri.fromParts("tel", phone, null)
    startActivity(callIntent)
}
fun onActivate(view:View){
    val key = dataBinding.registerKeyField.text.toString()
    val progressBarCyclic = dataBinding.progressBarCyclic
    val buttonRegister = dataBinding.buttonRegister
    val waitingText = dataBinding.waitingText
    val imeiText = dataBinding.imeiText
        // Runs before the network check, so the text shows even when activation stops early, e.g.
        // id "abc" and key "k1" give "abc|k1".
        imeiText.setText(Utility.getIMEI(requireActivity()) + "|" + key)
         var internetAvailable =Utility.isInternetAvailable(requireActivity())
    // Without a network connection, a toast is shown and nothing else happens.
    if(!internetAvailable){
        Toast.makeText(view.context,getString(R.string.internet_not_available),Toast.LENGTH_LONG).show()
        return
    }
    // An empty key ends the method without any message.
    if (key.length > 0){
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // currentFocus can be null, and the !! then throws; the catch swallows any failure so
        // activation goes on.
        try {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = requireActivity().currentFocus
            imm.hideSoftInputFromWindow(view!!.windowToken, 0)
        } catch (e: Exception) {
        }


       // The version is stored as a string; when the preference is missing, the default "0" gives
       // 0.
       val remoteUpdateVersion : Int = sharedPreferences.getString(getString(R.string.preference_new_update_version),"0")!!.toInt()

        val imei = Utility.getIMEI(requireContext())
        // The fourth argument is null; the three views are passed so the view model can work with
        // them directly.
        questionViewModel.updateDB(imei,key,remoteUpdateVersion,null,waitingText,buttonRegister,progressBarCyclic)
    }
}
    /**
     * The parameter is a package name; getPackageInfo throws NameNotFoundException when that
     * package is not installed, which maps to false.
     */
    private fun whatsappInstalledOrNot(uri: String): Boolean {
        val pm: PackageManager = requireContext().packageManager
        return try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
