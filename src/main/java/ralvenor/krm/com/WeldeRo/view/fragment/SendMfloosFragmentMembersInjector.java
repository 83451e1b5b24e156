/*
 * Static helper that assigns a SendMfloosRemittanceViewModel into a SendMfloosFragment's
 * package-private field before the fragment reads it.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.SendMfloosRemittanceViewModel;

public final class SendMfloosFragmentMembersInjector  {

  public static void injectViewModel(SendMfloosFragment instance, SendMfloosRemittanceViewModel viewModel) {
    instance.viewModel = viewModel;
  }

}
