package modifiedpicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseModifiedType
import java.time.Year
import ticketui.OptionPicker

/** Picks how recently the shown knowledge-base items were modified. */
@Composable
fun ModifiedTypeScreen(
    onBack: () -> Unit,
    selected: KnowledgeBaseModifiedType?,
    onChange: (KnowledgeBaseModifiedType) -> Unit,
) {
    OptionPicker(
        title = stringResource(R.string.modified_title),
        options = KnowledgeBaseModifiedType.entries,
        selected = selected,
        label = {
            // "This year" names the current year.
            if (it == KnowledgeBaseModifiedType.THIS_YEAR) {
                stringResource(it.nameId, Year.now().value.toString())
            } else {
                stringResource(it.nameId)
            }
        },
        onBack = onBack,
        onSelect = onChange,
    )
}
