/*
 * Flow derived from a view model's state flow. Collecting it wraps the downstream collector in a
 * MappingFlowCollector that holds the view model and this flow's kind, then collects the source
 * through that wrapper.
 */
package app.streaming;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappingFlow implements Flow {
    public final int kind;
    public final StateFlow source;
    public final StreamingViewModel mapper;

    public MappingFlow(StateFlow stateFlow, StreamingViewModel streamingViewModel, int i) {
        this.kind = i;
        this.source = stateFlow;
        this.mapper = streamingViewModel;
    }

    // Collecting the state flow never completes normally, so this always reports suspension.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Kind 0 builds the wrapper with kind 0, while every other kind, not only 1, builds it
        // with kind 1.
        switch (kind) {
            case 0:
                this.source.collect(new MappingFlowCollector(flowCollector, this.mapper, 0), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                this.source.collect(new MappingFlowCollector(flowCollector, this.mapper, 1), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
