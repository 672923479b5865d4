package com.peltevio.kidtv.lite;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * Serves the stub feeds of stubs/feed on 127.0.0.1 at a free port, their links pointed at itself,
 * and counts the requests for each path; a test rule.
 */
class FeedServer extends ExternalResource {
	final Map<String, Integer> hits = new ConcurrentHashMap<String, Integer>();
	private HttpServer server;

	@Override
	protected void before() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			hits.merge(path, 1, Integer::sum);
			File file = new File("stubs/feed" + path);
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
			if (path.endsWith(".xml"))
				body = new String(body, UTF_8).replace("http://127.0.0.1:8765", url("")).getBytes(UTF_8);
			exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Override
	protected void after() {
		server.stop(0);
	}

	/** The bitmap shown by a grid's cell, or null. */
	static Bitmap bitmap(GridView grid, int position) {
		BitmapDrawable drawable = (BitmapDrawable) ((ImageView) grid.getChildAt(position)).getDrawable();
		return drawable == null ? null : drawable.getBitmap();
	}

	/** Lets the background fetches run and the main looper take their results, for 5 s at most. */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(getMainLooper()).idle();
		}
	}
}
