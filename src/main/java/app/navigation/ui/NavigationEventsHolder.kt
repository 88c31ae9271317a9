package app.navigation.ui

import androidx.lifecycle.ViewModel

class NavigationEventsHolder : ViewModel()
