/*
 * Application subclass whose onCreate only runs the platform default.
 */
package com.renvetor.agentos

import android.app.Application

class AgentOSApplication : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
