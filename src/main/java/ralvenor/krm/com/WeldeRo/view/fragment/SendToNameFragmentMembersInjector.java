/*
 * Static helper that assigns a SendToANameViewModel into a SendToNameFragment's package-private
 * field before it is read.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.SendToANameViewModel;

public final class SendToNameFragmentMembersInjector  {

  public static void injectViewModel(SendToNameFragment instance, SendToANameViewModel viewModel) {
    instance.viewModel = viewModel;
  }

}
