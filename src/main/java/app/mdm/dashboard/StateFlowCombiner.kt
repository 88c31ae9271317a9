package app.mdm.dashboard

import app.login.isValid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a text field's flow to whether its text is usable: for [kind] 0 a well-formed e-mail
 * address, for the other kinds any text that is not blank.
 */
class StateFlowCombiner(
    private val source: Flow<String>,
    private val kind: Int
) : Flow<Boolean> {

    constructor(source: Flow<String>) : this(source, 0)

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { text ->
            collector.emit(if (kind == 0) text.isValid() else text.isNotBlank())
        }
    }
}
