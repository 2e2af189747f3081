package pt.ixvilix.permissionhelper.action;

/**
 * Callback run when a permission request is refused.
 */
public abstract class OnDenyAction {
  /**
   * Called if user denies the permissions
   * @param mPermissionCode The permission code
   * @param isPermanentlyDenied If the deny has is permanent or not
   */
  public abstract void call(int mPermissionCode, boolean isPermanentlyDenied);
}
