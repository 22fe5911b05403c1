package f.a.a.u;

import com.badlogic.gdx.graphics.GL20;

/** Stand-in for the shrunk libGDX GL20, handing on to the real one. */
public class f {
    final GL20 gl;

    public f(GL20 gl) {
        this.gl = gl;
    }

    /** glClearColor */
    public void b(float r, float g, float b, float a) {
        gl.glClearColor(r, g, b, a);
    }

    /** glClear */
    public void C(int mask) {
        gl.glClear(mask);
    }

    /** glEnable */
    public void c(int cap) {
        gl.glEnable(cap);
    }

    /** glBlendFunc */
    public void J(int sfactor, int dfactor) {
        gl.glBlendFunc(sfactor, dfactor);
    }
}
