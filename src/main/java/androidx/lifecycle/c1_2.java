package androidx.lifecycle;

/**
 * Outline: the page key n pages after k.
 */
public final class c1_2 {
    private c1_2() {
    }

    public static Integer e(Integer k, int n) {
        return Integer.valueOf(k + n);
    }
}
