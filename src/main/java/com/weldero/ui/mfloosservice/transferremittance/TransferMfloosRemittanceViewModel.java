/*
 * A view model holding the remittance service use case, three text inputs and a UI state LiveData;
 * the constructor rejects a null use case and sets every input and the state to starting values.
 */
package com.weldero.ui.mfloosservice.transferremittance;

import androidx.lifecycle.MutableLiveData;

import com.weldero.core.utility.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import usecases.MfloosServiceUseCase;

public final class TransferMfloosRemittanceViewModel extends BaseViewModel {
  private final MfloosServiceUseCase useCase;

  private String inputOne;

  private String inputTwo;

  private String inputThree;

  private final MutableLiveData<UiState> uiState;

  public TransferMfloosRemittanceViewModel(MfloosServiceUseCase useCase) {

      Intrinsics.checkNotNullParameter(useCase, "useCase");

      this.useCase = useCase;

      // The inputs start as empty strings, not null, so each holds a usable String from
      // construction on.
      inputOne = "";
      inputTwo = "";
      inputThree = "";

      uiState = new MutableLiveData(UiState.Initial.INSTANCE);
  }

}
