/*
 * Returns one configuration value, chosen by the kind fixed at construction, through the
 * SnackbarHost getValue method. Each switch case calls get() on a holder class's static q field,
 * then reads a value with a() and casts it to the type that kind carries. Kinds 1, 12, 13, 22, 24,
 * 25, 26 and 27 return an Integer narrowed from a Long. Kind 28 and every kind outside 0 to 28
 * return a String. The remaining kinds from 0 to 27 return a Boolean, so callers must know which
 * type each kind produces.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.gms.internal.measurement.O2_2;
import com.google.android.gms.internal.measurement.R2_2;
import com.google.android.gms.internal.measurement.S2_2;
import com.google.android.gms.internal.measurement.T2_2;
import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.Z3_2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.s4_2;

public final class ConfigFlagSupplier implements SnackbarHost {
    /**
     * Selects the switch branch in getValue. It never changes after construction, so one instance
     * always reads the same setting.
     */
    public final int kind;

    public ConfigFlagSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object getValue() {
        Boolean flag;
        // Any kind outside 0 to 28, including negative values, falls through to the default
        // branch.
        switch (this.kind) {
            case 0:
                // The result of this get() is not kept; the call simply runs before the value is
                // read, and every case repeats this step with its own holder.
                Z3_2.q.get();
                flag = (Boolean) b4_2.k.a();
                // getClass() throws NullPointerException when the value is null, so a missing
                // Boolean fails here instead of being returned. Every Boolean case repeats this
                // pattern.
                flag.getClass();
                return flag;
            case 1:
                S2_2.q.get();
                // The Long is unboxed and cast to int, which keeps only the low 32 bits:
                // 4294967297L becomes 1, and 2147483648L becomes -2147483648. A null value throws
                // during unboxing.
                return (int)((Long)U2_2.Q.a()).longValue();
            case 2:
                d3_2.q.get();
                flag = (Boolean) f3_2.c.a();
                flag.getClass();
                return flag;
            case 3:
                f4_2.q.get();
                flag = (Boolean) h4_2.a.a();
                flag.getClass();
                return flag;
            case 4:
                j3_2.q.get();
                flag = (Boolean) l3_2.b.a();
                flag.getClass();
                return flag;
            case 5:
                f4_2.q.get();
                flag = (Boolean) h4_2.b.a();
                flag.getClass();
                return flag;
            case 6:
                j3_2.q.get();
                flag = (Boolean) l3_2.c.a();
                flag.getClass();
                return flag;
            case 7:
                j3_2.q.get();
                flag = (Boolean) l3_2.a.a();
                flag.getClass();
                return flag;
            case 8:
                H3_2.q.get();
                flag = (Boolean) J3_2.b.a();
                flag.getClass();
                return flag;
            case 9:
                H3_2.q.get();
                flag = (Boolean) J3_2.a.a();
                flag.getClass();
                return flag;
            case 10:
                p3_2.q.get();
                flag = (Boolean) r3_2.a.a();
                flag.getClass();
                return flag;
            case 11:
                p3_2.q.get();
                flag = (Boolean) r3_2.b.a();
                flag.getClass();
                return flag;
            case 12:
                S2_2.q.get();
                return (int)((Long)U2_2.V.a()).longValue();
            case 13:
                S2_2.q.get();
                return (int)((Long)U2_2.U.a()).longValue();
            case 14:
                d3_2.q.get();
                flag = (Boolean) f3_2.b.a();
                flag.getClass();
                return flag;
            case 15:
                d3_2.q.get();
                flag = (Boolean) f3_2.a.a();
                flag.getClass();
                return flag;
            case 16:
                R2_2.q.get();
                flag = (Boolean) T2_2.a.a();
                flag.getClass();
                return flag;
            case 17:
                B3_2.q.get();
                flag = (Boolean) D3_2.a.a();
                flag.getClass();
                return flag;
            case 18:
                C3_2.q.get();
                flag = (Boolean) E3_2.a.a();
                flag.getClass();
                return flag;
            case 19:
                N2_2.q.get();
                flag = (Boolean) O2_2.a.a();
                flag.getClass();
                return flag;
            case 20:
                Y2_2.q.get();
                flag = (Boolean) a3_2.a.a();
                flag.getClass();
                return flag;
            case 21:
                Z3_2.q.get();
                flag = (Boolean) b4_2.f.a();
                flag.getClass();
                return flag;
            case 22:
                S2_2.q.get();
                return (int)((Long)U2_2.T.a()).longValue();
            case 23:
                r4_2.q.get();
                flag = (Boolean) s4_2.a.a();
                flag.getClass();
                return flag;
            case 24:
                S2_2.q.get();
                return (int)((Long)U2_2.S.a()).longValue();
            case 25:
                S2_2.q.get();
                return (int)((Long)U2_2.W.a()).longValue();
            case 26:
                S2_2.q.get();
                return (int)((Long)U2_2.p.a()).longValue();
            case 27:
                S2_2.q.get();
                return (int)((Long)U2_2.Y.a()).longValue();
            case 28:
                S2_2.q.get();
                // String results skip the getClass() step, so a null value is returned to the
                // caller as null.
                return (String)U2_2.l.a();
            default:
                S2_2.q.get();
                // Serves every kind not matched above, not only 29.
                return (String)U2_2.c0.a();
        }
    }
}
