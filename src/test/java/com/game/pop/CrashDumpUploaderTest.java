package com.game.pop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class CrashDumpUploaderTest {
	/**
	 * The bytes 0 and 0xff would not survive a text conversion, so the byte comparison catches a
	 * body that was decoded as text.
	 */
	private final byte[] dumpBytes = { 0, 1, 2, (byte) 0xff, 'M', 'D', 'M', 'P' };
	private String query;
	private byte[] received;

	private File placeDumpAndStart() throws IOException {
		File dumps = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dumps");
		dumps.mkdirs();
		// The space in the name exercises the URL encoding of the file name.
		File dump = new File(dumps, "crash 1.dmp");
		FileOutputStream out = new FileOutputStream(dump);
		out.write(dumpBytes);
		out.close();
		// Bubble starts only after the file is written, because the uploader lists the directory
		// once, when it is called.
		Robolectric.buildActivity(Bubble.class).setup();
		return dump;
	}

	@Test
	public void dumpIsUploadedThenRemoved() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
		server.createContext("/crash", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// The raw query keeps its encoding, so the assertion sees + for the space.
				query = exchange.getRequestURI().getRawQuery();
				received = exchange.getRequestBody().readAllBytes();
				// Status 200 with length -1 sends no body; 200 is the only status that makes the
				// uploader delete the file.
				exchange.sendResponseHeaders(200, -1);
				exchange.close();
			}
		});
		server.start();
		try {
			File dump = placeDumpAndStart();
			// Waits up to 100 times 100 ms, about ten seconds, stopping as soon as the file is
			// deleted.
			for (int i = 0; i < 100 && dump.exists(); i++) {
				Thread.sleep(100);
			}
			assertTrue(!dump.exists());
			assertEquals("file=crash+1.dmp", query);
			assertArrayEquals(dumpBytes, received);
		} finally {
			// Stopping with no delay frees the port even when an assertion failed.
			server.stop(0);
		}
	}

	@Test
	public void dumpIsKeptWhenNoServerAnswers() throws Exception {
		File dump = placeDumpAndStart();
		// With nothing listening, the connection fails; the loop polls the log until "failed"
		// appears or about ten seconds pass.
		for (int i = 0; i < 100 && !PurchaseTest.logs("CrashDumpUploader").contains("failed"); i++) {
			Thread.sleep(100);
		}
		assertTrue(PurchaseTest.logs("CrashDumpUploader").contains("upload crash 1.dmp failed"));
		assertTrue(dump.exists());
	}
}
