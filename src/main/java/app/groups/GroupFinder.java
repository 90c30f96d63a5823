/*
 * Finds 4-connected regions of same-colored cells and removes the large ones from the board.
 * findGroups advances the turn counter and then calls collectGroups, which scans a separate
 * CellStates built from the board's. fillGroup collects one region at a time and empties its cells
 * in that working state. Regions at least minimalGroupSize long become Groups with a central
 * position, and markGroups then empties only their cells on the board itself.
 */
package app.groups;

import types.CellType;
import types.Color2;

import model.Board;
import model.CellStates;
import model.EmptyPiece;
import model.Group;
import model.MoveResult;
import model.Position;
import model.Cell;
import model.ColorCell;

import java.util.LinkedList;
import java.util.List;

public class GroupFinder {

    /**
     * Takes the midpoint of the group's bounding box, using integer division, and returns the
     * member nearest to it; the list must be non-empty. For x spanning 0..3, center_x is 0 + 3/2 =
     * 1. Ties keep the earlier position.
     */
    private Position findCentral(List<Position> group) {
        Position centermost = group.get(0);
        int maxX = centermost.getX(), maxY = centermost.getY();
        int minX = centermost.getX(), minY = centermost.getY();

        for(Position pos : group) {
            minX = Math.min(minX, pos.getX());
            minY = Math.min(minY, pos.getY());
            maxX = Math.max(maxX, pos.getX());
            maxY = Math.max(maxY, pos.getY());
        }
        int center_x = minX + (maxX - minX) / 2;
        int center_y = minY + (maxY - minY) / 2;
        double currentBest = distance(center_x, center_y, centermost.getX(), centermost.getY());
        for(Position pos : group) {
            double positionsDist = distance(center_x, center_y, pos.getX(), pos.getY());
            if (positionsDist < currentBest) {
                currentBest = positionsDist;
                centermost = pos;
            }
        }
        return centermost;
    }

    private double distance(int x1, int y1, int x2, int y2) {
        // Euclidean distance.
        return Math.sqrt((y2 - y1) * (y2 - y1) + (x2 - x1) * (x2 - x1));
    }

    private void markGroups(CellStates states, List<Group> groups) {
        for(Group group : groups) {
            for(Position position : group.getPositions()) {
                states.setCell(EmptyPiece.INSTANCE, position);
            }
        }
    }

    private List<Group> collectGroups(Board board, int minimalGroupSize) {
        List<Group> result = new LinkedList<>();
        // Scanning this working state rather than the board keeps the board intact for regions
        // below minimalGroupSize.
        CellStates states = new CellStates(board.getCellStates());
        for (int i = 0; i < board.getCircuit().getWidth(); ++i) {
            for (int j = 0; j < board.getCircuit().getHeight(); ++j) {
                Position pos = new Position(i, j);
                Cell cell = states.getCell(pos);
                if (cell.getType() == CellType.COLOR) {
                    List<Position> current = new LinkedList<>();
                    Color2 color = ((ColorCell)cell).getColor();
                    fillGroup(states, current, color, pos);
                    // Smaller regions are dropped here, but their cells stay emptied in the
                    // working state, so they are not scanned again.
                    if (current.size() >= minimalGroupSize) {
                        Position centermost = findCentral(current);
                        result.add(new Group(color, current, centermost));
                    }
                }
            }
        }
        return result;
    }

    // Flood fill; visited cells are cleared so each one is counted only once.
    private void fillGroup(CellStates states, List<Position> group, Color2 color, Position position) {
        // Stops at positions outside the grid; recursion depth grows with the region's size.
        if (!states.contains(position)) return;
        Cell cell = states.getCell(position);
        if (cell.getType() != CellType.COLOR || ((ColorCell)cell).getColor() != color) return;
        group.add(position);
        states.setCell(new EmptyPiece(), position);
        fillGroup(states, group, color, position.copy().translate(1, 0));
        fillGroup(states, group, color, position.copy().translate(0, 1));
        fillGroup(states, group, color, position.copy().translate(-1, 0));
        fillGroup(states, group, color, position.copy().translate(0, -1));
    }

    public MoveResult findGroups(Board board, int minimalGroupSize) {
        board.getTurnCounter().increment();
        List<Group> groups = collectGroups(board, minimalGroupSize);
        // Empties only the accepted groups on the real board.
        markGroups(board.getCellStates(), groups);
        return new MoveResult(groups, true);
    }

}
