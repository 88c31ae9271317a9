/*
 * Hands out the next nonzero value of the counter kept by a SequenceHolder. The source must be a
 * SequenceHolder, or the cast throws ClassCastException, and kind 0 and every other kind run the
 * same steps.
 */
package app.navigation2

class IdSequenceSupplier(
    private val source: SequenceSource,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val counter = (source as SequenceHolder).counter
                // 0 is never handed out
                var andIncrement = counter.getAndIncrement()
                // If the counter stands at 0, that draw is discarded: the caller gets 1 and the
                // counter is left at 2.
                while (andIncrement == 0L) {
                    andIncrement = counter.getAndIncrement()
                }
                return andIncrement
            }
            else -> {
                val counter = (source as SequenceHolder).counter
                var andIncrement = counter.getAndIncrement()
                while (andIncrement == 0L) {
                    andIncrement = counter.getAndIncrement()
                }
                return andIncrement
            }
        }
    }
}
