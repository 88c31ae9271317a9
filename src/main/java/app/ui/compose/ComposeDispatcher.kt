/*
 * Implements a composable function of a composer and change flags that routes to one of
 * twenty-nine numbered bodies or a fallback, chosen by composeScheme. The two untyped fields,
 * transformer and stringResource, are cast to the types the chosen body takes. Each creator must
 * pair a scheme with values of matching types, or the cast throws ClassCastException. Most schemes
 * pass the stored action, with bit 0 set, through updateChangedFlags as the flags. Schemes 10 and
 * 19 check the invocation's own changed value to skip, and any scheme above 28 reaches the final
 * branch, which takes a single W.k0_2.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.jvm.internal.Lambda

class ComposeDispatcher(
    @JvmField val transformer: Any?,
    @JvmField val stringResource: Any?,
    @JvmField val action: Int,
    @JvmField val composeScheme: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    /**
     * Pairs an item with a click callback under scheme 0, which casts them back as ItemModel and
     * () -> Unit.
     */
    constructor(item: ItemModel, onClick: () -> Unit, action: Int) :
        this(item, onClick, action, 0)

    /**
     * Stores the callback first and the value second, matching the order scheme 17 reads them in.
     */
    constructor(onClick: () -> Unit, value: L6.f_2, action: Int) :
        this(onClick, value, action, 17)

    /**
     * Takes action before stringResource and reorders them into the primary constructor, with the
     * scheme given explicitly.
     */
    constructor(transformer: Any?, action: Int, stringResource: Any?, composeScheme: Int) :
        this(transformer, stringResource, action, composeScheme)

    /**
     * The changed argument is read only by schemes 10 and 19; every other scheme uses the flags
     * stored in action.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // Each variant runs one composable body with the two stored arguments.
        when (composeScheme) {
            // Bit 0 is set on the stored flags before updateChangedFlags; for example stored flags
            // 6 become 7 before that adjustment.
            0 -> com.google.common.util.concurrent.d_2.M(
                transformer as ItemModel,
                stringResource as () -> Unit,
                composer,
                updateChangedFlags(action or 1)
            )

            1 -> vd.d_2.e(
                transformer as y.D0_2,
                stringResource as x6.a_2,
                composer,
                updateChangedFlags(action or 1)
            )

            2 -> vd.d_2.g(
                transformer as y.D0_2,
                stringResource as A7.b_2,
                composer,
                updateChangedFlags(action or 1)
            )

            3 -> vd.l_2.s(
                transformer as A7.b_2,
                stringResource as x6.a_2,
                composer,
                updateChangedFlags(action or 1)
            )

            4 -> M3.e_2.l(
                transformer as String,
                stringResource as () -> Unit,
                composer,
                updateChangedFlags(action or 1)
            )

            5 -> z0.c_2.c(
                transformer as String,
                stringResource as C6.l_2,
                composer,
                updateChangedFlags(action or 1)
            )

            6 -> F2.t_2.a(
                transformer as B6.a_2,
                stringResource as String,
                composer,
                updateChangedFlags(action or 1)
            )

            7 -> p8.b_2.a(
                transformer as C6.l_2,
                stringResource as A7.b_2,
                composer,
                updateChangedFlags(action or 1)
            )

            8 -> p8.b_2.v(
                transformer as A7.b_2,
                stringResource as A7.b_2,
                composer,
                updateChangedFlags(action or 1)
            )

            9 -> p8.b_2.w(
                transformer as C6.l_2,
                stringResource as A7.b_2,
                composer,
                updateChangedFlags(action or 1)
            )

            10 -> {
                // Masking with 3 keeps the two low bits; changed = 6 gives 2 and skips while
                // skipping, whereas changed = 7 gives 3 and calls e, which gets action as a plain
                // argument and 0 as flags.
                if ((changed and 3) == 2 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (transformer as G.x_2).e(
                        action,
                        stringResource,
                        composer,
                        0
                    )
                }
            }

            11 -> AndroidCompositionLocals_androidKt.a(
                transformer as I0.x_2,
                stringResource as e0.a_2,
                composer,
                updateChangedFlags(action or 1)
            )

            12 -> com.google.common.util.concurrent.c_2.C(
                transformer as F7.a_2,
                stringResource as C6.l_2,
                composer,
                updateChangedFlags(action or 1)
            )

            13 -> N2.f_2.s(
                transformer as N7.a_2,
                stringResource as A7.b_2,
                composer,
                updateChangedFlags(action or 1)
            )

            14 -> {
                L.g_2.a(
                    transformer as Q0.f_2,
                    stringResource as List<*>,
                    composer,
                    updateChangedFlags(action or 1)
                )
            }

            15 -> L.W_2.d(
                transformer as P.i0_2,
                stringResource as e0.a_2,
                composer,
                updateChangedFlags(action or 1)
            )

            16 -> L.W_2.c(
                transformer as P.T_2,
                stringResource as e0.a_2,
                composer,
                updateChangedFlags(action or 1)
            )

            17 -> p8.b_2.e(
                transformer as () -> Unit,
                stringResource as L6.f_2,
                composer,
                updateChangedFlags(action or 1)
            )

            18 -> r4.b_2.i(
                transformer as B6.a_2,
                stringResource as L7.b_2,
                composer,
                updateChangedFlags(action or 1)
            )

            19 -> {
                // Uses the same mask of 11 as the variant-1 check in ComposeActionsDispatcher:
                // changed = 2 skips the whole list while skipping, and any other result renders
                // it.
                if ((changed and 11) == 2 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Here transformer holds the labels and action holds the selected index, not
                    // flags; for example labels A, B, C with action 1 mark only B as selected, and
                    // an empty list renders nothing.
                    val list = transformer as List<*>

                    // One selectable entry per label; the entry at index `action` is selected.
                    for ((index, s1) in list.withIndex()) {
                        val label = s1 as String
                        val selected = action == index
                        // The replace group wraps only the remembered callback and is closed
                        // before the entry itself is emitted.
                        composer!!.startReplaceGroup(1385381828)
                        val onSelect = stringResource as Function1<*, *>
                        // Non-short-circuit or makes both changed calls run every time, so each
                        // compares and records its value even when the first already reports a
                        // change.
                        val invalid = composer.changed(onSelect) or composer.changed(index)
                        var onClick = composer.rememberedValue()
                        // A new callback is built when the handler or index changed or nothing has
                        // been remembered yet; otherwise the earlier one is reused across
                        // recompositions.
                        if (invalid || onClick === Composer.Empty) {
                            onClick = IndexedCallback(onSelect, index, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        // The label reaches S.m2_2.a only inside the K7.e_2 value handed to
                        // e0.b_2.b, while selected is passed both directly and inside that value.
                        S.m2_2.a(
                            selected,
                            onClick as () -> Unit,
                            null,
                            false,
                            0L,
                            0L,
                            null,
                            e0.b_2.b(
                                -1513335246,
                                composer,
                                K7.e_2(selected, label, 1)
                            ),
                            composer,
                            12582912
                        )
                    }
                }
            }

            20 -> com.google.common.util.concurrent.d_2.r(
                transformer as v9.z_2,
                stringResource as Function1<*, *>,
                composer,
                updateChangedFlags(action or 1)
            )

            // Schemes 21 and 23 take the flags first and the string last; scheme 23 reads its
            // string from transformer and its P9.h_2 from stringResource, the reverse of scheme
            // 21.
            21 -> N2.f_2.p(
                updateChangedFlags(action or 1),
                transformer as P9.h_2,
                composer,
                stringResource as String
            )

            22 -> vd.d_2.y(
                transformer as R9.a_2,
                stringResource as P9.i_2,
                composer,
                updateChangedFlags(action or 1)
            )

            23 -> M3.e_2.D(
                updateChangedFlags(action or 1),
                stringResource as P9.h_2,
                composer,
                transformer as String
            )

            24 -> {
                M3.e_2.A(
                    transformer as String,
                    stringResource as List<*>,
                    composer,
                    updateChangedFlags(action or 1)
                )
            }

            25 -> H4.u0_2.y(
                transformer as s9.b_2,
                stringResource as Function2<*, *, *>,
                composer,
                updateChangedFlags(action or 1)
            )

            26 -> com.google.common.util.concurrent.c_2.a(
                transformer as L5.c_2,
                stringResource as P9.h_2,
                composer,
                updateChangedFlags(action or 1)
            )

            // transformer is passed on without a cast here, unlike every other scheme.
            27 -> V8.e_2.k(transformer, stringResource as C6.l_2, composer, updateChangedFlags(action or 1))
            28 -> {
                val values = transformer as Array<W.k0_2>
                // The array is copied on each call, so the callee gets its own array rather than
                // the one held in transformer; an array of another element type fails the cast.
                val copy = values.copyOf()
                W.d_2.b(
                    copy,
                    stringResource as Function2<*, *, *>,
                    composer,
                    updateChangedFlags(action or 1)
                )
            }

            else -> W.d_2.a(
                transformer as W.k0_2, stringResource as Function2<*, *, *>, composer, updateChangedFlags(action or 1)
            )
        }
    }
}
