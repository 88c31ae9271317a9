/*
 * Collects Compose UI pieces and plain helpers for a ticket app. The tab bar runs TicketListScreen
 * → TicketListContent → SelectableTab: the screen picks a TabBarSpec from the current screen
 * class, the content pins a surface to that width and draws one tab per MenuSection, and each tab
 * compares its id with selectedId and forwards clicks to navController.onTabClick. getViewTagOwner
 * and setViewTagOwner share one tag key, so an owner set on a view is found from its descendants.
 * toTicketModel flattens a TicketResponseDto into TicketDetails, stripping HTML from the
 * description and mapping enums with NONE fallbacks.
 */
package app.support2

import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.badge.BadgeType
import app.ui.theme.AppTheme
import typography.AppTypography
import app.branding.labelStyle
import app.common.ui.AppTextField
import app.common.ui.HorizontalSpacer
import app.common.ui.TabItem
import app.common.ui.VerticalSpacer
import app.ui.compose4.ComposeHelpers
import app.html.HtmlPatterns
import app.tabbar.TabBarSpec
import app.ticketing.enums.TicketTypeSwitchMaps
import support.ticket.model.Priority
import app.ticketing.model.Severity
import support.ticket.model.TicketDetails
import view.lookup.ViewLookup
import dimens.AppDimensions
import app.units.currentScreenClass
import app.units.isCompact
import com.solvira.ticketing.ticket.data.model.ticket.TicketPriorityTypeDto
import com.solvira.ticketing.ticket.data.model.ticket.TicketResponseDto
import com.solvira.ticketing.ticket.data.model.ticket.TicketSeverityTypeDto
import kotlin.reflect.jvm.internal.impl.name.FqName

