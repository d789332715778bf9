/*
 * Hydraulic calculation for one pipe run: solve loops over pressureLoss, which gives a resistance
 * per unit flow squared, until velocity, head loss and roughness stop changing, and writes the
 * unknown chosen by CalcMode into the caller's Amount objects. steamDensity turns temperature and
 * pressure into a density through a fixed formula over STEAM_COEFFICIENTS and the named factors;
 * solve scales it by 1/1000 and divides drops and flows by it. pressureLoss picks a friction
 * coefficient by FrictionModel, using a Reynolds number from VISCOSITY_TABLE, and solveDiameter
 * inverts that relation for the bore in CALC_D mode. solveSaturationTemperature searches for the
 * temperature at which steamDensity matches a given density.
 */
package unnamed;

import ru.com.fendania.zulucalc.CalcException;

public class SteamCalc {
  public static final double CRITICAL_TEMPERATURE = 647.3d;
  public static final double CRITICAL_PRESSURE = 22.12d;
  public static final double DENSITY_FACTOR = 0.00317d;
  public static final double TEMPERATURE_SQUARE_FACTOR = 0.8438375405d;
  public static final double TEMPERATURE_INVERSE_SIXTH_FACTOR = 0.0005362162162d;
  public static final double BASE_SQUARE_FACTOR = 1.72d;
  public static final double TEMPERATURE_LINEAR_FACTOR = 0.07342278489d;
  public static final double PRESSURE_LINEAR_FACTOR = 0.049758588699999995d;
  public static final double TEMPERATURE_SHIFT = 0.65371543d;
  public static final double NINETEENTH_POWER_OFFSET = 1.15e-06d;
  public static final double ELEVENTH_POWER_OFFSET = 1.5108e-05d;
  public static final double SQUARE_OFFSET = 0.14188d;
  public static final double PRESSURE_OFFSET = 7.002753165d;
  public static final double PRESSURE_TERM_OFFSET = 0.0002995284926d;
  public static final double LINEAR_TEMPERATURE_SHIFT = 0.20400000000000001d;
  // Indexed by temperature in degrees, 0..180
  public static final double[] VISCOSITY_TABLE = new double[]{1.789851E-6d, 1.729783E-6d, 1.672335E-6d, 1.617898E-6d, 1.566264E-6d, 1.51724E-6d, 1.47065E-6d, 1.426333E-6d, 1.384141E-6d, 1.343938E-6d, 1.305598E-6d, 1.269006E-6d, 1.234054E-6d, 1.200645E-6d, 1.168686E-6d, 1.138093E-6d, 1.108788E-6d, 1.080698E-6d, 1.053754E-6d, 1.027894E-6d, 1.00306E-6d, 9.791957E-7d, 9.562507E-7d, 9.341773E-7d, 9.129307E-7d, 8.924693E-7d, 8.727538E-7d, 8.537475E-7d, 8.354162E-7d, 8.177274E-7d, 8.006507E-7d, 7.841577E-7d, 7.682214E-7d, 7.528164E-7d, 7.379189E-7d, 7.235065E-7d, 7.095577E-7d, 6.960526E-7d, 6.829721E-7d, 6.702983E-7d, 6.580141E-7d, 6.461036E-7d, 6.345513E-7d, 6.23343E-7d, 6.124647E-7d, 6.019035E-7d, 5.91647E-7d, 5.816835E-7d, 5.720017E-7d, 5.625909E-7d, 5.534411E-7d, 5.445425E-7d, 5.35886E-7d, 5.274628E-7d, 5.192644E-7d, 5.11283E-7d, 5.035108E-7d, 4.959406E-7d, 4.885654E-7d, 4.813785E-7d, 4.743736E-7d, 4.675445E-7d, 4.608854E-7d, 4.543907E-7d, 4.48055E-7d, 4.418732E-7d, 4.358403E-7d, 4.299516E-7d, 4.242026E-7d, 4.185889E-7d, 4.131062E-7d, 4.077507E-7d, 4.025183E-7d, 3.974055E-7d, 3.924085E-7d, 3.87524E-7d, 3.827486E-7d, 3.780791E-7d, 3.735125E-7d, 3.690459E-7d, 3.646762E-7d, 3.604008E-7d, 3.562171E-7d, 3.521225E-7d, 3.481144E-7d, 3.441905E-7d, 3.403486E-7d, 3.365863E-7d, 3.329016E-7d, 3.292924E-7d, 3.257565E-7d, 3.222922E-7d, 3.188976E-7d, 3.155707E-7d, 3.1231E-7d, 3.091135E-7d, 3.059798E-7d, 3.029073E-7d, 2.998943E-7d, 2.969394E-7d, 2.940412E-7d, 2.911983E-7d, 2.884092E-7d, 2.856727E-7d, 2.829875E-7d, 2.803523E-7d, 2.77766E-7d, 2.752274E-7d, 2.727354E-7d, 2.702888E-7d, 2.678866E-7d, 2.655278E-7d, 2.632114E-7d, 2.609363E-7d, 2.587017E-7d, 2.565066E-7d, 2.543501E-7d, 2.522314E-7d, 2.501496E-7d, 2.481039E-7d, 2.460934E-7d, 2.441175E-7d, 2.421753E-7d, 2.402661E-7d, 2.383893E-7d, 2.36544E-7d, 2.347297E-7d, 2.329456E-7d, 2.311912E-7d, 2.294657E-7d, 2.277687E-7d, 2.260994E-7d, 2.244574E-7d, 2.22842E-7d, 2.212527E-7d, 2.19689E-7d, 2.181503E-7d, 2.166362E-7d, 2.151461E-7d, 2.136796E-7d, 2.122361E-7d, 2.108153E-7d, 2.094167E-7d, 2.080398E-7d, 2.066842E-7d, 2.053496E-7d, 2.040354E-7d, 2.027413E-7d, 2.014669E-7d, 2.002119E-7d, 1.989758E-7d, 1.979834E-7d, 1.967842E-7d, 1.956029E-7d, 1.944392E-7d, 1.932927E-7d, 1.921632E-7d, 1.910502E-7d, 1.899536E-7d, 1.888729E-7d, 1.87808E-7d, 1.867584E-7d, 1.85724E-7d, 1.847045E-7d, 1.836996E-7d, 1.827091E-7d, 1.817326E-7d, 1.807699E-7d, 1.798209E-7d, 1.788852E-7d, 1.779626E-7d, 1.770529E-7d, 1.761559E-7d, 1.752714E-7d, 1.74399E-7d, 1.735387E-7d, 1.726903E-7d, 1.718534E-7d, 1.71028E-7d, 1.702138E-7d, 1.694106E-7d};
  public static final double[] STEAM_COEFFICIENTS = new double[]{6824.687741d, -542.2063673d, -20966.66205d, 39412.86787d, -67332.77739d, 99023.81028d, -109391.1774d, 85908.41666999999d, -45111.687419999995d, 14181.38926d, -2017.271113d, 7.982692717d, -0.026165718430000002d, 0.00152241179d, 0.02284279054d, 242.1647003d, 1.269716088E-10d, 2.0748383279999997E-7d, 2.1740203500000002E-8d, 1.1057104980000002E-9d, 12.934419340000002d, 1.3081190720000001E-5d, 6.047626338E-14d, 0.00275137215d, 3.45815825E-5d};

