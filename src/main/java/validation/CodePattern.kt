package validation

/** Characters a pairing code may be typed with that are not part of it (spaces, dashes, dots). */
val codePattern = Regex("[\\s\\-.]")
