/*
 * Holds one lambda per ticket status. Each lambda looks up that status's id by name through
 * TicketStatus.findStatusId every time it is invoked. TicketStatus wraps these lambdas in lazy
 * values, so each lookup runs only once there.
 */
package app.formviewmodel

internal object StatusName {

          val NEW: () -> Int? = StatusIdLookup(0)
          val OPEN: () -> Int? = StatusIdLookup(1)
          val WAITING: () -> Int? = StatusIdLookup(2)
          val PAUSED: () -> Int? = StatusIdLookup(3)
          val RESOLVED: () -> Int? = StatusIdLookup(4)
          val CLOSED: () -> Int? = StatusIdLookup(5)
    private class StatusIdLookup(private val index: Int) : () -> Int? {
        override fun invoke(): Int? {
            // Indexes 0 to 4 map to fixed names; any other index, including 5, resolves "closed".
            return when (index) {
                0 -> TicketStatus.findStatusId("new")
                1 -> TicketStatus.findStatusId("open")
                2 -> TicketStatus.findStatusId("waiting")
                3 -> TicketStatus.findStatusId("paused")
                4 -> TicketStatus.findStatusId("resolved")
                else -> TicketStatus.findStatusId("closed")
            }
        }
    }
}
