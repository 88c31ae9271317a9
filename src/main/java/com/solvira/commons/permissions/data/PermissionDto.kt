/*
 * Pairs a permission name and entity type with whether it is allowed.
 */
package com.solvira.commons.permissions.data

data class PermissionDto(val name: String, val entityType: String, val allowed: Boolean)
