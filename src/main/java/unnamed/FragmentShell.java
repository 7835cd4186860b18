/*
 * Final subclass of androidx.fragment.app.e that declares no members of its own.
 */
package unnamed;

public final class FragmentShell extends androidx.fragment.app.e {
}
