package com.renreto.basketballshooter.screen;

import com.badlogic.gdx.graphics.g2d.b_2;
import com.badlogic.gdx.graphics.g2d.c_2;
import com.badlogic.gdx.graphics.g2d.l;
import com.renreto.basketballshooter.ShooterGame;
import com.renreto.basketballshooter.input.AssetUtils;
import com.renreto.basketballshooter.input.ProgressBar;
import com.renreto.basketballshooter.input.ZipFileResolver;

import f.a.a.p;
import f.a.a.q.e_2;
import f.a.a.q.g.o;
import f.a.a.u.h_2;
import f.a.a.u.m;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Shows the logo and a vertical progress bar while assets stream from data.bin, then builds the
 * menu and game screens.
 */
public class LoadingScreen implements p {
    private ShooterGame game;

    private ProgressBar logoImage;
    private m logoTexture;
    private b_2 stage;

    /**
     * assetsLoaded means the zip loaders are registered, not that loading has finished.
     * transitionStarted makes sure the screen tween starts only once.
     */
    private boolean assetsLoaded;
	private boolean transitionStarted;

    public LoadingScreen(ShooterGame game) {
        this.game = game;
        this.stage = new l();

        logoTexture = new m(f.a.a.g_2.e.a("logo.png"));
        logoTexture.x(m.b_2.Linear, m.b_2.Linear);
        logoImage = new ProgressBar();
		logoImage.setFrontColor(f.a.a.u.b_2.j("ffca08"));
        logoImage.setVertical(true);
        logoImage.setWidth(logoTexture.U());
        logoImage.setHeight(logoTexture.R());
    }

    /**
     * Returns the same font so each load in loadFonts can be wrapped inline.
     */
    private c_2 applyLinearFilter(c_2 font){
        h_2 texture = font.w().f();
        texture.x(m.b_2.Linear,m.b_2.Linear);
        return font;
    }

    /**
     * Each font must have finished loading before this runs. It is only called from the tween
     * started after loading completes.
     */
    private void loadFonts(){
        e_2 assetManager = game.screenEffects;

        game.topTexture = applyLinearFilter(assetManager.w("font/60.fnt", c_2.class));
        game.scoreFont = applyLinearFilter(assetManager.w("font/40.fnt", c_2.class));
        game.leftTexture = applyLinearFilter(assetManager.w("font/25.fnt", c_2.class));
        game.ballTexture = applyLinearFilter(assetManager.w("font/15.fnt", c_2.class));
        game.rightTexture = applyLinearFilter(assetManager.w("font/5.fnt", c_2.class));
        game.labelTexture = applyLinearFilter(assetManager.w("font/20.fnt", c_2.class));
        game.hoopTexture = applyLinearFilter(assetManager.w("font/44.fnt", c_2.class));
        game.glowTexture = applyLinearFilter(assetManager.w("font/36.fnt", c_2.class));
        game.backgroundTexture = applyLinearFilter(assetManager.w("font/41.fnt", c_2.class));
        game.buttonTexture = applyLinearFilter(assetManager.w("font/30.fnt", c_2.class));
    }

    /**
     * This must list the same ten paths as loadFonts. A font added to one belongs in the other.
     */
    private void unloadFonts(){
        e_2 assetManager = game.screenEffects;
        assetManager.U("font/5.fnt", c_2.class);
        assetManager.U("font/15.fnt", c_2.class);
        assetManager.U("font/25.fnt", c_2.class);
        assetManager.U("font/20.fnt", c_2.class);
        assetManager.U("font/40.fnt", c_2.class);
        assetManager.U("font/60.fnt", c_2.class);
        assetManager.U("font/44.fnt", c_2.class);
        assetManager.U("font/36.fnt", c_2.class);
        assetManager.U("font/41.fnt", c_2.class);
        assetManager.U("font/30.fnt", c_2.class);

    }

    private void loadAtlas(){
        e_2 assetManager = game.screenEffects;
        com.badlogic.gdx.graphics.g2d.m graphicsAtlas = assetManager.w("graphics/graphics.atlas", com.badlogic.gdx.graphics.g2d.m.class);
		for (com.badlogic.gdx.graphics.g2d.m.b_2 region : graphicsAtlas.l()) {
            h_2 texture = region.f();
            texture.x(m.b_2.Linear,m.b_2.Linear);
        }

		// Ball's constructor reads its sprite from this skin, so no Ball can be created before
		// this runs.
		game.uiSkin = new f.a.a.x.a.k.l(
            graphicsAtlas
                      );
    }

    private void unloadAtlas(){
        e_2 assetManager = game.screenEffects;
        assetManager.U("graphics/graphics.atlas", com.badlogic.gdx.graphics.g2d.m.class);
    }





    @Override
    public void a(float delta) {
        f.a.a.g_2.g.b(0, 0, 0, 1);
        // clear the colour buffer
        f.a.a.g_2.g.C(16384);

        stage.K(game.cameraView.f_4);

        stage.F();

        if (!assetsLoaded) {
            try {
                // assets are read from the zip archive "data.bin"
                f.a.a.t.a zipFile = AssetUtils.resolveAsset("data.bin");
				// ZipFile needs a file on disk, not a stream, so data.bin has to resolve to a real
				// file.
				ZipFile data = new ZipFile(zipFile.h());
                ZipFileResolver resolver = new ZipFileResolver(data);
                // Atlases, textures and fonts all go through the same zip resolver.
                game.screenEffects.X(com.badlogic.gdx.graphics.g2d.m.class, new o(resolver));
                game.screenEffects.X(m.class, new f.a.a.q.g.p(resolver));
                game.screenEffects.X(c_2.class, new f.a.a.q.g.c_2(resolver));
				Enumeration entries = data.entries();
				while (entries.hasMoreElements()) {
					ZipEntry entry = (ZipEntry) entries.nextElement();
					System.out.println(entry.getName());
                }
                // Set only if nothing above threw. After an exception the flag stays false and the
                // next frame tries again.
                assetsLoaded = true;
                unloadAtlas();
                unloadFonts();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            logoImage.setPercent(game.screenEffects.N() * 100);

            if (game.screenEffects.c0() && !transitionStarted) {
                // Set before the tween is built, because this branch runs every frame once loading
                // reports done.
                transitionStarted = true;

                d.a.c_2.D()
                    .c(1)
                .t(new d.a.f_2() {
                    @Override
                    public void a(int type, d.a.a<?> source) {
                        // Create and set the initial screen
						loadAtlas();
						loadFonts();

                        game.adManager = new MenuScreen(game);
						game.gameListener = new GameScreen(game);

                        game.a(game.adManager);
                        game.updateMusicState();

                    }
                }).v(game.tweenManager);

            }

            // Centred on a 1280×720 layout. For example, a 200-pixel-wide logo lands at x = 540.
            logoImage.setPosition((1280f - logoTexture.U()) / 2f, (720f - logoTexture.R()) / 2f);
            logoImage.draw(stage, game.cameraView);
        }

        // Drawn every frame, including the first frames before any progress is shown.
        stage.q(logoTexture, (1280f - logoTexture.U()) / 2f, (720f - logoTexture.R()) / 2f);
        stage.h();
    }

    @Override
    public void c(int width, int height) {
    }

    @Override
    public void show() {
        // Horizontally centred at half of 720. The render loop moves the bar onto the logo once
        // loading begins.
        logoImage.setPosition((1280 - logoImage.getWidth()) / 2, 360);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void d() {
    }
}
