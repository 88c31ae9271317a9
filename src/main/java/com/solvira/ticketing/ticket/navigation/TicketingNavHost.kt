package com.solvira.ticketing.ticket.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.google.gson.Gson
import com.solvira.commons.navigation.getEncodedNavArg
import com.solvira.ticketing.ticket.navigation.shared.TicketListSharedViewModel
import com.solvira.ticketing.ticket.presentation.attachment.AttachmentDetailScreen
import com.solvira.ticketing.ticket.presentation.detailscontainer.TicketDetailsContainerScreen
import com.solvira.ticketing.ticket.presentation.detailscontainer.TicketDetailsDescriptionScreen
import com.solvira.ticketing.ticket.presentation.form.AddTicketScreen
import com.solvira.ticketing.ticket.presentation.list.TicketListScreen
import com.solvira.ticketing.ticket.presentation.search.TicketSearchScreen
import attachment.Attachment
import device.DeviceType

const val TICKET_ID_ARG = "TICKET_ID_ARG"
const val TICKET_SUBJECT_ARG = "TICKET_SUBJECT_ARG"
const val TICKET_DESCRIPTION_ARG = "TICKET_DESCRIPTION_ARG"
const val DEVICE_ID_ARG = "DEVICE_ID_ARG"
const val ATTACHMENT_DETAIL_ROUTE = "ATTACHMENT_DETAIL_ROUTE"
const val ATTACHMENT_ARG = "ATTACHMENT_ARG"
const val INITIALS_ARG = "INITIALS_ARG"
const val FULL_NAME_ARG = "FULL_NAME_ARG"
const val FORMATTED_DATE_TIME_ARG = "FORMATTED_DATE_TIME_ARG"

/**
 * The ticket graph: the ticket list (start), the search, a ticket's details and description, the create form with
 * its pickers, the add-note screen and the CC graph.
 */
