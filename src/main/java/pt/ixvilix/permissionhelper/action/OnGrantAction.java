package pt.ixvilix.permissionhelper.action;

/**
 * Callback run when a permission request is accepted.
 */
public abstract class OnGrantAction {
  /**
   * Called if the user gives permission
   * @param mPermissionCode The permission code
   */
  public abstract void call(int mPermissionCode);
}
