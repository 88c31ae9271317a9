/*
 * A fixed 111×22dp loading placeholder used as a stand-alone composable, for example to fill a
 * slot while text is still loading.
 */
package app.support2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.loading.LoadingPlaceholder

internal val SpacerLambda: @Composable () -> Unit = {
    LoadingPlaceholder(
        modifier = Modifier
            .height(22.dp)
            .width(111.dp)
    )
}
