/*
 * Holds a single appid flag, which is false unless set explicitly.
 */
package com.solvira.login.login.data.model

data class MobileClientExtensionResults(
	val appid: Boolean = false
)
