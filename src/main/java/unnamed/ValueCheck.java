/*
 * An IntFilter that accepts a number only if it maps to a known constant of one of nineteen enum
 * types, chosen by kind. The nineteen shared TYPE_ instances cover kinds 0 to 18, one per enum,
 * and can be reused because the class holds no other state.
 */
package unnamed;

public final class ValueCheck implements IntFilter {
    /**
     * Shared stateless instances, one for each kind from 0 to 18.
     */
    public static final ValueCheck TYPE_0 = new ValueCheck(0);
    public static final ValueCheck TYPE_1 = new ValueCheck(1);
    public static final ValueCheck TYPE_2 = new ValueCheck(2);
    public static final ValueCheck TYPE_3 = new ValueCheck(3);
    public static final ValueCheck TYPE_4 = new ValueCheck(4);
    public static final ValueCheck TYPE_5 = new ValueCheck(5);
    public static final ValueCheck TYPE_6 = new ValueCheck(6);
    public static final ValueCheck TYPE_7 = new ValueCheck(7);
    public static final ValueCheck TYPE_8 = new ValueCheck(8);
    public static final ValueCheck TYPE_9 = new ValueCheck(9);
    public static final ValueCheck TYPE_10 = new ValueCheck(10);
    public static final ValueCheck TYPE_11 = new ValueCheck(11);
    public static final ValueCheck TYPE_12 = new ValueCheck(12);
    public static final ValueCheck TYPE_13 = new ValueCheck(13);
    public static final ValueCheck TYPE_14 = new ValueCheck(14);
    public static final ValueCheck TYPE_15 = new ValueCheck(15);
    public static final ValueCheck TYPE_16 = new ValueCheck(16);
    public static final ValueCheck TYPE_17 = new ValueCheck(17);
    public static final ValueCheck TYPE_18 = new ValueCheck(18);
    /**
     * Picks the enum to check; 18 and any value outside 0 to 17 use the last enum.
     */
    public final int kind;

    public ValueCheck(int kind) {
        this.kind = kind;
    }

    /**
     * Returns true when the selected enum's fromNumber yields a constant. For example,
     * TYPE_2.test(i) is true exactly when ThirdCheckedEnum.fromNumber(i) is non-null.
     */
    @Override
    public final boolean test(int i) {
        switch (this.kind) {
            case 0:
                return FirstCheckedEnum.fromNumber(i) != null;
            case 1:
                // Kind 1 maps the number inline: 0 gives DECLARATION, 1 gives UNVERIFIED and
                // anything else gives null. So only 0 and 1 pass, and test(2) is false.
                return (i != 0 ? i != 1 ? null : DeclarationState.UNVERIFIED : DeclarationState.DECLARATION) != null;
            case 2:
                return ThirdCheckedEnum.fromNumber(i) != null;
            case 3:
                return FourthCheckedEnum.fromNumber(i) != null;
            case 4:
                return FifthCheckedEnum.fromNumber(i) != null;
            case 5:
                return SixthCheckedEnum.fromNumber(i) != null;
            case 6:
                return SeventhCheckedEnum.fromNumber(i) != null;
            case 7:
                return EighthCheckedEnum.fromNumber(i) != null;
            case 8:
                return NinthCheckedEnum.fromNumber(i) != null;
            case 9:
                return TenthCheckedEnum.fromNumber(i) != null;
            case 10:
                return EleventhCheckedEnum.fromNumber(i) != null;
            case 11:
                return TwelfthCheckedEnum.fromNumber(i) != null;
            case 12:
                return ThirteenthCheckedEnum.fromNumber(i) != null;
            case 13:
                return FourteenthCheckedEnum.fromNumber(i) != null;
            case 14:
                return FifteenthCheckedEnum.fromNumber(i) != null;
            case 15:
                return SixteenthCheckedEnum.fromNumber(i) != null;
            case 16:
                return SeventeenthCheckedEnum.fromNumber(i) != null;
            case 17:
                return EighteenthCheckedEnum.fromNumber(i) != null;
            // Serves kind 18 and any kind that no case names.
            default:
                return NineteenthCheckedEnum.fromNumber(i) != null;
        }
    }
}
