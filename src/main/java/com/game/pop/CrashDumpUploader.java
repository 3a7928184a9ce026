/*
 * Sends each .dmp file in the app's files/dumps directory to the URL from the crash_upload_url
 * string resource, one POST per file. The work runs on a background thread. checkAndUpload lists
 * the directory on the caller's thread and hands the array to that thread. upload streams one file
 * and reports whether the server answered 200, and only then is the file deleted. Failed files are
 * logged and stay in place for a later call.
 */
package com.game.pop;

import android.content.Context;

import com.game.util.LogUtil;
import com.mgame.squirrel.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

// Uploads the crash dumps that the native crash handler left in files/dumps/.
public class CrashDumpUploader {
	private static final String TAG = "CrashDumpUploader";
	private static final CrashDumpUploader sInstance = new CrashDumpUploader();

	public static CrashDumpUploader getInstance() {
		return sInstance;
	}

	public void checkAndUpload(Context context) {
		final String uploadUrl = context.getString(R.string.crash_upload_url);
		// listFiles returns null when the directory does not exist, so a missing dumps directory
		// ends the call like an empty one.
		final File[] dumps = new File(context.getFilesDir(), "dumps").listFiles();
		if (dumps == null || dumps.length == 0) {
			return;
		}
		// The network work is kept off the caller's thread; the thread is named with TAG.
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (File dump : dumps) {
					// Other files are skipped and kept; because && short-circuits, upload runs
					// only for names ending in .dmp.
					if (dump.getName().endsWith(".dmp") && upload(uploadUrl, dump)) {
						dump.delete();
					}
				}
			}
		}, TAG).start();
	}

	private boolean upload(String uploadUrl, File dump) {
		try {
			// The file name goes in the query URL-encoded, so "crash 1.dmp" is sent as
			// file=crash+1.dmp.
			URL url = new URL(uploadUrl + "?file=" + URLEncoder.encode(dump.getName(), "UTF-8"));
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			// Sends a Content-Length equal to the file size and streams the body without buffering
			// it all in memory.
			connection.setFixedLengthStreamingMode(dump.length());
			InputStream in = new FileInputStream(dump);
			OutputStream out = connection.getOutputStream();
			try {
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
			} finally {
				in.close();
				out.close();
			}
			// Reading the response code completes the exchange after the body is written.
			int status = connection.getResponseCode();
			connection.disconnect();
			LogUtil.i(TAG, "upload " + dump.getName() + ": " + status);
			// Only 200 counts as success; any other status, even another 2xx, keeps the file.
			return status == HttpURLConnection.HTTP_OK;
		} catch (Exception e) {
			// Any exception, such as a refused connection, is logged with "failed" and keeps the
			// file.
			LogUtil.i(TAG, "upload " + dump.getName() + " failed: " + e);
			return false;
		}
	}
}
