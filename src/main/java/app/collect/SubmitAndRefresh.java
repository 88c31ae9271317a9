/*
 * Submits the captured url through the owner's knowledgeSubmitHelper and then calls the owner's
 * refresh. invoke casts the scope, builds a fresh copy through create and runs invokeSuspend once
 * with Unit. There is no suspension point, so both calls complete in order within a single run
 * before Unit is returned.
 */
package app.collect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SubmitAndRefresh extends SuspendLambda implements Function2 {
    public final KnowledgeBaseStateHolder owner;
    public final String url;

    public SubmitAndRefresh(KnowledgeBaseStateHolder owner, String url, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        KnowledgeBaseStateHolder viewModel = this.owner;
        return new SubmitAndRefresh(viewModel, this.url, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SubmitAndRefresh task = (SubmitAndRefresh) create((CoroutineScope) scope, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        return task.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        KnowledgeBaseStateHolder viewModel = this.owner;
        String locator = this.url;
        viewModel.knowledgeSubmitHelper.submit(locator);
        // refresh is called only after submit has returned. If submit throws, refresh is skipped.
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
