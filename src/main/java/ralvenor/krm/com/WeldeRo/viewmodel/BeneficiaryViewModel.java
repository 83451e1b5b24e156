/*
 * Drives a form that sends an amount from the selected account to an account number the user
 * types, backed by a DepositeMfloosModel. submitDeposit validates both fields. It then either
 * shows a confirmation text when LoginViewModel.isLoginSkipped is set, or runs the base submit
 * with the form's submit button. getRequestType builds the signed JSON payload used with both the
 * transfer and commission subtypes. A success result routed to showSuccessScreen also stops the
 * button's loading animation.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.model.DepositeMfloosModel;
import ralvenor.krm.com.WeldeRo.utils.CodingUtils;
import ralvenor.krm.com.WeldeRo.view.fragment.BaseBindingFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.TransferToBankAccountFragment;

import com.WeldeRo.R;
import com.app.databinding.TransferFormBinding;

import org.json.JSONObject;

public class BeneficiaryViewModel extends BaseViewModel {
    public BeneficiaryViewModel(DataStore lStore, TransferToBankAccountFragment view) {
        super(lStore, view);
        setModel(new DepositeMfloosModel());
    }

    @Override
    BaseModel createModel() {
        return getModel();
    }

    @Override
    public BaseBindingFragment getFragment() {
        return getView();
    }

    DepositeMfloosModel getModel() {
        return (DepositeMfloosModel) model;
    }

    /**
     * Both checks always run, so an empty amount and a bad destination are flagged together. A
     * destination that is null, empty or fails isInt is reset to an empty string through
     * setToAccountAndRefresh.
     */
    public boolean validateInputs() {
        boolean lResult = true;
        if (getModel().getAmount() == null || getModel().getAmount().isEmpty()) {
            setAmount2("");
            lResult = false;
        }
        if (getModel().getToAccount() == null || getModel().getToAccount().isEmpty() || !isInt(getModel().getToAccount())) {
            setToAccountAndRefresh("");
            lResult = false;
        }
        return lResult;
    }

    public void submitDeposit() {
        if (validateInputs()) {
            // When login was skipped, the user first sees a fixed Arabic summary of the amount,
            // the selected account's currency and the destination instead of an immediate submit.
            if (LoginViewModel.isLoginSkipped) {
                showConfirmation("سوف يتم إيداع "+getModel().getAmount() + " "+getSelectedAccount().getAccountCurrency()
                + "\n"+"لحساب رقم: " + getModel().getToAccount()+"\n\nهل تريد المتابعة؟");
            } else {
                submit(false, true, ((TransferFormBinding) getView().getBinding()).submitButton);
            }
        }
    }

    public TransferToBankAccountFragment getView() {
        return (TransferToBankAccountFragment) super.getFragment();
    }

    /**
     * Calls the base showSuccessScreen directly, because this class's override routes back here
     * and would recurse.
     */
    public void onModelLoaded(DepositeMfloosModel model) {
        super.showSuccessScreen(model);
        ((TransferFormBinding) getView().getBinding()).submitButton.revertAnimation();
    }

    @Override
    public void showSuccessScreen(BaseModel baseModel) {
        onModelLoaded((DepositeMfloosModel) baseModel);
    }

    public String getToAccount3() {
        return getModel().getToAccount();
    }

    /**
     * True only for a non-null empty string; a null destination gives false.
     */
    public boolean isToAccountEmpty() {
        return getModel().getToAccount() != null && getModel().getToAccount().isEmpty();
    }

    public String getFromAccountMessage() {
        return getActivity().getString(R.string.msgEnter_FromAcc);
    }

    /**
     * Stores the value, then raises three property-change notifications so bindings on those ids
     * re-read the model.
     */
    public void setToAccountAndRefresh(String toAccount) {
        getModel().setToAccount(toAccount);
        notifyPropertyChanged(77);
        notifyPropertyChanged(39);
        notifyPropertyChanged(76);
    }

    /**
     * Both account numbers go through Integer.parseInt, so a non-numeric one throws. The catch
     * then ends the filling, and only the fields put so far are returned as the JSON string.
     */
    @Override
    public String getRequestType() {
        JSONObject request = new JSONObject();
        try {
            request.put("token", getLoginModel().getToken());
            request.put("fromAccount", Integer.parseInt(getSelectedAccountNo()));
            request.put("amount", getModel().getAmount());
            request.put("toAccount", Integer.parseInt(getModel().getToAccount()));
            // The hash input joins timestamp, token, source account, login hash, destination and
            // amount with no separators. For example timestamp 99, token t, source 12, hash h,
            // destination 34 and amount 5 give 99t12h345, which is hashed as SHA-256 hex. The same
            // timestamp is also sent in the payload.
            Long currentTimeStamp = CodingUtils.currentTimestamp();
            StringBuilder hashElements = new StringBuilder();
            hashElements.append(currentTimeStamp);
            hashElements.append(getLoginModel().getToken());
            hashElements.append(getSelectedAccountNo());
            hashElements.append(getLoginModel().getHash());
            hashElements.append(getModel().getToAccount());
            hashElements.append(getAmount2());
            String hashString = hashElements.toString();
            String hash = CodingUtils.sha256Hex(hashString);
            request.put("hash", hash);
            request.put("timestamp", currentTimeStamp);
        } catch (Exception ignored) {
        }
        return request.toString();
    }

    @Override
    public String getRequestSubtype() {
        return "transfertoaccount";
    }

    /**
     * Reuses the transfer payload, so every call builds a fresh timestamp and hash.
     */
    @Override
    public String getConfirmType() {
        return getRequestType();
    }

    @Override
    public String getConfirmSubtype() {
        return  "gettransfertoaccountcommission" ;
    }

    @Override
    public String getHeaderText() {
        return getModel().getAmount() + " "
                + getSelectedAccount().getAccountCurrency() +" will be deposit into\n"+"Accont NO :"+ getModel().getToAccount();
    }
}