object Button {
    @Composable
    fun SeverityBadge(
        type: BadgeType,
        modifier: Modifier,
        tint: Color = AppTheme.currentColors.secondary
    ) {
        // Chooses by position in the BadgeType enum, not by constant: ordinals 0, 1 and 2 each get
        // their own icon and label pair, and every other ordinal shares the last pair, so
        // reordering BadgeType changes which badge shows.
        val (iconRes, textRes) = when (type.ordinal) {
            0 -> 2131230856 to 2131820708
            1 -> 2131230851 to 2131820700
            2 -> 2131230852 to 2131820702
            else -> 2131230853 to 2131820707
        }
        // The label resource serves only as contentDescription, so no visible text is drawn; tint
        // defaults to the theme's secondary color.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = stringResource(id = textRes),
            modifier = modifier,
            tint = tint
        )
    }

    @Composable
    fun StatusIcon(isAccepted: Boolean, tint: Color? = null) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon tint comes only from the theme; the optional tint parameter is not applied
            // to the icon.
            val (iconRes, iconTint) = if (isAccepted) {
                2131230855 to AppTheme.currentColors.accent
            } else {
                2131230854 to AppTheme.currentColors.secondary
            }
            // tint overrides the text color only when isAccepted is true, a null tint falls back
            // to textPrimary, and the other state always uses secondary.
            val (textRes, textColor) = if (isAccepted) {
                2131820706 to (tint ?: AppTheme.currentColors.textPrimary)
            } else {
                2131820705 to AppTheme.currentColors.secondary
            }
            // The same string resource feeds both this contentDescription and the visible Text
            // below.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = stringResource(id = textRes),
                modifier = Modifier.size(8.dp),
                tint = iconTint
            )
            HorizontalSpacer(AppDimensions.current.spacingSmall)
            Text(
                text = stringResource(id = textRes),
                color = textColor,
                style = AppTypography.current.caption
            )
        }
    }

    @Composable
    fun TicketListScreen(
        selectedId: String,
        navController: DeviceNameScreen,
        viewModel: DashboardTabsViewModel = hiltViewModel()
    ) {
        // Compact screens get a narrow 80dp bar with larger 37dp icons; otherwise the bar widens
        // to 250dp with 27dp icons, and the last TabBarSpec argument drops from 80dp to 50dp.
        val layoutSpec = if (isCompact(currentScreenClass())) {
            val iconSize = 37.dp
            TabBarSpec(80.dp, TabItemLayout.COMPACT, DpSize(iconSize, iconSize), 80.dp)
        } else {
            val iconSize = 27.dp
            TabBarSpec(250.dp, TabItemLayout.EXPANDED, DpSize(iconSize, iconSize), 50.dp)
        }
        TicketListContent(
            tabs = viewModel.tabs,
            layoutSpec = layoutSpec,
            selectedId = selectedId,
            navController = navController
        )
    }

    @Composable
    fun TicketListContent(
        tabs: List<MenuSection>,
        layoutSpec: TabBarSpec,
        selectedId: String,
        navController: DeviceNameScreen
    ) {
        // Equal min and max width pin the surface to exactly layoutSpec.width, for example 80dp on
        // compact screens, while it takes the full available height.
        Surface(
            modifier = Modifier
                .sizeIn(minWidth = layoutSpec.width, maxWidth = layoutSpec.width)
                .fillMaxHeight(),
            color = AppTheme.currentColors.surface
        ) {
            Column {
                // Tabs are drawn in list order; an empty list yields an empty column.
                tabs.forEach { tab ->
                    SelectableTab(selectedId, tab, layoutSpec, navController)
                }
            }
        }
    }

    @Composable
    fun LabeledTextField(
        modifier: Modifier = Modifier,
        label: String,
        value: String,
        onValueChange: (String) -> Unit,
        trailingIcon: (@Composable () -> Unit)? = null,
        enabled: Boolean,
        errorText: String? = null,
        placeholder: String,
        supportingText: String? = null,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        keyboardOptions: KeyboardOptions = KeyboardOptions(),
        keyboardActions: KeyboardActions = KeyboardActions(),
        isRequired: Boolean = false
    ) {
        Column(modifier) {
            Text(
                text = if (isRequired) "$label *" else label,
                color = AppTheme.currentColors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = labelStyle(currentScreenClass())
            )
            VerticalSpacer(AppDimensions.current.spacingSmall)
            // All input state is hoisted: this composable keeps none and passes value, callbacks
            // and the error and supporting text straight to AppTextField at full width.
            AppTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = placeholder,
                trailingIcon = trailingIcon,
                enabled = enabled,
                errorText = errorText,
                supportingText = supportingText,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions
            )
        }
    }

    @Composable
    fun SelectableTab(
        selectedId: String,
        tab: MenuSection,
        layoutSpec: TabBarSpec,
        navController: DeviceNameScreen
    ) {
        // Selection is plain id equality, so if several tabs share selectedId each is drawn
        // highlighted, and none is when no id matches.
        val isSelected = selectedId == tab.id
        val color = if (isSelected) AppTheme.currentColors.primary else AppTheme.currentColors.onSurface
        // Recomputed for each tab with the same screen-class check TicketListScreen uses to choose
        // its spec.
        val compact = isCompact(currentScreenClass())
        TabItem(
            compact,
            isSelected,
            color,
            tab.title,
            tab.icon,
            { navController.onTabClick(tab) },
            layoutSpec
        )
    }

    /**
     * Returns a scroll state remembered across recompositions, meant to be passed to
     * withVerticalScroll.
     */
    @Composable
    fun rememberViewModelInstance(): ScrollState = rememberScrollState()

    // Walks up the view hierarchy and returns the first owner stored in the view tag.
    fun getViewTagOwner(view: View): ViewLookup? {
        // The sequence starts at the view itself and ends at the first parent that is not a View;
        // being lazy, it stops at the nearest tagged owner, and the result is null when no view on
        // the path carries one.
        return generateSequence(view) { it.parent as? View }
            .mapNotNull { it.getTag(2131362001) as? ViewLookup }
            .firstOrNull()
    }

    fun setViewTagOwner(view: View, owner: ViewLookup) {
        // Writes under the same key getViewTagOwner reads, so views below this one find this owner
        // unless a nearer view holds its own.
        view.setTag(2131362001, owner)
    }

    fun relativeFqName(fqName: FqName, prefix: FqName): FqName {
        // Returns fqName untouched when it is not under prefix; appending '.' to the prefix keeps
        // prefix a.b from matching a.bc.
        if (fqName != prefix && !prefix.isRoot() && !fqName.asString().startsWith(prefix.asString() + '.')) {
            return fqName
        }
        // A root prefix is a prefix of every name, so nothing is stripped.
        if (prefix.isRoot()) {
            return fqName
        }
        // A name equal to its prefix leaves nothing behind, so the root name is returned.
        if (fqName == prefix) {
            return FqName.ROOT
        }
        // Drops the prefix and its dot: fqName a.b.c with prefix a.b cuts at index 3 + 1 = 4,
        // giving c.
        val relative = fqName.asString().substring(prefix.asString().length + 1)
        return FqName(relative)
    }

    fun toTicketModel(
        dto: TicketResponseDto,
        items: List<*>,
        relatedItems: List<*>
    ): TicketDetails {
        val rawDescription = ComposeHelpers.orEmpty(dto.htmlDescription, null)
        // Line-break tags become newlines before the general tag pattern runs; in the reverse
        // order tagPattern could remove them along with the other tags and the line breaks would
        // be lost.
        val withLineBreaks = HtmlPatterns.lineBreakTag.replace(rawDescription, "\n")
        val description = HtmlPatterns.tagPattern.replace(withLineBreaks, "")
        val ticketId = ComposeHelpers.intOrZero(dto.id)
        val status = TicketTypeSwitchMaps.toStatus(dto.status)
        val formName = ComposeHelpers.orEmpty(dto.formType?.name, null)
        val summary = ComposeHelpers.orEmpty(dto.summary, null)
        // Prefers friendlyName, then systemName, and shows - when the device is null or both names
        // are null.
        val deviceName = dto.device?.friendlyName ?: dto.device?.systemName ?: "-"
        // Any value not listed, including null, maps to NONE; severity below follows the same
        // rule.
        val priority = when (dto.priority) {
            TicketPriorityTypeDto.LOW -> Priority.LOW
            TicketPriorityTypeDto.MEDIUM -> Priority.MEDIUM
            TicketPriorityTypeDto.HIGH -> Priority.HIGH
            else -> Priority.NONE
        }
        val severity = when (dto.severity) {
            TicketSeverityTypeDto.MINOR -> Severity.MINOR
            TicketSeverityTypeDto.MODERATE -> Severity.MODERATE
            TicketSeverityTypeDto.MAJOR -> Severity.MAJOR
            TicketSeverityTypeDto.CRITICAL -> Severity.CRITICAL
            else -> Severity.NONE
        }
        // items and relatedItems are passed through as untyped lists without being inspected.
        return TicketDetails(
            ticketId,
            status,
            formName,
            summary,
            description,
            deviceName,
            priority,
            severity,
            items,
            relatedItems
        )
    }

    /**
     * Appends vertical scrolling after the caller's modifiers; pair it with the state from
     * rememberViewModelInstance so the scroll position survives recomposition.
     */
    fun withVerticalScroll(modifier: Modifier, state: ScrollState): Modifier =
        modifier.verticalScroll(state)
}
