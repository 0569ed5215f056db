/*
 * Three-field health body of AgentOSApiService, distinct from model.HealthResponse.
 */
package com.renvetor.agentos.data.remote

data class HealthResponse(
    val status: String,
    val version: String,
    val service: String
)
