/*
 * Drives a form that takes a nine-digit express number, validates it, sends an inquiry signed with
 * a SHA-256 hash, and shows the remittance status that comes back in a dialog. The binding getters
 * isAgentCodeInvalid and getAgentCodeError read the same GeneralPaymentModel that setAgentCode6
 * writes. Each write raises three property notifications so the form re-reads those getters.
 * submit starts the button animation. showRemittanceStatus, reached through onResponse, reverts it
 * whether or not a result arrived.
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
import ralvenor.krm.com.WeldeRo.view.fragment.RemittanceStatusFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.WeldeRo.R;
import com.app.databinding.SubmitFormBinding;

import org.json.JSONObject;

public class InquireRemittanceViewModel extends BaseViewModel
{
    public InquireRemittanceViewModel (DataStore store, RemittanceStatusFragment view)
    {
        super (store, view);
        setModel (new GeneralPaymentModel ());
    }

    GeneralPaymentModel getPaymentModel ()
    {
        return (GeneralPaymentModel) model;
    }

    public String getAgentCode6 ()
    {
        return getPaymentModel ().getAgentCode ();
    }

    /**
     * A null code counts as valid, so an untouched field shows no error. "" is invalid. Any other
     * value must be exactly nine digits, so "12345678" (eight characters) and "12345678a" (nine,
     * one a letter) both fail.
     */
    public boolean isAgentCodeInvalid ()
    {
        return (getPaymentModel ().getAgentCode () != null && getPaymentModel ().getAgentCode ().isEmpty ())
                || (getPaymentModel ().getAgentCode () != null && !getPaymentModel ().getAgentCode ().isEmpty ()
                && (getPaymentModel ().getAgentCode ().length () != 9 || !getPaymentModel ().getAgentCode ().matches ("[0-9]+")));
    }

    /**
     * Only an empty code picks the first message. Any other value, null included, gets the second,
     * format-related text.
     */
    public String getAgentCodeError ()
    {
        return getPaymentModel ().getAgentCode () != null && getPaymentModel ().getAgentCode ().isEmpty () ?
                getNavigationActivity ().getString (R.string.expressNumberValidation) : getNavigationActivity ().getString (R.string.expressNumberValidation2);
    }

    public void submit ()
    {
        if (validate ())
        {
           ((SubmitFormBinding) getRemittanceView ().getBinding ()).submitButton.startAnimation ();
           submit (false, false, null);
        }
    }

    /**
     * Calls super.getFragment because getFragment is overridden to call this method, so calling
     * the override here would recurse without end.
     */
    public RemittanceStatusFragment getRemittanceView ()
    {
        return (RemittanceStatusFragment) super.getFragment ();
    }

    public boolean validate ()
    {
        AppUtils.hideKeyboard (getNavigationActivity ());
        boolean isValid = true;

        // Writing "" through the setter turns a null code into an empty one, which makes
        // isAgentCodeInvalid true and fires the notifications, so the empty-field error appears.
        if (getPaymentModel ().getAgentCode () == null || getPaymentModel ().getAgentCode ().isEmpty ())
        {
            setAgentCode6 ("");
            isValid = false;
        }

        if ((getPaymentModel ().getAgentCode () != null && !getPaymentModel ().getAgentCode ().isEmpty ()
                && (getPaymentModel ().getAgentCode ().length () != 9 || !getPaymentModel ().getAgentCode ().matches ("[0-9]+"))))
        {
            // A non-empty bad code is left as typed. Raising the same three ids that setAgentCode6
            // fires makes the form re-evaluate its error without changing the value.
            notifyPropertyChanged (59);
            notifyPropertyChanged (37);
            notifyPropertyChanged (1);
            isValid = false;
        }

        return isValid;
    }

    /**
     * Uses super.getActivity for the same reason: getActivity is overridden to call this method.
     */
    public NavigationActivity getNavigationActivity ()
    {
        return (NavigationActivity) super.getActivity ();
    }

    public void showRemittanceStatus (GeneralPaymentModel result)
    {
        // A null result shows no dialog but still reaches the revert below, so the button stops
        // animating either way.
        if (result != null)
        {
            SweetAlertDialog alertDialog;
            // Calling equalsIgnoreCase on the literal means a null status returns false and takes
            // the second message, like any value other than "0".
            if ("0".equalsIgnoreCase (result.getRemittanceStatus ()))
            {
                alertDialog = new SweetAlertDialog(getNavigationActivity(), 7).setTitleText(getNavigationActivity().getString(R.string.Cp_btn_track))
                        .setContentText(getNavigationActivity().getString(R.string.remittanceStatus1));
            }
            else
            {
                alertDialog = new SweetAlertDialog(getNavigationActivity(), 7).setTitleText(getNavigationActivity().getString(R.string.Cp_btn_track))
                        .setContentText(getNavigationActivity().getString(R.string.remittanceStatus2));
            }
            alertDialog.show ();
        }
        ((SubmitFormBinding) getRemittanceView ().getBinding ()).submitButton.revertAnimation ();
    }

    @Override
    public void onResponse (BaseModel model)
    {
        showRemittanceStatus ((GeneralPaymentModel) model);
    }

    /**
     * Returns the instance set in the constructor rather than building a new model.
     */
    @Override
    BaseModel createModel ()
    {
        return getPaymentModel ();
    }

    @Override
    public BaseActivity getActivity ()
    {
        return getNavigationActivity ();
    }

    @Override
    public BaseBindingFragment getFragment ()
    {
        return getRemittanceView ();
    }

    public void setAgentCode6 (String value)
    {
        getPaymentModel ().setAgentCode (value);
        notifyPropertyChanged (59);
        notifyPropertyChanged (37);
        notifyPropertyChanged (1);
    }

    @Override
    public String getRequestType ()
    {
        JSONObject jObject = new JSONObject ();
        try
        {
            jObject.put ("token", getLoginModel ().getToken());
            // parseInt drops leading zeros, so "012345678" is sent as 12345678, while the hash
            // below uses the unchanged string from getAgentCode6. A nine-digit code always fits in
            // an int.
            jObject.put ("expressNo", Integer.parseInt(getPaymentModel ().getAgentCode()));
            Long tsLong = CodingUtils.currentTimestamp();
            // request signature over timestamp, session, account and payload fields
            String hash = CodingUtils.sha256Hex (tsLong + getLoginModel ().getToken() + getSelectedAccountNo() + getLoginModel().getHash() + getAgentCode6() + getAmount2());
            jObject.put ("hash", hash);
            jObject.put ("timestamp", tsLong);
        } catch (Exception ignored){}
        // Any exception is swallowed and the keys put so far are returned. For example, a
        // non-numeric code leaves only the token in the object.
        return jObject.toString ();
    }

    @Override
    public String getRequestSubtype ()
    {
        return "inquireonremittance";
    }

}
