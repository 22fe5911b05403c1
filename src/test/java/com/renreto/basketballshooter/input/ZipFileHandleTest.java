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

import f.a.a.t.a;

/** Files read out of a zip (as data.bin is) through ZipFileResolver and ZipFileHandle. */
public class ZipFileHandleTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private ZipFile zip(String... namesAndTexts) throws Exception {
        File file = tmp.newFile("data.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return new ZipFile(file);
    }

    private static String text(a handle) throws Exception {
        try (java.io.InputStream in = handle.r()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void shortMembersFindEntriesInTheArchive() throws Exception {
        ZipFileResolver resolver = new ZipFileResolver(zip("font/a.fnt", "alpha", "font/b.png", "beta!", "top.txt", "top"));
        a fnt = resolver.a("font/a.fnt");
        assertTrue(fnt.f());
        assertEquals(5, fnt.j());
        assertEquals("alpha", text(fnt));
        assertEquals("beta!", text(fnt.x("b.png")));         // sibling
        assertEquals("beta!", text(fnt.n().a("b.png")));     // parent, then child
        assertEquals("alpha", text(resolver.a("font").a("a.fnt")));
        assertEquals("top", text(fnt.n().n().a("top.txt"))); // up to the root, child without a "/"
        a missing = resolver.a("font/none.fnt");
        assertFalse(missing.f());
        assertThrows(RuntimeException.class, () -> text(missing));
    }

    @Test
    public void libGdxMembersGoThroughTheShortOnes() throws Exception {
        FileHandleResolver resolver = new ZipFileResolver(zip("data/a.atlas", "page", "data/a.png", "png"));
        FileHandle atlas = resolver.resolve("data/a.atlas");
        assertTrue(atlas.exists());
        assertEquals(4, atlas.length());
        assertEquals("page", atlas.readString());
        assertEquals("png", new String(atlas.sibling("a.png").readBytes(), StandardCharsets.UTF_8));
        assertEquals("png", atlas.parent().child("a.png").readString());
        assertTrue(atlas.parent().child("a.png") instanceof ZipFileHandle);
        assertFalse(atlas.sibling("b.png").exists());
    }
}
