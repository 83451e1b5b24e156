/*
 * Runs the cash withdrawal form. It holds a GeneralPaymentModel, checks the amount and agent code
 * typed into the bound fields, and on a valid submit hands over to the inherited submit flow along
 * with the form's submit button. getRequestType builds the JSON body: session token, source
 * account, amount, destination number, timestamp and a SHA-256 hash. getConfirmType reuses that
 * same body under a different subtype. Replies come back through onResponse, which casts them and
 * passes them to onModelLoaded; that method forwards to the base class and then stops the button
 * animation.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.model.GeneralPaymentModel;
import ralvenor.krm.com.WeldeRo.utils.CodingUtils;
import ralvenor.krm.com.WeldeRo.view.activities.BaseActivity;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;
import ralvenor.krm.com.WeldeRo.view.fragment.BaseBindingFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.CashWithdrawFragment;

import com.WeldeRo.R;
import com.app.databinding.AccountFormBindingImpl;

import org.json.JSONObject;

public class CashWithdrawalViewModel extends BaseViewModel {

    public CashWithdrawalViewModel(DataStore dataStore, CashWithdrawFragment view) {
        super(dataStore, view);
        setModel(new GeneralPaymentModel());
    }

    /**
     * Casts the inherited model field. The cast holds because the constructor installs a
     * GeneralPaymentModel.
     */
    GeneralPaymentModel getPaymentModel() {
        return (GeneralPaymentModel) model;
    }

    public String getAgentCode() {
        return getPaymentModel().getAgentCode();
    }

    /**
     * True only for a non-null empty code. A field that was never touched (null) therefore shows
     * as not empty, and validate writes "" to make this true after a failed check.
     */
    public boolean isAgentCodeEmpty() {
        return getPaymentModel().getAgentCode() != null &&
                getPaymentModel().getAgentCode().isEmpty();
    }

    public String getAgentCodeHint() {
        return getNavigationActivity().getString(R.string.msgEnter_ToAccelem);
    }

    /**
     * Nothing is sent unless validate passes. The submit button passed here is the one whose
     * animation onModelLoaded reverts.
     */
    public void submit() {
        if (validate()) {
            submit(false, true, ((AccountFormBindingImpl) getCashWithdrawalView().getBinding()).submitButton);
        }
    }

    public CashWithdrawFragment getCashWithdrawalView() {
        return (CashWithdrawFragment) super.getFragment();
    }

    /**
     * Every check runs even after an earlier one fails, so all bad fields get marked in one pass.
     * The agent code must be 1 to 9 digits and not "0". For example, "12345" passes, while "0",
     * "12a" and "1234567890" (ten digits) fail. Nine digits at most keeps Integer.parseInt in
     * getRequestType inside int range.
     */
    public boolean validate() {
        boolean valid = true;
        if (getPaymentModel().getAmount() == null || getPaymentModel().getAmount().isEmpty()) {
            valid = false;
            setAmount2("");
        }

        if (getPaymentModel().getAgentCode() == null || getPaymentModel().getAgentCode().isEmpty() || getPaymentModel().getAgentCode().equalsIgnoreCase("0")
                || !getPaymentModel().getAgentCode().matches("[0-9]{1,9}")) {
            valid = false;
            setAgentCode("");
        }

        return valid;
    }

    public NavigationActivity getNavigationActivity() {
        return (NavigationActivity) super.getActivity();
    }

    /**
     * The base class handles the reply first; the button animation is reverted only after that.
     */
    public void onModelLoaded(GeneralPaymentModel model) {
        super.onResponse(model);
        ((AccountFormBindingImpl) getCashWithdrawalView().getBinding()).submitButton.revertAnimation();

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
        return getCashWithdrawalView();
    }

    /**
     * Stores the code, then notifies three binding property ids so the views bound to them read
     * the new state again.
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
            // Integer.parseInt throws on a non-numeric account number. The catch then leaves only
            // the keys that were put before the failure.
            jsonObject.put("fromAccount", Integer.parseInt(getSelectedAccountNo()));
            jsonObject.put("amount", getPaymentModel().getAmount());
            jsonObject.put("toMfloosAccount", Integer.parseInt(getPaymentModel().getAgentCode()));
            Long time = CodingUtils.currentTimestamp();
            // request hash over timestamp, session token, accounts and amount
            String hash = CodingUtils.sha256Hex(time + getLoginModel().getToken() + getSelectedAccountNo() + getLoginModel().getHash() + getAgentCode() + getAmount2());
            // The hash concatenates, with no separators, the timestamp, token, selected account
            // number, login hash, agent code and amount, in that order.
            jsonObject.put("hash", hash);
            // The same timestamp that went into the hash is sent, so the receiver can compute the
            // hash again.
            jsonObject.put("timestamp", time);
        } catch (Exception e) {

        }
        return jsonObject.toString();
    }

    @Override
    public String getRequestSubtype() {
        return "Cashwithdrawalmfloos";
    }

    /**
     * Calls getRequestType again, which takes a new timestamp, so the confirm body carries its own
     * time and hash.
     */
    @Override
    public String getConfirmType() {
        return getRequestType();
    }

    @Override
    public String getConfirmSubtype() {
        return "Getmflooscashwithdrawalcommission";
    }

    @Override
    public String getHeaderText() {
        // Summary of amount, account currency and destination number, with the number on a second
        // line.
        return getPaymentModel().getAmount() + " " + getSelectedAccount().getAccountCurrency() + " will be deposite  into  " + "\n" + "Accont NO :" + getPaymentModel().getAgentCode();
    }
}
