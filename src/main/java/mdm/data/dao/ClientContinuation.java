/*
 * Holds the suspended state of DaoQueriesKt.syncClient: client, dao and label keep its progress
 * between suspensions. invokeSuspend stores the resumed result and re-enters syncClient with this
 * object.
 */
package mdm.data.dao;

import com.solvira.mdm.data.model.entity.ClientEntity;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientContinuation extends ContinuationImpl {
    public ClientEntity client;
    public ClientDao dao;
    public Object result;
    public int label;

    public ClientContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label flags a resumption, so syncClient works from this
        // continuation's saved fields rather than from its null arguments.
        this.label |= Integer.MIN_VALUE;
        return DaoQueriesKt.syncClient(null, null, this);
    }
}
