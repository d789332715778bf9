/*
 * Application class that adds nothing of its own to BaseDroidApp.
 */
package ru.com.fendania.zulucalc;

import ru.com.fendania.zulumobile.utils.BaseDroidApp;

public class ZuluCalcApp extends BaseDroidApp {
}
