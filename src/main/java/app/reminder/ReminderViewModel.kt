package app.reminder

import androidx.lifecycle.ViewModel
import app.retry.Logger
import config.CommonBuildConfig

class ReminderViewModel(
    val commonBuildConfig: CommonBuildConfig,
    val logger: Logger
) : ViewModel()
