package hko.homepage_v3.location.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = NDaysAutoForecastImageFragment.class)
@GeneratedEntryPoint
public interface NDaysAutoForecastImageFragment_GeneratedInjector {
  /**
   * Hilt calls this from the generated base class to inject the image fragment's fields.
   */
  void injectNDaysAutoForecastImageFragment(
      NDaysAutoForecastImageFragment nDaysAutoForecastImageFragment);
}
