/*
 * Builds a real zip in a temporary folder and checks that ZipFileResolver returns handles whose
 * existence, length, contents and navigation (sibling, parent, child) map onto archive entries. It
 * reads them both through the test's own stream reader and through libGdx's FileHandle reading
 * methods.
 */
package com.renreto.basketballshooter.input;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

/** Files read out of a zip (as data.bin is) through ZipFileResolver and ZipFileHandle. */
public class ZipFileHandleTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Arguments alternate entry name and UTF-8 text, and an odd count makes namesAndTexts[i + 1]
     * throw. Every call creates the same file name, and newFile fails on an existing file, so each
     * test can call this only once.
     */
    private ZipFile zip(String... namesAndTexts) throws Exception {
        File file = tmp.newFile("data.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        // The ZipFile is opened only after try-with-resources has closed the output stream, so the
        // archive's central directory is already written.
        return new ZipFile(file);
    }

    /**
     * Reads the whole stream from read() and closes it, without relying on FileHandle's own
     * readString.
     */
    private static String text(FileHandle handle) throws Exception {
        try (java.io.InputStream in = handle.read()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void handlesFindEntriesInTheArchive() throws Exception {
        ZipFileResolver resolver = new ZipFileResolver(zip("font/a.fnt", "alpha", "font/b.png", "beta!", "top.txt", "top"));
        FileHandle fnt = resolver.resolve("font/a.fnt");
        assertTrue(fnt.exists());
        // "alpha" is 5 bytes in UTF-8, so length must report the entry's byte count.
        assertEquals(5, fnt.length());
        assertEquals("alpha", text(fnt));
        assertEquals("beta!", text(fnt.sibling("b.png")));         // sibling
        assertEquals("beta!", text(fnt.parent().child("b.png")));     // parent, then child
        // ZipOutputStream wrote no entry for "font" itself, yet resolving that directory must
        // still give a handle whose child lands on font/a.fnt.
        assertEquals("alpha", text(resolver.resolve("font").child("a.fnt")));
        assertEquals("top", text(fnt.parent().parent().child("top.txt"))); // up to the root, child without a "/"
        FileHandle missing = resolver.resolve("font/none.fnt");
        assertFalse(missing.exists());
        // Reading a missing entry must fail with some RuntimeException rather than yield empty
        // text.
        assertThrows(RuntimeException.class, () -> text(missing));
    }

    @Test
    public void libGdxReadersGoThroughTheArchive() throws Exception {
        // Typed as libGdx's FileHandleResolver, so this resolver is used only through the
        // interface libGdx loaders see.
        FileHandleResolver resolver = new ZipFileResolver(zip("data/a.atlas", "page", "data/a.png", "png"));
        FileHandle atlas = resolver.resolve("data/a.atlas");
        assertTrue(atlas.exists());
        assertEquals(4, atlas.length());
        assertEquals("page", atlas.readString());
        assertEquals("png", new String(atlas.sibling("a.png").readBytes(), StandardCharsets.UTF_8));
        assertEquals("png", atlas.parent().child("a.png").readString());
        // Navigation must keep returning ZipFileHandle instances rather than plain FileHandles.
        assertTrue(atlas.parent().child("a.png") instanceof ZipFileHandle);
        assertFalse(atlas.sibling("b.png").exists());
    }
}
