/*
 * Collects an amount, a beneficiary name of at least three words and a nine-character mobile
 * number, then submits a signed transfer request preceded by a commission step. The binding
 * getters isNameInvalid and isNumberInvalid, and their error texts, read the SendMfloosModel that
 * setBeneficiaryName2, setBeneficiaryNumber2 and setAmount2 write. Each setter raises property
 * notifications so the form re-reads those getters. getConfirmType reuses the transfer JSON under
 * a commission subtype. handleResult passes the reply to the base handler before reverting the
 * submit button's animation.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.model.SendMfloosModel;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.utils.CodingUtils;
import ralvenor.krm.com.WeldeRo.view.fragment.BaseBindingFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.SendMfloosFragment;

import com.WeldeRo.R;
import com.app.databinding.RegistrationFormBinding;

import org.json.JSONObject;

public class SendMfloosRemittanceViewModel extends BaseViewModel {

    public SendMfloosRemittanceViewModel(DataStore store, SendMfloosFragment view) {
        super(store, view);
        setModel(new SendMfloosModel());
    }


    SendMfloosModel getSendModel() {
        return (SendMfloosModel) model;
    }


    /**
     * null shows no error. "" fails, and so does a filled name with fewer than three words, e.g.
     * "Ali Hassan" splits into two parts.
     */
    public boolean isNameInvalid() {
        return (getSendModel().getBeneficiaryName() != null && getSendModel().getBeneficiaryName().isEmpty())
                || (getSendModel().getBeneficiaryName() != null && !getSendModel().getBeneficiaryName().isEmpty()
                && splitName(getSendModel().getBeneficiaryName()).length < 3);
    }

    public String getNameError() {
        return getSendModel().getBeneficiaryName() != null && !getSendModel().getBeneficiaryName().isEmpty() ?
                getActivity().getString(R.string.msgEnter_SendName_not_full) + " 3 " + getActivity().getString(R.string.msg_names)
                : getActivity().getString(R.string.msgEnter_SendName);
    }

    /**
     * Only "" picks the phone hint. null or a wrong-length number gets the second text.
     */
    public String getNumberError() {
        return getSendModel().getBeneficiaryNumber() != null && getSendModel().getBeneficiaryNumber().isEmpty() ?
                getActivity().getString(R.string.hint_phone)
                : getActivity().getString(R.string.msgEnter_SendMobails2);
    }

    /**
     * Only the length is checked, not the characters, so "12345678a" passes.
     */
    public boolean isNumberInvalid() {
        return (getSendModel().getBeneficiaryNumber() != null && getSendModel().getBeneficiaryNumber().isEmpty())
                || (getSendModel().getBeneficiaryNumber() != null && !getSendModel().getBeneficiaryNumber().isEmpty()
                && getSendModel().getBeneficiaryNumber().length() != 9);
    }

    public String getBeneficiaryName2() {
        return getSendModel().getBeneficiaryName();
    }

    public String getBeneficiaryNumber2() {
        return getSendModel().getBeneficiaryNumber();
    }

    public boolean validate() {
        boolean isValid = true;
        if (getSendModel().getAmount() != null && !getSendModel().getAmount().isEmpty()) {

        } else {
            setAmount2("");
            isValid = false;
        }

        // The else-if means an empty number is flagged only as empty, never also as wrong length.
        if (getSendModel().getBeneficiaryNumber() == null || getSendModel().getBeneficiaryNumber().isEmpty()) {
            setBeneficiaryNumber2("");
            isValid = false;
        } else if (getSendModel().getBeneficiaryNumber().length() != 9) {
            notifyPropertyChanged(25);
            notifyPropertyChanged(9);
            notifyPropertyChanged(11);
            isValid = false;
        }
        if (getSendModel().getBeneficiaryName() != null && !getSendModel().getBeneficiaryName().isEmpty()) {

            // the beneficiary needs at least three name parts
            if (splitName(getSendModel().getBeneficiaryName()).length < 3) {
                // The name is the last check, so returning here skips nothing: the amount and
                // number have already been flagged.
                notifyPropertyChanged(24);
                notifyPropertyChanged(8);
                notifyPropertyChanged(10);
                return false;
            }
        } else {
            setBeneficiaryName2("");
            isValid = false;
        }
        return isValid;
    }

    public void submit() {
        if (validate()) {
            // The button is handed to the base submit rather than animated here. handleResult
            // reverts it when the reply arrives.
            submit(false, true, ((RegistrationFormBinding) getViewInterface().getBinding()).submitButton);
        }
    }

    public SendMfloosFragment getViewInterface() {
        return (SendMfloosFragment) super.getFragment();
    }

    public void handleResult(SendMfloosModel result) {
        super.onResponse(result);
        ((RegistrationFormBinding) getViewInterface().getBinding()).submitButton.revertAnimation();
    }

    @Override
    public void onResponse(BaseModel model) {
        handleResult((SendMfloosModel) model);
    }

    @Override
    BaseModel createModel() {
        return getSendModel();
    }

    @Override
    public BaseBindingFragment getFragment() {
        return getViewInterface();
    }

    public void setBeneficiaryName2(String value) {
        getSendModel().setBeneficiaryName(value);
        notifyPropertyChanged(24);
        notifyPropertyChanged(8);
        notifyPropertyChanged(10);
    }

    public void setBeneficiaryNumber2(String value) {
        getSendModel().setBeneficiaryNumber(value);
        notifyPropertyChanged(25);
        notifyPropertyChanged(9);
        notifyPropertyChanged(11);
    }


    /**
     * Trimming first stops leading spaces from yielding an empty first part, so "  Ali  Hassan
     * Omar " gives three parts. null gives zero parts.
     */
    public String[] splitName(String name) {
        if (name != null)
            return name.trim().split("\\s+");
        return new String[0];
    }

    @Override
    public String getRequestType() {

        JSONObject jObject = new JSONObject();
        try {
            jObject.put("token", getLoginModel().getToken());
            // parseInt throws for a non-numeric account number or one outside int range. The catch
            // below then returns only the token.
            jObject.put ("fromAccount", Integer.parseInt(getSelectedAccountNo()));
            jObject.put("amount", getSendModel().getAmount());
            jObject.put ("ReceiverMobile", getSendModel().getBeneficiaryNumber());
            // The name is sent only in encrypted form, and the hash below is also built over the
            // encrypted name, not the plain one.
            jObject.put ("ReceiverName",AppUtils.encryptForServer(getSendModel().getBeneficiaryName()));
            Long tsLong = CodingUtils.currentTimestamp();
            // request signature over timestamp, session, account and payload fields
            String hash = CodingUtils.sha256Hex (tsLong + getLoginModel().getToken() + getSelectedAccountNo() + getLoginModel().getHash()
                    + AppUtils.encryptForServer(getSendModel().getBeneficiaryName()) + getAmount2() + getSendModel().getBeneficiaryNumber());
            jObject.put ("hash",hash);
            jObject.put ("timestamp", tsLong);

        } catch (Exception ignored){}
        return jObject.toString();
    }

    @Override
    public String getRequestSubtype() {
        return "SendMfloosRemittance";
    }

    /**
     * Sends the same body as the transfer, rebuilt on each call with a fresh timestamp and hash.
     */
    @Override
    public String getConfirmType() {
        return getRequestType();
    }

    @Override
    public String getConfirmSubtype() {
        return "getMfloosRemittanceComission";
    }

    /**
     * Built from the receive_name label, the beneficiary name, then two line breaks.
     */
    @Override
    public String getMessage() {
        return getActivity().getString(R.string.receive_name) + getBeneficiaryName2() + "\n\n";
    }

}
