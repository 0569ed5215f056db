/*
 * Element of AgentListResponse; lastSeen is its only nullable field.
 */
package com.renvetor.agentos.data.model

data class Agent(
    val id: String,
    val name: String,
    val status: String,
    val lastSeen: Long?
)
