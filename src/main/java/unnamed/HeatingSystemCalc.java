package unnamed;

import ru.com.fendania.zulucalc.CalcException;

/**
 * Heating system on an elevator (mixing) connection under quality regulation.
 */
public final class HeatingSystemCalc {

    /**
     * From the design temperatures (outdoor tnvr, supply tpodr, system supply tsor, return tobrr,
     * indoor tvvr) and the actual outdoor temperature tnv, supply temperature tpod and network
     * flow got (a share of the design flow), finds the mixing ratio u, the relative load qot, the
     * system supply tso, the return tobr and the indoor temperature tvv that balance network,
     * radiators and building, and the supply tpodGraph and load qotGraph that the design graph
     * gives at tnv. Radiator output goes as (mean radiator temperature - indoor)^1.25.
     */
    public static void solveFullSystem(double tnvr, double tpodr, double tsor, double tobrr, double tvvr,
                                       double tnv, double tpod, double got, Amount u, Amount qot, Amount tso,
                                       Amount tobr, Amount tvv, Amount tpodGraph, Amount qotGraph) throws CalcException {
        double dT = tpodr - tobrr;
        double th = tsor - tobrr;
        double dt = (tsor + tobrr) / 2 - tvvr;
        double building = tvvr - tnvr;
        if (dT <= 0 || th <= 0 || dt <= 0 || building <= 0 || got <= 0 || tpod <= tnv) {
            throw new CalcException("Ошибка в исходных данных.");
        }
        double mixing = (tpodr - tsor) / th;
        // The radiators' surplus falls as the load grows; bisection finds where it is zero.
        double low = 0, high = 1;
        while (radiatorSurplus(high, tnv, tpod, got, mixing, dT, dt, building) > 0) {
            high *= 2;
            if (high > 1e6) throw new CalcException("Решение не найдено.");
        }
        for (int i = 0; i < 200; i++) {
            double mid = (low + high) / 2;
            if (radiatorSurplus(mid, tnv, tpod, got, mixing, dT, dt, building) > 0) low = mid;
            else high = mid;
        }
        double load = (low + high) / 2;
        u.value = mixing;
        qot.value = load;
        tobr.value = tpod - load * dT / got;
        tso.value = (tpod + mixing * tobr.value) / (1 + mixing);
        tvv.value = tnv + load * building;
        qotGraph.value = (tvvr - tnv) / building;
        tpodGraph.value = tvvr + dt * Math.pow(qotGraph.value, 0.8) + (dT - 0.5 * th) * qotGraph.value;
    }

    /**
     * Radiator output at relative load q, less q itself, with the return and indoor temperatures
     * that network and building give for q.
     */
    private static double radiatorSurplus(double q, double tnv, double tpod, double got, double mixing,
                                          double dT, double dt, double building) {
        double t2 = tpod - q * dT / got;
        double t3 = (tpod + mixing * t2) / (1 + mixing);
        double tv = tnv + q * building;
        return ((t3 + t2) / 2 - tv) / dt - Math.pow(q, 0.8);
    }
}
