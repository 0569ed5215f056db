/*
 * Result of executeAgent; output is nullable, so callers must handle its absence.
 */
package com.renvetor.agentos.data.remote

data class ExecuteResponse(
    val success: Boolean,
    val output: String?
)
