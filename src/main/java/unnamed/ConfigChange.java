/*
 * Describes how one Android Configuration differs from another as a bit mask of
 * ActivityInfo.CONFIG_* flags, computed once in the constructor. The three boolean queries and
 * toString all test that same mask, so a locale change counts only when the language differs.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import java.util.Locale;

public class ConfigChange {
    public final int changeMask;
    public final Configuration newConfig;
    public final Configuration oldConfig;

    public ConfigChange(Configuration oldConfig, Configuration newConfig) {
        int changeBitMask = oldConfig.diff(newConfig);
        Locale oldLocale = LocaleHelper.getConfigLocale(oldConfig);
        Locale newLocale = LocaleHelper.getConfigLocale(newConfig);
        // Configuration.diff sets CONFIG_LOCALE for any locale difference, country included; the
        // flag is cleared when the languages match, so en_US to en_GB reports no locale change.
        this.changeMask = (oldLocale.getLanguage().equals(newLocale.getLanguage()))
                ? changeBitMask & (~ActivityInfo.CONFIG_LOCALE) : changeBitMask;
        this.oldConfig = oldConfig;
        this.newConfig = newConfig;
    }

    /**
     * @return `true` if the keyboard configuration was changed, `false` otherwise
     */
    public boolean isKeyboardChanged() {
        // The masked equality tests only this bit, so other changed bits such as screen size do
        // not affect the result.
        return (changeMask & ActivityInfo.CONFIG_KEYBOARD) == ActivityInfo.CONFIG_KEYBOARD;
    }

    /**
     * @return `true` if the locale language was changed, `false` otherwise
     */
    public boolean isLocaleChanged() {
        return (changeMask & ActivityInfo.CONFIG_LOCALE) == ActivityInfo.CONFIG_LOCALE;
    }

    /**
     * @return `true` if a screen orientation was changed, `false` otherwise
     */
    public boolean isOrientationChanged() {
        return (changeMask & ActivityInfo.CONFIG_ORIENTATION) == ActivityInfo.CONFIG_ORIENTATION;
    }

    @Override
    public String toString() {
        StringBuilder resultBuilder = new StringBuilder("configuration changed: ");
        resultBuilder.append("\n").append(oldConfig);
        resultBuilder.append("\n").append(newConfig);
        if ((changeMask & ActivityInfo.CONFIG_LOCALE) == ActivityInfo.CONFIG_LOCALE) {
            Locale oldLocale = LocaleHelper.getConfigLocale(oldConfig);
            Locale newLocale = LocaleHelper.getConfigLocale(newConfig);
            // Reaching here means the language differed, yet the full locales are logged, country
            // included.
            resultBuilder.append("\n\tLocale changed: [").append(oldLocale).append("] -> [")
                    .append(newLocale).append("]");
        }
        if ((changeMask & ActivityInfo.CONFIG_KEYBOARD) == ActivityInfo.CONFIG_KEYBOARD) {
            resultBuilder.append("\n\tKeyboard changed");
        }
        if ((changeMask & ActivityInfo.CONFIG_ORIENTATION) == ActivityInfo.CONFIG_ORIENTATION) {
            // These are the raw Configuration orientation ints, not names.
            resultBuilder.append("\n\tOrientation changed: ").append(oldConfig.orientation)
                    .append(" -> ").append(newConfig.orientation);
        }
        return resultBuilder.toString();
    }
}
