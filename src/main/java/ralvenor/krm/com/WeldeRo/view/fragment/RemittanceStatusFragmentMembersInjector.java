/*
 * Static helper that stores an InquireRemittanceViewModel in a RemittanceStatusFragment's
 * package-private field, which getViewModel then returns.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.InquireRemittanceViewModel;

public final class RemittanceStatusFragmentMembersInjector  {

  public static void injectViewModel(RemittanceStatusFragment instance, InquireRemittanceViewModel viewModel) {
    instance.viewModel = viewModel;
  }

}
