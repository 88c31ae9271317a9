package app.filter

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo

/**
 * A [Modifier.Element], which wraps a three-argument function.
 *
 * @param function The function to wrap.
 */
internal class PredicateWrapper(val function: Function3<*, *, *, *>) : InspectorValueInfo(NoInspectorInfo), Modifier.Element
