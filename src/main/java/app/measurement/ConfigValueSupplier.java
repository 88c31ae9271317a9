/*
 * Returns a single configuration value, chosen by the kind given at construction, through the
 * SnackbarHost getValue method. Each case calls get() on a holder's static q field before reading
 * the value with a(). Kinds 3, 12, 20 and 25 return a Boolean. Kinds 15, 18, 19, 27 and 28 return
 * an Integer narrowed from a Long. Kind 23 returns a String. Any kind outside 0 to 28 returns a
 * Double. All other kinds return a Long.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.S2_2;
import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.V3_2;
import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.a3_2;

public final class ConfigValueSupplier implements SnackbarHost {
    /**
     * Fixed at construction; it picks the branch, and with it the result type, of getValue.
     */
    public final int kind;

    public ConfigValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object getValue() {
        Long value;
        Boolean flag;
        Double number;
        switch (this.kind) {
            case 0:
                S2_2.q.get();
                value = (Long) U2_2.d0.a();
                // getClass() throws NullPointerException on a null Long, so the Long, Boolean and
                // Double cases never return null.
                value.getClass();
                return value;
            case 1:
                S2_2.q.get();
                value = (Long) U2_2.N.a();
                value.getClass();
                return value;
            case 2:
                S2_2.q.get();
                value = (Long) U2_2.b.a();
                value.getClass();
                return value;
            case 3:
                Y2_2.q.get();
                flag = (Boolean) a3_2.b.a();
                flag.getClass();
                return flag;
            case 4:
                S2_2.q.get();
                value = (Long) U2_2.B.a();
                value.getClass();
                return value;
            case 5:
                S2_2.q.get();
                value = (Long) U2_2.P.a();
                value.getClass();
                return value;
            case 6:
                S2_2.q.get();
                value = (Long) U2_2.x.a();
                value.getClass();
                return value;
            case 7:
                S2_2.q.get();
                value = (Long) U2_2.h.a();
                value.getClass();
                return value;
            case 8:
                S2_2.q.get();
                value = (Long) U2_2.F.a();
                value.getClass();
                return value;
            case 9:
                S2_2.q.get();
                value = (Long) U2_2.w.a();
                value.getClass();
                return value;
            case 10:
                S2_2.q.get();
                value = (Long) U2_2.O.a();
                value.getClass();
                return value;
            case 11:
                S2_2.q.get();
                value = (Long) U2_2.C.a();
                value.getClass();
                return value;
            case 12:
                Y2_2.q.get();
                flag = (Boolean) a3_2.c.a();
                flag.getClass();
                return flag;
            case 13:
                S2_2.q.get();
                value = (Long) U2_2.b0.a();
                value.getClass();
                return value;
            case 14:
                S2_2.q.get();
                value = (Long) U2_2.y.a();
                value.getClass();
                return value;
            case 15:
                S2_2.q.get();
                // Narrowed to int by dropping the high 32 bits, so a stored 4294967306L comes back
                // as 10. A null value fails during unboxing.
                return (int)((Long)U2_2.a0.a()).longValue();
            case 16:
                S2_2.q.get();
                value = (Long) U2_2.k.a();
                value.getClass();
                return value;
            case 17:
                S2_2.q.get();
                value = (Long) U2_2.X.a();
                value.getClass();
                return value;
            case 18:
                S2_2.q.get();
                return (int)((Long)U2_2.r.a()).longValue();
            case 19:
                S2_2.q.get();
                return (int)((Long)U2_2.m.a()).longValue();
            case 20:
                T3_2.q.get();
                flag = (Boolean) V3_2.a.a();
                flag.getClass();
                return flag;
            case 21:
                S2_2.q.get();
                value = (Long) U2_2.D.a();
                value.getClass();
                return value;
            case 22:
                T3_2.q.get();
                value = (Long) V3_2.e.a();
                value.getClass();
                return value;
            case 23:
                T3_2.q.get();
                // The only case that returns without a null check, so a null String reaches the
                // caller.
                return (String)V3_2.f.a();
            case 24:
                T3_2.q.get();
                value = (Long) V3_2.b.a();
                value.getClass();
                return value;
            case 25:
                Y2_2.q.get();
                flag = (Boolean) a3_2.d.a();
                flag.getClass();
                return flag;
            case 26:
                S2_2.q.get();
                value = (Long) U2_2.e.a();
                value.getClass();
                return value;
            case 27:
                T3_2.q.get();
                return (int)((Long)V3_2.d.a()).longValue();
            case 28:
                S2_2.q.get();
                return (int)((Long)U2_2.q.a()).longValue();
            // Covers every kind other than 0 to 28, including negative values, and yields a
            // Double.
            default:
                T3_2.q.get();
                number = (Double) V3_2.c.a();
                number.getClass();
                return number;
        }
    }
}
