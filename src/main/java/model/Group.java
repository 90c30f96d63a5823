package model;

import lombok.AllArgsConstructor;
import lombok.Getter;
import types.Color2;

import java.util.List;

/**
 * Touching blocks of one colour; position is the cell nearest the group's centre.
 */
@Getter
@AllArgsConstructor
public class Group {
    private final Color2 color;
    private final List<Position> positions;
    /**
     * Example: for a row of three from x 0 to 2, this is (1, 0).
     */
    private final Position position;
}
