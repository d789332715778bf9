package unnamed;

/**
 * The hydraulic calculator's modes: what is solved for (head loss, flow, diameter, roughness), each
 * also as a water mode (_W) that fixes the friction formula.
 */
public enum CalcMode {
    CALC_H, CALC_G, CALC_D, CALC_K, CALC_H_W, CALC_G_W, CALC_D_W, CALC_K_W
}
