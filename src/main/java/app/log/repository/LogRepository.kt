package app.log.repository

import logstore.LogDao

/** The app's log store. */
class LogRepository(val logDao: LogDao)
