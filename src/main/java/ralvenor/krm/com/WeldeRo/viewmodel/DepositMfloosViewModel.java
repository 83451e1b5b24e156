/*
 * Runs the transfer form for the "depositmfloos" request. A DepositeMfloosModel holds the
 * destination account and the amount. validate gates submit, and the JSON body with its SHA-256
 * hash is also reused for the commission confirm call. getFragment is typed with
 * AccountTransferBinding, so submitButton is reached without a cast, both when sending and when
 * reverting the animation in onModelLoaded.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.model.DepositeMfloosModel;
import ralvenor.krm.com.WeldeRo.utils.CodingUtils;
import ralvenor.krm.com.WeldeRo.view.fragment.BaseBindingFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.DepositMfloosFragment;

import com.WeldeRo.R;
import com.app.databinding.AccountTransferBinding;

import org.json.JSONObject;

public class DepositMfloosViewModel extends BaseViewModel {

    public DepositMfloosViewModel(DataStore dataStore, BaseBindingFragment view) {
        super(dataStore, view);
        setModel(new DepositeMfloosModel());
    }

    public String getToAccount() {
        return getDepositModel().getToAccount();
    }

    /**
     * True only for a non-null empty value, which validate produces by writing "".
     */
    public boolean isToAccountEmpty() {
        return getDepositModel().getToAccount() != null &&
                getDepositModel().getToAccount().isEmpty();
    }

    public String getFromAccountHint() {
        return getActivity().getString(R.string.msgEnter_FromAcc);
    }

    DepositeMfloosModel getDepositModel() {
        return (DepositeMfloosModel) model;
    }

    /**
     * Both checks run. Unlike the cash withdrawal form, the destination only has to pass the
     * inherited isInt check, with no digit limit and no refusal of "0".
     */
    public boolean validate() {
        boolean valid = true;
        if (getDepositModel().getAmount() == null || getDepositModel().getAmount().isEmpty()) {
            valid = false;
            setAmount2("");
        }

        if (getDepositModel().getToAccount() == null || getDepositModel().getToAccount().isEmpty() || !isInt(getDepositModel().getToAccount())) {
            valid = false;
            setToAccount("");
        }

        return valid;
    }

    public void submit() {
        if (validate()) {
            // Passes the submit button that onModelLoaded later reverts.
            submit(false, true, getFragment().getBinding().submitButton);
        }
    }

    public void onModelLoaded(DepositeMfloosModel model) {
        // The base class handles the reply before the animation stops.
        super.onResponse(model);
        getFragment().getBinding().submitButton.revertAnimation();
    }

    @Override
    public void onResponse(BaseModel data) {
        onModelLoaded((DepositeMfloosModel) data);
    }

    @Override
    BaseModel createModel() {
        return getDepositModel();
    }

    @Override
    public BaseBindingFragment<AccountTransferBinding, DepositMfloosViewModel> getFragment() {
        // The cast to DepositMfloosFragment fixes the binding type that callers of getFragment
        // rely on.
        return (DepositMfloosFragment) super.getFragment();
    }

    /**
     * Stores the account and notifies three binding ids so the bound field, its hint and its error
     * read the new state again.
     */
    public void setToAccount(String toAccount) {
        getDepositModel().setToAccount(toAccount);
        notifyPropertyChanged(77);
        notifyPropertyChanged(39);
        notifyPropertyChanged(76);
    }

    @Override
    public String getRequestType() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("token", getLoginModel().getToken());
            jsonObject.put("fromAccount", Integer.parseInt(getSelectedAccountNo()));
            jsonObject.put("amount", getDepositModel().getAmount());
            // Parsing either account number can throw. The empty catch then returns only the keys
            // already put.
            jsonObject.put("toMfloosAccount", Integer.parseInt(getDepositModel().getToAccount()));
            Long time = CodingUtils.currentTimestamp();
            // The hash concatenates the timestamp, token, selected account number, login hash,
            // destination account and amount, in that order.
            String hash = CodingUtils.sha256Hex(time + getLoginModel().getToken() + getSelectedAccountNo() + getLoginModel().getHash() + getDepositModel().getToAccount() + getAmount2());
            jsonObject.put("hash", hash);
            jsonObject.put("timestamp", time);
        } catch (Exception e) {

        }

        return jsonObject.toString();
    }

    @Override
    public String getRequestSubtype() {
        return "depositmfloos";
    }

    @Override
    public String getConfirmType() {
        // Builds the body again, with a fresh timestamp and hash.
        return getRequestType();
    }

    @Override
    public String getConfirmSubtype() {
        return "getmfloosdepoistcommission";
    }

    @Override
    public String getHeaderText() {
        // Amount, currency of the selected account, and the destination on a second line.
        return getDepositModel().getAmount() + " " + getSelectedAccount().getAccountCurrency()
                + " will be deposit into" + "\n" + "Accont NO :" + getDepositModel().getToAccount();
    }
}
