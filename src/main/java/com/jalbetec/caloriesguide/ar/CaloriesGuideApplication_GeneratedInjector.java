package com.jalbetec.caloriesguide.ar;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public interface CaloriesGuideApplication_GeneratedInjector {
  // SingletonC implements this, so the root component can inject the application instance.
  void injectCaloriesGuideApplication(CaloriesGuideApplication caloriesGuideApplication);
}
