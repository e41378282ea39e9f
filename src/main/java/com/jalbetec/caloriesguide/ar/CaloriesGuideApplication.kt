package com.jalbetec.caloriesguide.ar

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt requires this annotated Application to build the app-wide dependency container.
 */
@HiltAndroidApp
class CaloriesGuideApplication : Application()
