/*
 * Works out the dashboard's tab list once, when the view model is created.
 */
package app.support2

import androidx.lifecycle.ViewModel
import user.update.ConnectionStateHolder

class DashboardTabsViewModel(
    sessionUseCase: ConnectionStateHolder
) : ViewModel() {

    private val _tabs: List<MenuSection>

    init {
        // Dashboard and device tabs are always present, in that order, and ticketing is added last
        // only when enabled.
        val tabList = mutableListOf(MenuSection.DASHBOARD, MenuSection.DEVICE)
        if (sessionUseCase.isTicketingEnabled()) {
            tabList.add(MenuSection.TICKETING)
        }
        // The session flag is read only here, so a later change does not update the tabs.
        _tabs = tabList.toList()
    }

    val tabs get() = _tabs
}
