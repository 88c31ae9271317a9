package app.collect

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.R
import app.ui.theme.AppTheme
import com.solvira.knowledge_base.domain.model.KnowledgeBaseItemType

/** A top bar with [title] and, unless [hideBack], a back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SimpleSmallTopBar(title: String, hideBack: Boolean, onBackClick: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            if (!hideBack) {
                IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            }
        },
    )
}

@Composable
internal fun KnowledgeBaseSearchBar(
    modifier: Modifier,
    searchQuery: String,
    onQueryChange: (String) -> Unit,
    placeholderText: String,
) {
    OutlinedTextField(
        value = searchQuery,
        onValueChange = onQueryChange,
        modifier = modifier,
        singleLine = true,
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        placeholder = { Text(placeholderText) },
    )
}

@Composable
internal fun VerticalSpacer(height: Dp) = Spacer(Modifier.height(height))

@Composable
internal fun HorizontalSpacer(width: Dp) = Spacer(Modifier.width(width))

/** A chip naming the selected [items], or [label] when none is selected; a click opens the choice. */
@Composable
internal fun FilterChips(
    items: List<String>,
    label: String,
    itemLabel: (String) -> String,
    onClick: () -> Unit,
) {
    FilterChip(
        selected = items.isNotEmpty(),
        onClick = onClick,
        label = { Text(if (items.isEmpty()) label else items.joinToString { itemLabel(it) }) },
    )
}

/** A chip showing [label] when a value is set, else [placeholder]; a click opens the choice. */
@Composable
internal fun ClearableField(label: String?, placeholder: String, onClick: () -> Unit) {
    FilterChip(
        selected = label != null,
        onClick = onClick,
        label = { Text(label ?: placeholder) },
    )
}

@Composable
internal fun IconLabel(iconRes: Int, textRes: Int, modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(painter = painterResource(iconRes), contentDescription = null, tint = AppTheme.colors.iconTint)
        Text(text = stringResource(textRes), color = AppTheme.colors.textSecondary)
    }
}

/** The display name of a file type, given as the name of a [KnowledgeBaseItemType]. */
internal fun String.toFileTypeLabel(context: Context): String =
    when (KnowledgeBaseItemType.entries.firstOrNull { it.name == this }) {
        KnowledgeBaseItemType.FOLDER -> context.getString(R.string.file_type_folder)
        KnowledgeBaseItemType.CSV -> context.getString(R.string.file_type_csv)
        KnowledgeBaseItemType.WORD_DOC -> context.getString(R.string.file_type_word)
        KnowledgeBaseItemType.NINJA_DOC -> context.getString(R.string.file_type_ninja_doc)
        KnowledgeBaseItemType.PDF -> context.getString(R.string.file_type_pdf)
        KnowledgeBaseItemType.PPT -> context.getString(R.string.file_type_ppt)
        null -> this
    }

/** A bottom sheet holding [content], closed by [onDismiss]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ContentCard(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) { content() }
}