  /**
   * Results come back only through the Amount arguments, which are changed in place; temperature
   * and pressure stay fixed, so density is computed once. CALC_H derives head loss from flow,
   * CALC_G flow from head loss, CALC_D the diameter and CALC_K the roughness that makes the
   * computed flow match the given one. The clamps below overwrite the caller's values.
   */
  public static final void solve(CalcMode mode, FrictionModel frictionLaw, double length, double deposit, Amount flow, Amount diameter, Amount roughness, double zetaSum, double lengthFactor, double temperature, double pressure, Amount headLoss, Amount unitHeadLoss, Amount characteristic, Amount velocity) throws CalcException {
    // For a density of 1000 this gives 1.0, so drops and velocities are scaled by density relative
    // to 1000.
    double density2 = steamDensity(temperature, pressure) / 1000.0d;
    // Length is a divisor in the unit head loss below, so a non-positive length is replaced by a
    // tiny positive one rather than left to give an infinity.
    if (length <= 0.0d) {
      length = 1.0E-8d;
    }
    // Non-positive diameter, flow and head loss are forced to small positive values in the
    // caller's Amounts before the loop reads them.
    if (diameter.value <= 0.0d) {
      diameter.value = 1.0E-4d;
    }
    if (flow.value <= 0.0d) {
      flow.value = 1.0E-5d;
    }
    if (headLoss.value <= 0.0d) {
      headLoss.value = 1.0E-5d;
    }
    // Reynolds number needs a velocity, so the first pressureLoss call runs with a seed of 1.0
    // that the loop then replaces.
    velocity.value = 1.0d;
    characteristic.value = 1.0d;
    // CALC_K searches roughness in millimetres starting from 1.5 with a step of 0.5.
    if (mode == CalcMode.CALC_K) {
      roughness.value = 1.5d;
    }
    if (mode == CalcMode.CALC_H) {
      headLoss.value = -2.0d;
    }
    // Seeds of -1 make the first stop test fail unless a value happens to lie within 1e-8 of them.
    double prevHeadLoss = -1.0d;
    double prevRoughness = -1.0d;
    // direction holds the last roughness move in CALC_K, 1 for up, -1 for down and 0 before any
    // move; a reversal halves the step.
    double step = 0.5d;
    int direction = 0;
    double prevVelocity = 1.0d;
    // Iterates until velocity, head loss and roughness settle
    while (true) {
      // pressureLoss returns resistance per unit flow squared and also writes dropFactor times
      // plain length into unitHeadLoss, which is read again further down in the same pass.
      double pressureDrop = pressureLoss(frictionLaw, velocity.value, temperature, deposit, diameter.value, roughness.value, zetaSum, lengthFactor, length, unitHeadLoss) / density2;
      characteristic.value = pressureDrop;
      if (mode == CalcMode.CALC_H) {
        double currentFlow = flow.value;
        // Head loss is resistance times flow squared: a resistance of 2 and flow 3 give 18.
        headLoss.value = pressureDrop * currentFlow * currentFlow;
      } else if (mode == CalcMode.CALC_G) {
        if (pressureDrop <= 0.0d) {
          throw new CalcException("Ошибка в исходных данных.");
        }
        // The inverse of CALC_H: head loss 18 over resistance 2 gives 9, so the flow is 3.
        flow.value = Math.sqrt(headLoss.value / pressureDrop);
      } else if (mode == CalcMode.CALC_D) {
        double currentFlow = flow.value;
        if (currentFlow <= 0.0d) {
          throw new CalcException("Ошибка в исходных данных.");
        }
        // Target drop per unit flow². For example, H 8 and G 2 give 2. The diameter is re-solved
        // on every pass from it times density2, the drop as pressureLoss gives it.
        double specificResistance = headLoss.value / (currentFlow * currentFlow);
        characteristic.value = specificResistance;
        // solveDiameter also overwrites unitHeadLoss, replacing the value pressureLoss wrote; the
        // new diameter changes velocity and hence the next pass's pressureLoss.
        diameter.value = solveDiameter(frictionLaw, deposit, specificResistance * density2, roughness.value, zetaSum, lengthFactor, length, unitHeadLoss);
      } else if (mode == CalcMode.CALC_K) {
        // A rougher pipe has more resistance and carries less flow, so a computed flow above the
        // target raises roughness and one below it lowers roughness.
        double computedFlow = Math.sqrt(headLoss.value / pressureDrop);
        if (Math.abs(computedFlow - flow.value) < 1.0E-8d) {
          // An exact match sets prevRoughness to the current roughness, so that part of the stop
          // test passes.
          prevRoughness = roughness.value;
        } else if (computedFlow > flow.value) {
          // Turning from down to up halves the step, narrowing the roughness bracket like a
          // bisection.
          if (direction == -1) {
            step /= 2.0d;
          }
          roughness.value += step;
          // Twice the roughness (mm times 0.001) must stay below the bore, diameter.value less the
          // deposit on both sides in mm. The step halves and backs off until it fits, and fails once the step
          // drops under 1e-6.
          while (roughness.value * 0.001d * 2.0d >= diameter.value - deposit * 2.0d / 1000.0d) {
            step /= 2.0d;
            if (step < 1.0E-6d) {
              throw new CalcException("Решение не найдено. Достигнута предельная шероховатость, равная радиусу трубы.");
            }
            roughness.value -= step;
          }
          direction = 1;
        } else {
          // Turning from up to down also halves the step, and the loop below keeps roughness
          // non-negative by backing off with ever smaller steps.
          if (direction == 1) {
            step /= 2.0d;
          }
          roughness.value -= step;
          while (roughness.value < 0.0d) {
            step /= 2.0d;
            if (step < 1.0E-6d) {
              roughness.value = 0.0d;
              throw new CalcException("Решение не найдено. Достигнута предельная шероховатость 0.");
            }
            roughness.value += step;
          }
          direction = -1;
        }
      }
      double unitHeadLossValue = unitHeadLoss.value;
      double flowValue = flow.value;
      // Must follow the mode branch, since it reads unitHeadLoss as pressureLoss or solveDiameter
      // just left it: that value times flow squared, over density2 and length, plus 5e-9, then
      // times 1000.
      unitHeadLoss.value = (unitHeadLossValue * (flowValue * flowValue) / density2 / length + 5.0E-9d) * 1000.0d;
      // Flow over the bore's area·density2, with /3600 turning an hourly rate into a per-second
      // rate. A 0.1 bore gives an area of 0.007854.
      velocity.value = flow.value / (Math.pow(diameter.value - deposit * 2.0d / 1000.0d, 2.0d) * 3.1415926535d / 4.0d * density2) / 3600.0d;
      // Stops only when velocity, head loss and roughness all move less than 1e-8 in one
      // pass.
      if (Math.abs(prevVelocity - velocity.value) < 1.0E-8d && Math.abs(prevHeadLoss - headLoss.value) < 1.0E-8d && Math.abs(prevRoughness - roughness.value) < 1.0E-8d) {
        return;
      }
      // These are the values the next pass's stop test compares against.
      prevVelocity = velocity.value;
      prevHeadLoss = headLoss.value;
      prevRoughness = roughness.value;
    }
  }

