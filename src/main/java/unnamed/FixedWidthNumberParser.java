/*
 * Reads a run of decimal digits as an int and checks the run's length against optional minimum and
 * maximum widths. It then stores the value through numberField, negated when isNegative is set.
 */
package unnamed;

public final class FixedWidthNumberParser extends PatternFilter {
  public final Integer minWidth;
  public final Integer maxWidth;
  public final FieldAccessor numberField;
  public final boolean isNegative;

  public FixedWidthNumberParser(Integer minWidth, Integer maxWidth, FieldAccessor numberField,
                                String width, boolean isNegative) {
    super(width, AnimationHelper.isValidRange(minWidth, maxWidth) ? minWidth : null);
    this.minWidth = minWidth;
    this.maxWidth = maxWidth;
    this.numberField = numberField;
    this.isNegative = isNegative;

    // When the range is valid and a minimum is given, the minimum must be at least 1 and no more
    // than widthLimit.f.
    if (AnimationHelper.isValidRange(minWidth, maxWidth) && minWidth != null) {
      r12 widthLimit = new t12(1, 9, 1);
      int number = minWidth;

      if (1 > number || number > widthLimit.f) {
        Logger3.fail("Invalid length for field ", width, ": ", minWidth);
        throw null;
      }
    }
  }

  /**
   * Parses the digits between offset and maxLength as an int and hands it to the number field.
   * Returns an error result when the digit count is out of bounds or the value overflows.
   */
  @Override
  public final ParseResult find(Object condition, CharSequence value, int offset, int maxLength) {
    Integer foundNumber = 0;

    // maxLength is an end index, so maxLength - offset is the number of characters to parse.
    if (this.maxWidth != null && maxLength - offset > this.maxWidth) {
      return new ParseError(this.maxWidth, 5, (byte) 0);
    }

    if (this.minWidth != null && maxLength - offset < this.minWidth) {
      return new ParseError(this.minWidth, 4, (byte) 0);
    }

    while (offset < maxLength) {
      char character = value.charAt(offset);

      foundNumber *= 10;
      foundNumber += (character - '0');

      // Overflow wraps to a negative number. For 2147483648, the partial value 214748364 becomes
      // 2147483640, and adding 8 goes past Integer.MAX_VALUE.
      if (foundNumber < 0) {
        foundNumber = null;
        break;
      }
      ++offset;
    }

    if (foundNumber == null) {
      return ParseResults.INT_OVERFLOW;
    }

    // Example: the digits 0042 give 42, which is stored as -42 when isNegative is true. A non-null
    // result from set is wrapped as a conflict.
    Object conflict = this.numberField.set(condition, this.isNegative ? -foundNumber : foundNumber);
    if (conflict == null) {
      return null;
    }
    return new FieldConflict(conflict);
  }
}
