/*
 * Top-level libGDX application that wires the game together and draws each frame. create loads
 * assets, then builds three viewports, the chained title effect, an 8x8 board, the GameScreen and
 * a ScreenManager holding every menu stage, and finally opens the main menu. render first advances
 * the effect, the game and the screens by the frame delta. It then draws in three layers: the
 * board and scores through the y-down game camera, then the stages, then the animated title on
 * top. resize feeds the new size to all three viewports before asking the game to recompute its
 * layout.
 */
package screens;

import navigation.ScreenId;
import align.HorizontalAlign;
import align.VerticalAlign;
import app.game.BoardGenerator;
import app.game.GameScreen;
import app.text.BitmapTextRenderer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import model.Board;
import com.badlogic.gdx.graphics.OrthographicCamera;
import assets.AssetManager;
import assets.FontId;
import assets.SkinId;
import assets.Theme;
import game.screen.BoardRenderer;
import game.screen.ScreenManager;
import game.screens.AboutScreen;
import game.screens.ChallengesScreen;
import game.screens.GameControlsScreen;
import game.screens.GameOverScreen;
import game.screens.MainMenuScreen;
import game.screens.PauseScreen;
import game.screens.ResetHiscoreScreen;
import geom.Point2;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import listeners.GameOverListener;
import textfx.RainbowTextEffect;
import textfx.TimedEffect;
import textfx.WaveTextEffect;
import chaining.ProviderChain;
import render.ScorePanel;

public class MainScreen extends ApplicationAdapter {

	private Viewport gameViewport;
	private Viewport uiViewport;
	private Viewport backgroundViewport;
	private AssetManager assets;
	private Batch batch;
	/**
	 * A new Matrix4 is the identity, so it serves as the neutral transform restored around
	 * game.render.
	 */
	private Matrix4 projection = new Matrix4();
	private GameScreen game;
	private BitmapTextRenderer titleRenderer;
	private TimedEffect textEffect;
	/**
	 * Design resolution is 1080x1920 portrait; each ExtendViewport keeps at least this world size
	 * and extends one axis when the screen aspect ratio differs.
	 */
	private final int designWidth = 1080;
	private final int designHeight = 1920;
	private OrthographicCamera gameCamera;
	private OrthographicCamera uiCamera;
	private ScreenManager screenManager;
	private Skin skin;
	private ScorePanel scorePanel;

	@Override
	public void create() {
		assets = new AssetManager();
		assets.loadAll();

		gameCamera = new OrthographicCamera(designWidth, designHeight);
		// Passing true makes y grow downward, so game-space positions such as the title's y of 140
		// are measured from the top; the UI camera below stays y-up.
		gameCamera.setToOrtho(true, designWidth, designHeight);
		gameViewport = new ExtendViewport(designWidth, designHeight, gameCamera);
		uiCamera = new OrthographicCamera(designWidth, designHeight);
		uiCamera.setToOrtho(false, designWidth, designHeight);
		uiViewport = new ExtendViewport(designWidth, designHeight, uiCamera);
		
		
		// This viewport has no camera passed in, so it makes its own.
		backgroundViewport = new ExtendViewport(designWidth, designHeight);
		
		batch = new SpriteBatch();
		titleRenderer = new BitmapTextRenderer();
		// The wave (period 2.5, time factor 1) and the rainbow (hue speed 20, saturation 0.6,
		// brightness 0.95) are chained into the one TimedEffect that render advances each frame.
		textEffect = ProviderChain.chain(
				new WaveTextEffect(2.5f, 1f), 
				new RainbowTextEffect(3f, 20f, 0.6f, .95f, 0));

		BoardGenerator generator = new BoardGenerator();
		Board board = generator.generateBoard(8, 8);
		// The listener reads screenManager, which is assigned a few lines later, so game-over
		// notifications are expected only after create has returned.
		game = new GameScreen(assets, new GameOverListener() {
			
			@Override
			public void onGameOver() {
				((GameOverScreen)screenManager.getStage(ScreenId.GAME_OVER)).setScoreData(game.getScoreTracker());
				screenManager.setScreen(ScreenId.GAME_OVER);
			}
		}, board, gameViewport );
		skin = assets.getSkin(SkinId.MAIN);
		
		screenManager = new ScreenManager(new BoardRenderer(backgroundViewport, assets));
		screenManager.registerStage(ScreenId.MAIN_MENU, new MainMenuScreen(uiViewport, skin, screenManager, assets, game));
		// Unlike the other stages, ChallengesScreen shares the background viewport that the
		// BoardRenderer draws through.
		screenManager.registerStage(ScreenId.CHALLENGES, new ChallengesScreen(backgroundViewport, skin, screenManager, assets, game));
		screenManager.registerStage(ScreenId.INFO, new AboutScreen(uiViewport, skin, screenManager, assets));
		screenManager.registerStage(ScreenId.GAME, new GameControlsScreen(uiViewport, skin, assets, screenManager, game));
		screenManager.registerStage(ScreenId.RESET_HISCORE, new ResetHiscoreScreen(uiViewport, skin, screenManager, assets, game));
		screenManager.registerStage(ScreenId.GAME_OVER, new GameOverScreen(uiViewport, skin, screenManager, assets, game));
		screenManager.registerStage(ScreenId.PAUSE, new PauseScreen(uiViewport, skin, screenManager, assets, game));
		screenManager.setScreen(ScreenId.MAIN_MENU);
		scorePanel = new ScorePanel(assets.getFont(FontId.OUTLINE));
	}

