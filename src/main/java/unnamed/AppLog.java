/*
 * Static logging setup. init creates a logs folder under BaseDroidApp.EXT_APP_STORAGE, decides
 * debug logging from the package flags, and builds the shared Logger and the CrashReporter that
 * logException reports to. getLogger works before init by creating a disabled root logger tagged
 * BaseDroidApp.APP_PACKAGE.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;

import ru.com.fendania.zulumobile.utils.BaseDroidApp;

public final class AppLog {
	public static CrashReporter crashHandler;

	public static Logger logger;
	public static File logDir;

	public static void init(Context context) {

		logDir = new File(BaseDroidApp.EXT_APP_STORAGE, "logs");
		//noinspection ResultOfMethodCallIgnored
		logDir.mkdirs();
		boolean debug = isDebugBuild(context);
		Log.i(BaseDroidApp.APP_NAME, "Debug logging " + (debug ? "enabled" : "disabled") + " by default");
		logger = new Logger(BaseDroidApp.APP_NAME, debug);
		crashHandler = new CrashReporter();
	}

	public static boolean isDebugBuild(Context context) {
		boolean b;
		PackageManager pm = context.getPackageManager();
		try {
			ApplicationInfo ai = pm.getPackageInfo(context.getPackageName(), 0).applicationInfo;
			// Debug means debuggable or test-only. A package the manager cannot find counts as a
			// release build.
			b = (ai.flags & (ApplicationInfo.FLAG_DEBUGGABLE | ApplicationInfo.FLAG_TEST_ONLY)) != 0;
		} catch (PackageManager.NameNotFoundException e) {
			b = false;
			e.printStackTrace();
		}
		return b;
	}

	public static Logger getLogger() {
		if (logger == null) {
			logger = new Logger(BaseDroidApp.APP_PACKAGE, false);
		}
		return logger;
	}

	public static void logException(Throwable exc) {
		// Needs init to have run first, because init is the only place crashHandler is set.
		crashHandler.report(exc);
	}
}
