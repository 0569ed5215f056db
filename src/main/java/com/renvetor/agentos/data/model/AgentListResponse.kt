/*
 * Body type of the getAgents calls in AgentOSApi and AgentOSService, one Agent per entry.
 */
package com.renvetor.agentos.data.model

data class AgentListResponse(
    val agents: List<Agent>
)
