package app.mdm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import sessionui.SessionViewModel

/**
 * The last step of the MDM enrollment: the device is enrolled and managed by the organization. The session view
 * model turns the session timeout off while it shows.
 */
@Composable
fun MdmEnrollmentCompletedScreen(
    paddingValues: PaddingValues,
    viewModel: SessionViewModel = hiltViewModel(),
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(paddingValues).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.mdm_enrolled_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.mdm_enrolled_message), style = MaterialTheme.typography.bodyMedium)
    }
}
