package app.navigation.ui

import androidx.lifecycle.ViewModel
import app.navigation.NavigationUseCase

class NavigationViewModel(
    val navigationUseCase: NavigationUseCase
) : ViewModel()
