/*
 * Estimates a pipe's heat loss from norm tables chosen by standard, laying type and house size.
 * computeFlux picks a table, snaps the diameter to its nearest row, interpolates linearly between
 * two temperature columns, applies correction factors, then scales by qq, length and a final
 * factor. Above-ground, basement and tunnel pipes interpolate on one pipe's temperature. Channel
 * and ductless pipes interpolate on the supply and return pair and split the result 0.7 to the
 * forward pipe and 0.3 to the return. computeFluxWithOutput reuses computeFlux at the current
 * temperatures and rescales the result to target temperatures; neither method keeps state, and the
 * tables come from LookupTables.
 */
package unnamed;

/**
 * Heat losses of a pipeline, looked up in the norm tables by the nearest pipe
 * diameter and interpolated by the temperatures.
 */
public class HeatTransferCalc implements LookupTables {
    /**
     * Heat flux of one pipe: the norm table value qi, interpolated at the pipe temperature, times
     * qq / 1E06, length and a final factor qtr. d is in metres, so d = 0.108 gives 108 mm. Every
     * lookup snaps to the nearest tabulated diameter, and the later diameter thresholds use that
     * tabulated value, not the input.
     */
    public static final double computeFlux(HouseSize houseSize, NormStandard normStandard, boolean forward, UndergroundType tipProkladki, MaterialKind material, double d, double length, double qq, ThermalState tt) {
        // table diameters are in millimetres
        double diameter = 1000.0 * d;
        // norma1 is 0.86 for norma_Ukraine and 1.0 otherwise, and only the 1988, 1997, 2003 and
        // Ukraine table values are multiplied by it; the Belarus and 1959 values never are.
        double norma1;
        if (normStandard == NormStandard.norma_Ukraine) {
            norma1 = 0.86;
        } else {
            norma1 = 1.0;
        }
        // korr starts at 0.8. The Belarus above-ground, basement and tunnel paths set it to 1.0
        // except for norma_Belarus_1995, which keeps 0.8, and the 1988 and Ukraine ductless path
        // overwrites it except in the cases that keep 0.8.
        double korr = 0.8;
        double[] gammaTT = null;
        // normTable stays null unless a 1988, 1997 or 2003 branch assigns it; the later ternaries
        // fall back to it when the standard matches none of their own tables.
        double[][] normTable = null;
        // dmin is the smallest distance seen so far in the nearest-diameter search. Each path runs
        // at most one search, so one shared start of 1E09 is enough, and the first row always wins
        // before later rows compete.
        double dmin = 1E09;
        double nearestDiameter;
        double qi;
        // Every laying type other than bezkanal and kanal comes here, where a single pipe's
        // temperature above an ambient or base value picks the columns.
        if (tipProkladki != UndergroundType.bezkanal && tipProkladki != UndergroundType.kanal) {
            //tonnel, podval, nadzem
            double ambient = tt.basementTemp;
            if (tipProkladki == UndergroundType.nadzem) {
                ambient = tt.outdoorTemp;
            }
            if (normStandard != NormStandard.norma_1959) {
                double nearest;
                if (normStandard.isBelarus()) {
                    //norma_Belarus_old, norma_Belarus_1994, norma_Belarus_1995
                    if (normStandard != NormStandard.norma_Belarus_1995) {
                        korr = 1.0;
                    }
                    double[][] grid;
                    // grid is assigned twice: the old-norm choice first, then a replacement when
                    // the standard is 1994 or 1995, so only one of them stands for each standard.
                    if (tipProkladki == UndergroundType.nadzem) {
                        if (normStandard == NormStandard.norma_Belarus_old) {
                            grid = houseSize == HouseSize.LessThan5000 ? aboveGroundBelarusOldUnder5000 : aboveGroundBelarusOldOver5000;
                            gammaTT = aboveGroundTempsBelarusOld;
                        } else {
                            grid = null;
                        }
                        if (normStandard == NormStandard.norma_Belarus_1994 || normStandard == NormStandard.norma_Belarus_1995) {
                            grid = houseSize == HouseSize.LessThan5000 ? aboveGroundBelarusUnder5000 : aboveGroundBelarusOver5000;
                            if (houseSize == HouseSize.LessThan5000) {
                                gammaTT = aboveGroundTempsBelarusUnder5000;
                            } else {
                                gammaTT = aboveGroundTempsBelarusOver5000;
                            }
                        }
                    } else if (tipProkladki == UndergroundType.podval) {
                        // The Belarus basement tables are read against a fixed 15 degrees,
                        // whatever tt.basementTemp holds.
                        ambient = 15.0;
                        if (normStandard == NormStandard.norma_Belarus_old) {
                            grid = houseSize == HouseSize.LessThan5000 ? basementBelarusOldUnder5000 : basementBelarusOldOver5000;
                            gammaTT = basementTempsBelarusOld;
                        } else {
                            grid = null;
                        }
                        if (normStandard == NormStandard.norma_Belarus_1994 || normStandard == NormStandard.norma_Belarus_1995) {
                            grid = houseSize == HouseSize.LessThan5000 ? indoorBelarusUnder5000 : indoorBelarusOver5000;
                            gammaTT = basementTempsBelarus;
                        }
                    } else if (tipProkladki == UndergroundType.tonnel) {
                        // The Belarus tunnel tables are read against a fixed 40 degrees.
                        ambient = 40.0;
                        if (normStandard == NormStandard.norma_Belarus_old) {
                            grid = houseSize == HouseSize.LessThan5000 ? tunnelBelarusOldUnder5000 : tunnelBelarusOldOver5000;
                            gammaTT = tunnelTempsBelarusOld;
                        } else {
                            grid = null;
                        }
                        if (normStandard == NormStandard.norma_Belarus_1994 || normStandard == NormStandard.norma_Belarus_1995) {
                            grid = houseSize == HouseSize.LessThan5000 ? indoorBelarusUnder5000 : indoorBelarusOver5000;
                            gammaTT = tunnelTempsBelarus;
                        }
                    } else {
                        gammaTT = null;
                        grid = null;
                    }
                    // The search starts from the last row and takes any row strictly closer, so
                    // ties keep the earlier row; rows 89 and 108 with an input of 100 mm give
                    // distances 11 and 8 and pick 108.
                    nearest = grid[grid.length - 1][0];
                    int row = grid.length - 1;
                    for (int i = 0; i < grid.length; ++i) {
                        if (Math.abs(diameter - grid[i][0]) < dmin) {
                            nearest = grid[i][0];
                            dmin = Math.abs(diameter - nearest);
                            row = i;
                        }
                    }
                    // Temperature above ambient of the chosen pipe: supply for the forward pipe,
                    // return for the return.
                    double dt = (forward ? tt.supplyTemp : tt.returnTemp) - ambient;
                    // Grid column j, counted from 1, belongs to gammaTT[j - 1], and column 0 holds
                    // the diameter. These defaults take the last two temperature columns, used
                    // when dt is at or above every threshold, so hot pipes extrapolate past the
                    // last pair.
                    double k1 = grid[row][gammaTT.length - 2 + 1] * korr;
                    double k2 = grid[row][gammaTT.length - 2 + 2] * korr;
                    double t1 = gammaTT[gammaTT.length - 2];
                    double t2 = gammaTT[gammaTT.length - 1];
                    // The first threshold above dt selects the pair i - 1 and i; a dt below
                    // gammaTT[1] uses the first pair and extrapolates downward.
                    for (int i = 1; i < gammaTT.length; ++i) {
                        if (dt < gammaTT[i]) {
                            k1 = grid[row][i - 1 + 1] * korr;
                            k2 = grid[row][i - 1 + 2] * korr;
                            t1 = gammaTT[i - 1];
                            t2 = gammaTT[i];
                            break;
                        }
                    }
                    // Linear interpolation: k1 = 40, k2 = 50, t1 = 50, t2 = 75 and dt = 60 give 10
                    // * 10 / 25 + 40 = 44.
                    qi = (k2 - k1) * ((dt - t1) / (t2 - t1)) + k1;
                } else {
                    //norma_1988, norma_1997, norma_2003, norma_Ukraine
                    double[] scale = aboveGroundTemps;
                    double base;
                    double[][] table;
                    double korr1;
                    if (tipProkladki == UndergroundType.nadzem) {
                        if (normStandard == NormStandard.norma_1988) {
                            normTable = houseSize == HouseSize.LessThan5000 ? aboveGround1988Under5000 : aboveGround1988Over5000;
                        }
                        if (normStandard == NormStandard.norma_1997) {
                            normTable = houseSize == HouseSize.LessThan5000 ? aboveGround1997Under5000 : aboveGround1997Over5000;
                            scale = aboveGroundTemps1997;
                            base = tt.outdoorTemp;
                        } else {
                            base = 0.0;
                        }
                        if (normStandard == NormStandard.norma_2003) {
                            normTable = houseSize == HouseSize.LessThan5000 ? aboveGround2003Under5000 : aboveGround2003Over5000;
                            scale = aboveGroundTemps1997;
                            base = tt.outdoorTemp;
                        }
                        // norma_Ukraine reads its own tables; the other standards use the
                        // normTable chosen just above.
                        table = normStandard == NormStandard.norma_Ukraine
                                ? houseSize == HouseSize.LessThan5000 ? aboveGroundUkraineUnder5000 : aboveGroundUkraineOver5000
                                : normTable;
                        korr1 = 1.0;
                    } else {
                        // Basement and tunnel share indoorTemps with a base of 0, and only the
                        // 1988 and 1997 tunnels are reduced, by korr1 = 0.85.
                        scale = indoorTemps;
                        if (normStandard == NormStandard.norma_1988) {
                            normTable = houseSize == HouseSize.LessThan5000 ? indoor1988Under5000 : indoor1988Over5000;
                            if (tipProkladki == UndergroundType.tonnel) {
                                korr1 = 0.85;
                            } else {
                                korr1 = 1.0;
                            }
                        } else {
                            korr1 = 1.0;
                        }
                        if (normStandard == NormStandard.norma_1997) {
                            normTable = houseSize == HouseSize.LessThan5000 ? indoor1997Under5000 : indoor1997Over5000;
                            if (tipProkladki == UndergroundType.tonnel) {
                                korr1 = 0.85;
                            }
                        }
                        // The tables cascade: 2003 first, then Ukraine, else the normTable of 1988
                        // or 1997.
                        double[][] grid = normStandard == NormStandard.norma_2003
                                ? houseSize == HouseSize.LessThan5000 ? indoor2003Under5000 : indoor2003Over5000
                                : normTable;
                        table = normStandard == NormStandard.norma_Ukraine
                                ? houseSize == HouseSize.LessThan5000 ? indoorUkraineUnder5000 : indoorUkraineOver5000
                                : grid;
                        base = 0.0;
                    }
                    nearest = table[table.length - 1][0];
                    int row = table.length - 1;
                    for (int i = 0; i < table.length; ++i) {
                        if (Math.abs(diameter - table[i][0]) < dmin) {
                            nearest = table[i][0];
                            dmin = Math.abs(diameter - nearest);
                            row = i;
                        }
                    }
                    double dt = (forward ? tt.supplyTemp : tt.returnTemp) - base;
                    int i;
                    // The scan stops at the first scale[i] above dt for i from 1 to 6, and
                    // stepping back one gives the lower index. With no stop, i ends at 7 and
                    // becomes 6, so scale[6] and scale[7] are used; a dt below scale[1] gives
                    // index 0.
                    for (i = 1; i < 7; ++i) {
                        if (dt < scale[i]) {
                            break;
                        }
                    }
                    i = i - 1;
                    // Column i + 1 of the row pairs with scale[i], and both ends carry norma1 and
                    // korr1, so a Ukraine table value of 50 becomes 43.
                    double k1 = table[row][i + 1] * norma1 * korr1;
                    double k2 = table[row][i + 2] * norma1 * korr1;
                    double t1 = scale[i];
                    qi = k1 + (k2 - k1) * (dt - t1) / (scale[i + 1] - t1);
                }
                // From here diameter holds the tabulated value, which the final qtr thresholds
                // test.
                diameter = nearest;
            } else {
                // The 1959 above-ground case uses one table for every house size and no norma1 or
                // korr factor. Column k + 1 pairs with exposedTemps1959[k], with the same
                // last-pair default as the Belarus case.
                nearestDiameter = exposed1959[exposed1959.length - 1][0];
                int row = exposed1959.length - 1;
                for (int i = 0; i < exposed1959.length; ++i) {
                    if (Math.abs(diameter - exposed1959[i][0]) < dmin) {
                        nearestDiameter = exposed1959[i][0];
                        dmin = Math.abs(diameter - nearestDiameter);
                        row = i;
                    }
                }
                double dt = (forward ? tt.supplyTemp : tt.returnTemp) - ambient;
                double k1 = exposed1959[row][exposedTemps1959.length - 1];
                double k2 = exposed1959[row][exposedTemps1959.length];
                double t1 = exposedTemps1959[exposedTemps1959.length - 2];
                double t2 = exposedTemps1959[exposedTemps1959.length - 1];
                for (int i = 1; i < exposedTemps1959.length; ++i) {
                    if (dt < exposedTemps1959[i]) {
                        k1 = exposed1959[row][i];
                        k2 = exposed1959[row][i + 1];
                        t1 = exposedTemps1959[i - 1];
                        t2 = exposedTemps1959[i];
                        break;
                    }
                }
                qi = k1 + (k2 - k1) * ((dt - t1) / (t2 - t1));
                diameter = nearestDiameter;
            }
        } else {
            //bezkanal, kanal
            double t1 = 65.0;
            if (normStandard == NormStandard.norma_1959) {
                nearestDiameter = underground1959[underground1959.length - 1][0];
                int row = underground1959.length - 1;
                for (int i = 0; i < underground1959.length; ++i) {
                    if (Math.abs(diameter - underground1959[i][0]) < dmin) {
                        nearestDiameter = underground1959[i][0];
                        dmin = Math.abs(diameter - nearestDiameter);
                        row = i;
                    }
                }
                // Mean of supply and return less tt.groundTemp: 90 and 50 with 5 give 65.
                double ti = (tt.supplyTemp + tt.returnTemp) / 2.0 - tt.groundTemp;
                double k1;
                double k2;
                double t2;
                // Below 65 the value lies between columns 2 and 3 on 52.5 to 65; from 65 up it
                // lies between columns 3 and 4 on 65 to 75 and extrapolates past 75. ti = 60 lands
                // 7.5 / 12.5, that is 60 %, of the way from k1 to k2.
                if (ti < 65.0) {
                    k1 = underground1959[row][2];
                    k2 = underground1959[row][3];
                    t2 = 65.0;
                    t1 = 52.5;
                } else {
                    k1 = underground1959[row][3];
                    k2 = underground1959[row][4];
                    t2 = 75.0;
                }
                // The forward pipe takes 0.7 of the interpolated value and the return 0.3, so the
                // pair sums to the full table value.
                qi = (k1 + (k2 - k1) * ((ti - t1) / (t2 - t1))) * (forward ? 0.7 : 0.3);
                diameter = nearestDiameter;
            } else if (normStandard.isBelarus()) {
                //norma_Belarus_old, norma_Belarus_1994, norma_Belarus_1995
                double[] temps;
                double[][] grid;
                double korr1;
                // For norma_Belarus_1995, korr1 is 0.7 in a channel and 0.8 ductless, while 1994
                // keeps 1.0; norma_Belarus_old reads one table for every house size.
                if (normStandard != NormStandard.norma_Belarus_old) {
                    if (houseSize == HouseSize.LessThan5000 && (normStandard == NormStandard.norma_Belarus_1994 || normStandard == NormStandard.norma_Belarus_1995)) {
                        if (tipProkladki == UndergroundType.kanal) {
                            if (normStandard == NormStandard.norma_Belarus_1995) {
                                korr1 = 0.7;
                            } else {
                                korr1 = 1.0;
                            }
                            grid = channelBelarusUnder5000;
                            temps = channelTempsBelarusUnder5000;
                        } else {
                            if (normStandard == NormStandard.norma_Belarus_1995) {
                                korr1 = 0.8;
                            } else {
                                korr1 = 1.0;
                            }
                            grid = ductlessBelarusUnder5000;
                            temps = ductlessTempsBelarus;
                        }
                    } else if (houseSize != HouseSize.MoreThan5000 || normStandard != NormStandard.norma_Belarus_1994 && normStandard != NormStandard.norma_Belarus_1995) {
                        grid = null;
                        temps = null;
                        korr1 = 1.0;
                    } else if (tipProkladki == UndergroundType.kanal) {
                        if (normStandard == NormStandard.norma_Belarus_1995) {
                            korr1 = 0.7;
                        } else {
                            korr1 = 1.0;
                        }
                        grid = channelBelarusOver5000;
                        temps = channelTempsBelarusOver5000;
                    } else {
                        if (normStandard == NormStandard.norma_Belarus_1995) {
                            korr1 = 0.8;
                        } else {
                            korr1 = 1.0;
                        }
                        grid = ductlessBelarusOver5000;
                        temps = ductlessTempsBelarus;
                    }
                } else {
                    grid = undergroundBelarusOld;
                    temps = undergroundTempsBelarusOld;
                    korr1 = 1.0;
                }
                double nearest = grid[grid.length - 1][0];
                int row = grid.length - 1;
                for (int i = 0; i < grid.length; ++i) {
                    if (Math.abs(diameter - grid[i][0]) < dmin) {
                        nearest = grid[i][0];
                        dmin = Math.abs(diameter - nearest);
                        row = i;
                    }
                }
                // For ductless 1994 and 1995 pipes, korr1 is multiplied by a material factor
                // stepped on the tabulated diameter. The foams give 0.5, 0.6, 0.7 and 0.8 up to
                // 76, 159, 325 and 529 mm, and Penopolimerbeton gives 0.7, 0.8, 0.9 and 1.0.
                // Larger pipes and other materials are left unchanged, so 1995 polyurethane at 108
                // mm gives 0.8 * 0.6 = 0.48.
                if (tipProkladki == UndergroundType.bezkanal
                        && (normStandard == NormStandard.norma_Belarus_1994 || normStandard == NormStandard.norma_Belarus_1995)) {
                    if (material != MaterialKind.Penopolyuretan && material != MaterialKind.Fenolporoplast) {
                        if (material == MaterialKind.Penopolimerbeton) {
                            if (nearest <= 76.0) {
                                korr1 *= 0.7;
                            } else if (nearest <= 159.0) {
                                korr1 *= 0.8;
                            } else if (nearest <= 325.0) {
                                korr1 *= 0.9;
                            } else if (nearest <= 529.0) {
                                korr1 *= 1.0;
                            }
                        }
                    } else {
                        if (nearest <= 76.0) {
                            korr1 *= 0.5;
                        } else if (nearest <= 159.0) {
                            korr1 *= 0.6;
                        } else if (nearest <= 325.0) {
                            korr1 *= 0.7;
                        } else if (nearest <= 529.0) {
                            korr1 *= 0.8;
                        }
                    }
                }
                double ti = (tt.supplyTemp + tt.returnTemp) / 2.0 - tt.groundTemp;
                // Here column k + 3 pairs with temps[k], so the temperature columns start at index
                // 3; the defaults again take the last pair for ti at or above every threshold.
                double k1 = grid[row][temps.length - 2 + 3] * korr1;
                double k2 = grid[row][temps.length - 2 + 4] * korr1;
                double tLow = temps[temps.length - 2];
                double tHigh = temps[temps.length - 1];
                for (int i = 1; i < temps.length; ++i) {
                    if (ti < temps[i]) {
                        k1 = grid[row][i - 1 + 3] * korr1;
                        k2 = grid[row][i - 1 + 4] * korr1;
                        tLow = temps[i - 1];
                        tHigh = temps[i];
                        break;
                    }
                }
                qi = (k1 + (k2 - k1) * ((ti - tLow) / (tHigh - tLow))) * (forward ? 0.7 : 0.3);
                diameter = nearest;
            } else {
                //norma_1988, norma_1997, norma_2003, norma_Ukraine
                double t2 = 90.0;
                // norma_1997 takes the channel-style path for both channel and ductless pipes,
                // reading underground1997 tables; 1988 and Ukraine split kanal from bezkanal.
                if (normStandard != NormStandard.norma_2003) {
                    if (normStandard == NormStandard.norma_1988 || normStandard == NormStandard.norma_1997 || normStandard == NormStandard.norma_Ukraine) {
                        if ((normStandard == NormStandard.norma_1988 || normStandard == NormStandard.norma_Ukraine) && tipProkladki == UndergroundType.kanal
                                || normStandard == NormStandard.norma_1997) {
                            // The tables cascade: 1988 first, then 1997, then Ukraine.
                            double[][] grid1988 = normStandard == NormStandard.norma_1988
                                    ? houseSize == HouseSize.LessThan5000 ? channel1988Under5000 : channel1988Over5000
                                    : normTable;
                            double[][] grid1997 = normStandard == NormStandard.norma_1997
                                    ? houseSize == HouseSize.LessThan5000 ? underground1997Under5000 : underground1997Over5000
                                    : grid1988;
                            double[][] table = normStandard == NormStandard.norma_Ukraine
                                    ? houseSize == HouseSize.LessThan5000 ? channelUkraineUnder5000 : channelUkraineOver5000
                                    : grid1997;
                            double nearest = table[table.length - 1][0];
                            int row = table.length - 1;
                            for (int i = 0; i < table.length; ++i) {
                                if (Math.abs(diameter - table[i][0]) < dmin) {
                                    nearest = table[i][0];
                                    dmin = Math.abs(diameter - nearest);
                                    row = i;
                                }
                            }
                            double k1;
                            double k2;
                            // The switch tests the supply temperature alone; each k sums two
                            // adjacent columns of the row.
                            if (tt.supplyTemp < 90.0) {
                                k1 = (table[row][1] + table[row][2]) * norma1;
                                k2 = (table[row][3] + table[row][4]) * norma1;
                            } else {
                                k1 = (table[row][3] + table[row][4]) * norma1;
                                k2 = (table[row][5] + table[row][6]) * norma1;
                                t1 = 90.0;
                                t2 = 110.0;
                            }
                            // The sum of supply and return is placed on the range t1 + 50 to t2 +
                            // 50: supply 80 and return 45 give (125 - 115) / 25 = 0.4. At 90 and
                            // above the range is 140 to 160.
                            double qi2 = k1 + (k2 - k1) * ((tt.supplyTemp + tt.returnTemp - (t1 + 50.0)) / (t2 - t1));
                            diameter = nearest;
                            qi = qi2 * (forward ? 0.7 : 0.3);
                        } else if ((normStandard == NormStandard.norma_1988 || normStandard == NormStandard.norma_Ukraine) && tipProkladki == UndergroundType.bezkanal) {
                            if (normStandard == NormStandard.norma_1988) {
                                // where no value is set the initial 0.8 stays
                                if (material != MaterialKind.Penopolyuretan && material != MaterialKind.Fenolporoplast) {
                                    // These thresholds test the input diameter in millimetres,
                                    // because the nearest row is looked up only below.
                                    // Penopolimerbeton gives 0.7 up to 76, keeps 0.8 up to 159,
                                    // then 0.9 up to 325 and 1.0 above. The foams give 0.5, 0.6
                                    // and 0.7, keep 0.8 up to 529 and give 1.0 above. Other
                                    // materials give 1.0.
                                    if (material != MaterialKind.Penopolimerbeton) {
                                        korr = 1.0;
                                    } else if (!(diameter <= 76.0)) {
                                        if (!(diameter <= 159.0)) {
                                            if (diameter <= 325.0) {
                                                korr = 0.9;
                                            } else {
                                                korr = 1.0;
                                            }
                                        }
                                    } else {
                                        korr = 0.7;
                                    }
                                } else if (diameter <= 76.0) {
                                    korr = 0.5;
                                } else if (diameter <= 159.0) {
                                    korr = 0.6;
                                } else if (diameter <= 325.0) {
                                    korr = 0.7;
                                } else if (!(diameter <= 529.0)) {
                                    korr = 1.0;
                                }
                            } else {
                                korr = 1.0;
                            }
                            double[][] grid1988 = normStandard == NormStandard.norma_1988
                                    ? houseSize == HouseSize.LessThan5000 ? ductless1988Under5000 : ductless1988Over5000
                                    : normTable;
                            double[][] table = normStandard == NormStandard.norma_Ukraine
                                    ? houseSize == HouseSize.LessThan5000 ? ductlessUkraineUnder5000 : ductlessUkraineOver5000
                                    : grid1988;
                            double nearest = table[table.length - 1][0];
                            int row = table.length - 1;
                            for (int i = 0; i < table.length; ++i) {
                                if (Math.abs(diameter - table[i][0]) < dmin) {
                                    nearest = table[i][0];
                                    dmin = Math.abs(diameter - nearest);
                                    row = i;
                                }
                            }
                            double k1 = (table[row][1] + table[row][2]) * norma1 * korr;
                            // The range is fixed at 115 to 140, the same formula as the channel
                            // case with supply below 90, with no switch at 90. The ductless path
                            // reads only the column sums 1 + 2 and 3 + 4.
                            qi = (k1 + ((table[row][3] + table[row][4]) * norma1 * korr - k1) * ((tt.supplyTemp + tt.returnTemp - 115.0) / 25.0))
                                    * (forward ? 0.7 : 0.3);
                            diameter = nearest;
                        } else {
                            qi = 0.0;
                        }
                    } else {
                        qi = 0.0;
                    }
                } else {
                    //norma_2003
                    double[][] grid;
                    // norma_2003 reads channel tables for kanal and ductless tables otherwise,
                    // with no norma1 or material factor.
                    if (tipProkladki == UndergroundType.kanal) {
                        if (houseSize == HouseSize.LessThan5000) {
                            grid = channel2003Under5000;
                        } else {
                            grid = channel2003Over5000;
                        }
                    } else if (houseSize == HouseSize.LessThan5000) {
                        grid = ductless2003Under5000;
                    } else {
                        grid = ductless2003Over5000;
                    }
                    nearestDiameter = grid[grid.length - 1][0];
                    int row = grid.length - 1;
                    for (int i = 0; i < grid.length; ++i) {
                        if (Math.abs(diameter - grid[i][0]) < dmin) {
                            nearestDiameter = grid[i][0];
                            dmin = Math.abs(diameter - nearestDiameter);
                            row = i;
                        }
                    }
                    double k1;
                    double k2;
                    // The columns are single values, not summed pairs: supply below 90 uses
                    // columns 1 and 2 on a sum of 115 to 140, otherwise columns 2 and 3 on 140 to
                    // 160.
                    if (tt.supplyTemp < 90.0) {
                        k1 = grid[row][1];
                        k2 = grid[row][2];
                    } else {
                        k1 = grid[row][2];
                        k2 = grid[row][3];
                        t1 = 90.0;
                        t2 = 110.0;
                    }
                    qi = (k1 + (k2 - k1) * ((tt.supplyTemp + tt.returnTemp - (t1 + 50.0)) / (t2 - t1))) * (forward ? 0.7 : 0.3);
                    diameter = nearestDiameter;
                }
            }
        }
        double coef = 1.15;
        double qtr;
        // The first guess is 1.2 for a tabulated diameter up to 150 mm outside ductless laying,
        // else 1.15, and 1959, 1988, 1997 and 2003 keep it. A 1997 channel pipe at 108 mm gets
        // 1.2, at 219 mm 1.15.
        if (!(diameter > 150.0) && tipProkladki != UndergroundType.bezkanal) {
            qtr = 1.2;
        } else {
            qtr = 1.15;
        }
        if (normStandard != NormStandard.norma_Ukraine && normStandard != NormStandard.norma_Belarus_old) {
            // Belarus 1994 and 1995 give ductless pipes 1.0, and other types 1.2 below 150 mm and
            // 1.15 from 150 up, so exactly 150 mm gets 1.15 here where the first guess gave 1.2.
            if (normStandard == NormStandard.norma_Belarus_1994 || normStandard == NormStandard.norma_Belarus_1995) {
                if (!(diameter >= 150.0)) {
                    coef = diameter < 150.0 ? 1.2 : qtr;
                }
                if (tipProkladki == UndergroundType.bezkanal) {
                    qtr = 1.0;
                } else {
                    qtr = coef;
                }
            }
        } else if (tipProkladki != UndergroundType.bezkanal) {
            qtr = tipProkladki == UndergroundType.nadzem ? 1.25 : 1.2;
        } else {
            qtr = coef;
        }
        // qq = 1, qi = 50, length = 100 and qtr = 1.15 give 50 / 1E06 * 100 * 1.15 = 0.00575.
        return qq * (qi / 1E06) * length * qtr;
    }

