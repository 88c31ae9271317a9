package app.device.dashboard

/**
 * Forwards an action to the handler together with a fixed flag.
 *
 */
class BooleanActionHandler(
    private val handler: ActionCallback,
    private val kind: Int,
) : Function1<ClickAction, Unit> {

    override fun invoke(action: ClickAction) {
        when (kind) {
            0 -> handler.invoke(action, true)
            else -> handler.invoke(action, false)
        }
    }
}
