/*
 * Wraps an upstream Flow so that each collection runs the upstream through a mapper picked by the
 * operation code. collect builds that mapper around the downstream collector and passes it to
 * upstream.collect with the caller's continuation, so the mapper alone decides what reaches the
 * downstream collector. Codes 0 to 16 choose a SettingsFlowMapper and a mapper code, and any other
 * code chooses an MfaFlowMapper. Each collection gets its own new mapper.
 */
package app.environment.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.mfa2.MfaFlowMapper;

public final class OperatorFlow implements Flow {
    /**
     * Fixed at construction, so every collection of one instance takes the same branch.
     */
    public final int operation;
    /**
     * Collected again on every call to collect, so collecting this flow twice collects the
     * upstream twice.
     */
    public final Flow upstream;

    /**
     * The arguments arrive upstream first and code second, the reverse of the field order.
     */
    public OperatorFlow(Flow flow, int operation) {
        this.operation = operation;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // The operation code is not passed through as the mapper code: 0, 1, 2 and 7 keep their
        // value, 3 to 6 become 8 to 11, 8 to 15 become 12 to 19, and 16 becomes 29. For example,
        // operation 9 builds SettingsFlowMapper(collector, 13).
        switch (this.operation) {
            case 0:
                SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 0);
                Object result = this.upstream.collect(mapper, continuation);
                // If upstream collection suspends, COROUTINE_SUSPENDED goes back so the caller
                // suspends too. Any other return means collection finished, and it is replaced by
                // Unit.INSTANCE, dropping upstream's own result. Every branch repeats this rule.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 1:
                SettingsFlowMapper mapper1 = new SettingsFlowMapper(collector, 1);
                Object result1 = this.upstream.collect(mapper1, continuation);
                return result1 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result1;
            case 2:
                SettingsFlowMapper mapper2 = new SettingsFlowMapper(collector, 2);
                Object result2 = this.upstream.collect(mapper2, continuation);
                return result2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result2;
            case 3:
                // Here the mapper code jumps: operation 3 maps to 8, starting an offset of five
                // that runs through case 6.
                SettingsFlowMapper mapper3 = new SettingsFlowMapper(collector, 8);
                Object result3 = this.upstream.collect(mapper3, continuation);
                return result3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result3;
            case 4:
                SettingsFlowMapper mapper4 = new SettingsFlowMapper(collector, 9);
                Object result4 = this.upstream.collect(mapper4, continuation);
                return result4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result4;
            case 5:
                SettingsFlowMapper mapper5 = new SettingsFlowMapper(collector, 10);
                Object result5 = this.upstream.collect(mapper5, continuation);
                return result5 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result5;
            case 6:
                SettingsFlowMapper mapper6 = new SettingsFlowMapper(collector, 11);
                Object result6 = this.upstream.collect(mapper6, continuation);
                return result6 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result6;
            case 7:
                // Operation 7 is the only case after 2 whose mapper code equals the operation
                // code.
                SettingsFlowMapper mapper7 = new SettingsFlowMapper(collector, 7);
                Object result7 = this.upstream.collect(mapper7, continuation);
                return result7 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result7;
            case 8:
                SettingsFlowMapper mapper8 = new SettingsFlowMapper(collector, 12);
                Object result8 = this.upstream.collect(mapper8, continuation);
                return result8 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result8;
            case 9:
                SettingsFlowMapper mapper9 = new SettingsFlowMapper(collector, 13);
                Object result9 = this.upstream.collect(mapper9, continuation);
                return result9 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result9;
            case 10:
                SettingsFlowMapper mapper10 = new SettingsFlowMapper(collector, 14);
                Object result10 = this.upstream.collect(mapper10, continuation);
                return result10 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result10;
            case 11:
                SettingsFlowMapper mapper11 = new SettingsFlowMapper(collector, 15);
                Object result11 = this.upstream.collect(mapper11, continuation);
                return result11 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result11;
            case 12:
                SettingsFlowMapper mapper12 = new SettingsFlowMapper(collector, 16);
                Object result12 = this.upstream.collect(mapper12, continuation);
                return result12 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result12;
            case 13:
                SettingsFlowMapper mapper13 = new SettingsFlowMapper(collector, 17);
                Object result13 = this.upstream.collect(mapper13, continuation);
                return result13 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result13;
            case 14:
                SettingsFlowMapper mapper14 = new SettingsFlowMapper(collector, 18);
                Object result14 = this.upstream.collect(mapper14, continuation);
                return result14 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result14;
            case 15:
                SettingsFlowMapper mapper15 = new SettingsFlowMapper(collector, 19);
                Object result15 = this.upstream.collect(mapper15, continuation);
                return result15 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result15;
            case 16:
                // Operation 16 skips to mapper code 29, breaking the run of consecutive codes that
                // ends at 19.
                SettingsFlowMapper mapper16 = new SettingsFlowMapper(collector, 29);
                Object result16 = this.upstream.collect(mapper16, continuation);
                return result16 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result16;
            // Reached for any code outside 0 to 16, negatives included. It builds an MfaFlowMapper
            // with code 5 and returns under the same suspension rule.
            default:
                MfaFlowMapper mapper17 = new MfaFlowMapper(collector, 5);
                Object result17 = this.upstream.collect(mapper17, continuation);
                return result17 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result17;
        }
    }
}
