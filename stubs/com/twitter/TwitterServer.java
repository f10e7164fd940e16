package com.twitter;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Stand-in for Twitter's servers: a small server on loopback for the OAuth steps (request token, an
 * authorize page that redirects to twitterapp://connect, access token), verify credentials and
 * status updates. twitter4j's URL settings point the app at it.
 */
public final class TwitterServer {

	/** Name of the user who signs in. */
	public static final String USER_NAME = "Alert Tester";

	/** The statuses posted, in order; a status's id is its place plus one. */
	public static final List<String> statuses = new ArrayList<String>();

	private static final String USER = "{\"id\":1,\"name\":\"" + USER_NAME
			+ "\",\"screen_name\":\"alerttester\",\"created_at\":\"Sat Mar 01 12:00:00 +0000 2014\"}";

	/** Starts a server on a free loopback port and returns its base URL, ending in "/". */
	public static String start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/oauth/request_token", e -> reply(e, 200,
				"oauth_token=request_token&oauth_token_secret=request_secret&oauth_callback_confirmed=true"));
		server.createContext("/oauth/authorize", e -> {
			e.getResponseHeaders().set("Location",
					"twitterapp://connect?" + e.getRequestURI().getRawQuery() + "&oauth_verifier=verifier");
			reply(e, 302, "");
		});
		server.createContext("/oauth/access_token", e -> reply(e, 200,
				"oauth_token=access_token&oauth_token_secret=access_secret&screen_name=alerttester"));
		server.createContext("/1.1/account/verify_credentials.json", e -> reply(e, 200, USER));
		server.createContext("/1.1/statuses/update.json", TwitterServer::update);
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/** Posts the "status" field of the form, refusing one already posted as a duplicate. */
	private static void update(HttpExchange e) throws IOException {
		String status = "";
		for (String field : new Scanner(e.getRequestBody(), "UTF-8").useDelimiter("\\A").next().split("&")) {
			if (field.startsWith("status=")) {
				status = URLDecoder.decode(field.substring(7), "UTF-8");
			}
		}
		synchronized (statuses) {
			if (statuses.contains(status)) {
				reply(e, 403, "{\"errors\":[{\"code\":187,\"message\":\"Status is a duplicate.\"}]}");
				return;
			}
			statuses.add(status);
			reply(e, 200, "{\"id\":" + statuses.size() + ",\"text\":" + JSONObject.quote(status)
					+ ",\"created_at\":\"Sat Mar 01 12:00:00 +0000 2014\",\"user\":" + USER + "}");
		}
	}

	private static void reply(HttpExchange e, int code, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		e.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = e.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
