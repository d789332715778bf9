package unnamed;

import java.util.TreeSet;

/**
 * The heating temperature graph of quality regulation, from the design outdoor temperature up to
 * the end of the heating season.
 */
public final class ThermoGraphBuilder {
    /** Outdoor temperature at which the heating season ends. */
    public static final double SEASON_END = 8;

    /**
     * Points at every whole degree from tn to SEASON_END, and at the outdoor temperatures where
     * the supply reaches the polka (lower limit) or srezka (upper limit) when those limits are
     * on; those break points are highlighted. tpod, tso and tobr are the design supply, system
     * supply and return, tv the indoor temperature.
     */
    public static TreeSet<ThermoGraphPoint> build(double tn, double tpod, double tso, double tobr, double tv,
                                                  double polka, double srezka, boolean usePolka, boolean useSrezka) {
        TreeSet<ThermoGraphPoint> points = new TreeSet<>();
        for (double t = Math.ceil(tn); t <= SEASON_END; t++) {
            points.add(point(t, tn, tpod, tso, tobr, tv, polka, srezka, usePolka, useSrezka, ThermoGraphPoint.PLAIN));
        }
        points.add(point(tn, tn, tpod, tso, tobr, tv, polka, srezka, usePolka, useSrezka, ThermoGraphPoint.PLAIN));
        if (usePolka) addBreak(points, polka, ThermoGraphPoint.POLKA, tn, tpod, tso, tobr, tv, polka, srezka, usePolka, useSrezka);
        if (useSrezka) addBreak(points, srezka, ThermoGraphPoint.SREZKA, tn, tpod, tso, tobr, tv, polka, srezka, usePolka, useSrezka);
        return points;
    }

    /**
     * Adds the point where the pure graph's supply equals limit, if that lies within the season;
     * the supply falls as the outdoor temperature rises.
     */
    private static void addBreak(TreeSet<ThermoGraphPoint> points, double limit, int highlight, double tn, double tpod,
                                 double tso, double tobr, double tv, double polka, double srezka, boolean usePolka, boolean useSrezka) {
        double cold = tn, warm = SEASON_END;
        if (supply(cold, tn, tpod, tso, tobr, tv) < limit || supply(warm, tn, tpod, tso, tobr, tv) > limit) return;
        for (int i = 0; i < 100; i++) {
            double mid = (cold + warm) / 2;
            if (supply(mid, tn, tpod, tso, tobr, tv) > limit) cold = mid;
            else warm = mid;
        }
        ThermoGraphPoint point = point((cold + warm) / 2, tn, tpod, tso, tobr, tv, polka, srezka, usePolka, useSrezka, highlight);
        // A break point on a whole degree replaces the plain point there.
        points.remove(point);
        points.add(point);
    }

    private static double load(double t, double tn, double tv) {
        return (tv - t) / (tv - tn);
    }

    /** Supply of the pure quality graph at outdoor temperature t. */
    private static double supply(double t, double tn, double tpod, double tso, double tobr, double tv) {
        double q = load(t, tn, tv);
        return tv + ((tso + tobr) / 2 - tv) * Math.pow(q, 0.8) + (tpod - tobr - 0.5 * (tso - tobr)) * q;
    }

    private static ThermoGraphPoint point(double t, double tn, double tpod, double tso, double tobr, double tv,
                                          double polka, double srezka, boolean usePolka, boolean useSrezka, int highlight) {
        double q = load(t, tn, tv);
        double graphSupply = supply(t, tn, tpod, tso, tobr, tv);
        double returnTemp = graphSupply - (tpod - tobr) * q;
        double systemSupply = tv + ((tso + tobr) / 2 - tv) * Math.pow(q, 0.8) + 0.5 * (tso - tobr) * q;
        double supply = graphSupply;
        if (usePolka) supply = Math.max(supply, polka);
        if (useSrezka) supply = Math.min(supply, srezka);
        return new ThermoGraphPoint(t, supply, returnTemp, systemSupply, q, graphSupply, highlight);
    }
}
