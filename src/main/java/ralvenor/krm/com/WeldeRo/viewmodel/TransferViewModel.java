/*
 * Drives a transfer between the user's own accounts: the destination comes from a spinner over the
 * login accounts and the source from the base class's selected account. validateForm checks the
 * form, and submitDeposit then confirms or submits. getRequestType builds the same signed JSON
 * payload, under the same subtypes, as BeneficiaryViewModel. A success result passes through
 * showSuccessScreen, which also stops the submit button's animation.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.model.DepositeMfloosModel;
import ralvenor.krm.com.WeldeRo.utils.CodingUtils;
import ralvenor.krm.com.WeldeRo.view.fragment.BaseBindingFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.TransferBetweenFragment;

import com.WeldeRo.R;
import com.app.databinding.AccountFormBinding;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.json.JSONObject;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class TransferViewModel extends BaseViewModel {

    public TransferViewModel(DataStore lStore, TransferBetweenFragment view) {
        super(lStore, view);
        setModel(new DepositeMfloosModel());
    }

    public DepositeMfloosModel getDepositModel() {
        return (DepositeMfloosModel) model;
    }


    @Override
    public BaseModel createModel() {
        return getDepositModel();
    }

    @Override
    public BaseBindingFragment getFragment() {
        return getTypedView();
    }

    public TransferBetweenFragment getTypedView() {
        return (TransferBetweenFragment) super.getFragment();
    }


    /**
     * Stops at the first problem, so only one is reported. An empty amount is reset through
     * setAmount2, and a missing destination or one equal to the source, compared ignoring case,
     * shows an alert. For example amount 50 with source and destination both 1002 shows the alert
     * and returns false.
     */
    public boolean validateForm() {
        if (getDepositModel().getAmount() == null || getDepositModel().getAmount().isEmpty()) {
            setAmount2("");
        } else if (getDepositModel().getToAccount() == null || getDepositModel().getToAccount().isEmpty()) {
            new SweetAlertDialog(getActivity())
                    .setContentText(getActivity().getString(R.string.accountsValidation))
                    .show();
        } else if (getSelectedAccountNo().equalsIgnoreCase(getDepositModel().getToAccount())) {
            new SweetAlertDialog(getActivity())
                    .setContentText(getActivity().getString(R.string.accountsValidation))
                    .show();
        } else {

            return true;
        }
        return false;
    }



    @Override
    public void onAccountSelected(int pos) {
        super.onAccountSelected(pos);
    }

    /**
     * Uses the base showSuccessScreen because the override below routes here and calling it would
     * recurse.
     */
    public void onModelLoaded(DepositeMfloosModel lModel) {
        super.showSuccessScreen(lModel);
        ((AccountFormBinding) getTypedView().getBinding()).submitButton.revertAnimation();
    }

    @Override
    public void showSuccessScreen(BaseModel baseModel) {
        onModelLoaded((DepositeMfloosModel) baseModel);
    }

    /**
     * The spinner position indexes getAccountsModels directly, so the spinner must list accounts
     * in that order. Until a choice is made, the destination stays whatever the model holds, which
     * validateForm rejects when null or empty.
     */
    public MaterialSpinner.OnItemSelectedListener accountSelectedListener = new MaterialSpinner.OnItemSelectedListener() {
        @Override
        public void onItemSelected(MaterialSpinner materialSpinner, int position, long id, Object item) {
            getDepositModel().setToAccount(getLoginModel().getAccountsModels().get(position).getAccountNo());
        }
    };

    /**
     * Both account numbers must parse as int; otherwise the catch ends the filling early and the
     * partly built JSON is returned.
     */
    @Override
    public String getRequestType() {
        JSONObject request = new JSONObject();
        try {
            request.put("token", getLoginModel().getToken());
            request.put("fromAccount", Integer.parseInt(getSelectedAccountNo()));
            request.put("amount", getDepositModel().getAmount());
            request.put("toAccount", Integer.parseInt(getDepositModel().getToAccount()));
            // The hash input is timestamp, token, source, login hash, destination and amount
            // joined without separators, then hashed as SHA-256 hex. The same timestamp goes into
            // the payload.
            Long currentTimeStamp = CodingUtils.currentTimestamp();
            StringBuilder hashElements = new StringBuilder();
            hashElements.append(currentTimeStamp);
            hashElements.append(getLoginModel().getToken());
            hashElements.append(getSelectedAccountNo());
            hashElements.append(getLoginModel().getHash());
            hashElements.append(getDepositModel().getToAccount());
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
     * When login was skipped, the user first confirms a fixed Arabic summary; otherwise the base
     * submit runs with the form's button.
     */
    public void submitDeposit() {
        if (validateForm()) {
            if (LoginViewModel.isLoginSkipped) {
                showConfirmation("سوف يتم إيداع "+getDepositModel().getAmount() + " "+getSelectedAccount().getAccountCurrency()
                + "\n"+"لحساب رقم: " + getDepositModel().getToAccount()+"\n\nهل تريد المتابعة؟");
            } else {
                submit(false, true, ((AccountFormBinding) getTypedView().getBinding()).submitButton);
            }
        }
    }

    /**
     * Builds the payload afresh, so the commission check gets its own timestamp and hash.
     */
    @Override
    public String getConfirmType() {
        return getRequestType();
    }

    @Override
    public String getConfirmSubtype() {
        return  "gettransfertoaccountcommission" ;
    }
}
