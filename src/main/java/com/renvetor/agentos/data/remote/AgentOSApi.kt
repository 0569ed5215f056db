/*
 * Declares a health call and a credential-authenticated agent-list call. Both suspend and return
 * Response, so HTTP error codes reach the caller instead of throwing.
 */
package com.renvetor.agentos.data.remote

import com.renvetor.agentos.data.model.AgentListResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Retrofit interface for AgentOS API
 */
interface AgentOSApi {
    
    /**
     * A leading slash resolves from the host root, dropping any path segment of the base URL.
     */
    @GET("/health")
    suspend fun getHealth(): Response<com.renvetor.agentos.data.model.HealthResponse>
    
    @GET("/api/v1/agents")
    suspend fun getAgents(
        @Header("x-agentos-email") email: String,
        @Header("x-agentos-password") password: String
    ): Response<AgentListResponse>
}
