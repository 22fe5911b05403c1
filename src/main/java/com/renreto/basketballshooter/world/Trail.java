package com.renreto.basketballshooter.world;

import com.badlogic.gdx.graphics.g2d.k;

import com.renreto.basketballshooter.ShooterGame;

import f.a.a.g_2;

public class Trail extends f.a.a.x.a.b_2 {
    private ShotState shot;
    private Trajectory trajectory;
    ShooterGame game;

    private com.badlogic.gdx.graphics.g2d.k sprite;
    public int segmentCount = 50;
    public float segmentSpacing = 1;

    public Trail(ShotState shot, float gravity, com.badlogic.gdx.graphics.g2d.k sprite) {
        this.shot = shot;
        this.sprite = sprite;
        trajectory = new Trajectory();
        trajectory.gravity = gravity;
        game = (ShooterGame) g_2.a.q();
    }

    @Override
    public void j(float delta) {
        super.j(delta);
        if (!shot.aiming) return;

        // Rebuilt from the shot every frame, but only while aiming. Otherwise the last arc is
        // kept.
        trajectory.velocity.g(shot.power, 0);
        trajectory.velocity.d(shot.angle);

    }

    @Override
    public void s(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
        if (!shot.aiming) return;
        // Alpha drops by 1/segmentCount per dot. With 50 segments, the sixteenth dot has alpha 1 -
        // 15/50 = 0.7.
        float dt = 1f / segmentCount;

        float alpha = 1;
        float time = 0;

        float xShift = K() / segmentCount;
        float yShift = y() / segmentCount;

        float newX = K();
        float newY = y();

        float maxPixels = 12;

        float spacing = segmentSpacing;
        if (shot.released) {
            // After release, each dot advances by the time needed to reach x = 15 from the origin.
            spacing = trajectory.timeAtX(15f);
        }

        int i = 0;

        // dots along the predicted arc, fading and shrinking with distance
        while (i <= 15) {
            float x = L() + trajectory.xAt(time);
            float y = M() + trajectory.yAt(time);
            sprite.K();


            w().M = alpha;
            batch.n(w());
            sprite.C(-1);

            // Dot 0 and dots 12 to 15 are skipped, so at most 11 dots (i from 1 to 11) are drawn.
            if (i > 0 && i<maxPixels) {
                // Divided by 100 to match the physics scale used by Ball.
                batch.v(sprite, x / 100f, y / 100f, newX / 100f, newY / 100f);
            }

            i++;
            alpha -= dt;
            time += spacing;

            newX = newX - xShift;
            newY = newY - yShift;
        }

    }

    @Override
    public f.a.a.x.a.b_2 N(float stageX, float stageY, boolean touchable) {
        return null;
    }
}
