/*
 * Backs the success screen: it reads the message and an optional transfer number from the fragment
 * arguments and decides how the screen closes, holding no model of its own.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.utils.DialogUtils;
import ralvenor.krm.com.WeldeRo.view.activities.LoginActivity;
import ralvenor.krm.com.WeldeRo.view.fragment.SuccessFragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.WeldeRo.R;

public class MessageViewModel extends BaseViewModel {
    public MessageViewModel(DataStore lStore, SuccessFragment fragment) {
        super(lStore, fragment);
    }

    /**
     * After a password change, finishAffinity closes this activity and those below it in the task
     * before the login screen starts; otherwise only this activity finishes.
     */
    public void finishScreen() {
        if (getFragment().getArguments() != null && getFragment().getArguments().getBoolean("changePassword", false)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().finishAffinity();
            getActivity().startActivity(intent);
        } else {
            getActivity().finish();
        }
    }

    @Override
    BaseModel createModel() {
        return null;
    }

    private DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {
        }
    };
    private DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {
        }
    };

    public void confirmSave() {
        DialogUtils.showConfirmDialog(getActivity(),
                "Are you sure you want to save beneficiary?", okListener, cancelListener);

    }

    /**
     * Assumes the fragment has arguments; the text stored under "mesg" may itself be null.
     */
    public String getMessage2() {
        return getFragment().getArguments().getString("mesg");
    }

    /**
     * Gives an empty string when "trno" is missing or empty, otherwise the localized label, a
     * newline and the number.
     */
    public String getTransferMessage() {
        if (getFragment().getArguments().getString("trno") == null || getFragment().getArguments().getString("trno").isEmpty())
            return "";
        return (getFragment().getString(R.string.msg_TransferNoAfter2)
                + "\n" +
                getFragment().getArguments().getString("trno"));
    }
}