  /**
   * Starts at 100 with a step of 1; while the computed density is above the target, temperature
   * rises, otherwise it falls. It returns once the density is within 0.001 of the target. The loop
   * has no iteration cap.
   */
  public static final double solveSaturationTemperature(double density, double pressure) throws CalcException {
    try {
      // Densities above 1001.78 or below 700 are rejected with CalcException before any search.
      if (density > 1001.78d || density < 700.0d) {
        throw new CalcException("Ошибка в исходных данных.");
      }
      double temp = 100.0d;
      double step = 1.0d;
      int dir = 0;

      // Bisection-like search for the temperature giving the requested density
      while (true) {
        double difference = steamDensity(temp, pressure) - density;
        if (Math.abs(difference) < 0.001d) {
          return temp;
        } else if (difference > 0.0d) {
          // A change of direction halves the step, so the step goes 1, 0.5, 0.25 and so on around
          // the answer.
          if (dir == -1) {
            step /= 2.0d;
          }

          temp += step;
          dir = 1;
        } else {
          if (dir == 1) {
            step /= 2.0d;
          }

          temp -= step;
          dir = -1;
        }
      }
    } catch (Throwable th) {
      // Rethrows whatever the search threw, CalcException among them.
      throw sneakyThrow(th);
    }
  }

