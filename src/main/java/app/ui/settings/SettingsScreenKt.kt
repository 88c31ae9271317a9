/*
 * Renders the content of a modal bottom sheet: a header row, a swipeable image pager with a dot
 * indicator, a fixed set of text lines, and a full-width primary button. ScrollingPanel creates
 * the pager state and the sheet state and passes both, along with the caller's scroll state and
 * coroutine scope, down to SheetContent, which stacks the sections in one scrolling column. The
 * same sheet state reaches SectionHeader, so its clickable icon hides this very sheet before
 * invoking the caller's callback. The pager and its indicator share one PagerState, which keeps
 * the selected dot in step with the visible page.
 */
package app.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import app.ui.colors.appColors
import app.ui.dimens.appDimens
import app.ui.gaps.VerticalSpacer
import app.ui.sheet.AppBottomSheet
import app.ui.spacers.HorizontalSpacer
import app.ui.typography.appTypography
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Drawable resource ids of the pager images. */
val iconIds = listOf(
    2131230908, 2131230910, 2131230909
)

/** Scrolling panel. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScrollingPanel(
    scrollState: ScrollState,
    scope: CoroutineScope,
    onClickA: () -> Unit,
    onClickB: () -> Unit,
    onClickC: () -> Unit,
) {
    // The page count lambda reads iconIds.size, so the three ids give pages 0 to 2. ImagePager
    // indexes the list it receives by page, so the list and this count must stay the same length.
    val pagerState = rememberPagerState(pageCount = { iconIds.size })
    // With skipPartiallyExpanded set to true, the sheet has no half-open state and moves only
    // between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The sheetState passed here is the same one the header hides, so closing from the header acts
    // on this sheet.
    AppBottomSheet(onClickC, sheetState) {
        SheetContent(scrollState, sheetState, pagerState, scope, onClickA, onClickB)
    }
}

/** Page indicator. */
@Composable
fun PageIndicator(pagerState: PagerState, count: Int) {
    Row(
        modifier = Modifier.padding(16.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Draws one 8dp circle per page, using the selected colour only where the index equals
        // currentPage. With count 3 and currentPage 1, the dots are unselected, selected,
        // unselected. A count of 0 draws nothing.
        for (index in 0 until count) {
            val color =
                if (pagerState.currentPage == index) appColors().indicatorSelected else appColors().indicatorUnselected
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(color, CircleShape),
            )
            // A gap goes after every dot except the last, so three dots get two gaps and the
            // centred row has no trailing space.
            when (index) { count - 1 -> {} else -> HorizontalSpacer(appDimens().spaceXSmall) }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SectionHeader(scope: CoroutineScope, sheetState: SheetState, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(
                text = stringResource(2131820904),
                color = appColors().textPrimary,
                style = appTypography().body
            )
            VerticalSpacer(appDimens().spaceXSmall)

            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(2131230865),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = appColors().textSecondary
                )

                HorizontalSpacer(appDimens().spaceXSmall)

                Text(
                    text = stringResource(2131820903),
                    color = appColors().textSecondary,
                    style = appTypography().caption
                )
            }
        }

        // Role.Button and the content description make this icon announce itself to accessibility
        // services as a button.
        Icon(
            painter = painterResource(2131230844),
            contentDescription = stringResource(2131820628),
            modifier = c_2.n(Modifier, 14.dp).clickable(role = Role.Button) {
                // The callback is chained to the completion of the hide job, so it runs only after
                // the hide animation ends. invokeOnCompletion also fires when that job is
                // cancelled, so onClick still runs if the hide is interrupted.
                scope.launch { sheetState.hide() }.invokeOnCompletion { onClick() }
            },
            tint = appColors().iconTint
        )
    }
}

/** Image pager. */
@Composable
fun ImagePager(pagerState: PagerState, list: List<Int>) {
    // Each page loads list[index] as an image. The pager's page count comes from its state, so a
    // list shorter than that count would fail with an out-of-range index.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
    ) { index ->
        Image(
            painter = painterResource(list[index]),
            contentDescription = null
        )
    }

    // The dot count is taken from list.size, not from the pager state.
    PageIndicator(pagerState, list.size)
}

@Composable
fun EmptyState() {
    Row {
        // Reuses the icon, size, tint and caption style of the header's subtitle row, so both
        // lines look alike.
        Icon(
            painter = painterResource(2131230865),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = appColors().textSecondary
        )

        HorizontalSpacer(appDimens().spaceXSmall)

        Text(
            text = stringResource(2131820905),
            color = appColors().textSecondary,
            style = appTypography().caption
        )
    }
}

@Composable
fun InfoList() {
    // These texts and spacers have no container of their own, so they are placed by the caller's
    // layout; here that is SheetContent's Column, which stacks them vertically.
    Text(text = stringResource(2131820876), color = appColors().textPrimary, style = appTypography().title)
    VerticalSpacer(appDimens().spaceSmall)
    Text(
        text = stringResource(2131820899),
        color = appColors().textPrimary,
        style = appTypography().body
    )
    VerticalSpacer(appDimens().spaceSmall)
    Text(
        text = stringResource(2131820902),
        color = appColors().textPrimary,
        style = appTypography().body
    )
    VerticalSpacer(appDimens().spaceSmall)
    Text(
        text = stringResource(2131820900),
        color = appColors().textPrimary,
        style = appTypography().body
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetContent(
    scrollState: ScrollState,
    sheetState: SheetState,
    pagerState: PagerState,
    scope: CoroutineScope,
    onClickA: () -> Unit,
    onClickB: () -> Unit,
) {
    // The scroll state is supplied by the caller, so scroll position lives outside this
    // composable. Padding comes before fillMaxWidth, so the width fills the space inside the
    // padding.
    Column(
        modifier = Modifier
            .padding(appDimens().screenPadding)
            .fillMaxWidth()
            .verticalScroll(scrollState),
    ) {
        // The header receives onClickA and the bottom button receives onClickB, so the two actions
        // stay separate.
        SectionHeader(scope, sheetState, onClickA)

        VerticalSpacer(appDimens().spaceLarge)
        ImagePager(pagerState, iconIds)
        VerticalSpacer(appDimens().spaceLarge)

        InfoList()
        VerticalSpacer(appDimens().spaceSmall)
        EmptyState()
        VerticalSpacer(appDimens().spaceXLarge)

        // The button spans the full width and shows both a label and a vector icon, both loaded
        // from resources.
        PrimaryButton(
            text = stringResource(2131820908),
            onClick = onClickB,
            modifier = Modifier.fillMaxWidth(),
            icon = ImageVector.vectorResource(2131230888)
        )
    }
}
