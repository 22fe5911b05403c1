package f.a.a;

/** Stand-in for the shrunk libGDX Files: handles are the short FileHandle f.a.a.t.a. */
public class e_2 {
    /** FileType */
    public enum a {
        Classpath, Internal, External, Absolute, Local
    }

    /** internal(path) */
    public f.a.a.t.a a(String path) {
        return new f.a.a.t.a(path, a.Internal);
    }

    /** local(path) */
    public f.a.a.t.a e(String path) {
        return new f.a.a.t.a(path, a.Local);
    }
}
