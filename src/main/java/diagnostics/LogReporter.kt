package diagnostics

import app.retry.Logger

class LogReporter(val logger: Logger)
