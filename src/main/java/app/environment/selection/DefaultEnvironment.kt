package app.environment.selection

import app.environment.Environment
import app.environment.presets.environments

/** The environment the app signs in to until another one is chosen: the first of the presets. */
val DefaultEnvironment: Environment
    get() = environments.first()
