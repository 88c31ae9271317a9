/*
 * Holds five session settings, each a nullable string, so any of them may be absent.
 */
package com.solvira.mdm.domain.model

data class MDMCyvoNiaSessionConfig(
  val user: String?,
  val key: String?,
  val settings: String?,
  val salt: String?,
  val rp: String?,
)
