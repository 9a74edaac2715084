/*
 * Stand-in for the app's backend, which can't be had: answers http://<address>/channel/client/<endpoint>
 * with JSON computed from the request and from data.json, on the JDK's HTTP server.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ClerkServer {
	interface Endpoint {
		Object answer(Req r);
	}

	/** One request: its parameters (query and form) and the base URL it came in on. */
	static final class Req {
		final Map<String, String> p;
		final String base;

		Req(Map<String, String> p, String base) {
			this.p = p;
			this.base = base;
		}

		String get(String key) {
			String v = p.get(key);
			return v == null ? "" : v.trim();
		}

		int num(String key, int def) {
			try {
				return Integer.parseInt(get(key));
			} catch (NumberFormatException e) {
				return def;
			}
		}

		String staff() {
			return get("staffPhone");
		}
	}

	private static final Gson GSON = new Gson();
	private final HttpServer http;
	private final ExecutorService pool;
	private final Map<String, Endpoint> endpoints = new HashMap<>();
	final JsonObject data;
	final Map<String, Map<String, String>> clerks = new LinkedHashMap<>();
	final Map<String, Set<String>> collections = new HashMap<>();
	private final Map<String, String> pending = new HashMap<>();
	private final Map<String, String> sent = new HashMap<>();
	private final List<Map<String, String>> registrations = new ArrayList<>();
	private final Map<String, String> pushChannels = new HashMap<>();
	private final List<String> preLogs = new ArrayList<>();
	private final Random random = new SecureRandom();

	private ClerkServer(int port) throws IOException {
		data = JsonParser.parseReader(new InputStreamReader(resource("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
		for (Map<String, String> c : GSON.<List<Map<String, String>>>fromJson(data.get("clerks"), new TypeToken<List<LinkedHashMap<String, String>>>() {}.getType())) {
			clerks.put(c.get("phone"), c);
		}
		collections.putAll(GSON.<Map<String, Set<String>>>fromJson(data.get("collections"), new TypeToken<Map<String, LinkedHashSet<String>>>() {}.getType()));
		routes();
		pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/channel/", this::handle);
		http.setExecutor(pool);
		http.start();
	}

	public static ClerkServer start(int port) {
		try {
			return new ClerkServer(port);
		} catch (IOException e) {
			throw new IllegalStateException("stub server could not start on port " + port, e);
		}
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public String getAddress() {
		return "127.0.0.1:" + getPort();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** The last code sent to this phone, or null. */
	public synchronized String lastSmsCode(String phone) {
		return sent.get(phone);
	}

	/** A copy of the clerk registered with this phone, or null. */
	public synchronized Map<String, String> clerk(String phone) {
		Map<String, String> c = clerks.get(phone);
		return c == null ? null : new LinkedHashMap<>(c);
	}

	/** The registrations received, in order, each with its form fields and "type". */
	public synchronized List<Map<String, String>> registrations() {
		return new ArrayList<>(registrations);
	}

	/** The push channel id saved for a clerk's phone (or a device's imei), or null. */
	public synchronized String pushChannel(String key) {
		return pushChannels.get(key);
	}

	/** The pre-logs received, in order, each as "staffPhone:flag". */
	public synchronized List<String> preLogs() {
		return new ArrayList<>(preLogs);
	}

	public static void main(String[] args) throws InterruptedException {
		ClerkServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8083);
		System.out.println("stub server at http://" + server.getAddress() + "/channel/client/");
		Thread.currentThread().join();
	}

	private void routes() {
		on("user/loginSms", this::loginSms);
		on("user/login", this::login);
		on("user/staffNLogin", this::passwordLogin);
		on("product/queryAllProduct", this::queryAllProduct);
		on("hd/startImage", this::guides);
		on("check/homeModel", this::homeModel);
		on("activity/homeAct", this::banners);
		on("hd/newActFlag", this::newActFlag);
		on("user/reLoadUserInfo", this::reloadUserInfo);
		on("check/checkVersion", this::checkVersion);
		on("psn/saveChannelId", this::saveChannelId);
		on("psn/preLog", this::preLog);
		on("user/staffRegSms", r -> regSms(r, "dyStaff", "1", "该号码已注册店员，请直接登录"));
		on("user/wdStaffRegSms", r -> regSms(r, "wdStaff", "3", "该号码已开通微店，请直接登录"));
		on("psn/isCorrectNum", this::isCorrectNum);
		on("user/staffReg", this::staffReg);
		on("user/wdStaffReg", this::wdStaffReg);
		on("user/staffNReg", this::staffNReg);
		on("user/getCityList", r -> ok("list", list(data.getAsJsonArray("cities"), r)));
		on("psn/queryCity", this::queryCity);
		HomeEndpoints.register(this);
		ProductEndpoints.register(this);
		DetailEndpoints.register(this);
		RecommendEndpoints.register(this);
		CentreEndpoints.register(this);
		ServiceEndpoints.register(this);
		SettingEndpoints.register(this);
	}

	void on(String name, Endpoint e) {
		endpoints.put(name, e);
	}

	// ---- HTTP plumbing ----

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String host = ex.getRequestHeaders().getFirst("Host");
			String base = "http://" + (host == null ? getAddress() : host) + "/channel";
			if (path.startsWith("/channel/img/")) {
				InputStream in = path.matches("/channel/img/[a-z0-9_-]+\\.png") ? ClerkServer.class.getResourceAsStream("/stubserver/" + path.substring(13)) : null;
				send(ex, in == null ? 404 : 200, "image/png", in == null ? new byte[0] : readAll(in));
			} else if (path.startsWith("/channel/act/")) {
				Map<String, String> act = find("activities", "ACTID", path.substring(13));
				String html = act == null ? "<html><body>活动不存在</body></html>" : "<html><head><meta charset=\"utf-8\"><title>" + act.get("ACTNAME")
						+ "</title></head><body><h1>" + act.get("ACTNAME") + "</h1><p>" + act.get("DESC") + "</p><p>" + act.get("STARTTIME")
						+ " ~ " + act.get("ENDTIME") + "</p></body></html>";
				send(ex, act == null ? 404 : 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
			} else {
				String name = path.startsWith("/channel/client/") ? path.substring(16).replaceAll("\\.action$", "") : "";
				Endpoint e = endpoints.get(name);
				Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
				params.putAll(parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
				Object answer;
				synchronized (this) {
					answer = e == null ? fail("unknown endpoint " + name) : e.answer(new Req(params, base));
				}
				send(ex, e == null ? 404 : 200, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "application/json;charset=UTF-8", GSON.toJson(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> parse(String query) {
		Map<String, String> map = new HashMap<>();
		if (query == null || query.isEmpty()) { return map; }
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			try {
				map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			} catch (IOException | IllegalArgumentException e) {
				// a malformed pair is left out
			}
		}
		return map;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	private static InputStream resource(String name) throws IOException {
		InputStream in = ClerkServer.class.getResourceAsStream("/stubserver/" + name);
		if (in == null) { throw new IOException("missing resource /stubserver/" + name); }
		return in;
	}

	// ---- answer helpers ----

	static Map<String, Object> map(Object... keyValues) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			m.put((String) keyValues[i], keyValues[i + 1]);
		}
		return m;
	}

	static Map<String, Object> ok(Object... keyValues) {
		Map<String, Object> m = map("flag", "1");
		m.putAll(map(keyValues));
		return m;
	}

	static Map<String, Object> fail(String msg) {
		return map("flag", "0", "msg", msg);
	}

	static Map<String, String> strings(JsonObject o) {
		Map<String, String> m = new LinkedHashMap<>();
		for (Map.Entry<String, JsonElement> e : o.entrySet()) {
			m.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
		}
		return m;
	}

	/** A data row as answered: "img" becomes IMAGEURL, an ACTID link becomes a page URL. */
	static Map<String, Object> row(JsonObject o, Req r) {
		Map<String, Object> m = new LinkedHashMap<>(strings(o));
		Object img = m.remove("img");
		if (img != null) { m.put("IMAGEURL", r.base + "/img/" + img); }
		return m;
	}

	static List<Map<String, Object>> list(JsonArray array, Req r) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (JsonElement e : array) {
			rows.add(row(e.getAsJsonObject(), r));
		}
		return rows;
	}

	static <T> List<T> page(List<T> items, Req r) {
		int size = Math.max(1, r.num("pageSize", 10));
		int from = (Math.max(1, r.num("currPage", 1)) - 1) * size;
		return from >= items.size() ? Collections.<T>emptyList() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
	}

	Map<String, String> find(String array, String key, String value) {
		for (JsonElement e : data.getAsJsonArray(array)) {
			if (value.equals(e.getAsJsonObject().get(key).getAsString())) { return strings(e.getAsJsonObject()); }
		}
		return null;
	}

	static boolean isPhone(String s) {
		return s.matches("1\\d{10}");
	}

	void issueCode(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		pending.put(phone, code);
		sent.put(phone, code);
	}

	/** True when the code is the one pending for this phone; a matched code is used up. */
	boolean takeCode(String phone, String code) {
		return !code.isEmpty() && code.equals(pending.get(phone)) && pending.remove(phone) != null;
	}

	/** The login answer (ResultLogin / ResultWDRegister keys) for a clerk. */
	private static Map<String, Object> loginAnswer(Map<String, String> c, String msg) {
		Map<String, Object> m = ok("msg", msg, "staffPhone", c.get("phone"), "channelId", c.get("channelId"));
		for (String k : new String[] { "wdStaff", "dyStaff", "dzStaff", "isCanCheck", "isCanFinalReg" }) {
			m.put(k, c.containsKey(k) ? c.get(k) : "");
		}
		m.put("send", c.containsKey("send") ? c.get("send") : "0");
		m.put("url", c.containsKey("url") ? c.get("url") : "");
		return m;
	}

	/** The clerk with this phone, made (with no roles) when there is none. */
	private Map<String, String> clerkFor(String phone, String channelId, String cityId) {
		Map<String, String> c = clerks.get(phone);
		if (c == null) {
			String[] kv = { "phone", phone, "channelId", channelId, "cityId", cityId, "wdStaff", "", "dyStaff", "", "dzStaff", "", "isCanCheck", "0", "isCanFinalReg", "0" };
			c = new LinkedHashMap<>();
			for (int i = 0; i < kv.length; i += 2) { c.put(kv[i], kv[i + 1]); }
			clerks.put(phone, c);
		}
		return c;
	}

	private void record(String type, Req r, String... keys) {
		Map<String, String> reg = new LinkedHashMap<>();
		reg.put("type", type);
		for (String k : keys) {
			reg.put(k, r.get(k));
		}
		registrations.add(reg);
	}

	private static String missing(Req r, String... keys) {
		for (String k : keys) {
			if (r.get(k).isEmpty()) { return k; }
		}
		return null;
	}

	// ---- login ----

	private Object loginSms(Req r) {
		String phone = r.get("msisdn");
		if (phone.isEmpty()) { return fail("请输入手机号码"); }
		if (!clerks.containsKey(phone)) { return fail("该号码尚未注册，请先注册"); }
		issueCode(phone);
		return ok("msg", "验证码已发送至" + phone);
	}

	private Object login(Req r) {
		String phone = r.get("msisdn");
		if (phone.isEmpty() || r.get("smsRand").isEmpty()) { return fail(phone.isEmpty() ? "请输入手机号码" : "请输入验证码"); }
		Map<String, String> c = clerks.get(phone);
		if (c == null) { return fail("该号码尚未注册，请先注册"); }
		if (!takeCode(phone, r.get("smsRand"))) { return fail("验证码错误"); }
		return loginAnswer(c, "登录成功");
	}

	private Object passwordLogin(Req r) {
		String phone = r.get("msisdn");
		if (phone.isEmpty() || r.get("passWd").isEmpty()) { return fail(phone.isEmpty() ? "请输入手机号码" : "请输入密码"); }
		Map<String, String> c = clerks.get(phone);
		if (c == null || c.get("password") == null) { return fail("该号码尚未注册，请先注册"); }
		if (!c.get("password").equals(r.get("passWd"))) { return fail("密码错误"); }
		return loginAnswer(c, "登录成功");
	}

	// ---- registration ----

	private Object regSms(Req r, String role, String value, String taken) {
		String phone = r.get("msisdn");
		if (!isPhone(phone)) { return fail(phone.isEmpty() ? "请输入手机号码" : "请输入正确的手机号码"); }
		Map<String, String> c = clerks.get(phone);
		if (c != null && value.equals(c.get(role))) { return fail(taken); }
		issueCode(phone);
		return ok("msg", "验证码已发送至" + phone);
	}

	private Object isCorrectNum(Req r) {
		String phone = r.get("msisdn");
		if (!isPhone(phone)) { return fail("请输入正确的手机号码"); }
		if (clerks.containsKey(phone) && "1".equals(clerks.get(phone).get("dyStaff"))) { return fail("该号码已注册店员，请直接登录"); }
		return ok("msg", "号码" + phone + "可以注册，请获取短信验证码后填写资料");
	}

	private Object staffReg(Req r) {
		String[] keys = { "msisdn", "channelCode", "bankName", "bankAccount", "bankHolder", "cellPhone", "smsRand" };
		String empty = missing(r, "msisdn", "bankName", "bankAccount", "bankHolder", "cellPhone", "smsRand");
		if (empty != null) { return fail("请填写完整的注册资料：" + empty); }
		String phone = r.get("msisdn");
		String channelId = r.get("channelCode").isEmpty() ? data.get("defaultChannelId").getAsString() : r.get("channelCode");
		Map<String, String> channel = find("channels", "channelId", channelId);
		if (channel == null) { return fail("渠道编码不存在"); }
		if (clerks.containsKey(phone) && "1".equals(clerks.get(phone).get("dyStaff"))) { return fail("该号码已注册店员，请直接登录"); }
		if (!takeCode(phone, r.get("smsRand"))) { return fail("验证码错误"); }
		Map<String, String> c = clerkFor(phone, channelId, channel.get("cityId"));
		c.put("dyStaff", "1");
		c.put("channelId", channelId);
		record("staff", r, keys);
		return ok("msg", "注册成功", "channelId", channelId, "staffPhone", phone);
	}

	private Object wdStaffReg(Req r) {
		String phone = r.get("msisdn");
		if (phone.isEmpty() || r.get("smsRand").isEmpty()) { return fail(phone.isEmpty() ? "请输入手机号码" : "请输入验证码"); }
		if (clerks.containsKey(phone) && "3".equals(clerks.get(phone).get("wdStaff"))) { return fail("该号码已开通微店，请直接登录"); }
		if (!takeCode(phone, r.get("smsRand"))) { return fail("验证码错误"); }
		Map<String, String> c = clerkFor(phone, phone, "");
		c.put("wdStaff", "3");
		record("wd", r, "msisdn");
		return loginAnswer(c, "注册成功");
	}

	private Object staffNReg(Req r) {
		String empty = missing(r, "msisdn", "passWd", "rePasswd", "cityId", "mobilePhone");
		if (empty != null) { return fail("请填写完整的注册资料：" + empty); }
		String phone = r.get("msisdn");
		if (r.get("passWd").length() < 6) { return fail("密码至少6位"); }
		if (!r.get("passWd").equals(r.get("rePasswd"))) { return fail("两次输入的密码不一致"); }
		if (find("cities", "CITY_ID", r.get("cityId")) == null) { return fail("城市不存在"); }
		if (!isPhone(r.get("mobilePhone"))) { return fail("请输入正确的推荐人手机号码"); }
		if (clerks.containsKey(phone)) { return fail("该号码已注册，请直接登录"); }
		Map<String, String> c = clerkFor(phone, phone, r.get("cityId"));
		c.put("wdStaff", "3");
		c.put("password", r.get("passWd"));
		record("nmp", r, "msisdn", "province", "cityId", "mobilePhone");
		return loginAnswer(c, "注册成功");
	}

	private Object queryCity(Req r) {
		Map<String, String> c = clerks.get(r.staff());
		Map<String, String> city = c == null ? null : find("cities", "CITY_ID", c.get("cityId"));
		if (city == null) { return fail(c == null ? "请先登录" : "未找到所在城市"); }
		return ok("CITY_ID", Integer.parseInt(city.get("CITY_ID")), "CITY_NAME", city.get("CITY_NAME"));
	}

	// ---- products ----

	private static final String[][] FLAGS = { { "isNew", "ISNEW" }, { "isTop", "ISTOP" }, { "isShare", "ISSHARE" }, { "isZero", "ISZERO" } };

	private Object queryAllProduct(Req r) {
		String type = r.get("cproType");
		boolean allTypes = type.isEmpty() || "0".equals(type);
		if ("1".equals(r.get("isSubType"))) {
			List<Map<String, Object>> types = new ArrayList<>();
			for (Map<String, Object> t : list(data.getAsJsonArray("productTypes"), r)) {
				if (allTypes || ((String) t.get("ID")).startsWith(type + "-")) { types.add(t); }
			}
			return ok("count", String.valueOf(types.size()), "list", types);
		}
		String keyword = r.get("productName").toLowerCase();
		List<Map<String, Object>> hits = new ArrayList<>();
		for (Map<String, Object> p : list(data.getAsJsonArray("products"), r)) {
			boolean match = (allTypes || type.equals(p.get("CPROTYPE"))) && ((String) p.get("PRODUCTNAME")).toLowerCase().contains(keyword)
					&& (r.get("subType").isEmpty() || r.get("subType").equals(p.get("WPROTYPE")));
			for (String[] f : FLAGS) {
				match &= r.get(f[0]).isEmpty() || r.get(f[0]).equals(p.get(f[1]));
			}
			if (match) {
				DetailEndpoints.mark(this, r, p);
				hits.add(p);
			}
		}
		hits.sort((a, b) -> ((String) b.get("ISTOP")).compareTo((String) a.get("ISTOP")));
		for (int i = 0; i < hits.size(); i++) {
			hits.get(i).put("ROWNUM_", String.valueOf(i + 1));
		}
		return ok("count", String.valueOf(hits.size()), "list", page(hits, r));
	}

	// ---- start path ----

	private String actUrl(Map<String, Object> m, Req r) {
		Object act = m.remove("ACTID");
		return act == null ? (m.containsKey("URL") ? (String) m.get("URL") : "") : r.base + "/act/" + act;
	}

	private Object guides(Req r) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> g : list(data.getAsJsonArray("guides"), r)) {
			rows.add(map("IMAGE", g.get("IMAGEURL"), "URL", actUrl(g, r)));
		}
		return ok("list", rows);
	}

	private Object banners(Req r) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> b : list(data.getAsJsonArray("banners"), r)) {
			b.put("ACTURL", actUrl(b, r));
			rows.add(b);
		}
		return ok("msg", "", "list", rows);
	}

	private Object homeModel(Req r) {
		return ok("model", list(data.getAsJsonArray("home"), r));
	}

	private Object newActFlag(Req r) {
		String flag = "0";
		String name = "";
		for (JsonElement e : data.getAsJsonArray("activities")) {
			Map<String, String> a = strings(e.getAsJsonObject());
			if ("1".equals(a.get("ISNEW"))) {
				flag = a.get("ACTID");
				name = a.get("ACTNAME");
			}
		}
		return ok("list", Collections.singletonList(map("FLAG", flag, "MENU", "活动", "MENU_DESC", name)));
	}

	private Object reloadUserInfo(Req r) {
		Map<String, String> c = clerks.get(r.staff());
		if (c == null) { return fail("请先登录"); }
		Map<String, Object> m = loginAnswer(c, "");
		m.keySet().retainAll(Arrays.asList("flag", "msg", "wdStaff", "dyStaff", "dzStaff", "isCanCheck", "isCanFinalReg"));
		return m;
	}

	private static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(part(x, i), part(y, i));
			if (d != 0) { return d; }
		}
		return 0;
	}

	private static int part(String[] version, int i) {
		String digits = i < version.length ? version[i].replaceAll("\\D", "") : "";
		return digits.isEmpty() || digits.length() > 9 ? 0 : Integer.parseInt(digits);
	}

	/** flag "2" offers the newest version in data.json when it is newer than the request's version, else "1". */
	private Object checkVersion(Req r) {
		JsonArray versions = data.getAsJsonArray("versions");
		Map<String, String> v = strings(versions.get(versions.size() - 1).getAsJsonObject());
		boolean newer = compareVersions(v.get("version"), r.get("version")) > 0;
		Map<String, Object> m = ok("msg", newer ? "发现新版本" + v.get("version") : "已是最新版本");
		m.putAll(v);
		m.put("urltype", v.get("urltype").isEmpty() ? "" : r.base + "/client/" + v.get("urltype"));
		m.put("flag", newer ? "2" : "1");
		return m;
	}

	private Object saveChannelId(Req r) {
		String id = r.get("baidu_channel_id");
		String key = r.staff().isEmpty() ? r.get("imei") : r.staff();
		if (id.isEmpty() || key.isEmpty()) { return fail(id.isEmpty() ? "推送通道号为空" : "缺少号码或设备号"); }
		pushChannels.put(key, id);
		return ok("msg", "保存成功");
	}

	/** succ "1" for a registered clerk, whose pre-log is kept, "4" (check failed) otherwise. */
	private Object preLog(Req r) {
		if (!clerks.containsKey(r.staff())) { return ok("succ", "4"); }
		preLogs.add(r.staff() + ":" + r.get("flag"));
		return ok("succ", "1");
	}
}
