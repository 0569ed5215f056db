/*
 * Declares health, agent listing and agent execution calls, each suspending and returning
 * Response. Paths have no leading slash, so they append to the base URL path.
 */
package com.renvetor.agentos.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * AgentOS API Service Interface
 */
interface AgentOSApiService {
    
    @GET("health")
    suspend fun getHealth(): Response<HealthResponse>
    
    @GET("api/v1/agents")
    suspend fun getAgents(
        @Header("x-agentos-email") email: String,
        @Header("x-agentos-password") password: String
    ): Response<AgentsResponse>
    
    /**
     * Gson writes ExecuteRequest into the JSON body as agentId and instruction.
     */
    @POST("api/v1/agents/execute")
    suspend fun executeAgent(
        @Header("x-agentos-email") email: String,
        @Header("x-agentos-password") password: String,
        @Body request: ExecuteRequest
    ): Response<ExecuteResponse>
}
