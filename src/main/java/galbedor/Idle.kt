package galbedor

import com.solvira.ticketing.ticket.presentation.form.cc.model.SelectableCCItem

/**
 * Idle state showing the list of selectable CC items.
 */
data class Idle(
    val itemList: List<SelectableCCItem>,
    val version: Int
) : CcUiState()
