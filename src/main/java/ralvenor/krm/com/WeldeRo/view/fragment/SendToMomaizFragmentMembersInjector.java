/*
 * Static helper that assigns a SendToMomaizViewModel into a SendToMomaizFragment's package-private
 * field before it is read.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.SendToMomaizViewModel;

public final class SendToMomaizFragmentMembersInjector  {

  public static void injectViewModel(SendToMomaizFragment instance, SendToMomaizViewModel viewModel) {
    instance.viewModel = viewModel;
  }

}
