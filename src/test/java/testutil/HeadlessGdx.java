package testutil;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import java.nio.IntBuffer;
import org.mockito.Mockito;
import org.mockito.stubbing.Answer;

/**
 * Test helper: starts libGDX's headless backend once and puts a GL20 stand-in in place, so that
 * textures, fonts, batches and stages can be made without a screen. Nothing is drawn.
 */
public final class HeadlessGdx {

    private HeadlessGdx() {
    }

    public static synchronized void start() {
        // A non-null Gdx.gl marks the backend as started, so repeated calls from many tests do
        // nothing.
        if (Gdx.gl != null) {
            return;
        }
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative rate stops the headless loop from calling render on the empty listener.
        config.updatesPerSecond = -1;
        new HeadlessApplication(new ApplicationAdapter() {
        }, config);
        // Every int call answers 1, so shaders and programs get a handle.
        GL20 gl = mock(GL20.class, inv -> inv.getMethod().getReturnType() == int.class ? 1
                : Mockito.RETURNS_DEFAULTS.answer(inv));
        // Compile and link status queries answer 1 (success), other queries 0.
        Answer<Void> status = inv -> {
            int pname = inv.getArgument(1);
            ((IntBuffer) inv.getArgument(2)).put(0,
                    pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
            return null;
        };
        // These calls return void, so the int answer above does not reach them. Without this,
        // compile and link checks would find the status buffer untouched.
        doAnswer(status).when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
        doAnswer(status).when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
        Gdx.gl = gl;
        Gdx.gl20 = gl;
    }
}
