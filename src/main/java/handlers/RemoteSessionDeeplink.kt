package handlers

import app.retry.Logger

/**
 * Takes the remote-session links ("mdm-ninja-remote") that start the Share my screen feature, and
 * logs what it finds in them.
 */
class RemoteSessionDeeplink(val logger: Logger)
