/*
 * Scores a group as its cell count squared; 4 cells give 16.
 */
package app.groups;

import model.PieceScore;
import model.Group;

public class GroupScorer {

    public PieceScore scoreGroup(Group group) {
        int score = group.getPositions().size() * group.getPositions().size();
        return new PieceScore(score);
    }

}
