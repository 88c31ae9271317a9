/*
 * Holds the arguments of one form screen and, when invoked with a composer, forwards them to one
 * of three screen functions picked by kind. Each secondary constructor fixes the kind: 0 for
 * DeviceNameScreen.FormContent, 1 for MultiSelectScreen.FormSectionContent and 2 for
 * ScreenContent.FormScreen. What root and callback4 hold depends on that kind, so they are stored
 * untyped and cast back at call time.
 */
package lambdas

import F2.DeviceNameScreen
import H4.MultiSelectScreen
import W.Composer
import W.updateChangedFlags
import app.ui.compose3.ScreenContent

class FormScreenContent private constructor(
    private val kind: Int,
    private val root: Any?,
    private val callback1: String,
    private val items: List<*>?,
    private val callback2: (Any?) -> Unit,
    private val callback3: ((Any?) -> Unit)?,
    private val callback5: (Any?, Any?, Composer, Int) -> Unit,
    private val callback4: Any?,
    private val flags: Int,
    private val flags2: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The stored flags are used rather than the invoke argument, with bit 1 forced on; for
        // example, stored 6 becomes 7 before updateChangedFlags.
        val updatedFlags = updateChangedFlags(this.flags or 1)
        when (kind) {
            0 -> DeviceNameScreen.FormContent(
                updatedFlags,
                flags2,
                root as () -> Unit,
                callback2,
                callback3,
                callback5,
                composer,
                callback1,
                items,
                callback4 as List<*>?
            )
            1 -> MultiSelectScreen.FormSectionContent(
                updatedFlags,
                flags2,
                root as () -> Unit,
                callback2,
                callback3,
                callback5,
                composer,
                callback1,
                items,
                callback4 as List<*>?
            )
            else -> ScreenContent.FormScreen(
                callback1,
                items,
                root,
                callback2,
                callback3,
                callback5,
                callback4 as (Composer, Int) -> Unit,
                composer,
                updatedFlags,
                flags2
            )
        }
    }

    /**
     * Kind 0: callback4 is a list and root a no-argument function, which matches the casts in
     * invoke.
     */
    constructor(
        callback1: String,
        items: List<*>?,
        callback4: List<*>?,
        callback2: (Any?) -> Unit,
        root: () -> Unit,
        callback3: ((Any?) -> Unit)?,
        callback5: (Any?, Any?, Composer, Int) -> Unit,
        flags: Int,
        flags2: Int
    ) : this(kind = 0, root = root, callback1 = callback1, items = items, callback2 = callback2, callback3 = callback3, callback5 = callback5, callback4 = callback4, flags = flags, flags2 = flags2)

    /**
     * Kind 1: root comes first and callback3 must be non-null, and this order of parameter types
     * also keeps the overload apart from kind 0.
     */
    constructor(
        root: () -> Unit,
        callback1: String,
        items: List<*>?,
        callback4: List<*>?,
        callback2: (Any?) -> Unit,
        callback3: (Any?) -> Unit,
        callback5: (Any?, Any?, Composer, Int) -> Unit,
        flags: Int,
        flags2: Int
    ) : this(kind = 1, root = root, callback1 = callback1, items = items, callback2 = callback2, callback3 = callback3, callback5 = callback5, callback4 = callback4, flags = flags, flags2 = flags2)

    /**
     * Kind 2: root may be any value, and callback4 is a (Composer, Int) function that invoke casts
     * back to that type for ScreenContent.FormScreen.
     */
    constructor(
        callback1: String,
        items: List<*>?,
        root: Any?,
        callback2: (Any?) -> Unit,
        callback3: ((Any?) -> Unit)?,
        callback5: (Any?, Any?, Composer, Int) -> Unit,
        callback4: (Composer, Int) -> Unit,
        flags: Int,
        flags2: Int
    ) : this(kind = 2, root = root, callback1 = callback1, items = items, callback2 = callback2, callback3 = callback3, callback5 = callback5, callback4 = callback4, flags = flags, flags2 = flags2)
}
