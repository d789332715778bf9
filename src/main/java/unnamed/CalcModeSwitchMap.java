package unnamed;

public class CalcModeSwitchMap {
    /**
     * Maps each ActionHandler ordinal to a fixed case number from 1 to 8. Ordinals not listed keep 0.
     */
    public static final int[] caseNumbers = new int[ActionHandler.values().length];

    static {
        // Each entry has its own try, so a listed constant missing from ActionHandler at run time skips
        // only that entry.
        try {
            caseNumbers[ActionHandler.CALC_H_W.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[ActionHandler.CALC_H.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[ActionHandler.CALC_G_W.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[ActionHandler.CALC_G.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[ActionHandler.CALC_D_W.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[ActionHandler.CALC_D.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[ActionHandler.CALC_K_W.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[ActionHandler.CALC_K.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
