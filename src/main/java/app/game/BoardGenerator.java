package app.game;

import types.Color2;
import model.Board;
import model.CellKind;
import model.CircuitBuilder;
import model.ColorGate;
import model.Position;
import model.SingletonGate;
import mathutil.RandomUtil;

public class BoardGenerator {

    //TODO: clean code, clean method, clean variable, better naming structure, add comment for clear understand

    private final int pieceTypeMax = Color2.values().length - 1;

    public Board generateBoard(int width, int height) {
        // Create seed for the board
        int seed = RandomUtil.nextSeed();

        Board board = new Board(width, height, seed);
        CircuitBuilder builder = board.getCircuit();

        // fill plain spaces for the whole board
        for(int x = 0; x < width; x++) {
            for(int y = 0; y < height; y++) {
                builder.setGate(CellKind.INSTANCE, new Position(x, y));
            }
        }

        // fill the inner area
        for(int x = 1; x < width - 1; x++) {
            for(int y = 1; y < height - 1; y++) {
                builder.setGate(SingletonGate.INSTANCE, new Position(x, y));
            }
        }

        // Fill tiles
        // top and bottom
        for(int x = 1; x < width - 1; x++) {
            builder.setGate(new ColorGate(pieceTypeMax, board.nextId()), new Position(x, 0));
            builder.setGate(new ColorGate(pieceTypeMax, board.nextId()), new Position(x, height -1));
        }

        // left and right
        for(int y = 1; y < height - 1; y++) {
            builder.setGate(new ColorGate(pieceTypeMax, board.nextId()), new Position(0, y));
            builder.setGate(new ColorGate(pieceTypeMax, board.nextId()), new Position(width - 1, y));
        }

        return board;
    }
}
