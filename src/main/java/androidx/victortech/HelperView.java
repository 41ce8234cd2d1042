package androidx.victortech;

/**
 * What every screen of the library is; BaseActivity is one. Callers take it where any screen
 * will do.
 */
public interface HelperView {
}
