package app.ticket2;

import app.dashboard.ListUtils;

import java.util.List;

/**
 * Shared list of the four ticket permission names, kept in this order.
 */
public abstract class TicketPermissions {
  public static final List permissions = ListUtils.listOf(new String[]{"Ticket.View", "Ticket.Create", "Ticket.Update", "Ticket.Delete"});
}
