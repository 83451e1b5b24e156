/*
 * Static helper that assigns a LocationViewModel to a LocationFragment's package-private field
 * from outside the fragment.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.LocationViewModel;

public final class LocationFragmentMembersInjector  {

  public static void injectViewModel(LocationFragment instance, LocationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

}
