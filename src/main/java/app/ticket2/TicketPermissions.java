/*
 * Holds one shared list of four ticket permission strings: view, create, update and delete.
 */
package app.ticket2;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class TicketPermissions {
  public static final List permissions = CollectionsKt.listOf(new String[]{"Ticket.View", "Ticket.Create", "Ticket.Update", "Ticket.Delete"});
}
