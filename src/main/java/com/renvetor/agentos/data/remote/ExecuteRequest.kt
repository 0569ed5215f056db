/*
 * JSON body of executeAgent naming the target agent and its instruction text.
 */
package com.renvetor.agentos.data.remote

data class ExecuteRequest(
    val agentId: String,
    val instruction: String
)
