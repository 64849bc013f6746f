/*
 * Builds the app's folder tree under the cache and files directories. It then points the image
 * loader and music cache at their folders and announces completion with an INIT_DIR broadcast. The
 * broadcast is sent last, after every ensureDir call and both cache setups.
 */
package com.evtetro.dygq.storage.dirs;

import android.content.Context;
import android.content.Intent;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.moudle.music.CacheManager2;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.io.File;

public class DirInitializer {

	public static final String INIT_DIR_ACTION = "INIT_DIR";
	public static void initAppDirs(Context context) {
		File f = null;

		// mkdirs creates missing parents, so each nested path exists after its own call whatever
		// the order.
		f = new File(context.getCacheDir(), "/DYGQ/crash/");
		ensureDir(f);

		f = new File(context.getCacheDir(), "/DYGQ/cache/");
		ensureDir(f);

		f = new File(context.getCacheDir(), "/DYGQ/cache/img/");
		ensureDir(f);

		f = new File(context.getCacheDir(), "/DYGQ/cache/imgpublish/");
		ensureDir(f);

		f = new File(context.getCacheDir(), "/DYGQ/cache/net/");
		ensureDir(f);

		f = new File(context.getCacheDir(), "/DYGQ/cache/music/");
		ensureDir(f);

		f = new File(context.getCacheDir(), "/DYGQ/cache/txcache/");
		ensureDir(f);

		f = new File(context.getCacheDir(), "/DYGQ/apk/");
		ensureDir(f);

		f = new File(context.getFilesDir(), "/DYGQ/Music/");
		ensureDir(f);

		f = new File(context.getFilesDir(), "/DYGQ/patch/");
		ensureDir(f);

		f = new File(context.getFilesDir(), "/DYGQ/Image/");
		ensureDir(f);

		f = new File(context.getFilesDir(), "/DYGQ/User/");
		ensureDir(f);
		
		f = new File(context.getFilesDir(), "/DYGQ/pic/");
		ensureDir(f);

		f = new File(context.getCacheDir(), "/DYGQ/musicad/");
		ensureDir(f);

		f = new File(context.getCacheDir(), "/web");
		ensureDir(f);

		f = new File(CommonUtil.getCachePath(context) + "/txcache/txvodcache/");
		// The .nomedia folder is made only when the txvodcache folder already exists.
		if (f.exists() && f.isDirectory()) {
			f = new File(context.getCacheDir(), "/txcache/txvodcache/.nomedia");
			ensureDir(f);
		}

		f = new File(context.getCacheDir(), "/DYGQ/cache/txcache/.nomedia");
		ensureDir(f);

		// Configured after the folders above, so the image and music paths passed here have had
		// ensureDir run on them.
		ImageLoader.setDefaults("/DYGQ/cache/img/", R.drawable.default_rec);
		SettingsStore settings = new SettingsStore(MyApp.instance);
		// The audio cache limit stored in settings becomes the music cache limit given to
		// CacheManager2.
		int audioCacheLimit = settings.getAudioCacheLimit();
		CacheManager2.init(context, audioCacheLimit, "/DYGQ/cache/music/");
		context.sendBroadcast(new Intent(INIT_DIR_ACTION));
	}

	/**
	 * A missing path is created with its parents, and an existing directory is left alone. An
	 * existing plain file at the path is deleted, so no directory exists until a later call. A
	 * failed mkdirs is not reported.
	 */
	public static void ensureDir(File f) {
		if (!f.exists()) {
			f.mkdirs();
		} else if (!f.isDirectory()) {
			f.delete();
		}
	}
}
