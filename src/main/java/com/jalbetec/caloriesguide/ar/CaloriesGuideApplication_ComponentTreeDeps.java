/*
 * Empty final class with no fields or methods; it carries no state.
 */
package com.jalbetec.caloriesguide.ar;

public final class CaloriesGuideApplication_ComponentTreeDeps {
}
