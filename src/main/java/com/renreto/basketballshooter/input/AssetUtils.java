/*
 * Hands out file handles for bundled assets; on Android and iOS each file is copied from internal
 * storage into a local assets folder and the copy is returned, elsewhere the internal handle is.
 * prepareAssets deletes that folder.
 */
package com.renreto.basketballshooter.input;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class AssetUtils {

	public static void prepareAssets() {
		Gdx.files.local("assets").deleteDirectory();
	}

	public static FileHandle resolveAsset(String file) {
		try {
			// On mobile the internal asset is copied into local storage and that copy is returned
			if (Gdx.app.getType() == Application.ApplicationType.Android
					|| Gdx.app.getType() == Application.ApplicationType.iOS) {
				FileHandle assetsDir = Gdx.files.local("assets");
				if (!assetsDir.exists())
					assetsDir.mkdirs();
				FileHandle target = Gdx.files.local("assets/" + file);
				if (!target.exists())
					target.file().createNewFile();

				FileHandle source = Gdx.files.internal(file);

				// Append is false, so every call overwrites the copy with a fresh read of the
				// internal asset.
				target.writeBytes(source.readBytes(), false);

				return target;
			} else
				return Gdx.files.internal(file);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Any exception while copying is printed and null is returned instead of a handle.
		return null;
	}
}
