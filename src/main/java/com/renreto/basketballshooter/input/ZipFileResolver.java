/*
 * Resolves every asset name to a ZipFileHandle on one shared ZipFile, for loaders such as libGDX's
 * AssetManager that take a FileHandleResolver.
 */
package com.renreto.basketballshooter.input;

import java.util.zip.ZipFile;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

public class ZipFileResolver implements FileHandleResolver {
	
	private ZipFile zipFile;
	
	public ZipFileResolver(ZipFile zipFile) {
		this.zipFile = zipFile;
	}
	
	@Override
	public FileHandle resolve(String fileName){
		return new ZipFileHandle(zipFile, fileName);
	}

}
