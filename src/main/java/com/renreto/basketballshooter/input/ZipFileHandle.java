/*
 * Backs libGDX file handles with entries of an open ZipFile, so files can be read straight from an
 * archive. Each handle looks up its entry once at construction; navigation methods build new
 * handles on the same archive, and existence, length and reading all go through that entry.
 */
package com.renreto.basketballshooter.input;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class ZipFileHandle extends FileHandle {
	final ZipFile zip;
	final ZipEntry entry;

	public ZipFileHandle (ZipFile zip, File file) {
		super(file, Files.FileType.Classpath);
		this.zip = zip;
		// Zip entry names use forward slashes, so backslashes from a Windows File path are
		// converted before the lookup; a missing entry leaves entry null.
		this.entry = zip.getEntry(file.getPath().replace('\\', '/'));
	}

	public ZipFileHandle (ZipFile zip, String path) {
		super(path.replace('\\', '/'), Files.FileType.Local);
		this.zip = zip;
		this.entry = zip.getEntry(path.replace('\\', '/'));
	}

	@Override
	public FileHandle child (String name) {
		String normalizedName = name.replace('\\', '/');
		// An empty path is the archive root, where a child is just the name itself.
		if (file.getPath().length() == 0) return new ZipFileHandle(zip, new File(normalizedName));
		return new ZipFileHandle(zip, new File(file, normalizedName));
	}

	@Override
	public FileHandle sibling (String name) {
		String normalizedName = name.replace('\\', '/');
		if (file.getPath().length() == 0) throw new GdxRuntimeException("Cannot get the sibling of the root.");
		return new ZipFileHandle(zip, new File(file.getParent(), normalizedName));
	}

	@Override
	public InputStream read () {
		try {
			return zip.getInputStream(entry);
		} catch (IOException e) {
			throw new GdxRuntimeException("File not found: " + file + " (Archive)");
		}
	}
	
	@Override
	public boolean exists(){
		return entry != null;
	}
	
	@Override
	public long length(){
		// Requires an existing entry; ZipEntry returns -1 when its size is unknown.
		return entry.getSize();
	}
	
	public @Override FileHandle parent () {
	 	File parent = file.getParentFile();
	 	if (parent == null) {
	 		if (type == Files.FileType.Absolute)
	 			parent = new File("/");
	 		else
	 			parent = new File("");
	 	}
		return new ZipFileHandle(zip, parent);
	 }
}
