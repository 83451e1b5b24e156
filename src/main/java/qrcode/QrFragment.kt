/*
 * Shows one account as a QR code and its number as text. newInstance attaches the caller's bundle;
 * onCreateView inflates binding, then onViewCreated reads the account, turns a QrAccountModel of
 * its number and type into JSON with Gson, and draws that JSON.
 */
package qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.WeldeRo.databinding.FragmentQrBinding
import com.google.gson.Gson
import com.weldero.domain.model.UserAccount
import com.weldero.ui.qr.QrAccountModel
import com.weldero.utils.BundleUtils

/** The QR code of an account (argument "data", type "account"), for others to scan and pay into. */
class QrFragment : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: FragmentQrBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val account = BundleUtils.getSerialized<UserAccount>(arguments, "data", UserAccount::class.java)
        // A missing type becomes an empty string; with no account, the number is null.
        val content = Gson().toJson(QrAccountModel(account?.accountNumber, null, arguments?.getString("type") ?: ""))
        binding.accountText.text = account?.accountNumber
        binding.qrImage.setImageBitmap(QrCodes.bitmap(content))
        binding.qrImage.contentDescription = content
    }

    companion object {
        fun newInstance(bundle: Bundle): Fragment = QrFragment().apply { arguments = bundle }
    }
}
