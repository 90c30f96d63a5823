/*
 * The points one scored group is worth, held as an immutable value.
 */
package model;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class PieceScore {
    private final int points;
}
