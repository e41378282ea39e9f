/*
 * Holds named compile-time constants for a text field length limit and a navigation animation
 * duration.
 */
package com.jalbetec.caloriesguide.ar.util

object Constants {
    const val TEXT_FIELD_MAX_LENGTH = 3
    const val NAV_ANIMATION_DURATION = 400
}
