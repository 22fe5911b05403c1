package f.a.a.t;

import java.io.File;
import java.io.InputStream;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

/**
 * Stand-in for the shrunk libGDX FileHandle: the real members call the short ones, so a subclass
 * that overrides them (ZipFileHandle) is what the real loaders read through.
 */
public class a extends FileHandle {
    /** file */
    protected File a_4;
    /** type */
    protected f.a.a.e_2.a b;

    public a(String path, f.a.a.e_2.a type) {
        super(new File(path), Files.FileType.valueOf(type.name()));
        a_4 = file;
        b = type;
    }

    public a(File file, f.a.a.e_2.a type) {
        super(file, Files.FileType.valueOf(type.name()));
        a_4 = file;
        b = type;
    }

    /** child(name) */
    public a a(String name) {
        return new a(a_4.getPath().length() == 0 ? new File(name) : new File(a_4, name), b);
    }

    /** sibling(name) */
    public a x(String name) {
        return new a(new File(a_4.getParent(), name), b);
    }

    /** parent() */
    public a n() {
        File parent = a_4.getParentFile();
        return new a(parent != null ? parent : new File(""), b);
    }

    /** read() */
    public InputStream r() {
        return super.read();
    }

    /** exists() */
    public boolean f() {
        return super.exists();
    }

    /** length() */
    public long j() {
        return super.length();
    }

    /** file() */
    public File h() {
        return super.file();
    }

    /** mkdirs() */
    public void k() {
        mkdirs();
    }

    /** readBytes() */
    public byte[] s() {
        return readBytes();
    }

    /** writeBytes(bytes, append) */
    public void A(byte[] bytes, boolean append) {
        writeBytes(bytes, append);
    }

    /** deleteDirectory() */
    public boolean b() {
        return deleteDirectory();
    }

    @Override
    public FileHandle child(String name) {
        return a(name);
    }

    @Override
    public FileHandle sibling(String name) {
        return x(name);
    }

    @Override
    public FileHandle parent() {
        return n();
    }

    @Override
    public InputStream read() {
        return r();
    }

    @Override
    public boolean exists() {
        return f();
    }

    @Override
    public long length() {
        return j();
    }
}
