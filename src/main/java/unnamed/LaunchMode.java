/*
 * Launch modes that ActivityLaunch chooses between; ACTIVITY is the annotation's default.
 */
package unnamed;

public enum LaunchMode {
    APPLICATION_DEFAULT, ACTIVITY, ACTIVITY_DEFAULT, UNIQUE
}
