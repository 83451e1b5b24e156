/*
 * Runs the contact-us screen over a ContactUSModel that holds an email and a message.
 * validateEmail stores its error text in title, and getEmailError reads it back, so validation
 * must run before the error is shown. The open* methods send ACTION_VIEW intents for fixed web
 * pages, and the system chooses the app that handles them.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.model.ContactUSModel;
import ralvenor.krm.com.WeldeRo.view.fragment.ContactUsFragment;

import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;

public class ContactUsViewModel extends BaseViewModel {

    /**
     * Last error text set by validateEmail. It is null until the first failure and is not cleared
     * when a later check passes.
     */
    private String title;

    public ContactUsViewModel(DataStore dataStore, ContactUsFragment view) {
        super(dataStore, view);
        setModel(new ContactUSModel());

    }

    ContactUSModel getContactModel() {
        return (ContactUSModel) model;
    }

    public String getEmail() {
        return getContactModel().getEmail();
    }

    /**
     * Every open* method uses the activity from the base class to start a view intent.
     */
    public void openFacebook() {
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"));
        getActivity().startActivity(facebookIntent);
    }

    public void openYoutube() {
        Intent youtubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/examplepage"));
        getActivity().startActivity(youtubeIntent);
    }

    public void openTwitter() {
        Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplepage"));
        getActivity().startActivity(twitterIntent);

    }

    public void openGooglePlus() {
        Intent googlePlusIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/examplepage/posts"));
        getActivity().startActivity(googlePlusIntent);
    }


    // Returns true when the email is empty or malformed and sets the error text.
    public boolean validateEmail() {
        if (getContactModel().getEmail() != null &&
                getContactModel().getEmail().isEmpty()) {
            // Writing "" again notifies the bound ids so the error view refreshes.
            setEmail("");
            title = "Please enter the email address";
            return true;
        } else {
            if (getContactModel().getEmail() != null &&
                    !Patterns.EMAIL_ADDRESS.matcher(getContactModel().getEmail()).matches()) {
                title = "Please enter the valid email address";
                return true;
            }
        }

        return false;
    }

    public String getEmailError() {
        return title;
    }

    public String getMessageBox() {
        return getContactModel().getMessageBox();
    }

    @Override
    BaseModel createModel() {
        return getContactModel();
    }

    public void setEmail(String email) {
        getContactModel().setEmail(email);
        notifyPropertyChanged(30);
        notifyPropertyChanged(65);
    }

    public void setMessageBox(String massageBox) {
        // Unlike setEmail, this setter notifies no binding ids.
        getContactModel().setMessageBox(massageBox);
    }


}
