package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;

/** Stand-in for the shrunk libGDX ShapeRenderer: J() is its colour, which the next shape takes. */
public class r extends ShapeRenderer {
    /** ShapeType */
    public enum a {
        Filled(ShapeType.Filled);

        final ShapeType real;

        a(ShapeType real) {
            this.real = real;
        }
    }

    private final f.a.a.u.b_2 color = new f.a.a.u.b_2(1, 1, 1, 1);

    /** setProjectionMatrix(matrix) */
    public void K(Matrix4 matrix) {
        setProjectionMatrix(matrix);
    }

    /** begin(type) */
    public void j(a type) {
        begin(type.real);
    }

    /** setColor(color) */
    public void n(f.a.a.u.b_2 color) {
        this.color.f(color);
    }

    /** getColor() */
    public f.a.a.u.b_2 J() {
        return color;
    }

    /** rect(x, y, width, height) */
    public void r(float x, float y, float width, float height) {
        setColor(color.J, color.K, color.L, color.M);
        rect(x, y, width, height);
    }

    /** end() */
    public void h() {
        end();
    }

    /** dispose() */
    public void b() {
        dispose();
    }
}
