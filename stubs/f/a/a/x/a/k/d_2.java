package f.a.a.x.a.k;

import com.badlogic.gdx.graphics.Color;

/** Stand-in for the shrunk scene2d Image: it draws its drawable over its bounds in its colour. */
public class d_2 extends f.a.a.x.a.b_2 {
    final f.a.a.x.a.l.f_2 drawable;

    public d_2(f.a.a.x.a.l.f_2 drawable) {
        this.drawable = drawable;
        setSize(drawable.a(), drawable.b());
    }

    @Override
    public void s(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        drawable.f(batch, getX(), getY(), getWidth(), getHeight());
    }
}
