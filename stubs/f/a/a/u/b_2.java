package f.a.a.u;

import com.badlogic.gdx.graphics.Color;

/** Stand-in for the shrunk libGDX Color: fields J, K, L and M are r, g, b and a. */
public class b_2 {
    public static final b_2 c = of(Color.GRAY);
    public static final b_2 e = of(Color.BLACK);
    public static final b_2 A = of(Color.RED);
    public static final b_2 C = of(Color.CORAL);

    public float J, K, L, M;

    public b_2(float r, float g, float b, float a) {
        J = r;
        K = g;
        L = b;
        M = a;
    }

    public static b_2 of(Color color) {
        return new b_2(color.r, color.g, color.b, color.a);
    }

    public Color real() {
        return new Color(J, K, L, M);
    }

    /** valueOf(hex) */
    public static b_2 j(String hex) {
        return of(Color.valueOf(hex));
    }

    /** set(r, g, b, a) */
    public b_2 e(float r, float g, float b, float a) {
        J = r;
        K = g;
        L = b;
        M = a;
        return this;
    }

    /** set(color) */
    public b_2 f(b_2 color) {
        return e(color.J, color.K, color.L, color.M);
    }
}
