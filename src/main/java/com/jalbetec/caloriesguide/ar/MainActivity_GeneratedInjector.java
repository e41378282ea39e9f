package com.jalbetec.caloriesguide.ar;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public interface MainActivity_GeneratedInjector {
  // ActivityC implements this, so activity-level bindings can fill MainActivity fields.
  void injectMainActivity(MainActivity mainActivity);
}
