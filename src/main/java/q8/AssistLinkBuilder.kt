package q8

object AssistLinkBuilder {

    /** Appends [params] to [base]: as a query when [isQuery], otherwise as further path segments. */
    fun build(base: String, params: String?, isQuery: Boolean): String =
        if (params == null) base else base + (if (isQuery) "?" else "/") + params
}