	@Override
	public void render() {
		// Seconds since the previous frame; the same delta drives the title effect, the game and
		// the screens, so they stay in step.
		float elapse = Gdx.graphics.getDeltaTime();
		textEffect.advance(elapse);
		game.update(elapse);
		screenManager.update(elapse);

		batch.setProjectionMatrix(gameCamera.combined);
		// Passing true centers the camera on the current world size, which matters after a resize
		// changed that size.
		gameViewport.apply(true);
		ScreenUtils.clear(Theme.background);
		batch.begin();
		// The identity transform is set first, and is set again after game.render, because the
		// game draws with its own transform.
		batch.setTransformMatrix(projection);
		assets.getFont(FontId.OUTLINE).setColor(Color.WHITE);

		// The outline font is shared, so this color and 1.3 scale stay on it for later draws that
		// use it, including the title.
		assets.getFont(FontId.OUTLINE).getData().setScale(1.3f);
		batch.setTransformMatrix(game.getTransform());
		game.render(batch);
		batch.setTransformMatrix(projection);
		// The score panel sits at y = 1920 * 0.15625 = 300 from the top and spans the full current
		// world width.
		scorePanel.drawScores(batch, new Point2(0, designHeight*0.15625f), gameViewport.getWorldWidth(), game.getScoreTracker(), game.getComboInfo());
		batch.end();
		
	
		// Stages render between the two batch passes, so menus cover the board and scores, while
		// the title is drawn last and stays on top.
		screenManager.render();
		batch.setProjectionMatrix(gameCamera.combined);
		// The game projection and viewport are set again so the title is placed in game
		// coordinates, whatever the stages applied.
		gameViewport.apply(true);
		batch.begin();
		// Centered at half the world width and 140 units below the top edge, since the game camera
		// is y-down.
		titleRenderer.drawText(batch, assets.getFont(FontId.OUTLINE), gameViewport.getWorldWidth() / 2, 140, "Colobolo", HorizontalAlign.CENTER,
				VerticalAlign.MIDDLE, textEffect);
		batch.end();
	}


	@Override
	public void dispose() {
		batch.dispose();
		// Assets and stages are released after the batch; all three are created in create and
		// owned here.
		assets.unloadAll();
		screenManager.disposeStages();
	}

	@Override
	public void resize(int width, int height) {
		gameViewport.update(width, height, true);
		uiViewport.update(width, height, true);
		// The background viewport is updated without recentering its camera, unlike the game and
		// UI viewports.
		backgroundViewport.update(width, height);
		// This runs after the viewports are updated, so the game lays out against the new world
		// size.
		game.updateLayout();
	}


}
