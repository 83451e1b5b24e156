/*
 * Stores a ContactUsViewModel in the fragment's viewModel field, the value its getViewModel and
 * injectDependencies return.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.ContactUsViewModel;

public final class ContactUsFragmentBinder {
    public static void setViewModel(ContactUsFragment fragment, ContactUsViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}
