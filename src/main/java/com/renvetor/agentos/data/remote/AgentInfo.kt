/*
 * Element of AgentsResponse, carrying role where model Agent carries status and lastSeen.
 */
package com.renvetor.agentos.data.remote

data class AgentInfo(
    val id: String,
    val name: String,
    val role: String
)
