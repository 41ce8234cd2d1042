package androidx.victortech;

/**
 * The second base of the screens (players, details, categories, search, settings). It is a
 * BaseActivity, so the tasks that take either take both.
 */
public class a_2 extends BaseActivity {
}
