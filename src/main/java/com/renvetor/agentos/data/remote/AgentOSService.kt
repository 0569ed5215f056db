/*
 * Mirrors AgentOSApi: leading-slash paths resolve from the host root, with model HealthResponse
 * and AgentListResponse as bodies.
 */
package com.renvetor.agentos.data.remote

import com.renvetor.agentos.data.model.AgentListResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Retrofit service interface for AgentOS API
 */
interface AgentOSService {
    
    @GET("/health")
    suspend fun getHealth(): Response<com.renvetor.agentos.data.model.HealthResponse>
    
    @GET("/api/v1/agents")
    suspend fun getAgents(
        @Header("x-agentos-email") email: String,
        @Header("x-agentos-password") password: String
    ): Response<AgentListResponse>
}
