/*
 * Marker exception with no message or fields; only its type carries meaning.
 */
package com.solvira.login.login.domain.model

class TechnicianAttemptLoginException : Exception()
