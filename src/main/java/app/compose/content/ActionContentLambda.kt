/*
 * Captures one set of arguments per instance and, when invoked, forwards them to one of seven
 * calls chosen by kind. Each typed constructor fixes kind and stores its arguments in the untyped
 * slots flag, first, second and third. The general constructor takes kind and the slots as given.
 * invoke casts the slots back to the types its branch needs, so a wrong type throws
 * ClassCastException only when the lambda runs, not when it is built. The int passed to invoke is
 * not read; the stored flags drive the changed value instead.
 */
package app.compose.content

import W.d_2
import W.l_2
import galbedor.CcItemLabelMapper
import app.executor2.EmailUtils
import app.knowledge.ui.ActionModel
import app.navigation.NavigationLambda
import app.options.OptionCallbacks
import app.options.OptionListCallbacks
import app.options.OptionValue
import app.options.source.OptionSource
import app.ui.compose4.NavRouteUtils
import app.ui.compose6.StringResources
import com.solvira.ticketing.ticket.presentation.form.cc.model.SelectableCCItem
import app.filter.r_2

internal class ActionContentLambda : Function2<l_2, Int, Unit> {
    /**
     * Branch selector for invoke: 0 to 5 each have a branch, and every other value, including the
     * 6 set by the navigation constructor, reaches showNavigationItem.
     */
    private var kind: Int = 0
    /**
     * The one Boolean each target receives. Depending on the constructor it is stored as loading,
     * checked or enabled.
     */
    private var flag = false
    private var flags = 0
    /**
     * Untyped slots whose meaning depends on kind; invoke casts each one to the type its branch
     * expects.
     */
    private var first: Any? = null
    private var second: Any? = null
    private var third: Any? = null

    /**
     * Kind 4 stores the two models in order and puts loading in flag. invoke passes flag third,
     * between the models and the callback, because that is the order showSelectableItem takes.
     */
    constructor(
        first: ActionModel,
        second: ActionModel,
        loading: Boolean,
        modifier: Function1<*, Unit>,
        flags: Int
    ) {
        kind = 4
        this.flag = loading
        this.flags = flags
        this.first = first
        this.second = second
        this.third = modifier
    }

    /**
     * Kind 1: the item, label mapper and modifier fill first, second and third in that order,
     * matching the named arguments in invoke.
     */
    constructor(
        selectableCCItem: SelectableCCItem,
        checked: Boolean,
        labelMapper: CcItemLabelMapper,
        modifier: r_2,
        flags: Int
    ) {
        kind = 1
        flag = checked
        this.flags = flags
        first = selectableCCItem
        second = labelMapper
        third = modifier
    }

    /**
     * Kind 6 has no branch of its own and relies on the else branch, so giving another branch the
     * value 6 would reroute these instances.
     */
    constructor(
        text2: String,
        onClick: NavigationLambda,
        modifier: r_2,
        enabled: Boolean,
        flags: Int
    ) {
        kind = 6
        flag = enabled
        this.flags = flags
        first = text2
        second = onClick
        third = modifier
    }

    /**
     * General form for kinds 0, 2, 3 and 5, which have no typed constructor here. The caller must
     * supply slot values that match the casts in the chosen branch.
     */
    constructor(
        flag: Boolean,
        first: Any?,
        second: Any?,
        third: Any?,
        flags: Int,
        kind: Int
    ) {
        this.kind = kind
        this.flag = flag
        this.flags = flags
        this.first = first
        this.second = second
        this.third = third
    }

    override fun invoke(
        composer2: l_2,
        composer: Int
    ) {
        // Bit 0 of the stored flags is forced on before d_2.a0 is applied: flags 6 becomes 7, and
        // flags 7 stays 7.
        val changedFlags = d_2.a0(flags or 1)
        when (kind) {
            0 -> StringResources.showClickableContent(
                flag,
                first as Function0<Unit>,
                second as DrawerRules,
                third as e0.a_2,
                composer2,
                changedFlags
            )
            1 -> EmailUtils.showSelectableCcItem(
                item = (first as SelectableCCItem),
                checked = flag,
                labelMapper = (second as CcItemLabelMapper),
                modifier = (third as r_2),
                composer = composer2,
                changed = changedFlags
            )
            // Kinds 2 and 3 call two different functions on the same class. Kind 2 expects a List
            // in second, while kind 3 expects an OptionSource in first and an OptionValue in
            // second.
            2 -> com.google.common.util.concurrent.d_2.v(
                flag,
                first as OptionValue,
                second as List<*>,
                third as OptionListCallbacks,
                composer2,
                changedFlags
            )
            3 -> com.google.common.util.concurrent.d_2.y(
                flag,
                first as OptionSource,
                second as OptionValue,
                third as OptionCallbacks,
                composer2,
                changedFlags
            )
            4 -> NavRouteUtils.showSelectableItem(
                first as ActionModel,
                second as ActionModel,
                flag,
                third as Function1<ActionModel, Unit>,
                composer2,
                changedFlags
            )
            // Kind 5 expects a P0.a_2, an r_2 and an S.T_2 in the three slots; only the general
            // constructor can supply them.
            5 -> S.V_2.b(
                flag,
                first as P0.a_2,
                second as r_2,
                third as S.T_2,
                composer2,
                changedFlags
            )
            else -> EmailUtils.showNavigationItem(
                text = (first as String),
                onClick = (second as NavigationLambda),
                modifier = (third as r_2),
                enabled = flag,
                composer = composer2,
                changed = changedFlags
            )
        }
    }
}
