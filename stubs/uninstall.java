// Stand-in for the installer framework's uninstall program: the installer copies this class's
// bytes into uninstall.class.
public class uninstall {
}
