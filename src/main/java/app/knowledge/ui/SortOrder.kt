package app.knowledge.ui

/** Order of the notes on the ticket screen. */
enum class SortOrder {
    NEWEST,
    OLDEST
}
