package com.jalbetec.caloriesguide.ar

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt requires this annotated Application to build the app-wide dependency container. With no Hilt
 * Gradle plugin to rewrite the bytecode, it extends the generated Hilt_ class itself.
 */
@HiltAndroidApp(Application::class)
class CaloriesGuideApplication : Hilt_CaloriesGuideApplication()
