/*
 * Backs a form that cancels a remittance by its 8-character number. The binding reads
 * getAgentCode2, isAgentCodeInvalid and getAgentCodeError, and setAgentCode2 writes into a
 * GeneralPaymentModel. cancelRemittance validates the number, starts the button animation and
 * submits. getRequestType and getRequestSubtype supply the body and subtype, and setModel replaces
 * the model and stops the animation.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.model.GeneralPaymentModel;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.utils.CodingUtils;
import ralvenor.krm.com.WeldeRo.view.activities.BaseActivity;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;
import ralvenor.krm.com.WeldeRo.view.fragment.BaseBindingFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.CancelMfloosRemittanceFragment;

import com.WeldeRo.R;
import com.app.databinding.AuthFormBindingImpl;

import org.json.JSONObject;

public class MFloosCancelRemittanceViewModel extends BaseViewModel {

    GeneralPaymentModel getRemittanceModel() {
        return ((GeneralPaymentModel) model);
    }


    public String getAgentCode2() {
        return this.getRemittanceModel().getAgentCode();
    }

    /**
     * Null counts as valid, so an untouched field shows no error. Empty text, or any length other
     * than 8, is invalid; the characters themselves are not checked here.
     */
    public boolean isAgentCodeInvalid() {
        return (this.getRemittanceModel().getAgentCode() != null && this.getRemittanceModel().getAgentCode().isEmpty()) ||
                (this.getRemittanceModel().getAgentCode() != null && !this.getRemittanceModel().getAgentCode().isEmpty() && this.getRemittanceModel().getAgentCode().length() != 8);
    }


    public String getAgentCodeError() {
        // Empty text gets msg_EnterTransferNo; any other invalid value gets transValidation.
        return (this.getRemittanceModel().getAgentCode() != null && this.getRemittanceModel().getAgentCode().isEmpty()) ? getNavActivity().getString(R.string.msg_EnterTransferNo) : getNavActivity().getString(R.string.transValidation);
    }


    public void cancelRemittance() {
        // Unlike the login-skipped check elsewhere, submission here depends only on the length
        // check.
        if (validateAgentCode()) {
            ((AuthFormBindingImpl) this.getView().getBinding()).submitButton.startAnimation();
            submit(false, false, null);
        }
    }

    public CancelMfloosRemittanceFragment getView() {
        return (CancelMfloosRemittanceFragment) super.getFragment();
    }

    public boolean validateAgentCode() {
        AppUtils.hideKeyboard(getNavActivity());
        // A null code becomes "" through the setter so the field shows its error. A wrong length
        // only re-fires the same property ids, since the value itself needs no change.
        if (this.getRemittanceModel().getAgentCode() == null || this.getRemittanceModel().getAgentCode().isEmpty()) {
            this.setAgentCode2("");
            return false;
        } else if ((this.getRemittanceModel().getAgentCode() != null && !this.getRemittanceModel().getAgentCode().isEmpty()) &&
                (this.getRemittanceModel().getAgentCode() != null && this.getRemittanceModel().getAgentCode().length() != 8)) {
            this.notifyPropertyChanged(59);
            this.notifyPropertyChanged(37);
            this.notifyPropertyChanged(1);
            return false;
        }
        return true;
    }

    public NavigationActivity getNavActivity() {
        return (NavigationActivity) super.getActivity();
    }

    public MFloosCancelRemittanceViewModel(DataStore data, CancelMfloosRemittanceFragment fragment) {
        super(data, fragment);
        super.setModel(new GeneralPaymentModel());

    }

    public void applyModel(GeneralPaymentModel model) {
        // Uses the base setter directly, because this class's setModel would call applyModel
        // again.
        super.setModel(model);
        ((AuthFormBindingImpl) this.getView().getBinding()).submitButton.revertAnimation();
    }

    @Override
    public void setModel(BaseModel model) {
        applyModel((GeneralPaymentModel) model);
    }

    @Override
    BaseModel createModel() {
        return this.getRemittanceModel();
    }

    @Override
    public BaseActivity getActivity() {
        return getNavActivity();
    }

    @Override
    public BaseBindingFragment getFragment() {
        return getView();
    }


    public void setAgentCode2(String agentCode2) {
        this.getRemittanceModel().setAgentCode(agentCode2);
        this.notifyPropertyChanged(59);
        this.notifyPropertyChanged(37);
        this.notifyPropertyChanged(1);
    }

    @Override
    public String getRequestType() {
        JSONObject reqBody = new JSONObject();
        try {
            reqBody.put("token", getLoginModel().getToken());
            // An 8-digit number always fits in an int (at most 99,999,999). Non-digits make
            // parseInt throw, and the empty catch then returns a body holding only the token.
            reqBody.put("MFloosRemittanceNumber", Integer.parseInt(this.getRemittanceModel().getAgentCode()));
            Long time = CodingUtils.currentTimestamp();
            // The hash also covers the selected account number and getAmount2, though neither is
            // sent in the body.
            reqBody.put("hash",
                    CodingUtils.sha256Hex(time + getLoginModel().getToken() + this.getSelectedAccountNo() + getLoginModel().getHash() + this.getAgentCode2() + this.getAmount2()));
            reqBody.put("timestamp", time);
        } catch (Exception e) {
        }
        return reqBody.toString();
    }

    @Override
    public String getRequestSubtype() {
        return "mflooscanceremittance";
    }
}
