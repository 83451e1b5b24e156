/*
 * A view model with no dependencies whose only state is a UI state LiveData starting at
 * UiState.Initial.
 */
package com.weldero.ui.otherservices.ourwebsite;

import androidx.lifecycle.MutableLiveData;

import com.weldero.core.utility.BaseViewModel;

public final class ContactUsViewModel extends BaseViewModel {
  private final MutableLiveData<UiState> uiState;

  public ContactUsViewModel() {
      super();
      this.uiState = new MutableLiveData(UiState.Initial.INSTANCE);
  }
}
