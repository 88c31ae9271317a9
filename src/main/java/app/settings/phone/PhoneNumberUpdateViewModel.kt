package app.settings.phone

import androidx.lifecycle.ViewModel
import app.settings2.PhoneRepository
import app.ui.snackbar.SnackbarManager

class PhoneNumberUpdateViewModel(
    val phoneNumberUpdater: PhoneRepository,
    val snackbarManager: SnackbarManager
) : ViewModel()
