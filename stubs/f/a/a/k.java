package f.a.a;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;

/** Stand-in for the shrunk libGDX InputMultiplexer. */
public class k extends InputMultiplexer {
    /** addProcessor(processor) */
    public void a(InputProcessor processor) {
        addProcessor(processor);
    }
}
