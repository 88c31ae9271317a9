/*
 * Backs the G.x_2 item contract with a composition and an anchor set. Key lookup prefers anchors.i
 * and falls back to composition.F, while the count and the d lookup come from the composition. e
 * composes a single item. Equality and the hash code depend only on composition.
 */
package app.ui.compose2

class LazyItemProvider(
    @JvmField val slots: E.C_2,
    @JvmField val composition: E.i_2,
    @JvmField val keyInfo: E.c_2,
    @JvmField val anchors: B0.w_2
) : G.x_2 {
    override fun a(o: Any?): Int {
        return anchors.a(o)
    }

    override fun b(): Int {
        return composition.E().q
    }

    override fun c(index: Int): Any? {
        val key = anchors.i(index)
        if (key == null) {
            return composition.F(index)
        }
        return key
    }

    override fun d(index: Int): Any? {
        return composition.D(index)
    }

    override fun e(index: Int, value: Any?, composer: W.l_2, flags: Int) {
        val l = composer as W.p_2
        l.V(-462424778)
        var j: Int
        // Change bits are built for three parameters: 4 or 2 for index, 32 or 16 for value, and
        // 256 or 128 for this. Each pair comes from the composer's d, h or f result. A pair is
        // added only when the caller left those bits unset.
        if ((flags and 6) == 0) {
            j = (if (l.d(index)) 4 else 2) or flags
        } else {
            j = flags
        }
        if ((flags and 48) == 0) {
            j = j or if (l.h(value)) 32 else 16
        }
        if ((flags and 384) == 0) {
            j = j or if (l.f(this)) 256 else 128
        }
        // When mask 147 equals 146 and z() returns true, N() is called instead of composing the
        // item.
        if ((j and 147) == 146 && l.z()) {
            l.N()
        } else {
            N2.f_2.d(
                value,
                index,
                slots.q,
                e0.b_2.c(-824725566, l, C6.m_2(this, index, 2)),
                l,
                j shr 3 and 14 or 3072 or (j shl 3 and 112)
            )
        }
        // The scope's d field is given a kind-0 RecomposeLambda that calls e again with the same
        // index, value and original flags.
        val scope = l.s()
        if (scope != null) {
            scope.d = RecomposeLambda(this, index, value, flags, 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LazyItemProvider) {
            return false
        }
        return this.composition == other.composition
    }

    override fun hashCode(): Int {
        return this.composition.hashCode()
    }
}
