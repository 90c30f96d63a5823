package app.game;

import types.Color2;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import events.GameEvents;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Matrix4;
import model.Board;
import model.ComboInfo;
import model.Direction;
import model.Group;
import model.MoveResult;
import model.PieceScore;
import model.Position;
import model.ScoreData;
import model.ScoreResult;
import assets.AssetManager;
import assets.GestureType;
import java.util.LinkedList;
import java.util.List;
import listeners.ActionListener;
import listeners.GameOverListener;
import listeners.HiscoreStore;
import mathutil.RandomUtil;
import com.badlogic.gdx.utils.viewport.Viewport;
import popups.PopupManager;
import render.GameRenderer;
import render.ColorPalette;
import app.groups.GroupScorer;
import geom.Point2;

//TODO: make class -> application singleton so that game can save/load
//TODO rename GameScreen class to 'Game'
public class GameScreen implements GameEvents, ActionListener, HiscoreStore {

    //region Instance Variables
    private final Point2 origin;
    /**
     * Notified once per deadlock transition from checkGameOver, after the hiscore has been saved.
     */
    private final GameOverListener gameOverListener;
    private final GroupScorer scorer;
    private final ScoreData scoreTracker;
    /**
     * Holds at most one queued swipe; handleMove only adds when the list is empty, so extra swipes
     * during an animation are dropped.
     */
    private final List<Direction> pendingEvents = new LinkedList<>();
    private final ColorPalette colorMap;
    private final GameRenderer gameRenderer;
    /**
     * Draws clusters, bursts and combo messages; it is rendered after the game renderer.
     */
    private final PopupManager popupManager;
    private final DeadlockChecker deadlockChecker;
    private final Sound slideSound, popSound, gameOverSound, comboSound, invalidSound;
    private Board board;
    private BoardProcessor boardProcessor;
    private Viewport viewport;
    private Matrix4 transform;
    private ComboInfo comboInfo;
    private final Preferences prefs;
    //endregion

    //region Constructors
    public GameScreen(AssetManager assets, GameOverListener gameOverListener, Board board, Viewport viewport) {
        // Cache all UI sounds once.
        this.slideSound = assets.getSound(GestureType.SLIDE);
        this.popSound = assets.getSound(GestureType.POP);
        this.gameOverSound = assets.getSound(GestureType.GAMEOVER);
        this.comboSound = assets.getSound(GestureType.COMBO);
        this.invalidSound = assets.getSound(GestureType.INVALID);

        this.viewport = viewport;
        transform = new Matrix4();

        // Starts with zero score and zero progress so the first frame has a combo object to
        // update.
        comboInfo = new ComboInfo(0, 0, 0, Color.WHITE);
        prefs = Gdx.app.getPreferences("score");
        this.gameOverListener = gameOverListener;
        deadlockChecker = new DeadlockChecker();
        popupManager = new PopupManager(assets);
        scorer = new GroupScorer();
        // Current score starts at zero; the hiscore comes from the "score" prefs, defaulting to 0
        // when absent.
        scoreTracker = new ScoreData(0, prefs.getInteger("hiscore", 0));

        // Must run after scoreTracker exists, because setBoard resets its score.
        setBoard(board);

        gameRenderer = new GameRenderer(assets);
        colorMap = new ColorPalette();
        origin = new Point2(0, 0);
    }
    //endregion

    //region Private Methods
    // Turn one applied move into score data and any combo feedback effects.
    private ScoreResult applyMatches(MoveResult result) {
        // No matches means the combo is left untouched, neither incremented nor reset.
        if(!result.hasMatches()) {
            return ScoreResult.NONE;
        }

        // An empty group list with matches reported breaks the combo chain.
        if(result.getGroups().size() > 0) {
            board.getCombo().increment(); // increments the combo
        }
        else {
            board.getCombo().reset(); // resets the combo back to zero when there's no matching group
        }

        // Clusters reward larger multi-group clears with a popup before normal score handling continues.
        if(result.getGroups().size() > 1) {
            popupManager.showCluster(board, origin, result.getGroups());
            comboSound.play();
        }

        // A combo of 3 or more adds a bonus of count * 10, for example a combo of 4 gives 40 on
        // top of the base score.
        if(board.getCombo().getCount() >= 3) {
            popupManager.showScoreGain(board, origin, board.getCombo().getCount());
            comboSound.play();

            return new ScoreResult(
                Math.max(1, result.getGroups().size()),
                board.getCombo().getCount() * 10     //the more combo -> the higher the bonus (player reward)
            );
        }

        // The multiplier is the group count with a floor of 1, so one group or none still scores
        // at x1.
        return new ScoreResult(Math.max(1, result.getGroups().size()), 0);
    }

