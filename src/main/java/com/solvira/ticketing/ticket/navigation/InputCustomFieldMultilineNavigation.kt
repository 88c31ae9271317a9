/*
 * Registers the custom-field input destination and sends the edited field back to the previous
 * screen. The route carries the field as a JSON string argument and is shown full screen on mobile
 * or as a dialog otherwise. Both variants parse the field, show an editor, store the result under
 * a back-result key and then navigate up. getUpdatedCustomFieldArgBack reads that key and parses
 * it back into a TicketCustomField.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import support.ticket.model.TicketCustomField
import customfielddialog.CustomFieldMultilineScreen
import customfieldscreen.ShowCustomField
import device.DeviceType
import device.isMobile
import json.NavArgJsonParser
import com.solvira.commons.navigation.getBackStackValue
import com.solvira.commons.navigation.setBackResult

/**
 * The full route pattern is this name, a slash, then the CUSTOM_FIELD_ARG placeholder, so a
 * navigation target needs the serialized field as its last segment.
 */
const val CUSTOM_FIELD_INPUT_ROUTE = "CUSTOM_FIELD_INPUT_ROUTE"
const val CUSTOM_FIELD_ARG = "CUSTOM_FIELD_ARG"
const val UPDATED_CUSTOM_FIELD_BACK_ARG = "UPDATED_CUSTOM_FIELD_BACK_ARG"

/**
 * Collects the stored back value as state, so the calling composable recomposes when an edited
 * field is written.
 */
@Composable
fun getUpdatedCustomFieldArgBack(navController: NavController): TicketCustomField? {
    val customFieldNavArg = navController.getBackStackValue(UPDATED_CUSTOM_FIELD_BACK_ARG)

    val currentCustomFieldNavArg = customFieldNavArg?.collectAsState()

    return NavArgJsonParser().fromJson(
        modelClass = TicketCustomField::class.java,
        json = currentCustomFieldNavArg?.value
    ) as TicketCustomField?
}

fun NavGraphBuilder.inputCustomFieldMultilineNavigation(
    navController: NavController,
    deviceType: DeviceType
) {
    // Both branches register the same route, so navigating there works the same way on every
    // device; only the container differs.
    if (deviceType.isMobile) {
        composable(
            route = "$CUSTOM_FIELD_INPUT_ROUTE/{$CUSTOM_FIELD_ARG}",
            arguments = listOf(navArgument(CUSTOM_FIELD_ARG) { type = NavType.StringType })
        ) { navBackStackEntry ->
            val customFieldArg = navBackStackEntry.arguments
                ?.getString(CUSTOM_FIELD_ARG)
            // The argument has to parse to a field, because the !! below throws when the result is
            // null.
            val arg = NavArgJsonParser()
                .fromJson(
                    modelClass = TicketCustomField::class.java,
                    json = customFieldArg
                ) as TicketCustomField?
            ShowCustomField(
                ticketCustomField = arg!!,
                onFinish = { updatedField ->
                    if (updatedField?.currentValue != null) {
                        // A result is stored only when the edited field has a current value;
                        // otherwise the editor just closes and nothing is written under the back
                        // key.
                        navController.setBackResult(
                            key = UPDATED_CUSTOM_FIELD_BACK_ARG,
                            value = updatedField
                        )
                    }
                    navController.navigateUp()
                }
            )
        }
    } else {
        // On non-mobile devices the editor is a dialog, and its onBack only navigates up without
        // storing a result.
        dialog(
            route = "$CUSTOM_FIELD_INPUT_ROUTE/{$CUSTOM_FIELD_ARG}",
            arguments = listOf(navArgument(CUSTOM_FIELD_ARG) { type = NavType.StringType })
        ) { navBackStackEntry ->
            val customFieldArg = navBackStackEntry.arguments
                ?.getString(CUSTOM_FIELD_ARG)
            val arg = NavArgJsonParser()
                .fromJson(
                    modelClass = TicketCustomField::class.java,
                    json = customFieldArg
                ) as TicketCustomField?
            CustomFieldMultilineScreen(
                onBack = navController::navigateUp,
                ticketCustomField = arg!!,
                onFinish = { updatedField ->
                    if (updatedField?.currentValue != null) {
                        navController.setBackResult(
                            key = UPDATED_CUSTOM_FIELD_BACK_ARG,
                            value = updatedField
                        )
                    }
                    navController.navigateUp()
                }
            )
        }
    }
}
