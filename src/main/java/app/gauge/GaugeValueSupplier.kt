/*
 * Reads a float anew from the owner's settings on each call: index 0 reads primary, any other
 * index reads secondary.
 */
package app.gauge

class GaugeValueSupplier(
    private val index: Int,
    private val owner: SensorInfoHolder,
) : () -> Float {
    override fun invoke(): Float = when (index) {
        0 -> owner.settings.primary.read().toFloat()
        else -> owner.settings.secondary.read().toFloat()
    }
}