  /**
   * Returns (length times lengthFactor plus zetaSum times innerDiameter over the friction
   * coefficient) times dropFactor, where dropFactor is the coefficient times 0.00637771 over
   * innerDiameter to the fifth power, divided by 1e6. solve divides the result by density2 to get
   * resistance per unit flow squared.
   */
  public static final double pressureLoss(FrictionModel law, double velocity, double temperature, double deposit, double diameter, double roughness, double zetaSum, double lengthFactor, double length, Amount specificDrop) {
    // Roughness is in millimetres, as the multiplications by 0.001 show; a non-positive value
    // becomes 1e-4 so that the logarithms and the ratios below stay finite.
    if (roughness <= 0.0d) {
      roughness = 1.0E-4d;
    }
    // Diameter is in metres and deposit in millimetres. For example, 0.108 with a 4 mm deposit
    // gives 0.100.
    double innerDiameter = diameter - deposit * 2.0d / 1000.0d;
    if (innerDiameter <= 0.0d) {
      // A deposit too thick for the diameter yields the sentinel 1e7 instead of an exception.
      return 1.0E7d;
    }
    // After clamping, the int cast truncates, so 25.7 degrees reads entry 25 and any temperature
    // above 180 reads entry 180.
    double temperatureIndex = MathUtils.clamp(temperature, 0.0d, 180.0d);
    // Reynolds number
    double reynolds = velocity * innerDiameter / VISCOSITY_TABLE[(int) temperatureIndex];
    double frictionCoeff;
    switch (law) {
      case Прандтль_Никурадзе:
        // This case depends only on the ratio of bore to roughness, not on Reynolds number: a 0.1
        // bore with 0.5 mm roughness gives 200, and 1/(2·log10(200)+1.14)² ≈ 0.0303.
        frictionCoeff = 1.0d / Math.pow(Math.log(innerDiameter / (roughness * 0.001d)) * 2.0d / Math.log(10.0d) + 1.14d, 2.0d);
        break;
      case Шифринсон:
        // Relative roughness 0.005 gives 0.005^0.25 ≈ 0.266, times 0.11 ≈ 0.0293.
        frictionCoeff = Math.pow(roughness * 0.001d / innerDiameter, 0.25d) * 0.11d;
        break;
      case Альтшуль:
        // Reynolds numbers up to 2300 use 64/Re, so Re 2000 gives 0.032; up to 4000 they use
        // 0.0025·Re^(1/3), so Re 3375 gives 0.0375. Above 4000 the roughness and 68/Re blend is
        // used.
        if (reynolds <= 2300.0d) {
          frictionCoeff = 64.0d / reynolds;
          break;
        }
        if (reynolds > 2300.0d && reynolds <= 4000.0d) {
          frictionCoeff = Math.pow(reynolds, 0.3333333333333333d) * 0.0025d;
          break;
        }
        frictionCoeff = Math.pow(roughness * 0.001d / innerDiameter + 68.0d / reynolds, 0.25d) * 0.11d;
        break;
      case Колбрук_Уайт: {
        if (reynolds <= 2300.0d) {
          frictionCoeff = 64.0d / reynolds;
          break;
        }
        if (reynolds > 2300.0d && reynolds <= 4000.0d) {
          frictionCoeff = Math.pow(reynolds, 0.3333333333333333d) * 0.0025d;
          break;
        }
        double relativeRoughness = roughness * 0.001d / innerDiameter;
        // The starting value is 1/√λ with λ from the Альтшуль turbulent formula, which gives the
        // iteration a close seed.
        double starting = 1.0d / Math.sqrt(Math.pow(relativeRoughness + 68.0d / reynolds, 0.25d) * 0.11d);
        // Fixed-point iteration of the Colebrook-White equation
        while (true) {
          double rightSide = Math.log(relativeRoughness / 3.7d + 2.51d * starting / reynolds) * -2.0d / Math.log(10.0d);
          // Stops when two successive values of 1/√λ agree within 1e-6, then squares the value
          // back into λ.
          if (Math.abs(rightSide - starting) < 1.0E-6d) {
            frictionCoeff = 1.0d / (starting * starting);
            break;
          }
          starting = rightSide;
        }
        break;
      }
      default:
        // Any other model returns the same 1e7 sentinel as an impossible bore.
        return 1.0E7d;
    }

    // Local losses become an equivalent length: zetaSum 2, bore 0.1 and a coefficient of 0.02 add
    // 10 to length times lengthFactor.
    double localTerm = zetaSum * innerDiameter / frictionCoeff;
    double dropFactor = frictionCoeff * 0.00637771d / Math.pow(innerDiameter, 5.0d) / 1000000.0d;
    specificDrop.value = dropFactor;
    // The specific drop reported back uses plain length, without lengthFactor or the local term.
    specificDrop.value = dropFactor * length;
    return (length * lengthFactor + localTerm) * dropFactor;
  }

