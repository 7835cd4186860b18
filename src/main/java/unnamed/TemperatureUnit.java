package unnamed;

public enum TemperatureUnit implements NumberedEnum {
  /**
   * 0 is the not-available unit; UNRECOGNIZED stands for wire values not listed here.
   */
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
  public final int count() {
    if (this == UNRECOGNIZED) {
      Checks.unreachable();
      throw null;
    }
    return value;
  }
}
