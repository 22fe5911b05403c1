package f.a.a.q.g;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

/** Stand-in for the shrunk libGDX FileHandleResolver: the real loaders call the short member. */
public interface e_2 extends FileHandleResolver {
    /** resolve(fileName) */
    f.a.a.t.a a(String fileName);

    default FileHandle resolve(String fileName) {
        return a(fileName);
    }
}