  /**
   * Temperature in degrees is shifted by 273.16 and divided by CRITICAL_TEMPERATURE, so 100 gives
   * about 0.5765. A pressure of 0 uses a fixed ratio; otherwise the ratio is (pressure +
   * 1)·98.0665/22120, so a pressure of 1 gives about 0.00887.
   */
  public static final double steamDensity(double temperature, double pressure) {
    double pressureRatio = pressure == 0.0d ? 0.0044333860759493676d : (pressure + 1.0d) * 98.0665d / 22120.0d;
    double temperatureRatio = (temperature + 273.16d) / CRITICAL_TEMPERATURE;
    double base1 = 1.0d - Math.pow(temperatureRatio, 2.0d) * TEMPERATURE_SQUARE_FACTOR - Math.pow(temperatureRatio, -6.0d) * TEMPERATURE_INVERSE_SIXTH_FACTOR;
    double rootTerm = base1 + Math.pow(Math.pow(base1, 2.0d) * BASE_SQUARE_FACTOR - 0.14684556978d * temperatureRatio + 0.09951717739999999d * pressureRatio, 0.5d);
    // rootTerm is raised to -5/17 here; it comes from base1 plus a square root, and base1 depends
    // only on the temperature ratio.
    double expressionA = STEAM_COEFFICIENTS[11] * PRESSURE_LINEAR_FACTOR * Math.pow(rootTerm, -0.29411764705882354d);
    double sum = expressionA + (STEAM_COEFFICIENTS[12] + STEAM_COEFFICIENTS[13] * temperatureRatio + STEAM_COEFFICIENTS[14] * Math.pow(temperatureRatio, 2.0d)
            + STEAM_COEFFICIENTS[15] * Math.pow(TEMPERATURE_SHIFT - temperatureRatio, 10.0d)
            + STEAM_COEFFICIENTS[16] * Math.pow(NINETEENTH_POWER_OFFSET + Math.pow(temperatureRatio, 19.0d), -1.0d));
    double inverseEleventh = Math.pow(Math.pow(temperatureRatio, 11.0d) + ELEVENTH_POWER_OFFSET, -1.0d);
    // Specific volume is inverted to get density
    return 1.0d / ((sum - inverseEleventh * (STEAM_COEFFICIENTS[17] + STEAM_COEFFICIENTS[18] * 2.0d * pressureRatio + STEAM_COEFFICIENTS[19] * 3.0d * Math.pow(pressureRatio, 2.0d))
            - STEAM_COEFFICIENTS[20] * Math.pow(temperatureRatio, 18.0d) * (Math.pow(temperatureRatio, 2.0d) + SQUARE_OFFSET)
            * (Math.pow(PRESSURE_OFFSET + pressureRatio, -4.0d) * -3.0d + PRESSURE_TERM_OFFSET)
            + STEAM_COEFFICIENTS[21] * 3.0d * (LINEAR_TEMPERATURE_SHIFT - temperatureRatio) * Math.pow(pressureRatio, 2.0d)
            + STEAM_COEFFICIENTS[22] * 4.0d * Math.pow(temperatureRatio, -20.0d) * Math.pow(pressureRatio, 3.0d)
            - STEAM_COEFFICIENTS[24] * 3.0d * Math.pow(pressureRatio, 2.0d) * Math.pow(temperatureRatio, 19.0d)) * DENSITY_FACTOR);
  }

