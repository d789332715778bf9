/*
 * Persists a UI locale tag in a hidden file under the app's files directory and applies locales to
 * a Context. Reading falls back to "default", which parseLocale maps to the JVM default locale.
 * applyStoredLocale chains the read, the parse and applyLocale. Applying sets the JVM default,
 * builds or updates the configuration, and writes the language code back to the file.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

public final class LocaleHelper {

    public static Locale getConfigLocale(@NonNull Configuration conf) {
        // On API 25 and up, the first entry of the configuration's locale list is used; older
        // versions read the single locale field.
        if (Build.VERSION.SDK_INT >= 25) {
            return conf.getLocales().get(0);
        } else {
            //noinspection deprecation
            return conf.locale;
        }
    }

    @NonNull
    public static File getLocaleFile(@NonNull Context context) {
        // The result of mkdirs is ignored. The tag file sits in a hidden directory named after the
        // package.
        File filesDir = new File(context.getFilesDir(), "." + context.getPackageName());
        filesDir.mkdirs();
        return new File(filesDir, ".lang");
    }

    public static Locale getCurrentLocale(@NonNull Context context) {
        Resources res = context.getResources();
        return getConfigLocale(res.getConfiguration());
    }

    public static String readStoredLocaleTag(@NonNull Context context) {
        File file = getLocaleFile(context);
        if (file.exists()) {
            try {
                // The text is trimmed, and a blank result falls through to "default".
                String lang = Streams.readText(new FileInputStream(file), "UTF-8", 64).trim();
                if (Emptiness.hasLength(lang)) {
                    Log.i(context.getApplicationInfo().name, "UI Locale: [" + lang + "] loaded from " + file.getAbsolutePath());
                    return lang;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A missing file, blank content or an I/O error all yield "default".
        return "default";
    }

    @NonNull
    public static Locale getStoredLocale(@NonNull Context context) {
        return parseLocale(readStoredLocaleTag(context));
    }

    public static Context applyStoredLocale(@NonNull Context context) {
        return applyLocale(context, getStoredLocale(context));
    }

    public static void storeLocaleTag(@NonNull Context context, @NonNull String tag) {
        final File file = getLocaleFile(context);
        try {
            // FileWriter truncates the file, so only the latest tag is kept. A write failure only
            // prints the stack trace.
            new FileWriter(file).append(tag).close();
            Log.i(context.getApplicationInfo().name, "UI Locale: [" + tag + "] stored into " + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Context applyLocale(@NonNull Context context, @NonNull Locale locale) {
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration conf = new Configuration(res.getConfiguration());
        // On API 17 and up, a new configuration context is created and returned. Older versions
        // update the existing resources in place and return the context passed in.
        if (Build.VERSION.SDK_INT >= 17) {
            conf.setLocale(locale);
            context = context.createConfigurationContext(conf);
        } else {
            conf.locale = locale;
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }
        Log.i(context.getApplicationInfo().name, "UI Locale: [" + locale + "] set to " + context.getClass().getSimpleName() + "/" + context.hashCode());
        // Only the language is stored, so de_AT is saved as "de" and later parsed back as
        // Locale("de", ""). Each applyStoredLocale call rewrites the file.
        storeLocaleTag(context, locale.getLanguage());

        return context;
    }

    @NonNull
    public static Locale parseLocale(@NonNull String language) {
        String tag = language.trim();
        // The match ignores case, so "Default" also selects the JVM default.
        if (tag.toLowerCase().equals("default")) {
            return Locale.getDefault();
        }
        // Parts are split on underscores: "en" gives a language only, "en_US" adds a country, and
        // in "en_US_POSIX" everything after the second underscore becomes the variant.
        int i = tag.indexOf('_');
        if (i == -1) {
            return new Locale(tag, "");
        }
        String languageCode = tag.substring(0, i);
        int j = tag.indexOf('_', i + 1);
        if (j == -1) {
            String country = tag.substring(i + 1);
            return new Locale(languageCode, country);
        }
        String country = tag.substring(i + 1, j);
        String variant = tag.substring(j + 1);
        return new Locale(languageCode, country, variant);
    }
}
