/*
 * Protobuf-style enum of temperature units: 0 for not available, 1 for Celsius and 2 for
 * Fahrenheit. getNumber throws for UNRECOGNIZED, which holds -1.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum TemperatureUnit implements Internal.EnumLite {
  temperature_unit_na(0),
  celsius(1),
  fahrenheit(2),
  UNRECOGNIZED(-1),
  ;

  public final int value;

  TemperatureUnit(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }
}
