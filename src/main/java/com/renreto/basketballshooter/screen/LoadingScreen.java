/*
 * Shows a centred logo and a vertical progress bar while the game's AssetManager loads a texture
 * atlas and fonts from a zip archive, then hands control to the menu. On the first render frame it
 * installs zip-backed loaders and queues the assets. Each later frame calls AssetManager.update
 * and refreshes the bar. When loading completes, a one-second tween delay runs a callback. The
 * callback moves the loaded atlas and fonts into the shared game object, builds the menu and game
 * screens, and switches to the menu. The two boolean fields gate these phases so each one runs
 * only once.
 */
package com.renreto.basketballshooter.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.renreto.basketballshooter.ShooterGame;
import com.renreto.basketballshooter.input.AssetUtils;
import com.renreto.basketballshooter.input.ProgressBar;
import com.renreto.basketballshooter.input.ZipFileResolver;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class LoadingScreen implements Screen {
    private ShooterGame game;

    private ProgressBar progressBar;
    private Texture logoTexture;
    private Batch batch;

    /**
     * loadersRegistered means the zip loaders are registered, not that loading has finished.
     * transitionStarted makes sure the screen tween starts only once.
     */
    private boolean loadersRegistered;
	private boolean transitionStarted;

    /**
     * Sizes the progress bar to the logo's pixel dimensions. render draws the bar at the same
     * centred spot as the logo, so the vertical yellow fill covers the logo's area.
     */
    public LoadingScreen(ShooterGame game) {
        this.game = game;
        this.batch = new SpriteBatch();

        logoTexture = new Texture(Gdx.files.internal("logo.png"));
        logoTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        progressBar = new ProgressBar();
		progressBar.setFrontColor(Color.valueOf("ffca08"));
        progressBar.setVertical(true);
        progressBar.setWidth(logoTexture.getWidth());
        progressBar.setHeight(logoTexture.getHeight());
    }

    /**
     * Switches the texture behind the font's first region to linear filtering and returns the same
     * font, so calls can be wrapped inline.
     */
    private BitmapFont applyLinearFilter(BitmapFont font){
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        return font;
    }

    /**
     * Must run only after the files queued by queueFonts have finished loading, because
     * AssetManager.get throws for an asset that is not loaded. The 40-size font is stored as
     * scoreFont rather than under a size name.
     */
    private void loadFonts(){
        AssetManager assetManager = game.assetManager;

        game.font60 = applyLinearFilter(assetManager.get("font/60.fnt", BitmapFont.class));
        game.scoreFont = applyLinearFilter(assetManager.get("font/40.fnt", BitmapFont.class));
        game.font25 = applyLinearFilter(assetManager.get("font/25.fnt", BitmapFont.class));
        game.font15 = applyLinearFilter(assetManager.get("font/15.fnt", BitmapFont.class));
        game.font5 = applyLinearFilter(assetManager.get("font/5.fnt", BitmapFont.class));
        game.font20 = applyLinearFilter(assetManager.get("font/20.fnt", BitmapFont.class));
        game.font44 = applyLinearFilter(assetManager.get("font/44.fnt", BitmapFont.class));
        game.font36 = applyLinearFilter(assetManager.get("font/36.fnt", BitmapFont.class));
        game.font41 = applyLinearFilter(assetManager.get("font/41.fnt", BitmapFont.class));
        game.font30 = applyLinearFilter(assetManager.get("font/30.fnt", BitmapFont.class));
    }

    /**
     * Only queues the ten font files; nothing is read until render calls AssetManager.update. Each
     * path here must match one fetched in loadFonts.
     */
    private void queueFonts(){
        AssetManager assetManager = game.assetManager;
        assetManager.load("font/5.fnt", BitmapFont.class);
        assetManager.load("font/15.fnt", BitmapFont.class);
        assetManager.load("font/25.fnt", BitmapFont.class);
        assetManager.load("font/20.fnt", BitmapFont.class);
        assetManager.load("font/40.fnt", BitmapFont.class);
        assetManager.load("font/60.fnt", BitmapFont.class);
        assetManager.load("font/44.fnt", BitmapFont.class);
        assetManager.load("font/36.fnt", BitmapFont.class);
        assetManager.load("font/41.fnt", BitmapFont.class);
        assetManager.load("font/30.fnt", BitmapFont.class);

    }

    /**
     * Sets linear filtering on the page texture of every atlas region. A page shared by many
     * regions is simply set again. It then wraps the atlas in a Skin, which later code uses to
     * look up sprites by name, such as the ball sprite.
     */
    private void loadAtlas(){
        TextureAtlas graphicsAtlas = game.assetManager.get("graphics/graphics.atlas", TextureAtlas.class);
		for (TextureAtlas.AtlasRegion region : graphicsAtlas.getRegions()) {
            region.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        }

		game.uiSkin = new Skin(
            graphicsAtlas
                      );
    }

    private void queueAtlas(){
        game.assetManager.load("graphics/graphics.atlas", TextureAtlas.class);
    }





    /**
     * Runs every frame in one of two phases, chosen by loadersRegistered. The logo is drawn last
     * in both phases.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        // clear the colour buffer
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Projects with the game's camera; the centring maths below treats its space as 1280 by
        // 720.
        batch.setProjectionMatrix(game.cameraView.combined);

        batch.begin();

        // First phase. If opening the archive or registering the loaders throws, the exception is
        // printed and loadersRegistered stays false, so the whole attempt repeats on the next
        // frame.
        if (!loadersRegistered) {
            try {
                // assets are read from the zip archive "data.bin"
                FileHandle zipFile = AssetUtils.resolveAsset("data.bin");
				ZipFile archive = new ZipFile(zipFile.file());
                ZipFileResolver resolver = new ZipFileResolver(archive);
                // With these loaders in place, every later TextureAtlas, Texture and BitmapFont
                // load resolves its path through the archive. This includes the page textures the
                // atlas and fonts depend on, which go through the Texture loader.
                game.assetManager.setLoader(TextureAtlas.class, new TextureAtlasLoader(resolver));
                game.assetManager.setLoader(Texture.class, new TextureLoader(resolver));
                game.assetManager.setLoader(BitmapFont.class, new BitmapFontLoader(resolver));
				// Prints each entry name to standard output; this has no effect on loading.
				Enumeration entries = archive.entries();
				while (entries.hasMoreElements()) {
					ZipEntry entry = (ZipEntry) entries.nextElement();
					System.out.println(entry.getName());
                }
                // Set before queueing, so the queue calls happen once even though this branch is
                // checked every frame.
                loadersRegistered = true;
                queueAtlas();
                queueFonts();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // getProgress ranges from 0 to 1, so it is scaled to a percentage. It is read before
            // update, so the bar trails the load by one frame.
            progressBar.setPercent(game.assetManager.getProgress() * 100);

            // update keeps returning true once the queue is empty. transitionStarted stops a new
            // timeline from being created on each such frame during the one-second wait.
            if (game.assetManager.update() && !transitionStarted) {
                transitionStarted = true;

                // The timeline has no child tweens, so it only waits one second on the game's
                // tween manager before firing the callback. Atlas and fonts are pulled in before
                // the screens are constructed.
                Timeline.createParallel()
                    .delay(1)
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        // Create and set the initial screen
						loadAtlas();
						loadFonts();

                        game.menuScreen = new MenuScreen(game);
						game.gameScreen = new GameScreen(game);

                        game.setScreen(game.menuScreen);
                        game.updateMusicState();

                    }
                }).start(game.tweenManager);

            }

            // Centres the bar in the 1280 by 720 space. For example, a 400 by 200 logo puts it at
            // (440, 260), the same spot as the logo. This replaces the position set in show.
            progressBar.setPosition((1280f - logoTexture.getWidth()) / 2f, (720f - logoTexture.getHeight()) / 2f);
            progressBar.draw(batch, game.cameraView);
        }

        batch.draw(logoTexture, (1280f - logoTexture.getWidth()) / 2f, (720f - logoTexture.getHeight()) / 2f);
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
        // The bar is drawn only in the second phase of render, which repositions it first, so this
        // position is overwritten before it is ever seen.
        progressBar.setPosition((1280 - progressBar.getWidth()) / 2, 360);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }
}
