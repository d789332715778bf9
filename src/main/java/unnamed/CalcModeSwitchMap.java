/*
 * Maps each CalcMode constant's ordinal to a fixed case number from 1 to 8, so callers can switch
 * on plain ints. The array length equals the number of CalcMode constants, and any constant not
 * listed keeps 0. Each assignment catches NoSuchFieldError, so a missing constant leaves its slot
 * at 0 instead of failing class initialization.
 */
package unnamed;

public class CalcModeSwitchMap {
    public static final int[] caseNumbers = new int[CalcMode.values().length];

    static {
        try {
            caseNumbers[CalcMode.CALC_H_W.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[CalcMode.CALC_H.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[CalcMode.CALC_G_W.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[CalcMode.CALC_G.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[CalcMode.CALC_D_W.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[CalcMode.CALC_D.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[CalcMode.CALC_K_W.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[CalcMode.CALC_K.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
