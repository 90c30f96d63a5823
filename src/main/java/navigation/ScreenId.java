package navigation;

/**
 * The screens the screen manager registers and switches between.
 */
public enum ScreenId {
    MAIN_MENU,
    CHALLENGES,
    INFO,
    GAME,
    RESET_HISCORE,
    GAME_OVER,
    /**
     * PAUSE is a screen of its own, not a state inside GAME.
     */
    PAUSE
}
