// Stand-in for the game's login server: checks that a login request carries mid and token and
// answers with a uid made from mid. Start: java -cp target/classes org.solroto.server.LoginServer URL
package org.solroto.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class LoginServer {
	public static HttpServer start(String url) throws Exception {
		URI uri = new URI(url);
		HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext(uri.getPath(), new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				Map<String, String> params = new HashMap<String, String>();
				for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
					String[] kv = pair.split("=", 2);
					if (kv.length == 2)
						params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
				}
				String mid = params.get("mid");
				String body;
				if (mid != null && !mid.isEmpty() && params.get("token") != null && !params.get("token").isEmpty())
					body = "{\"status\":\"ok\",\"common\":{\"uid\":\"uid_" + mid.replaceAll("\\W", "") + "\"},\"ext\":\"\"}";
				else
					body = "{\"status\":\"fail\",\"data\":{\"error_no\":1,\"error\":\"mid or token missing\"}}";
				byte[] bytes = body.getBytes("UTF-8");
				exchange.sendResponseHeaders(200, bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(args[0]);
	}
}
