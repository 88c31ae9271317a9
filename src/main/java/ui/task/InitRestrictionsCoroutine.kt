package ui.task

import status.RestrictionStatus

/**
 * Follows the managed configuration: the status is enabled while restrictions are applied, and
 * [RestrictionsViewModel.count] holds how many of them are set.
 */
internal suspend fun initRestrictionsCoroutine(viewModel: RestrictionsViewModel) {
    viewModel.getRestrictionsUseCase.restrictions.collect { restrictions ->
        viewModel._status.value = if (restrictions == null) RestrictionStatus.DISABLED else RestrictionStatus.ENABLED
        viewModel._count.value = listOfNotNull(
            restrictions?.registrationKey,
            restrictions?.geolocation,
            restrictions?.agentBaseUrl,
            restrictions?.environmentBaseUrl,
            restrictions?.branding,
        ).size
    }
}
