/*
 * Routes a one-argument call to one of four behaviours chosen by variant, and each behaviour uses
 * the wrapped function differently. Variant 0 passes a Boolean through and returns Unit. Variant 1
 * returns the string form of the function's result. Variant 2 builds an e_2 with a fresh id, and
 * any other variant resolves an M_2 transition for a scope.
 */
package app.compose.lambda2;

import Kc.x_2;
import g0.e_2;
import g0.l_2;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import l2.w_2;
import ui.selection.f_2;
import ui.selection.h_2;
import animation.M_2;
import app.ui.keys.c_2;

public final class DispatchingFunction1 extends Lambda implements Function1 {

    public final int variant;

    public final Function1 function;

    public DispatchingFunction1(int variant, Function1 function) {
        this.variant = variant;
        this.function = function;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        e_2 result;
        switch (this.variant) {
            case 0:
                this.function.invoke((Boolean) obj);
                return Unit.INSTANCE;
            case 1:
                x_2 value = (x_2) obj;
                // A null argument throws here instead of reaching the function.
                Intrinsics.checkNotNull(value);
                return this.function.invoke(value).toString();
            case 2:
                g0.j idSet = (g0.j) obj;
                int id;
                // The id counter is shared, so it is advanced under its lock.
                synchronized (l_2.b) {
                    // This is a post-increment: if the counter reads 5, this call uses 5 and
                    // leaves 6 for the next call.
                    id = l_2.d++;
                }
                result = new e_2(id, idSet, this.function);
                break;
            default:
                w.j scope = (w.j) obj;
                h_2 targetDestination = (h_2) ((l2.l_2) scope.c()).q;
                // First transition declared along the destination hierarchy wins; otherwise the fallback is used.
                Iterator it = c_2.C(targetDestination).iterator();
                M_2 transition;
                // Each pass resets transition, so the loop stops at the first destination whose
                // lambda returns non-null or when the iterator runs out. Destinations of neither
                // type are skipped.
                do {
                    transition = null;
                    if (!it.hasNext()) {
                        break;
                    }
                    w_2 destination = (w_2) it.next();
                    if (destination instanceof h_2) {
                        Function1 destinationTransition = ((h_2) destination).D;
                        if (destinationTransition != null) {
                            transition = (M_2) destinationTransition.invoke(scope);
                        }
                    } else if (destination instanceof f_2) {
                        Function1 graphTransition = ((f_2) destination).H;
                        if (graphTransition != null) {
                            transition = (M_2) graphTransition.invoke(scope);
                        }
                    }
                } while (transition == null);
                if (transition == null) {
                    // function may be null here, and then the result is null.
                    return this.function != null ? (M_2) this.function.invoke(scope) : null;
                }
                return transition;
        }
        return result;
    }
}
