/*
 * Each call asks the data source for its current value and returns it unchanged.
 */
package app.agent

import user.update.UpdateDataSource

class ValueGetter(
    private val kind: Int,
    private val cache: UpdateDataSource
) : () -> Any? {

    override fun invoke(): Any? {
        return cache.currentValue()
    }
}
