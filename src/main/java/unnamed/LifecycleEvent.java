/*
 * Paired lifecycle callbacks; each constant names a start callback with its matching end.
 */
package unnamed;

public enum LifecycleEvent {
    OnCreateOnDestroy, OnStartOnStop, OnResumeOnPause, OnAttachOnDetach;


}
