/*
 * Holds the main screen's navigation table as a constant: a page of hydraulic calculator rows and
 * a page of other calculator rows, each row pairing a title string with the activity it opens and,
 * where needed, a calculation mode.
 */
package unnamed;

import ru.com.fendania.zulucalc.R;
import ru.com.fendania.zulucalc.el.ElevatorCalcActivity_;
import ru.com.fendania.zulucalc.hy.HydraulicCalcActivity_;
import ru.com.fendania.zulucalc.nt.NormThermoActivity_;
import ru.com.fendania.zulucalc.shb.ShbCalcActivity_;
import ru.com.fendania.zulucalc.so.SOCalcActivity_;
import ru.com.fendania.zulucalc.tg.ThermoGraphActivity_;
import ru.com.fendania.zulucalc.to.TeploobmenCalcActivity_;

/**
 * The main screen's pages, one tab each. A page is a list of rows; its first row is a header
 * whose title also names the tab. Built on first use, once the application context is set.
 */
public interface NavHost {
    /**
     * Indexed as page then row, giving 2 pages of 10 and 7 rows. A row whose activity and mode are
     * both null is a header, so page one also has one at index 5, splitting it into two groups of
     * four. Those groups share titles and activity and differ only by mode, e.g. CALC_H at row 1
     * versus CALC_H_W at row 6.
     */
    NavItem[][] NAV_ITEMS = {
            {
                    new NavItem(R.string.nav_hydraulics, null, null),
                    new NavItem(R.string.calc_h, HydraulicCalcActivity_.class, CalcMode.CALC_H),
                    new NavItem(R.string.calc_g, HydraulicCalcActivity_.class, CalcMode.CALC_G),
                    new NavItem(R.string.calc_d, HydraulicCalcActivity_.class, CalcMode.CALC_D),
                    new NavItem(R.string.calc_k, HydraulicCalcActivity_.class, CalcMode.CALC_K),
                    new NavItem(R.string.nav_water, null, null),
                    new NavItem(R.string.calc_h, HydraulicCalcActivity_.class, CalcMode.CALC_H_W),
                    new NavItem(R.string.calc_g, HydraulicCalcActivity_.class, CalcMode.CALC_G_W),
                    new NavItem(R.string.calc_d, HydraulicCalcActivity_.class, CalcMode.CALC_D_W),
                    new NavItem(R.string.calc_k, HydraulicCalcActivity_.class, CalcMode.CALC_K_W),
            },
            {
                    new NavItem(R.string.nav_heat, null, null),
                    new NavItem(R.string.calc_elevator, ElevatorCalcActivity_.class, null),
                    new NavItem(R.string.calc_teploobmen, TeploobmenCalcActivity_.class, null),
                    new NavItem(R.string.calc_norm_thermo, NormThermoActivity_.class, null),
                    new NavItem(R.string.calc_shb, ShbCalcActivity_.class, null),
                    new NavItem(R.string.calc_so, SOCalcActivity_.class, null),
                    new NavItem(R.string.calc_thermo_graph, ThermoGraphActivity_.class, null),
            },
    };
}
