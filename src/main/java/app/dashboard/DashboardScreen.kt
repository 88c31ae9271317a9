package app.dashboard

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.device.ui.ActionIcon
import app.device.ui.UserGreeting
import app.device2.DeviceItem
import app.support2.DashboardContent
import app.support2.DashboardIdleState
import app.support2.DashboardNavigator
import app.support2.DashboardRefreshAction
import app.support2.DashboardTabsViewModel
import app.support2.MenuSection
import app.support2.StableSignal
import app.support2.SupportViewModel
import app.support2.deviceNavigation
import app.support2.menuItemSelected
import app.support2.ticketingNavigation
import app.ui.theme.AppTheme

/**
 * The home dashboard: a greeting, the user's devices, tickets, the knowledge base, screen sharing and the
 * support contact, as [viewModel] publishes them. [storeLauncher] finishes the activity when the
 * snackbar's action asks for it.
 */
@Composable
fun DashboardScreen(
    storeLauncher: () -> Any?,
    onOpenSettings: () -> Unit,
    onOpenDevices: () -> Unit,
    onOpenDevice: (DeviceItem) -> Unit,
    onOpenTickets: () -> Unit,
    onAddTicket: () -> Unit,
    onOpenKnowledgeBase: () -> Unit,
    onShareScreen: () -> Unit,
    viewModel: SupportViewModel = hiltViewModel(),
    paddingValues: PaddingValues? = null,
    navigator: DashboardNavigator,
    tabsViewModel: DashboardTabsViewModel = hiltViewModel(),
) {
    val state by viewModel.getUiState.collectAsState()
    val userName by viewModel.userName.collectAsState()
    LaunchedEffect(viewModel) {
        viewModel.statusEvent.collect { storeLauncher() }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues ?: PaddingValues()),
    ) {
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            when (val current = state) {
                is DashboardIdleState -> DashboardLoadedContent(
                    userName = userName,
                    content = current.dashboardContent,
                    onRefresh = DashboardRefreshAction(viewModel, 0),
                    onOpenSettings = onOpenSettings,
                    onOpenDevices = onOpenDevices,
                    onOpenDevice = onOpenDevice,
                    onOpenTickets = onOpenTickets,
                    onAddTicket = onAddTicket,
                    onOpenKnowledgeBase = onOpenKnowledgeBase,
                    onShareScreen = onShareScreen,
                )

                StableSignal -> Column(
                    modifier = Modifier.align(Alignment.Center).padding(AppTheme.spacing.md),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(stringResource(R.string.dashboard_offline), color = AppTheme.colors.textSecondary)
                    TextButton(onClick = viewModel::refreshAll) { Text(stringResource(R.string.try_again)) }
                }

                else -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
        DashboardTabs(tabsViewModel.tabs, navigator)
    }
}

/** The dashboard's tabs; each switches to its section through the navigator's handler for it. */
@Composable
private fun DashboardTabs(tabs: List<MenuSection>, navigator: DashboardNavigator) {
    NavigationBar(containerColor = AppTheme.colors.surface) {
        tabs.forEach { tab ->
            NavigationBarItem(
                selected = tab == MenuSection.DASHBOARD,
                onClick = when (tab) {
                    MenuSection.DEVICE -> deviceNavigation(navigator)
                    MenuSection.TICKETING -> ticketingNavigation(navigator)
                    else -> { { menuItemSelected(navigator)(tab) } }
                },
                icon = { Icon(painterResource(tab.icon), contentDescription = null) },
                label = { Text(stringResource(tab.title)) },
            )
        }
    }
}

@Composable
fun DashboardLoadedContent(
    userName: String,
    content: DashboardContent,
    onRefresh: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenDevices: () -> Unit,
    onOpenDevice: (DeviceItem) -> Unit,
    onOpenTickets: () -> Unit,
    onAddTicket: () -> Unit,
    onOpenKnowledgeBase: () -> Unit,
    onShareScreen: () -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(AppTheme.spacing.md),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.md),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.weight(1f).clickable(onClick = onOpenSettings)) {
                UserGreeting(Modifier, userName, AppTheme.spacing.xs.value)
            }
            TextButton(onClick = onRefresh) {
                Icon(painterResource(R.drawable.ic_refresh), contentDescription = null)
                Text(stringResource(R.string.already_selected_action_refresh))
            }
        }

        DashboardCard(stringResource(R.string.dashboard_devices), content.deviceCount.toString()) {
            if (content.showNoDeviceMessage) {
                Text(stringResource(R.string.dashboard_no_devices), color = AppTheme.colors.textSecondary)
            }
            if (content.showDeviceList) {
                content.deviceList.forEach { device ->
                    Text(
                        device.name,
                        modifier = Modifier.fillMaxWidth().clickable { onOpenDevice(device) }.padding(vertical = AppTheme.spacing.xs),
                        color = AppTheme.colors.textPrimary,
                    )
                }
            }
            if (content.showAllDevicesOption) {
                TextButton(onClick = onOpenDevices) { Text(stringResource(R.string.see_all)) }
            }
        }

        if (content.showTicketContent) {
            DashboardCard(stringResource(R.string.dashboard_tickets), content.ticketCount.toString()) {
                content.ticketList.take(2).forEach { ticket ->
                    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onOpenTickets).padding(vertical = AppTheme.spacing.xs)) {
                        Text(ticket.subject, modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary)
                        Text(ticket.status.displayName, color = AppTheme.colors.textSecondary)
                    }
                }
                Row {
                    TextButton(onClick = onOpenTickets) { Text(stringResource(R.string.see_all)) }
                    TextButton(onClick = onAddTicket) { Text(stringResource(R.string.dashboard_new_ticket)) }
                }
            }
        }

        if (content.showSupportToolsLoaders) {
            repeat(content.supportToolsLoadersCount) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            }
        }

        if (content.showKnowledgeBaseContent) {
            DashboardCard(stringResource(R.string.dashboard_knowledge_base), null, onOpenKnowledgeBase) {
                Text(stringResource(R.string.knowledge_base_description), color = AppTheme.colors.textSecondary)
            }
        }

        if (content.showShareMyScreenContent) {
            DashboardCard(stringResource(R.string.dashboard_remote_support), null, onShareScreen) {}
        }

        val contact = content.supportContactInfo
        if (contact != null && (content.showSupportContactEmailInfo || content.showSupportContactPhoneInfo)) {
            DashboardCard(stringResource(R.string.support_contact_title), null) {
                if (content.showSupportContactEmailInfo) {
                    Text(
                        contact.email,
                        modifier = Modifier.fillMaxWidth().clickable {
                            context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + contact.email)))
                        }.padding(vertical = AppTheme.spacing.xs),
                        color = AppTheme.colors.primary,
                    )
                }
                if (content.showSupportContactPhoneInfo) {
                    Text(
                        contact.phone,
                        modifier = Modifier.fillMaxWidth().clickable {
                            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.phone)))
                        }.padding(vertical = AppTheme.spacing.xs),
                        color = AppTheme.colors.primary,
                    )
                }
            }
        }
    }
}

@Composable
private fun DashboardCard(
    title: String,
    count: String?,
    onClick: (() -> Unit)? = null,
    body: @Composable () -> Unit,
) {
    ActionIcon(
        modifier = Modifier.fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it },
    ) {
        Column(modifier = Modifier.padding(AppTheme.spacing.md)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, style = AppTheme.typography.titleMedium, color = AppTheme.colors.textPrimary, modifier = Modifier.weight(1f))
                if (count != null) Text(count, style = AppTheme.typography.titleMedium, color = AppTheme.colors.textSecondary)
            }
            body()
        }
    }
}
