package mdm.data.dao;

import com.solvira.mdm.data.model.entity.LocationEntity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Holds the suspended state of DaoQueriesKt.syncLocation: dao, location and label keep its
 * progress across suspensions. invokeSuspend stores the resumed result, marks label as resumed and
 * re-enters syncLocation with this object.
 */
public final class LocationContinuation extends ContinuationImpl {
    public LocationDao dao;
    public LocationEntity location;
    public Object result;
    public int label;

    public LocationContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return DaoQueriesKt.syncLocation(null, null, this);
    }
}
