/*
 * Subclasses N_2 with fixed answers: every owner- or kind-changing override hands back the
 * receiver unchanged, W ignores what it is given, the descriptor never reports itself as suspend,
 * and s0 yields null for every key.
 */
package app.descriptors

import Vb.O_2
import Vb.o_2
import Vb.t_2
import Vb.u_2
import Vb.y_2
import Yb.N_2
import Yb.w_2

// A function descriptor whose copy operations all return this same instance.
class ImmutableFunctionDescriptor(
    containingDeclaration: Vb.k_2,
    original: N_2?,
    annotations: Wb.h_2,
    name: tc.f_2,
    kind: Int,
    source: O_2,
) : N_2(containingDeclaration, original, annotations, name, kind, source) {

    override fun I(newOwner: Vb.e_2, modality: y_2?, visibility: o_2): Vb.c_2 {
        N0_3(newOwner, modality, visibility)
        return this
    }

    override fun N0_3(newOwner: Vb.e_2, modality: y_2?, visibility: o_2): N_2 {
        return this
    }

    override fun O0(
        kind: Int,
        newOwner: Vb.k_2,
        original: u_2?,
        source: O_2?,
        annotations: Wb.h_2,
        newName: tc.f_2?,
    ): w_2 {
        return this
    }

    /**
     * The overridden descriptors passed in are dropped, so nothing is recorded for this
     * descriptor.
     */
    override fun W(overriddenDescriptors: Collection<*>) {
    }

    override fun i0(): t_2 {
        return K1.c_2(this, 6)
    }

    override fun isSuspend(): Boolean {
        return false
    }

    override fun s0(key: Vb.a_2): Any? {
        return null
    }
}
