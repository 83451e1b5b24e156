/*
 * Holds navigation state in LiveData, starting at NavigationState.Initial until changed.
 */
package com.weldero.utils;

import androidx.lifecycle.MutableLiveData;

import com.weldero.core.utility.BaseViewModel;

public final class NavigationViewModel extends BaseViewModel {
    private final MutableLiveData<NavigationState> stateLiveData = new MutableLiveData<>(NavigationState.Initial.INSTANCE);
}
