package app.listeners

import app.dorlevan.CommandBase

/** Told of each change of status of a management-API command. */
interface CommandListener {
    fun logCommandChanged(command: CommandBase)
}
