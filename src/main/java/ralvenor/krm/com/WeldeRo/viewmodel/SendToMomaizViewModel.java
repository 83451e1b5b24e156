/*
 * Sends an amount to a recipient identified by an agent code. The form input is validated and a
 * signed request is posted after a commission step that reuses the same JSON. The binding getters
 * isAgentCodeEmpty and getAgentCodeError read the GeneralPaymentModel that setAgentCode7 and
 * setAmount2 write, and the setter raises three notifications so the form re-reads them.
 * handleResult hands the reply to the base handler, then reverts the submit button.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.model.GeneralPaymentModel;
import ralvenor.krm.com.WeldeRo.utils.CodingUtils;
import ralvenor.krm.com.WeldeRo.view.activities.BaseActivity;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;
import ralvenor.krm.com.WeldeRo.view.fragment.BaseBindingFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.SendToMomaizFragment;

import com.WeldeRo.R;
import com.app.databinding.SendToMomaizBinding;

import org.json.JSONObject;

public class SendToMomaizViewModel extends BaseViewModel {

    public SendToMomaizViewModel(DataStore store, SendToMomaizFragment view) {
        super(store, view);
        setModel(new GeneralPaymentModel());
    }


    GeneralPaymentModel getPaymentModel() {
        return (GeneralPaymentModel) model;
    }

      public String getAgentCode7 ()
    {
        return getPaymentModel ().getAgentCode ();
    }

    /**
     * Only "" counts as empty. A null code is treated as untouched and shows no error.
     */
    public boolean isAgentCodeEmpty() {
        return (getPaymentModel().getAgentCode() != null && getPaymentModel().getAgentCode().isEmpty());
    }

    /**
     * One message serves every failing case, since the only error flagged is a missing code.
     */
    public String getAgentCodeError() {
        return getNavigationActivity ().getString (R.string.msg_EnterUserCode);
    }

    public void submit() {
        if (validate()) {
            submit(false, true, ((SendToMomaizBinding) getTransferView().getBinding()).submitButton);
        }
    }

    public SendToMomaizFragment getTransferView() {
        return (SendToMomaizFragment) super.getFragment();
    }

    public boolean validate() {

        boolean isValid = true;
        if (getPaymentModel().getAmount() != null && !getPaymentModel().getAmount().isEmpty()) {

        } else {
            setAmount2("");
            isValid = false;
        }
        // equalsIgnoreCase against "0" acts as plain equals. Only the exact "0" is rejected, while
        // "00" passes.
        if ((getPaymentModel().getAgentCode() == null || getPaymentModel().getAgentCode().isEmpty()
                || getPaymentModel().getAgentCode().equalsIgnoreCase("0"))) {
            // Replacing "0" or null with "" makes isAgentCodeEmpty true and fires the
            // notifications, so the error shows.
            setAgentCode7 ("");
            isValid = false;
        }
        return isValid;
    }

    /**
     * Uses super.getActivity because getActivity is overridden to call this method, so the
     * override here would recurse.
     */
    public NavigationActivity getNavigationActivity() {
        return (NavigationActivity) super.getActivity();
    }

    public void handleResult(GeneralPaymentModel result ) {
        super.onResponse(result);
        ((SendToMomaizBinding) getTransferView().getBinding()).submitButton.revertAnimation();
    }

    @Override
    public void onResponse(BaseModel model) {
        handleResult((GeneralPaymentModel) model);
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
        return getTransferView();
    }

    public void setAgentCode7 (String value)
    {
        getPaymentModel ().setAgentCode (value);
        notifyPropertyChanged (2);
        notifyPropertyChanged (22);
        notifyPropertyChanged (1);
    }



    @Override
    public String getRequestType() {

        JSONObject jObject = new JSONObject();
        try {
            jObject.put("token", getLoginModel().getToken());
            // parseInt throws for a non-numeric account number or one outside int range. The
            // swallowed exception leaves only the token in the JSON.
            jObject.put ("fromAccount", Integer.parseInt(getSelectedAccountNo()));
            jObject.put("amount", getPaymentModel().getAmount());
            // Both keys carry the same unparsed agent code string, which the hash below also uses
            // through getAgentCode7.
            jObject.put ("momaizNo", getPaymentModel().getAgentCode());
            jObject.put ("momaiz", getPaymentModel().getAgentCode());
            Long tsLong = CodingUtils.currentTimestamp();
            // request signature over timestamp, session, account and payload fields
            String hash = CodingUtils.sha256Hex (tsLong + getLoginModel ().getToken() + getSelectedAccountNo() + getLoginModel().getHash() + getAgentCode7() + getAmount2());
            jObject.put ("hash",hash);
            jObject.put ("timestamp", tsLong);
        } catch (Exception ignored) {}
        return jObject.toString();
    }

    @Override
    public String getRequestSubtype() {
        return "sendtomomaiz";
    }

    @Override
    public String getConfirmType() {
        return getRequestType();
    }

    @Override
    public String getConfirmSubtype() {
        return "getremittancecommission";
    }

    /**
     * For amount "250" and code "123" this yields "250 ", the account currency, " will be transfer
     * to", a line break, then "Accont NO :123".
     */
    @Override
    public String getHeaderText ()
    {
        return getPaymentModel ().getAmount () + " " + getSelectedAccount ().getAccountCurrency () + " will be transfer to\n" +
                "Accont NO :" + getPaymentModel ().getAgentCode ();
    }

}
