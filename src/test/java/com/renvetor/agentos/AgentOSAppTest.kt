package com.renvetor.agentos

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class AgentOSAppTest {
    @get:Rule(order = 0)
    val server = MockWebServer().apply { start(BuildConfig.AGENTOS_API_BASE_URL.toHttpUrl().port) }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val agents = 200 to """{"agents":[{"id":"a1","name":"Scout","role":"research"}]}"""

    private fun launch(vararg answers: Pair<Int, String>) {
        answers.forEach { (code, body) -> server.enqueue(MockResponse().setResponseCode(code).setBody(body)) }
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntil(5000) { server.requestCount > 0 }
        compose.onNodeWithText("Email").performTextInput("ann@example.com")
        compose.onNodeWithText("Password").performTextInput("secret")
    }

    private fun tap(text: String?, thenSee: String) {
        text?.let { compose.onNodeWithText(it).performClick() }
        compose.waitUntil(5000) { compose.onAllNodesWithText(thenSee).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun startsShowsHealthSignsInAndRunsAnAgent() {
        launch(200 to """{"status":"ok","version":"1.2","service":"agentos"}""", agents, 200 to """{"success":true,"output":"done"}""")
        tap(null, "agentos 1.2: ok")
        assertTrue(RuntimeEnvironment.getApplication() is AgentOSApplication)
        tap("Sign in", "Scout (research)")
        tap("Scout (research)", "Instruction")
        compose.onNodeWithText("Instruction").performTextInput("find")
        tap("Run", "done")
        val (health, signIn, run) = List(3) { server.takeRequest() }
        assertEquals("/health /api/v1/agents /api/v1/agents/execute", "${health.path} ${signIn.path} ${run.path}")
        assertEquals("ann@example.com", signIn.getHeader("x-agentos-email"))
        assertEquals("secret", signIn.getHeader("x-agentos-password"))
        assertEquals("""{"agentId":"a1","instruction":"find"}""", run.body.readUtf8())
    }

    @Test
    fun failuresShowAsSuchAndARefusedSignInStays() {
        launch(503 to "", 401 to "", agents, 200 to """{"success":true}""", 200 to """{"success":false,"output":"blank"}""")
        tap("Sign in", "Health check failed: HTTP 503")
        tap(null, "Sign-in failed: HTTP 401")
        tap("Sign in", "Scout (research)")
        tap("Scout (research)", "Run")
        tap("Run", "No output")
        tap("Run", "Run failed: blank")
    }
}
