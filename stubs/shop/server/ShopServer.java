/*
 * Stand-in for the shop's server (not available here): a small working replacement of its HTTP API,
 * written from what the app sends and reads. It listens on loopback, keeps its state in memory and
 * starts from the data file shop-data.json. Each area of the API is a class of its own that adds its
 * endpoints through route(): the app's URLs are index.php?c=...&a=... (or the bare directory URL)
 * under /mobile/, with GET parameters, form fields or a JSON body.
 */
package shop.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class ShopServer {

	/** One endpoint: returns a Map or List (sent as JSON), a String (sent as HTML) or byte[] (PNG). */
	public interface Endpoint {
		Object handle(Call call) throws Exception;
	}

	/** Keeps null values: the app tells "no records" from a key that is there with null. */
	static final Gson GSON = new GsonBuilder().serializeNulls().create();
	private final Map<String, Endpoint> routes = new HashMap<>();
	public final Store store = new Store();
	private HttpServer http;

	public ShopServer() {
		new PageApi(this);
		new HomeApi(this);
		new AccountApi(this);
		new AddressApi(this);
		new CatalogueApi(this);
		new CartApi(this);
		new CheckoutApi(this);
		new OrderApi(this);
		new UserCenterApi(this);
		new DistributionApi(this);
		new SupplierApi(this);
	}

	/** Adds the endpoint for index.php?c={c}&a={a}; a is "" for a URL without a. */
	public void route(String c, String a, Endpoint endpoint) {
		routes.put(c + "/" + a, endpoint);
	}

	/** Starts listening on 127.0.0.1 (port 0: any free port) and returns the app's base URL. */
	public String start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::serve);
		http.start();
		return baseUrl();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/mobile/";
	}

	public void stop() {
		http.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		Object reply;
		int status = 200;
		try {
			Call call = new Call(this, exchange);
			String path = exchange.getRequestURI().getPath();
			if (path.contains("/images/")) {
				reply = image(path);
			} else {
				Endpoint endpoint = routes.get(call.param("c") + "/" + call.param("a"));
				if (endpoint == null) {
					status = 404;
					reply = "no such page: " + exchange.getRequestURI();
				} else {
					synchronized (store) {
						reply = endpoint.handle(call);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			reply = String.valueOf(e);
		}
		byte[] body;
		String type;
		if (reply instanceof byte[]) {
			body = (byte[]) reply;
			type = "image/png";
		} else if (reply instanceof String) {
			body = ((String) reply).getBytes(StandardCharsets.UTF_8);
			type = "text/html; charset=utf-8";
		} else {
			body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
			type = "application/json; charset=utf-8";
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.getResponseHeaders().set("Cache-Control", "no-cache");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** A placeholder picture for any image URL the server hands out: one solid colour per path. */
	private static byte[] image(String path) throws IOException {
		BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
		for (int x = 0; x < 120; x++) {
			for (int y = 0; y < 120; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** Runs the server on its own: java shop.server.ShopServer [port], port 8080 by default. */
	public static void main(String[] args) throws IOException {
		ShopServer server = new ShopServer();
		System.out.println("shop server at " + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
	}
}
