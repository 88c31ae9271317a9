package app.note.add

import androidx.compose.material3.Text
import app.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTheme
import typography.AppTypography

// Screen title
internal val NoteScreenTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.new_note_title),
        color = AppTheme.colorScheme.textPrimary,
        style = AppTypography.h1Large
    )
}

// Same title, used by the second note sheet
internal val NoteSheetTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.new_note_title),
        color = AppTheme.colorScheme.textPrimary,
        style = AppTypography.h1Large
    )
}