    /**
     * Returns the loss at the target temperatures ttGoal, found by scaling the loss at tt by a
     * ratio of temperature differences, and writes the unscaled loss into q.value.
     */
    public static final double computeFluxWithOutput(HouseSize houseSize, NormStandard normStandard, boolean forward, UndergroundType tipProkladki, MaterialKind material, double d, double length, ThermalState tt, ThermalState ttGoal, Amount q) {
        // qq = 1 and the factor 1000000 undo the 1E06 division, so q1 = qi * length * qtr.
        double q1 = computeFlux(houseSize, normStandard, forward, tipProkladki, material, d, length, 1, tt);
        q1 = q1 * 1000000;
        double pout = 0;
        // pout and pin are the target and current temperatures of the pipe being computed.
        if (forward) {
            pout = ttGoal.supplyTemp;
        } else {
            pout = ttGoal.returnTemp;
        }
        double pin = 0;
        if (forward) {
            pin = tt.supplyTemp;
        } else {
            pin = tt.returnTemp;
        }
        double w;
        switch (tipProkladki) {
            case bezkanal:
            case kanal:
                // tt 90/50 and ttGoal 70/40, both with groundTemp 5, give w = 100 / 130, about 0.77.
                w = (ttGoal.supplyTemp + ttGoal.returnTemp - ttGoal.groundTemp * 2.0)
                        / (tt.supplyTemp + tt.returnTemp - tt.groundTemp * 2.0);
                break;
            case nadzem:
                // For above-ground pipes the ratio is the pipe's excess over outdoor air: 70 over
                // -10 against 90 over -10 gives 80 / 100 = 0.8.
                w = (pout - ttGoal.outdoorTemp) / (pin - tt.outdoorTemp);
                break;
            case podval:
                // Basement pipes use the basement temperature; tunnels and any other type keep w =
                // 1.
                w = (pout - ttGoal.basementTemp) / (pin - tt.basementTemp);
                break;
            default:
                w = 1;
                break;
        }
        // q holds the loss at tt, while the return value is the loss scaled to ttGoal.
        q.value = q1;
        return q1 * w;
    }
}
