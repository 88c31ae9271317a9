/*
 * Exception with no message or cause; callers recognise a session key failure by its type alone.
 */
package com.solvira.mdm.domain.model.exception

class MDMSessionKeyInvalidException : Exception()
