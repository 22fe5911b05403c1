package com.renreto.basketballshooter.input;

import java.util.zip.ZipFile;

import f.a.a.t.a;

/**
 * Resolves every file name to an entry inside the same zip archive.
 */
public class ZipFileResolver implements f.a.a.q.g.e_2 {
	
	private ZipFile zipFile;
	
	public ZipFileResolver(ZipFile zipFile) {
		this.zipFile = zipFile;
	}
	
	@Override
	public a a(String fileName){
		return new ZipFileHandle(zipFile, fileName);
	}

}
