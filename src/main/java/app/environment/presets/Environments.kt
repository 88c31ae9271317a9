package app.environment.presets

import app.environment.Environment

/** The environments the app offers; the first is the default until another is stored or set by the managed configuration. */
val environments: List<Environment> = listOf(
    Environment("US2", "https://us2.control-host.example/ws/"),
    Environment("EU", "https://eu.control-host.example/ws/"),
)
