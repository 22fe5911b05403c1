package f.a.a.u;

/** Stand-in for the shrunk libGDX OrthographicCamera. */
public class j extends a {
    /** setToOrtho(yDown, viewportWidth, viewportHeight) */
    public void g(boolean yDown, float viewportWidth, float viewportHeight) {
        push = false;
        setToOrtho(yDown, viewportWidth, viewportHeight);
        push = true;
        pull();
    }
}