    /**
     * One pop sound per cleared group, so several groups in a move play several overlapping
     * sounds.
     */
    private void playPopSounds(MoveResult result) {
        // Larger groups get louder sound, but small group still has audible result
        for (Group group : result.getGroups()) {
            // Pitch falls with the color ordinal: index 0 gives 1.2, index 3 gives 1.0.
            int colorIndex = group.getColor().ordinal();

            // Base pitch depends on color id
            float basePitch = 1.2f - (colorIndex / 6f) * 0.4f;

            // Play immediately, no delay, no removal check
            float volume = Math.min(1f, 0.8f + group.getPositions().size() * 0.5f);
            // Volume is 0.8 plus 0.5 per cell, capped at 1, so any group with a cell plays at full
            // volume.
            popSound.play(volume, basePitch, 0f);   // immediate feedback
        }
    }

    /**
     * wasGameOver is the deadlock state before this frame's update, so game over fires only on the
     * false-to-true transition.
     */
    private void checkGameOver(boolean wasGameOver) {
        deadlockChecker.checkDeadlock(board); // checks if board is deadlocked (meaning player has no play space left for movement)

        // TODO:
        //  - implement logic to get number of game board alive
        //  - if current game board is not alive then trigger game over
        //  -  there's two cases that can trigger this:
        //     1. the player filled up the grid with pieces that have no matching color or no free space movement
        //     2. the player has death color tile on the play area and has moved other color into it -> this action triggers player death.
        //       Or they just run out of free space for movement.

        boolean gameOver = board.isDeadlocked();

        // Only trigger once per lifecycle
        if (!wasGameOver && gameOver) {
            // Hiscore is written before the listener runs so any screen it opens reads the saved
            // value.
            saveHiscore(); //TODO: make changes here, only save hi score when play button is clicked to start new game
            gameOverListener.onGameOver();
            gameOverSound.play();
        }
    }

    /**
     * Only starts a queued move once every board event has finished, keeping moves from
     * overlapping.
     */
    private void processNextEvent() {
        if(pendingEvents.isEmpty()) return;
        if(!boardProcessor.isIdle()) return;

        Direction nextPendingEvent = pendingEvents.get(0);
        handleMove(nextPendingEvent);
        // Removed after handleMove; since the processor is idle here, handleMove applies the move
        // rather than requeueing it.
        pendingEvents.remove(0);
    }

    /**
     * Final score = sum of group points * multiplier + bonus; for example 30 points, 2 groups and
     * a 40 bonus give 100.
     */
    private void updateCombo(MoveResult result, ScoreResult scoreResult) {
        int baseScore = 0;

        Color2 highestScoreGroupColor = Color2.WHITE;
        int highestPieceScore = 0;

        //loop through each group and score it
        for(Group group : result.getGroups()) {
            PieceScore groupScore = scorer.scoreGroup(group); //TODO: group may have size bigger than 3 -> need to figure out how to score this one

            baseScore += groupScore.getPoints();

            //to get the highest color that has piece score
            if(groupScore.getPoints() > highestPieceScore) {
                highestPieceScore = groupScore.getPoints();
                highestScoreGroupColor = group.getColor(); // the highest score group color when we have more than 1 matching group in the card
            }

            // For each matched piece in the group, create a burst pop effect.
            for(Position pos : group.getPositions()) {
                popupManager.showBurst(board, origin, pos, group.getColor());
            }

            // Show score combo <color group> score gain
            popupManager.showComboMessage(board, origin, group.getPosition(), group.getColor(), groupScore.getPoints());
        }

        int finalScore = (baseScore * scoreResult.getMultiplier()) + scoreResult.getBonus();
        if(finalScore > 0) {
            // Captures the score before adding so the combo display can animate from the old total
            // by finalScore.
            comboInfo = new ComboInfo(scoreTracker.getScore(), finalScore, 1f, colorMap.colorFor(highestScoreGroupColor));

            scoreTracker.addScore(finalScore);
        }
    }
    //endregion

    //region Public Methods
    @Override
    public void reset() {
        // Resets the stored hiscore to zero and mirrors it in the tracker so both stay consistent.
        int score = 0;
        prefs.putInteger("hiscore", score);
        prefs.flush();

        scoreTracker.setHiscore(score);
    }

    @Override
    public void onAction(Board board) {
        // Reset runs first so the hiscore is reloaded from prefs before the new board and layout
        // are applied.
        resetBoard();
        setBoard(board);
        updateLayout();
    }

