package unnamed;

public enum AppLanguage implements NumberedEnum {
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
  public final int count() {
    if (this == UNRECOGNIZED) {
      Checks.unreachable();
      throw null;
    }
    return value;
  }
}
