package ticketing

/**
 * Holds the ticketing service the ticket repositories reach through `service`.
 */
class TicketingRepository(val service: TicketApi)
