package permission;

/**
 * Told by BaseActivity when a runtime permission it asked for has been granted. A denial calls
 * nothing.
 */
public interface PermissionListener {
    void onPermissionGranted();
}
