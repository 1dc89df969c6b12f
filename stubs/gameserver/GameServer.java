// Stand-in for the game's server, for local runs and tests only. It keeps every table in memory
// (nothing is written to disk) and answers the app's form-encoded POSTs: parameter "a" names the
// action, the answer is UTF-8 text lines, line 1 is a status ("0" = done), and each further line
// is one row with tab-separated fields. As a licence server it always refuses.
// Run: java stubs/gameserver/GameServer.java 8765, then set the app's PHPPath to http://127.0.0.1:8765/
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameServer {
	static class Res { String nick, country, city, sex; int score; }
	static class Acc { String pw, email, city, country1, country2, sex, dateR, r01, r02, r03, lic1, lic2; int r04, r05, r06; }
	static class Rec { String nick; double rating; int kon, konL, score, best, sessions, r1, r2; }

	// tables 2 (local players) and 3 (accounts), each kept sorted by score, best first
	final Map<Integer, List<Res>> tables = new HashMap<>();
	final Map<String, Acc> accs = new LinkedHashMap<>();
	final Map<String, Map<String, Rec>> games = new HashMap<>(); // gameId -> nick -> record
	long launches, installs, likes; String lastLike = "-"; final long[] sums = new long[5];
	int price = 100; // the cabinet offers the online licence at this price; UsersSaveLics still refuses it
	boolean ads = false;
	String linkPay = "https://example.com/pay", linkThanks = "https://example.com/thanks";

	public static HttpServer start(int port) throws java.io.IOException {
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		GameServer g = new GameServer();
		s.createContext("/", g::handle);
		s.start();
		return s;
	}

	public static void main(String[] args) throws Exception {
		HttpServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
		System.out.println("Game server stand-in on http://127.0.0.1:" + s.getAddress().getPort() + "/");
	}

	void handle(HttpExchange x) throws java.io.IOException {
		String ans;
		try {
			Map<String, String> p = new HashMap<>();
			String q = x.getRequestURI().getRawQuery();
			form(p, q == null ? "" : q);
			InputStream in = x.getRequestBody(); ByteArrayOutputStream bo = new ByteArrayOutputStream();
			byte[] b = new byte[4096]; int n;
			while ((n = in.read(b)) > 0 && bo.size() < 65536) bo.write(b, 0, n);
			form(p, bo.toString(StandardCharsets.UTF_8));
			String h = x.getRequestHeaders().getFirst("Host");
			p.put("_host", h == null ? "" : h);
			ans = answer(p);
		} catch (RuntimeException e) { ans = "9"; }
		byte[] out = ans.getBytes(StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		x.sendResponseHeaders(200, out.length);
		try (OutputStream os = x.getResponseBody()) { os.write(out); }
	}

	static void form(Map<String, String> p, String s) {
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
	}

	static String s(Map<String, String> p, String k) { return p.getOrDefault(k, "").replaceAll("[\t\r\n]", " "); }
	static int i(Map<String, String> p, String k) { return Integer.parseInt(s(p, k).trim()); }

	List<Res> table(Map<String, String> p, String a) {
		int t = a.startsWith("ServerWrite") ? (a.endsWith("Ac") ? 3 : 2) : i(p, "t");
		if (t != 2 && t != 3) throw new IllegalArgumentException("table " + t);
		return tables.computeIfAbsent(t, k -> new ArrayList<>());
	}

	// the account named by nick/pw, or null when unknown or the password is wrong
	Acc acc(Map<String, String> p) { Acc u = accs.get(s(p, "nick")); return u != null && u.pw.equals(s(p, "pw")) ? u : null; }

	synchronized String answer(Map<String, String> p) {
		String a = s(p, "a");
		StringBuilder o = new StringBuilder("0");
		switch (a) {
			case "ServerWriteRes": case "ServerWriteResAc": {
				List<Res> t = table(p, a);
				Res r = new Res(); r.nick = s(p, "nick"); r.country = s(p, "country"); r.city = s(p, "city"); r.sex = s(p, "sex"); r.score = i(p, "score");
				int place = 1;
				for (Res e : t) if (e.score >= r.score) place++;
				t.add(place - 1, r);
				return o.append('\n').append(place).append('\t').append(t.size()).toString();
			}
			case "ServerReadKols": return o.append('\n').append(table(p, a).size()).toString();
			case "ServerReadTop10": {
				List<Res> t = table(p, a);
				for (int k = 0; k < t.size() && k < 10; k++) { Res r = t.get(k); o.append('\n').append(k + 1).append('\t').append(r.sex).append('\t').append(r.nick).append('\t').append(r.country).append('\t').append(r.city).append('\t').append(r.score); }
				return o.toString();
			}
			case "ServerWriteStat1": launches += i(p, "n"); installs += i(p, "nw"); return "0";
			case "ServerWriteStat2": likes += i(p, "n"); if (!s(p, "name").trim().isEmpty()) lastLike = s(p, "name"); return "0";
			case "ServerWriteStat3": for (int k = 1; k <= 4; k++) sums[k] += i(p, "s" + k); return "0";
			case "ServerReadStat":
				return o.append('\n').append(launches).append('\t').append(installs).append('\t').append(likes).append('\t').append(lastLike)
						.append('\t').append(sums[1]).append('\t').append(sums[2]).append('\t').append(sums[3]).append('\t').append(sums[4]).toString();
			case "UsersCreateAc": {
				String nick = s(p, "nick");
				if (nick.trim().isEmpty() || s(p, "pw").isEmpty()) return "2";
				if (accs.containsKey(nick)) return "1";
				Acc u = new Acc(); u.pw = s(p, "pw"); u.email = s(p, "email"); u.city = s(p, "city"); u.country1 = s(p, "country1"); u.country2 = s(p, "country2");
				u.sex = s(p, "sex"); u.dateR = s(p, "dater"); u.r01 = s(p, "r01"); u.r02 = s(p, "r02"); u.r03 = s(p, "r03");
				u.lic1 = u.lic2 = "N".repeat(80); // licences are never granted here
				accs.put(nick, u);
				return "0";
			}
			case "UsersReadKolAc": return o.append('\n').append(accs.size()).toString();
			case "ReadLinkWT": case "ReadLinkStat": // the path this server is reached at
				return o.append('\n').append(s(p, "_host").isEmpty() ? "" : "http://" + s(p, "_host") + "/").toString();
			case "ReadShowAdv": return o.append('\n').append(ads ? 1 : 0).toString();
			case "ReadPay": return o.append('\n').append(price).append('\t').append(linkPay).append('\t').append(linkThanks).toString();
			case "ReadDemo": return o.append('\n').append(s(p, "n")).toString(); // never the "yes" key: no longer freeware
			case "UsersSaveLics": return "3"; // refused
			case "UsersReadPlace": {
				double r = Double.parseDouble(s(p, "rating").trim()); int place = 1;
				for (Rec e : games.getOrDefault(s(p, "gid"), Map.of()).values()) if (e.rating > r) place++;
				return o.append('\n').append(place).toString();
			}
			case "UsersReadTop10": {
				List<Rec> l = new ArrayList<>(games.getOrDefault(s(p, "gid"), Map.of()).values());
				l.sort((u, v) -> Double.compare(v.rating, u.rating));
				for (int k = 0; k < l.size() && k < 10; k++) {
					Rec r = l.get(k); Acc u = accs.get(r.nick);
					o.append('\n').append(r.nick).append('\t').append(u.country1).append('\t').append(u.sex).append('\t').append(u.city).append('\t').append(r.rating);
				}
				return o.toString();
			}
		}
		// the rest need a valid nick and password
		Acc u = acc(p);
		if (u == null) return a.startsWith("Users") ? "1" : "9";
		switch (a) {
			case "UsersReadAc":
				return o.append('\n').append(String.join("\t", u.email, u.city, u.country1, u.country2, u.sex, u.dateR, u.r01, u.r02, u.r03,
						"" + u.r04, "" + u.r05, "" + u.r06)).toString();
			case "UsersReadDiDs": return o.append('\n').append(u.r04).toString();
			case "UsersSaveDiDs": {
				int d = i(p, "d");
				if ((long) u.r04 + d < 0 || (long) u.r04 + d > Integer.MAX_VALUE) return "4";
				u.r04 += d;
				return o.append('\n').append(u.r04).toString();
			}
			case "UsersReadLics": return o.append('\n').append(i(p, "h") == 2 ? u.lic2 : u.lic1).toString();
			case "UsersReadGameCARDS": {
				Rec r = games.getOrDefault(s(p, "gid"), Map.of()).get(s(p, "nick"));
				if (r == null) r = new Rec(); // a first read gives a fresh record; it is stored on save
				return o.append('\n').append(r.kon).append('\t').append(r.rating).append('\t').append(r.konL).append('\t').append(r.score)
						.append('\t').append(r.best).append('\t').append(r.sessions).append('\t').append(r.r1).append('\t').append(r.r2).toString();
			}
			case "UsersSaveGameCARDS": {
				Rec r = new Rec(); r.nick = s(p, "nick"); r.kon = i(p, "kon"); r.rating = Double.parseDouble(s(p, "rating").trim());
				if (Double.isNaN(r.rating) || Double.isInfinite(r.rating)) return "2";
				r.konL = i(p, "konl"); r.score = i(p, "score"); r.best = i(p, "best"); r.sessions = i(p, "sessions"); r.r1 = i(p, "r1"); r.r2 = i(p, "r2");
				games.computeIfAbsent(s(p, "gid"), k -> new LinkedHashMap<>()).put(r.nick, r);
				return "0";
			}
		}
		return "9";
	}
}
