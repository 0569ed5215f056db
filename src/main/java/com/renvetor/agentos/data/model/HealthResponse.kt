/*
 * Five-field health body used by AgentOSApi and AgentOSService; remote.HealthResponse is a
 * separate three-field type.
 */
package com.renvetor.agentos.data.model

data class HealthResponse(
    val status: String,
    val version: String,
    val service: String,
    val mode: String,
    val timestamp: String
)