  /**
   * Fixed-point iteration on the inner diameter, starting at 0.1 and stopping when two successive
   * diameters differ by less than 1e-5. It writes specificDrop and returns the bore plus the
   * deposit. A non-positive drop returns 0 at once; the loops have no iteration cap.
   */
  public static final double solveDiameter(FrictionModel law, double deposit, double dropMPa, double roughness, double zetaSum, double lengthFactor, double length, Amount specificDrop) {
    if (dropMPa <= 0.0d) {
      return 0.0d;
    }
    double innerDiameter = 0.1d;
    double roughnessM;
    double frictionCoeff;
    double diameterCoeff;
    double newDiameter;
    // Only Альтшуль has its own branch, using a roughness-only power form whose exponent 0.190476
    // is 1/5.25; every other model goes through the Прандтль_Никурадзе formula in the else branch.
    if (law == FrictionModel.Альтшуль) {
      roughnessM = 0.001d * roughness;
      frictionCoeff = Math.pow(roughnessM, 0.25d) * 0.0894d;
      diameterCoeff = 9.1d / Math.pow(roughnessM, 0.25d);

      while (true) {
        newDiameter = Math.pow(
                (length * lengthFactor + (diameterCoeff * zetaSum * Math.pow(innerDiameter, 1.25d))) * frictionCoeff
                        / (dropMPa * 9.81d * 1.296E7d),
                0.19047619047619047d);

        if (Math.abs(newDiameter - innerDiameter) < 1.0E-5d) {
          // This drop matches the 1/5.25 root above: coefficient times length over diameter^5.25
          // and 9.81, then divided by 1.296e7 on the next line.
          double drop = frictionCoeff * length / (Math.pow(innerDiameter, 5.25d) * 9.81d);
          specificDrop.value = drop / 1.296E7d;
          break;
        }

        innerDiameter = newDiameter;
      }
    } else {
      while (true) {
        double relRoughness = innerDiameter / (roughness * 0.001d);
        // Unlike in pressureLoss, frictionCoeff here already includes the 0.00637771 factor, which
        // is why the local term below recomputes the bare coefficient inline.
        frictionCoeff = 1.0d / Math.pow(Math.log(relRoughness) * 2.0d / Math.log(10.0d) + 1.14d, 2.0d) * 0.00637771d;
        double lengthTerm = length * lengthFactor;
        // The pressureLoss relation solved for the bore: (frictionCoeff times equivalent length,
        // over drop times 1e6) to the power 1/5.
        newDiameter = Math.pow(frictionCoeff
                        * (lengthTerm + zetaSum * innerDiameter / (1.0d / Math.pow(Math.log(relRoughness) * 2.0d / Math.log(10.0d) + 1.14d, 2.0d)))
                        / (dropMPa * 1000000.0d),
                0.2d);
        if (Math.abs(newDiameter - innerDiameter) < 1.0E-5d) {
          // Unlike pressureLoss, this specific drop is multiplied by length times lengthFactor.
          specificDrop.value = 1.0d / Math.pow(Math.log(relRoughness) * 2.0d / Math.log(10.0d) + 1.14d, 2.0d) * 0.00637771d
                  / Math.pow(innerDiameter, 5.0d) / 1000000.0d * lengthTerm;
          break;
        }

        innerDiameter = newDiameter;
      }
    }

    // Adds back the deposit on both sides, converting mm to metres.
    return innerDiameter + deposit * 2.0d / 1000.0d;
  }

  /**
   * Because generics are erased, the cast to T does not check anything, so any Throwable, checked
   * or not, escapes without being declared; the RuntimeException return type lets callers write
   * throw sneakyThrow(th).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