    public void resetBoard() {
        scoreTracker.setScore(0);
        scoreTracker.setHiscore(prefs.getInteger("hiscore", 0));
        comboInfo = new ComboInfo(0, 0, 0, Color.WHITE);
    }

    /**
     * Replaces the processor too, discarding any events queued against the previous board's
     * processor.
     */
    public void setBoard(Board board) {
        scoreTracker.setScore(0);
        this.board = board;
        boardProcessor = new BoardProcessor(this.board);
    }

    public Matrix4 getTransform() {
        return transform;
    }

    @Override
    public void onSwipe(Direction direction) {
        handleMove(direction);
    }

    @Override
    public void onTap(float screenX, float screenY, int pointer, int button) {
        // actions when player releases touch goes here
        // reserve for later features when adding feature touch/screen related for android platform
    }

    public ScoreData getScoreTracker() {
        return scoreTracker;
    }

    public ComboInfo getComboInfo() {
        return comboInfo;
    }

    /**
     * Size in world units: tile count times tile size on each axis.
     */
    public Point2 getBoardSize() {
        return new Point2(
            board.getCircuit().getWidth() * board.getCellSize(),
            board.getCircuit().getHeight() * board.getCellSize()
        );
    }

    /**
     * While events are running, only the first swipe is queued; later ones are ignored until it
     * runs.
     */
    public void handleMove(Direction direction) {
        if(!boardProcessor.isIdle()) {
            if(pendingEvents.size() == 0) {
                pendingEvents.add(direction);
            }

            return;
        }

        if (boardProcessor.tryMove(direction)) {
            float volume = 0.8f;
            // create a movement base on the swipe direction -> gives player variations on movement sound
            float pitch = Math.min(1f, 0.8f + (direction.ordinal() / (float) Direction.values().length) * 0.1f
                + RandomUtil.between(-0.05f, 0.05f)); // tiny random variation in sound play back
            float pan = 0f;  // panning can be used for side sounds -> right left swipe for later tasks

            slideSound.play(volume, pitch, pan);
        } else {
            invalidSound.play(0.8f);  // plays when the swipe direction leads to no movement
        }
    }

    public void updateLayout() {
        // Layout is rebuilt from a fresh transform each call so repeated calls do not compound
        // offsets or scale.
        transform = transform.idt();

        // 450 units are reserved above the board and 250 below it.
        Point2 topMargin = new Point2(0, 450);
        Point2 availableSpace = new Point2(
            viewport.getWorldWidth(),
            viewport.getWorldHeight() - topMargin.y - 250f // Space below the board
        );

        Point2 boardSize = getBoardSize();
        float scaleX = availableSpace.x / boardSize.x;
        float scaleY = availableSpace.y / boardSize.y;
        // Using the smaller scale keeps the whole board inside the available space on both axes.
        float scale = (scaleX < scaleY) ? scaleX : scaleY; // picks smaller scale

        // Centers the scaled board in the leftover space; for example 100 spare units on x gives a
        // 50 offset.
        Point2 topLeft = new Point2(
            topMargin.x + (availableSpace.x - (boardSize.x * scale)) / 2f,
            topMargin.y + (availableSpace.y - (boardSize.y * scale)) / 2f
        );

        // passes transform data to our render batch
        transform.translate(topLeft.x, topLeft.y, 0);
        transform.scale(scale, scale, scale);
    }

    public void render(Batch batch) {
        // render the board first, then the popups over it (the board is background)
        gameRenderer.render(batch, board, origin);
        popupManager.render(batch);
    }

    //TODO: change update flow and result type so that presentation can reuse it
    public void update(float deltaTime) {
        // Queued input is handled before advancing so a freed processor starts the next move this
        // frame.
        processNextEvent();

        // Sampled before the board advances so checkGameOver can detect a new deadlock.
        boolean wasGameOver = board.isDeadlocked();

        popupManager.update(deltaTime);
        comboInfo.update(deltaTime);

        // Returns real groups only in the frame when all events have just finished; otherwise an
        // empty result.
        MoveResult result = boardProcessor.update(deltaTime);
        ScoreResult scoreResult = applyMatches(result);

        updateCombo(result, scoreResult);

        // Play sound for each popped group
        playPopSounds(result);

        checkGameOver(wasGameOver);
    }

    //TODO: change this so it only saves when created player press start menu or new game
    public void saveHiscore() {
        // Only writes when the current score beats the stored hiscore; equal scores are not saved.
        if(scoreTracker.getScore() <= scoreTracker.getHiscore()) {
            return;
        }

        prefs.putInteger("hiscore", scoreTracker.getScore());
        prefs.flush();
    }
    //endregion
}
