/*
 * Runs the "haseb" payment form, the same amount-plus-destination flow as the other payment
 * screens, with QR scanning added. scanQrCode starts QrCodeActivity for result, with request code
 * 101, from the fragment's host activity, but only when camera permission is present. A valid
 * submit sends through the inherited flow with secondButton, onModelLoaded reverts that button
 * after the base class handles the reply, and getConfirmType reuses the request body for the
 * commission call.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.model.GeneralPaymentModel;
import ralvenor.krm.com.WeldeRo.utils.CodingUtils;
import ralvenor.krm.com.WeldeRo.view.activities.BaseActivity;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;
import ralvenor.krm.com.WeldeRo.view.fragment.BaseBindingFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.QrScanFragment;

import android.content.Intent;

import com.WeldeRo.R;
import com.blikoon.qrcodescanner.QrCodeActivity;
import com.app.databinding.AccountPaymentBinding;

import org.json.JSONObject;

public class HasebViewModel extends BaseViewModel {

    public HasebViewModel(DataStore dataStore, QrScanFragment view) {
        super(dataStore, view);

        setModel(new GeneralPaymentModel());
    }


    GeneralPaymentModel getPaymentModel() {
        return (GeneralPaymentModel) model;
    }

    public String getAgentCode() {
        return getPaymentModel().getAgentCode();
    }

    /**
     * True only for a non-null empty code, which validate produces by writing "".
     */
    public boolean isAgentCodeEmpty() {
        return getPaymentModel().getAgentCode() != null &&
                getPaymentModel().getAgentCode().isEmpty();
    }

    public String getHasebHint(){
        return getNavigationActivity().getString(R.string.toHasebh);
    }


    public void submit() {
        if (validate()) {
            // secondButton is the button whose animation onModelLoaded reverts.
            submit(false, true, ((AccountPaymentBinding) getHasebView().getBinding()).secondButton);
        }
    }

    public void scanQrCode(){
        // Without camera permission this does nothing.
        if (getHasebView().hasCameraPermission()){
            openQrScanner();
        }
    }

    public QrScanFragment getHasebView() {
        return (QrScanFragment) super.getFragment();
    }

    /**
     * Besides the amount and agent code, the selected account must pass isInt, because
     * getRequestType parses it with Integer.parseInt. A failed account check only returns false;
     * it marks no field.
     */
    public boolean validate() {
        boolean valid = true;
        if (getPaymentModel().getAmount() == null || getPaymentModel().getAmount().isEmpty()) {
            valid = false;
            setAmount2("");
        }

        // The code must be non-empty, not "0", and pass isInt. Unlike the cash withdrawal form, it
        // has no nine-digit pattern.
        if (getPaymentModel().getAgentCode() == null || getPaymentModel().getAgentCode().isEmpty() || getPaymentModel().getAgentCode().equalsIgnoreCase("0")
                || !isInt(getPaymentModel().getAgentCode())) {
            valid = false;
            setAgentCode("");
        }

        if (!isInt(getSelectedAccountNo())) {
            valid = false;
        }

        return valid;
    }

    public void openQrScanner(){
        Intent i = new Intent(getHasebView().getBaseActivity(), QrCodeActivity.class);
        // Request code 101 tells the scan result apart in the host activity.
        getHasebView().getBaseActivity().startActivityForResult(i, 101);
    }

    public NavigationActivity getNavigationActivity() {
        return (NavigationActivity) super.getActivity();
    }


    public void onModelLoaded(GeneralPaymentModel model) {
        // The base class handles the reply first, then the button animation stops.
        super.onResponse(model);
        ((AccountPaymentBinding) getHasebView().getBinding()).secondButton.revertAnimation();
    }

    @Override
    public void onResponse(BaseModel data) {
        onModelLoaded((GeneralPaymentModel) data);
    }

    @Override
    BaseModel createModel() {
        return getPaymentModel();
    }

    @Override
    public BaseActivity getActivity() {
        return getNavigationActivity();
    }

    @Override
    public BaseBindingFragment getFragment() {
        return getHasebView();
    }

    /**
     * Stores the code and notifies three binding ids so the bound views read it again.
     */
    public void setAgentCode(String agentCode) {
        getPaymentModel().setAgentCode(agentCode);
        notifyPropertyChanged(2);
        notifyPropertyChanged(22);
        notifyPropertyChanged(1);
    }

    @Override
    public String getRequestType() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("token", getLoginModel().getToken());
            jsonObject.put("fromAccount", Integer.parseInt(getSelectedAccountNo()));
            jsonObject.put("amount", getPaymentModel().getAmount());
            // A parse failure here or on the account number ends the try block. The empty catch
            // then returns only the keys put so far.
            jsonObject.put("toMfloosAccount", Integer.parseInt(getPaymentModel().getAgentCode()));
            Long time = CodingUtils.currentTimestamp();
            // The hash concatenates the timestamp, token, selected account number, login hash,
            // agent code and amount, in that order.
            String hash = CodingUtils.sha256Hex(time + getLoginModel().getToken() + getSelectedAccountNo() + getLoginModel().getHash() + getAgentCode() + getAmount2());
            jsonObject.put("hash", hash);
            jsonObject.put("timestamp", time);
        } catch (Exception e) {

        }
        return jsonObject.toString();
    }

    @Override
    public String getRequestSubtype() {
        return "haseb";
    }

    @Override
    public String getConfirmType() {
        // Built again, so the confirm body gets its own timestamp and hash.
        return getRequestType();
    }

    @Override
    public String getConfirmSubtype() {
        return "gethasebcommission";
    }

    @Override
    public String getHeaderText() {
        // Amount, currency of the selected account, and the agent code on a second line.
        return getPaymentModel().getAmount() + " " + getSelectedAccount().getAccountCurrency() + " will be deposit into" + "\n" +
                "Accont NO :" + getPaymentModel().getAgentCode();
    }
}
