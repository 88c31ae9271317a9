package formatting

import validation.codePattern

/** The pairing code without separators; [pattern] defaults to [codePattern]. */
fun normalizeCode(code: String, pattern: Regex?): String = code.replace(pattern ?: codePattern, "")
