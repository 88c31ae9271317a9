/*
 * Exception with no message or cause; callers can tell this failure apart only by its type.
 */
package com.solvira.mdm.domain.model.exception

class MDMClientInfoInvalidException : Exception()
