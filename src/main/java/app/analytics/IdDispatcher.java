package app.analytics;

import y1.m_2;
import y1.n_2;

/**
 * The integer type is fixed at construction. Every type, listed or not, ends in the same steps:
 * cast the argument to l_2, then call getClass on it.
 */
public final class IdDispatcher implements m_2, n_2 {
    public final int type;

    public IdDispatcher(int type) {
        this.type = type;
    }

    @Override
    public void invoke(Object o) {
        // Every branch, default included, behaves alike, so the type value never changes the
        // outcome. A non-l_2 argument throws ClassCastException here.
        switch (type) {
            case 0 -> {
                l_2 d = (l_2) o;
                // getClass serves as a null check: a null argument passes the cast but throws
                // NullPointerException here.
                d.getClass();
            }
            case 2 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 3 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 4 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 5 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 6 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 7 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 8 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 9 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 10 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 11 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 12 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 13 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 14 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 15 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 16 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 17 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 18 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 19 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 20 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 21 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 22 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 23 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 24 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 25 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 26 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 27 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            case 28 -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
            default -> {
                l_2 d = (l_2) o;
                d.getClass();
            }
        }
    }

    @Override
    public void d(Object o, v1.n_2 flags) {
        // The cast throws ClassCastException for anything that is not an l_2. A null argument
        // passes the cast without error.
        l_2 listener = (l_2) o;
    }
}
