/*
 * Protobuf-style enum of three app languages numbered 0 to 2. UNRECOGNIZED holds -1, and getNumber
 * throws instead of returning it.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum AppLanguage implements Internal.EnumLite {
  app_lang_tc(0),
  app_lang_en(1),
  app_lang_sc(2),
  UNRECOGNIZED(-1),
  ;

  public final int value;

  AppLanguage(int value) {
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
