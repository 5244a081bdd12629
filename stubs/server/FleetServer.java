/*
 * Stand-in for the vehicle-tracking web service that Webacess calls; not the real service.
 * It answers the ten requests of ../shared/NOTES.md in the JSON shapes Webacess parses, computed from
 * the sample data in fleet.txt beside it. History dates are kept relative to today.
 * Start: java stubs/server/FleetServer.java [port]   (from the project folder; prints its port)
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FleetServer {
	static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	final List<String[]> users = new ArrayList<>(), accounts = new ArrayList<>(), vehicles = new ArrayList<>(), history = new ArrayList<>();
	final Map<String, Integer> actionsLeft = new ConcurrentHashMap<>();
	final Map<String, String> sessions = new ConcurrentHashMap<>();
	final HttpServer server;

	public FleetServer(int port, String dataFile) throws IOException {
		for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			String[] f = line.replace("\\t", "\t").split("\\|", -1);
			String[] row = java.util.Arrays.copyOfRange(f, 1, f.length);
			switch (f[0]) {
			case "user": users.add(row); break;
			case "account": accounts.add(row); break;
			case "vehicle": vehicles.add(row); actionsLeft.put(row[1], Integer.parseInt(row[16])); break;
			case "history":
				row[2] = LocalDate.now().minusDays(Integer.parseInt(row[1])) + " " + row[2];
				history.add(row);
				break;
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Ends every session, as the service does after a time without requests. */
	public void endSessions() {
		sessions.clear();
	}

	public static void main(String[] args) throws IOException {
		FleetServer fleet = new FleetServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, "stubs/server/fleet.txt");
		System.out.println("Fleet service stand-in on port " + fleet.port());
	}

	void handle(HttpExchange ex) throws IOException {
		String[] p = ex.getRequestURI().getRawPath().split("/");
		for (int i = 0; i < p.length; i++)
			p[i] = URLDecoder.decode(p[i], StandardCharsets.UTF_8);
		String route = p.length > 2 ? p[1] + "/" + p[2] : "";
		Object answer;
		if (route.equals("auth/Login"))
			answer = login(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		else if (route.equals("auth/ForgotPassword"))
			answer = reply(user(p[3]) != null ? 0 : 1, null);
		else if (!sessions.containsKey(cookie(ex)))
			answer = reply(20, null);
		else
			answer = route(route, p);
		byte[] body = json(answer).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json");
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	Object route(String route, String[] p) {
		switch (route) {
		case "device/AdvancedSearch": return devices(p[3], p[6], p[7]);
		case "device/GetAssetAttributes": {
			String[] v = find(vehicles, 0, p[3]);
			return v == null ? reply(13, null) : reply(0, map("AssetAttributes", map("VIN", v[17], "License", v[18], "State", v[19], "Make", v[20], "Model", v[21])));
		}
		case "device/GetRemainingActions":
			return actionsLeft.containsKey(p[3]) ? reply(0, map("Actions", map("Device", "" + actionsLeft.get(p[3])))) : reply(13, null);
		case "device/SendCommand": return locate(p[3]);
		case "device/GetAssetHistory": return history(p[3], p[4], p[5]);
		case "account/GetSubAccounts": {
			List<Object> found = new ArrayList<>();
			for (String[] a : accounts)
				if (a[2].equals(p[3]))
					found.add(map("Id", a[0], "Name", a[1], "SubAccounts", find(accounts, 2, a[0]) != null ? "yes" : "no"));
			return reply(0, map("Accounts", found));
		}
		case "account/Search": {
			List<Object> found = new ArrayList<>();
			for (String[] a : accounts)
				if (within(a[0], p[6]) && !a[0].equals(p[6]) && a[1].toLowerCase().contains(p[3].toLowerCase()))
					found.add(map("Id", a[0], "Name", a[1]));
			return reply(0, map("Page", map("Total", "" + found.size()), "Accounts", found.subList(0, Math.min(found.size(), Integer.parseInt(p[4])))));
		}
		default: return reply(49, null);
		}
	}

	Object login(Map<String, String> form) {
		String[] u = user(form.get("username"));
		if (u == null || !u[1].equals(form.get("password")))
			return reply(5, null);
		String session = UUID.randomUUID().toString();
		sessions.put(session, u[0]);
		return reply(0, map("SessionID", session, "User", map("Id", u[2], "AccountId", u[3], "FirstName", u[4], "UserName", u[0], "AccountName", find(accounts, 0, u[3])[1])));
	}

	Object devices(String name, String filter, String accountId) {
		List<Object> found = new ArrayList<>();
		for (String[] v : vehicles) {
			if (!v[2].equals(accountId) || (filter.equals("ActiveWithAsset") && !v[4].equals("Active"))
					|| (!name.equals("null") && !v[3].toLowerCase().contains(name.toLowerCase())))
				continue;
			Map<String, Object> d = map("Id", v[0], "DeviceId", v[1], "Name", v[3], "Status", v[4], "LastKnownHeading", v[5],
					"GeoPosition", v[6] + "/" + v[7], "Address", v[8], "AirId", v[9], "ESN", v[10], "InstallDate", v[11]);
			d.putAll(map("UninstallDate", v[12], "CustomerName", v[13], "Description", v[14],
					"AvailActions", Collections.singletonList(map("Name", "Locate", "ConfigCost", v[15]))));
			found.add(d);
		}
		return reply(0, map("Page", map("Total", "" + found.size()), "Devices", found.subList(0, Math.min(found.size(), 50))));
	}

	Object locate(String deviceId) {
		String[] v = find(vehicles, 1, deviceId);
		if (v == null)
			return reply(13, null);
		int cost = Integer.parseInt(v[15]);
		if (actionsLeft.get(deviceId) < cost || actionsLeft.get(deviceId) == 0)
			return reply(11, null);
		actionsLeft.put(deviceId, actionsLeft.get(deviceId) - cost);
		return reply(0, map("Device", map("Address", v[8], "Latitude", v[6], "Longitude", v[7], "Heading", v[5])));
	}

	Object history(String assetId, String from, String to) {
		LocalDateTime start = LocalDateTime.parse(from, DATE), end = LocalDateTime.parse(to, DATE);
		List<String[]> rows = new ArrayList<>();
		for (String[] h : history) {
			LocalDateTime at = LocalDateTime.parse(h[2], DATE);
			if (h[0].equals(assetId) && !at.isBefore(start) && !at.isAfter(end))
				rows.add(h);
		}
		rows.sort((a, b) -> b[2].compareTo(a[2]));
		List<Object> found = new ArrayList<>();
		for (String[] h : rows)
			found.add(map("Date", h[2], "Latitude", h[3], "Longitude", h[4], "Address", h[5]));
		return reply(0, map("Page", map("Total", "" + found.size()), "History", found));
	}

	boolean within(String accountId, String topId) {
		for (String id = accountId; id != null && !id.equals("0"); id = find(accounts, 0, id)[2])
			if (id.equals(topId))
				return true;
		return false;
	}

	String[] user(String name) {
		return find(users, 0, name);
	}

	static String[] find(List<String[]> rows, int column, String value) {
		for (String[] r : rows)
			if (r[column].equals(value))
				return r;
		return null;
	}

	static String cookie(HttpExchange ex) {
		for (String header : ex.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList()))
			for (String c : header.split(";"))
				if (c.trim().startsWith("kohanasession="))
					return c.trim().substring("kohanasession=".length());
		return "";
	}

	static Map<String, String> form(String body) {
		Map<String, String> values = new HashMap<>();
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2)
				values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
		}
		return values;
	}

	static Map<String, Object> reply(int status, Object results) {
		Map<String, Object> summary = map("StatusCode", "" + status, "ErrorMessage", status == 0 ? "" : "Status " + status);
		Map<String, Object> ret = map("ResponseSummary", summary);
		if (results != null)
			ret.put("Results", results);
		return map("Return", ret);
	}

	static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2)
			m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	static String json(Object o) {
		if (o instanceof Map) {
			StringBuilder sb = new StringBuilder("{");
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
				sb.append(sb.length() > 1 ? "," : "").append(json(e.getKey())).append(':').append(json(e.getValue()));
			return sb.append('}').toString();
		}
		if (o instanceof List) {
			StringBuilder sb = new StringBuilder("[");
			for (Object e : (List<?>) o)
				sb.append(sb.length() > 1 ? "," : "").append(json(e));
			return sb.append(']').toString();
		}
		return "\"" + o.toString().replace("\\", "\\\\").replace("\"", "\\\"").replace("\t", "\\t") + "\"";
	}
}
