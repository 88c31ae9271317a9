/*
 * Does the same work as CollectAndLaunch, but launches the owner's secondLoader instead of
 * firstLoader. It reads valueFlow's current value, hands it to the callback, wraps secondLoader in
 * a LoadBlock and passes that to A_2.v with the loader's scope. invoke copies the lambda through
 * create and runs invokeSuspend once with Unit. Nothing suspends, so the callback call and the
 * launch both happen in one pass.
 */
package app.collect;

import W.W_2;

import Yc.A_2;

import app.knowledge.KnowledgeLoader;
import app.knowledge.LoadBlock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CollectAndLaunchAlt extends SuspendLambda implements Function2 {
    public final Function1<Object, Unit> callback;
    public final W_2 valueFlow;
    public final KnowledgeBaseStateHolder owner;

    public CollectAndLaunchAlt(Function1<Object, Unit> callback, W_2 valueFlow,
                               KnowledgeBaseStateHolder owner, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.valueFlow = valueFlow;
        this.owner = owner;
    }

    /**
     * Ignores the value argument. It keeps the callback, flow and owner and binds them to the new
     * continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        KnowledgeBaseStateHolder viewModel = this.owner;
        return new CollectAndLaunchAlt(this.callback, this.valueFlow, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CollectAndLaunchAlt task = (CollectAndLaunchAlt) create((CoroutineScope) scope, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        return task.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        W_2 data = this.valueFlow;
        Object value = data.getValue();
        Object entry = value;
        // The callback sees the value read just above, before secondLoader is launched.
        this.callback.invoke(entry);
        KnowledgeBaseStateHolder observer = this.owner;
        // secondLoader is read from the owner at run time, so the loader used is whichever one the
        // owner holds when this runs.
        KnowledgeLoader loader = observer.secondLoader;
        LoadBlock action = new LoadBlock(loader, null);
        // start loading in the loader's own scope
        A_2.v(loader.scope, null, 0, action, 3);
        return Unit.INSTANCE;
    }
}
