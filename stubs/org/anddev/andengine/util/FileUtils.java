// Stand-in for AndEngine's FileUtils: the app's storage paths and a file copy.
package org.anddev.andengine.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
	public static String getAbsolutePathOnInternalStorage(final Context pContext, final String pFilePath) {
		return new File(pContext.getFilesDir(), pFilePath).getAbsolutePath();
	}

	public static String getAbsolutePathOnExternalStorage(final Context pContext, final String pFilePath) {
		return new File(pContext.getExternalFilesDir(null), pFilePath).getAbsolutePath();
	}

	public static void copyFile(final File pSource, final File pDestination) throws IOException {
		final InputStream in = new FileInputStream(pSource);
		try {
			final OutputStream out = new FileOutputStream(pDestination);
			try {
				final byte[] buffer = new byte[8192];
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
