package com.renreto.basketballshooter.input;

import f.a.a.t.a;

public class AssetUtils {

	public static void prepareAssets() {
		f.a.a.g_2.e.e("assets").b();
	}

	public static a resolveAsset(String file) {
		try {
			// On mobile the internal asset is copied into local storage and that copy is returned
			if (f.a.a.g_2.a.getType() == f.a.a.a.a_2.Android
					|| f.a.a.g_2.a.getType() == f.a.a.a.a_2.iOS) {
				// The local "assets" folder is created first so the copy has a directory to land
				// in.
				a unzip = f.a.a.g_2.e.e("assets");
				if (!unzip.f())
					unzip.k();
				a target = f.a.a.g_2.e.e("assets/" + file);
				if (!target.f())
					target.h().createNewFile();

				a source = f.a.a.g_2.e.a(file);

				target.A(source.s(), false);

				return target;
			} else
				return f.a.a.g_2.e.a(file);
		} catch (Exception ebc) {
			ebc.printStackTrace();
		}

		return null;
	}
}
