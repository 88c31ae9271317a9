/*
 * Reads the current value of stateFlow, passes it to the callback, then builds a LoadBlock around
 * the owner's firstLoader and hands it to A_2.v with that loader's scope. invoke makes a fresh
 * copy through create and runs invokeSuspend once with Unit. The body has no suspension point, so
 * each run finishes in one pass and returns Unit. The callback always runs before the load is
 * started.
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

public final class CollectAndLaunch extends SuspendLambda implements Function2 {
    /**
     * Receives the value of stateFlow as it was when this run began, before any loading is started
     * here.
     */
    public final Function1<Object, Unit> callback;
    public final W_2 stateFlow;
    public final KnowledgeBaseStateHolder owner;

    public CollectAndLaunch(Function1<Object, Unit> callback, W_2 stateFlow,
                            KnowledgeBaseStateHolder owner, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.stateFlow = stateFlow;
        this.owner = owner;
    }

    /**
     * The value argument is ignored. The copy shares the callback, flow and owner, and only the
     * continuation changes.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        KnowledgeBaseStateHolder owner = this.owner;
        return new CollectAndLaunch(this.callback, this.stateFlow, owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast to CoroutineScope, so passing any other type throws ClassCastException
        // before the body runs.
        CollectAndLaunch task = (CollectAndLaunch) create((CoroutineScope) scope, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        return task.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        W_2 state = this.stateFlow;
        Object value = state.getValue();
        Object filteredItem = value;
        this.callback.invoke(filteredItem);
        // firstLoader is read at run time, not when the lambda was built.
        KnowledgeLoader loader = this.owner.firstLoader;
        LoadBlock loadBlock = new LoadBlock(loader, null);
        // start loading in the loader's own scope
        A_2.v(loader.scope, null, 0, loadBlock, 3);
        return Unit.INSTANCE;
    }
}
