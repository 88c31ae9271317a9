package com.solvira.ticketing.ticket.presentation.form.cc.model

/**
 * The class to make each CC item selectable in the list
 * @param ccItem The CC item from the list
 * @param isSelected The Flag to determine if the item is selected or not.
 */
data class SelectableCCItem(val ccItem: CCItem, val isSelected: Boolean)
