package app.contact

/** How the dashboard lays out the support contact: a full-width card, or a tile beside the others. */
enum class ContentCardType {
    CARD,
    TILE,
}
