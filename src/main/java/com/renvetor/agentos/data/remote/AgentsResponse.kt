/*
 * Agent list body of AgentOSApiService, holding AgentInfo rather than model Agent entries.
 */
package com.renvetor.agentos.data.remote

data class AgentsResponse(
    val agents: List<AgentInfo>
)
