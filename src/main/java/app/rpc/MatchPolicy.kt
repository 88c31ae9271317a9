package app.rpc

/**
 * WAMP registration and subscription match policies; [value] is the wire name.
 */
enum class MatchPolicy(val value: String) {
    EXACT("exact"),
    PREFIX("prefix"),
    WILDCARD("wildcard"),
}
