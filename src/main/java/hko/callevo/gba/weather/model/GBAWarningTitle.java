/*
 * A warning title built by copying another code-based field data.
 */
package hko.callevo.gba.weather.model;

public final class GBAWarningTitle extends CodeBasedFieldData {

  public GBAWarningTitle(CodeBasedFieldData that) {
    super(that);
  }
}
