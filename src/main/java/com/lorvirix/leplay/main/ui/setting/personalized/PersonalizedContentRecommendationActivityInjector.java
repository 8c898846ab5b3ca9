/*
 * Lets the activity component inject dependencies into a PersonalizedContentRecommendationActivity
 * instance.
 */
package com.lorvirix.leplay.main.ui.setting.personalized;

public interface PersonalizedContentRecommendationActivityInjector {
  void injectPersonalizedContentRecommendationActivity(PersonalizedContentRecommendationActivity personalizedContentRecommendationActivity);
}
