/*
 * Backs the navigation screen: it holds an account number that notifies bindings when set,
 * forwards back presses to the activity, and takes its header text from whichever fragment sits in
 * the frame layout.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.data.prefs.PreferencesHelper;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;
import ralvenor.krm.com.WeldeRo.view.fragment.BaseBindingFragment;

import com.WeldeRo.R;

public class NavigationViewModel extends BaseViewModel {
    private String accountNumber;

    public NavigationViewModel(DataStore dataStore, PreferencesHelper prefs, NavigationActivity baseActivity) {
        super(dataStore, prefs, baseActivity);
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public void goBack() {
        getActivity().onBackPressed();
    }

    @Override
    BaseModel createModel() {
        return null;
    }

    public void setAccountNumber(String value) {
        this.accountNumber = value;
        notifyPropertyChanged(75);
    }

    @Override
    public String getHeaderText() {
        // Needs a BaseBindingFragment in R.id.frameLayout at call time; the header comes from that
        // fragment's view model.
        BaseBindingFragment fragment = (BaseBindingFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        return fragment.getViewModel().getHeaderText();


    }

}
