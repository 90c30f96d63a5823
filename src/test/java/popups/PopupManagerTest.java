/*
 * Drives PopupManager with a mocked AssetManager and a mocked Batch, and counts Batch.draw calls
 * by their number of arguments. Ten-argument draws are counted as burst spokes and trails, and
 * eleven-argument draws as font glyphs. After 0.1 s every kind of popup is drawn; after a further
 * 1.5 s all have expired, so a fresh batch records no call.
 */
package popups;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import geom.Point2;
import java.util.List;
import model.Board;
import model.Group;
import model.Position;
import org.junit.Test;
import org.mockito.Mockito;
import testutil.HeadlessGdx;
import types.Color2;

public class PopupManagerTest {

    /**
     * Separates the overloads of Batch.draw by their argument count, since the mock records them
     * under the same method name.
     */
    private static long draws(Batch batch, int arguments) {
        return Mockito.mockingDetails(batch).getInvocations().stream()
            .filter(i -> i.getMethod().getName().equals("draw") && i.getArguments().length == arguments).count();
    }

    @Test
    public void drawsBurstsTrailsAndLabelsThenDropsThem() {
        HeadlessGdx.start();
        // A real font is needed so that labels produce glyph draws on the batch; the true argument
        // makes it y-down.
        BitmapFont font = new BitmapFont(true);
        AssetManager assets = mock(AssetManager.class);
        when(assets.getFont(any())).thenReturn(font);
        Board board = new Board(4, 4, 3);
        Point2 origin = new Point2(10, 20);
        PopupManager popups = new PopupManager(assets);

        popups.showBurst(board, origin, new Position(1, 1), Color2.RED);
        popups.showCluster(board, origin, List.of(
            new Group(Color2.RED, List.of(new Position(0, 0)), new Position(0, 0)),
            new Group(Color2.GREEN, List.of(new Position(3, 2)), new Position(3, 2))));
        popups.showScoreGain(board, origin, 3);
        // a second streak label replaces the first
        popups.showScoreGain(board, origin, 3);
        popups.showComboMessage(board, origin, new Position(1, 1), Color2.BLUE, 16);
        popups.update(0.1f);
        // The batch is created only now, so it records just this one render.
        Batch batch = mock(Batch.class);
        popups.render(batch);

        // six spokes and two trails, each outlined
        assertEquals(16, draws(batch, 10));
        // "2 x combo", "3 in a row!", "+30" twice, "+16" and "Nice!"
        assertEquals(9 + 11 + 3 + 3 + 3 + 5, draws(batch, 11));

        // By 1.6 s in total every popup has expired: this render lets them be dropped, and the
        // fresh batch then confirms that nothing is drawn.
        popups.update(1.5f);
        popups.render(batch);
        Batch after = mock(Batch.class);
        popups.render(after);
        assertEquals(0, Mockito.mockingDetails(after).getInvocations().size());
    }
}
