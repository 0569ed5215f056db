/*
 * Activity whose content is the Compose tree AgentOSNavHost wrapped in AgentOSTheme, so the host
 * renders inside that theme.
 */
package com.renvetor.agentos

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AgentOSTheme {
                AgentOSNavHost()
            }
        }
    }
}
