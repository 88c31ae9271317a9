/*
 * Stateless selector that maps a CCItem to its title.
 */
package app.ticket.form

import com.solvira.ticketing.ticket.presentation.form.cc.model.CCItem

internal object CcItemTitleSelector :
    Function1<CCItem, String> {

    override fun invoke(
        item: CCItem
    ): String {

        return item.title
    }
}
