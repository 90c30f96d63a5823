/*
 * Current score and high score; addScore raises only the current score.
 */
package model;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class ScoreData {
    private int score;
    private int hiscore;

    public void addScore(int points) {
        score += points;
    }
}
