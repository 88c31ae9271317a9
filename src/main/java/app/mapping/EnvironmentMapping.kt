package app.mapping

import app.environment.Environment
import com.solvira.proto.StoredEnvironment

/** The environment a stored environment of the settings proto describes. */
fun StoredEnvironment.toEnvironment(): Environment = Environment(name, url)
