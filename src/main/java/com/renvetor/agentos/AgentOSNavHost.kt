/*
 * Shows a Compose app that talks to the agent server through Retrofit. The start screen shows a
 * health line and takes credentials, the agents screen lists agents, and a detail screen sends an
 * instruction to one agent. Email, password and the agent list are remembered once, above the
 * NavHost, so every destination reads and writes the same values. Every network call goes through
 * describe, which turns the response or the error into the single string that the screen shows.
 */
package com.renvetor.agentos

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.*
import com.renvetor.agentos.data.remote.*
import kotlinx.coroutines.*
import retrofit2.Response

@Composable
fun AgentOSTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)

/**
 * Runs call, and passes the body to show only when the response is successful and has a body.
 * Otherwise it returns "failure: HTTP code", so a 401 gives "Sign-in failed: HTTP 401". Anything
 * thrown by call or show becomes "failure: message".
 */
private suspend fun <T> describe(failure: String, call: suspend () -> Response<T>, show: (T) -> String) = try {
    val response = call()
    response.body()?.takeIf { response.isSuccessful }?.let(show) ?: "$failure: HTTP ${response.code()}"
} catch (e: Exception) {
    "$failure: ${e.message}"
}

@Composable
fun AgentOSNavHost() {
    val navController = rememberNavController()
    val api = AgentOSApiClient.apiService
    // The coroutines resume on the main dispatcher, so the state writes and navigate calls made
    // inside show run on the UI thread.
    val scope = rememberCoroutineScope { Dispatchers.Main }
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var agents by remember { mutableStateOf(emptyList<AgentInfo>()) }

    NavHost(navController, startDestination = "start") {
        composable("start") {
            // Starts as an empty string, which is replaced with, for example, "agentos 1.2: ok"
            // once the health call returns.
            val health by produceState("") {
                value = describe("Health check failed", api::getHealth) { "${it.service} ${it.version}: ${it.status}" }
            }
            var error by remember { mutableStateOf("") }
            Column {
                Text(stringResource(R.string.app_name))
                Text(health)
                TextField(email, { email = it }, label = { Text("Email") })
                TextField(password, { password = it }, label = { Text("Password") },
                    visualTransformation = PasswordVisualTransformation())
                Button(onClick = {
                    scope.launch {
                        // On success show stores the agents, navigates, and returns "", which
                        // clears any earlier error. On failure the message stays in error and the
                        // screen does not change.
                        error = describe("Sign-in failed", { api.getAgents(email, password) }) {
                            agents = it.agents
                            navController.navigate("agents")
                            ""
                        }
                    }
                }) { Text("Sign in") }
                Text(error)
            }
        }
        composable("agents") {
            Column {
                // Shows only what the last successful sign-in stored, and shows nothing if none
                // has happened yet.
                agents.forEach { agent ->
                    Text("${agent.name} (${agent.role})",
                        Modifier.clickable { navController.navigate("agents/${agent.id}") }.padding(16.dp))
                }
            }
        }
        composable("agents/{id}") { entry ->
            val agentId = entry.arguments?.getString("id").orEmpty()
            var instruction by remember { mutableStateOf("") }
            var result by remember { mutableStateOf("") }
            Column {
                TextField(instruction, { instruction = it }, label = { Text("Instruction") })
                Button(onClick = {
                    scope.launch {
                        // A failed call and an agent that reports success=false both begin with
                        // "Run failed", so the text does not show which one happened.
                        // {"success":false,"output":"blank"} gives "Run failed: blank", and
                        // success with no output gives "No output".
                        result = describe("Run failed", {
                            api.executeAgent(email, password, ExecuteRequest(agentId, instruction))
                        }) { if (it.success) it.output ?: "No output" else "Run failed: ${it.output.orEmpty()}" }
                    }
                }) { Text("Run") }
                Text(result)
            }
        }
    }
}
