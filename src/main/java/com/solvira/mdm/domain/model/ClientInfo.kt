/*
 * Immutable holder for four non-null strings: division, client id, secret and session key.
 */
package com.solvira.mdm.domain.model

data class ClientInfo(
  val divisionUid: String,
  val clientId: String,
  val clientSecret: String,
  val sessionKey: String,
)
