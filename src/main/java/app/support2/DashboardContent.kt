/*
 * Holds the display state for the dashboard sections: devices, tickets, knowledge base, screen
 * sharing, support contact and support-tool loaders. Each section has visibility flags next to its
 * data.
 */
package app.support2

import app.contact.ContentCardType
import app.support.SupportContactInfo
import app.device2.DeviceItem
import support.ticket.model.TicketItem as TicketAlertItem

/**
 * Counts are stored beside their lists rather than taken from them, and supportContactInfo may be
 * null while no contact data is present.
 */
data class DashboardContent(
    // Device content
    val showAllDevicesOption: Boolean,
    val showNoDeviceMessage: Boolean,
    val showDeviceList: Boolean,
    val deviceList: List<DeviceItem>,
    val deviceCount: Int,
    // Ticket content
    val showTicketContent: Boolean,
    val ticketList: List<TicketAlertItem>,
    val ticketCount: Int,
    // Knowledge base content
    val showKnowledgeBaseContent: Boolean,
    // Share my screen content
    val showShareMyScreenContent: Boolean,
    // Support contact
    val supportContactInfoType: ContentCardType,
    val showSupportContactEmailInfo: Boolean,
    val showSupportContactPhoneInfo: Boolean,
    val supportContactInfo: SupportContactInfo?,
    // Support tools

    val supportToolsLoadersCount: Int,
    val showSupportToolsLoaders: Boolean
)
