/*
 * Suspend lambda that, when run, stores its captured list into the captured view model's items
 * field and finishes without suspending.
 */
package app.viewmodel;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AssignItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList items;
    public final EnvironmentViewModel viewModel;

    public AssignItemsCoroutine(EnvironmentViewModel environmentViewModel, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.viewModel = environmentViewModel;
        this.items = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; each new instance reuses the same view model and list.
        return new AssignItemsCoroutine(viewModel, items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AssignItemsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any assignment happens.
        kotlin.ResultKt.throwOnFailure(obj);
        // Stores the same ArrayList reference, not a copy, so later changes to the list show
        // through items.
        viewModel.items = items;
        return Unit.INSTANCE;
    }
}
