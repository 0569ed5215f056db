/*
 * Starts MainActivity under Robolectric against a MockWebServer that answers requests strictly in
 * the order they were queued. Each tap waits for the text that the next queued reply should
 * produce, so the queue and the taps must stay aligned. At the end the test checks the recorded
 * paths, the credential headers and the execute body.
 */
package com.renvetor.agentos

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import okhttp3.mockwebserver.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class AgentOSAppTest {
    // Order 0 makes this the outer rule, so the server already exists when the activity launches
    // and sends its health request.
    @get:Rule(order = 0)
    val server = MockWebServer().apply {
        // The queue holds health, a 401 sign-in, a successful sign-in, then three execute replies.
        // The first execute reply has no output, and the last has its keys in reverse order.
        listOf(200 to """{"status":"ok","version":"1.2","service":"agentos"}""", 401 to "",
            200 to """{"agents":[{"id":"a1","name":"Scout","role":"research"}]}""", 200 to """{"success":true}""",
            200 to """{"success":false,"output":"blank"}""", 200 to """{"output":"done","success":true}""")
            .forEach { (code, body) -> enqueue(MockResponse().setResponseCode(code).setBody(body)) }
        // Listens on the port taken from the app's configured base URL, so the app's client
        // reaches this server unchanged.
        start(java.net.URI(BuildConfig.AGENTOS_API_BASE_URL).port)
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    // A null text only waits. waitUntil throws if thenSee has not appeared within 5000 ms.
    private fun tap(text: String?, thenSee: String) {
        text?.let { compose.onNodeWithText(it).performClick() }
        compose.waitUntil(5000) { compose.onAllNodesWithText(thenSee).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun showsHealthSignsInListsAgentsAndRunsOne() {
        tap(null, "agentos 1.2: ok")
        assertTrue(RuntimeEnvironment.getApplication() is AgentOSApplication)
        compose.onNodeWithText("Email").performTextInput("ann@example.com")
        compose.onNodeWithText("Password").performTextInput("secret")
        tap("Sign in", "Sign-in failed: HTTP 401")
        tap("Sign in", "Scout (research)")
        tap("Scout (research)", "Instruction")
        compose.onNodeWithText("Instruction").performTextInput("find")
        tap("Run", "No output")
        tap("Run", "Run failed: blank")
        tap("Run", "done")
        // Takes the first four recorded requests and skips the rejected sign-in. The first execute
        // request must carry agent a1 from the listed agents.
        val (health, _, signIn, run) = List(4) { server.takeRequest() }
        assertEquals(listOf("/health", "/api/v1/agents", "/api/v1/agents/execute"), listOf(health, signIn, run).map { it.path })
        assertEquals("ann@example.com", signIn.getHeader("x-agentos-email"))
        assertEquals("secret", signIn.getHeader("x-agentos-password"))
        assertEquals("""{"agentId":"a1","instruction":"find"}""", run.body.readUtf8())
    }
}
