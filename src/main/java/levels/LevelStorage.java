/*
 * Builds a square Board from a level file, handing each record to the loader registered under its
 * type byte. Gate loaders write the board's circuit and may draw from a random generator seeded by
 * the board; piece loaders write its cell states.
 */
package levels;

import com.badlogic.gdx.Gdx;
import gate.io.ColorCountGateLoader;
import gate.io.ConstantGateLoader;
import gate.io.IcedGateLoader;
import gate.io.NormalGateLoader;
import gate.io.SingletonGateLoader;
import gate.io.ZeroGateLoader;
import loader.GateLoader;
import loader.PieceLoader;
import mathutil.RandomUtil;
import mathutil.RangeRandom;
import model.Board;
import model.Position;
import piece.io.ColorPieceLoader;
import piece.io.EmptyPieceLoader;
import strategy.StrategyRegistry;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Loads the challenge levels from assets/levels. A level file holds size x size cells, row by row
 * from the top; each cell is a gate record then a piece record, each a type byte and its loader's
 * payload.
 */
public class LevelStorage {

    /**
     * Each loader is filed under its typeId, through the key that Keyed gets from it.
     */
    private final StrategyRegistry<Byte, GateLoader> gateLoaders = new StrategyRegistry<>(
            new ZeroGateLoader(),
            new ColorCountGateLoader(),
            new SingletonGateLoader(),
            new NormalGateLoader(),
            new ConstantGateLoader(),
            new IcedGateLoader());

    private final StrategyRegistry<Byte, PieceLoader> pieceLoaders = new StrategyRegistry<>(
            new EmptyPieceLoader(),
            new ColorPieceLoader());

    public Board loadBoard(String name, int size) {
        // RandomUtil.nextSeed never gives 0, which the Board needs.
        Board board = new Board(size, size, RandomUtil.nextSeed());
        // Seeded from the board's own id stream, so gate randomness follows the board's seed.
        RangeRandom random = new RangeRandom(board.nextId());

        try (DataInputStream stream = new DataInputStream(Gdx.files.internal("levels/" + name).read())) {
            // y outer and x inner, to match the row-by-row order of the file.
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    Position position = new Position(x, y);
                    // The type byte must be read before load, since the loader reads its payload
                    // from the same stream right after.
                    gateLoaders.find(stream.readByte()).load(stream, position, board.getCircuit(), random);
                    pieceLoaders.find(stream.readByte()).load(stream, position, board.getCellStates());
                }
            }
        } catch (IOException e) {
            // A file shorter than size by size cells ends in an EOFException from readByte,
            // reported here with the level name.
            throw new RuntimeException("Cannot load level: " + name, e);
        }

        return board;
    }
}