fun NavGraphBuilder.ticketNavHost(
    navController: NavHostController,
    paddingValues: PaddingValues,
    deviceType: DeviceType,
) {
    navigation(
        startDestination = TicketRoute.TicketList.route,
        route = TicketRoute.Graph.route,
    ) {
        composable(TicketRoute.TicketList.route) { entry ->
            // The list hands its tickets to the search through a view model of the whole graph
            val graphEntry = remember(entry) { navController.getBackStackEntry(TicketRoute.Graph.route) }
            val sharedViewModel: TicketListSharedViewModel = hiltViewModel(graphEntry)
            TicketListScreen(
                onBack = TicketingNavHostTicketListScreenComposableClosure1x1(navController),
                onSearch = TicketingNavHostTicketListScreenComposableClosure1x2(sharedViewModel, navController),
                onTicketClick = TicketingNavHostTicketListScreenComposableClosure1x3(navController),
                onAddTicket = TicketingNavHostTicketListScreenComposableClosure1x4(navController),
                paddingValues = paddingValues,
            )
        }
        composable(TicketRoute.TicketSearch.route) { entry ->
            val graphEntry = remember(entry) { navController.getBackStackEntry(TicketRoute.Graph.route) }
            val sharedViewModel: TicketListSharedViewModel = hiltViewModel(graphEntry)
            TicketSearchScreen(
                onBack = TicketingNavHostTicketSearchScreenComposableClosure1x1(navController),
                list = sharedViewModel.list,
                onTicketClick = TicketingNavHostTicketSearchScreenComposableClosure1x2(navController),
            )
        }
        composable(
            "${TicketRoute.TicketDetails.route}?$TICKET_ID_ARG={$TICKET_ID_ARG}&$TICKET_SUBJECT_ARG={$TICKET_SUBJECT_ARG}",
            listOf(
                navArgument(TICKET_ID_ARG, TicketingNavHostTicketDetailsContainerScreenComposableClosure),
                navArgument(TICKET_SUBJECT_ARG, TicketingNavHostTicketDetailsContainerScreenComposableClosure2),
            ),
        ) { entry ->
            TicketDetailsContainerScreen(
                subject = entry.arguments?.getString(TICKET_SUBJECT_ARG).orEmpty(),
                deviceType = deviceType,
                onBack = TicketingNavHostTicketDetailsContainerScreenComposableClosure3x1(navController),
                onDescriptionClick = TicketingNavHostTicketDetailsContainerScreenComposableClosure3x2(navController),
                onAddNote = TicketingNavHostTicketDetailsContainerScreenComposableClosure3x3(navController),
                onAttachmentClick = TicketingNavHostTicketDetailsContainerScreenComposableClosure3x4(navController),
                paddingValues = paddingValues,
            )
        }
        composable(
            "$ATTACHMENT_DETAIL_ROUTE?$ATTACHMENT_ARG={$ATTACHMENT_ARG}&$INITIALS_ARG={$INITIALS_ARG}" +
                "&$FULL_NAME_ARG={$FULL_NAME_ARG}&$FORMATTED_DATE_TIME_ARG={$FORMATTED_DATE_TIME_ARG}",
            listOf(
                navArgument(ATTACHMENT_ARG, TicketingNavHostTicketDetailsContainerScreenComposableClosure2),
                navArgument(INITIALS_ARG, TicketingNavHostTicketDetailsContainerScreenComposableClosure2),
                navArgument(FULL_NAME_ARG, TicketingNavHostTicketDetailsContainerScreenComposableClosure2),
                navArgument(FORMATTED_DATE_TIME_ARG, TicketingNavHostTicketDetailsContainerScreenComposableClosure2),
            ),
        ) { entry ->
            AttachmentDetailScreen(
                onBack = TicketingNavHostTicketDetailsDescriptionScreenComposableClosure3x1(navController),
                attachment = entry.getEncodedNavArg<Attachment>(ATTACHMENT_ARG),
                initials = entry.arguments?.getString(INITIALS_ARG).orEmpty(),
                fullName = entry.arguments?.getString(FULL_NAME_ARG).orEmpty(),
                formattedDateTime = entry.arguments?.getString(FORMATTED_DATE_TIME_ARG).orEmpty(),
            )
        }
        composable(
            "${TicketRoute.TicketDetailsDescription.route}?$TICKET_ID_ARG={$TICKET_ID_ARG}&$TICKET_DESCRIPTION_ARG={$TICKET_DESCRIPTION_ARG}",
            listOf(
                navArgument(TICKET_ID_ARG, TicketingNavHostTicketDetailsDescriptionScreenComposableClosure),
                navArgument(TICKET_DESCRIPTION_ARG, TicketingNavHostTicketDetailsDescriptionScreenComposableClosure2),
            ),
        ) { entry ->
            val description: String? = Gson().fromJson(
                entry.arguments?.getString(TICKET_DESCRIPTION_ARG),
                TicketingNavHostTicketDetailsDescriptionScreenComposableInvokeInlinedGetEncodedNavArgClosure3x1().type,
            )
            TicketDetailsDescriptionScreen(
                ticketId = entry.arguments?.getInt(TICKET_ID_ARG) ?: 0,
                description = description.orEmpty(),
                onBack = TicketingNavHostTicketDetailsDescriptionScreenComposableClosure3x1(navController),
            )
        }
        composable(
            "${TicketRoute.AddTicket.route}?$DEVICE_ID_ARG={$DEVICE_ID_ARG}",
            listOf(navArgument(DEVICE_ID_ARG, TicketingNavHostAddTicketScreenComposableClosure)),
        ) {
            AddTicketScreen(
                navController = navController,
                onBack = TicketingNavHostAddTicketScreenComposableClosure2x1(navController),
                onTicketTypeClick = TicketingNavHostAddTicketScreenComposableClosure2x2(navController),
                onDeviceClick = TicketingNavHostAddTicketScreenComposableClosure2x3(navController),
                onDescriptionClick = TicketingNavHostAddTicketScreenComposableClosure2x4(navController),
                onPriorityClick = TicketingNavHostAddTicketScreenComposableClosure2x5(navController),
                onSeverityClick = TicketingNavHostAddTicketScreenComposableClosure2x6(navController),
                onCcClick = TicketingNavHostAddTicketScreenComposableClosure2x7(navController),
                onCustomFieldClick = TicketingNavHostAddTicketScreenComposableClosure2x8(navController),
                onTicketAdded = TicketingNavHostAddTicketScreenComposableClosure2x9(navController),
                paddingValues = paddingValues,
            )
        }
        selectTicketTypeNavigation(navController)
        selectDeviceNavigation(navController)
        selectPriorityNavigation(navController)
        selectSeverityNavigation(navController)
        inputDescriptionNavigation(navController, deviceType)
        inputCustomFieldMultilineNavigation(navController, deviceType)
        selectCCsNavigation(navController, deviceType)
        addNoteScreenNavigation(navController, paddingValues)
    }
}
