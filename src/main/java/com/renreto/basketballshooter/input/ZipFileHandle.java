package com.renreto.basketballshooter.input;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.badlogic.gdx.utils.j;

import f.a.a.t.a;

/**
 * File handle that reads entries from an open ZipFile instead of the file system.
 */
public class ZipFileHandle extends a {
	final ZipFile zip;
	final ZipEntry entry;

	public ZipFileHandle (ZipFile zip, File file) {
		super(file, f.a.a.e_2.a.Classpath);
		this.zip = zip;
		// Zip entry names use forward slashes, so Windows separators are converted before lookup;
		// an absent entry leaves entry null.
		this.entry = zip.getEntry(file.getPath().replace('\\', '/'));
	}

	public ZipFileHandle (ZipFile zip, String path) {
		super(path.replace('\\', '/'), f.a.a.e_2.a.Local);
		this.zip = zip;
		this.entry = zip.getEntry(path.replace('\\', '/'));
	}

	@Override
	public a a (String name) {
		String normalizedname = name.replace('\\', '/');
		// An empty path is the archive root, so the child is built from the name alone rather than
		// as "/name".
		if (a_4.getPath().length() == 0) return new ZipFileHandle(zip, new File(normalizedname));
		return new ZipFileHandle(zip, new File(a_4, normalizedname));
	}

	@Override
	public a x (String name) {
		String normalizedname = name.replace('\\', '/');
		if (a_4.getPath().length() == 0) throw new j("Cannot get the sibling of the root.");
		return new ZipFileHandle(zip, new File(a_4.getParent(), normalizedname));
	}

	@Override
	public InputStream r () {
		try {
			return zip.getInputStream(entry);
		} catch (IOException e) {
			throw new j("File not found: " + a_4 + " (Archive)");
		}
	}
	
	@Override
	public boolean f(){
		// Existence means the entry was found in the archive.
		return entry != null;
	}
	
	@Override
	public long j(){
		return entry.getSize();
	}
	
	public @Override a n () {
	 	File parent = a_4.getParentFile();
	 	if (parent == null) {
	 		if (b == f.a.a.e_2.a.Absolute)
	 			parent = new File("/");
	 		else
	 			parent = new File("");
	 	}
		return new ZipFileHandle(zip, parent);
	 }
}
