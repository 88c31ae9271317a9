/*
 * View model holding a search query flow starting empty, a Boolean results flow built from that
 * query, an enabled flag starting false and an items list assigned from outside.
 */
package app.viewmodel;

import app.mdm.dashboard.StateFlowCombiner;

import app.devicename.DeviceNameScreen;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

public final class EnvironmentViewModel extends ViewModel {
    public ArrayList items;
    public final MutableStateFlow searchQueryState = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow searchQueryFlow = searchQueryState;
    /**
     * Must stay below searchQueryFlow: field initialisers run in textual order, so declaring it
     * earlier would pass null.
     */
    public final StateFlow resultsState = DeviceNameScreen.stateIn(new StateFlowCombiner(searchQueryFlow, 6), ViewModelKt.getViewModelScope(this), Boolean.FALSE);
    public final MutableStateFlow enabledState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow enabledFlow = enabledState;
}
