package stubserver;

import static stubserver.StubServer.map;
import static stubserver.StubServer.now;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import stubserver.StubServer.Data;
import stubserver.StubServer.Json;
import stubserver.StubServer.Reply;

/**
 * The maker's panel: a multipart POST whose one field, "data", holds the Base64 of a flat JSON object; its
 * "helper_name" picks the answer, a JSON object whose entries stand under "BINGE4K_APP". An entry holding
 * "success" is a status record with its message in "MSG".
 */
final class Panel {
    private Panel() {
    }

    /** iptv: this server's plain-HTTP address, which "{server}" in the data stands for. */
    static Reply api(Data data, byte[] body, String type, String iptv) {
        String field = multipartField(body, type, "data");
        if (field == null) return answer(status("0", "Missing data field"));
        Map<String, String> req = Json.readFlat(new String(Base64.getMimeDecoder().decode(field.trim()), StandardCharsets.UTF_8));
        switch (req.getOrDefault("helper_name", "")) {
            case "get_device_user": return answer(accounts(data, "devices.tsv", "device_id", req.get("device_id"), iptv));
            case "get_activation_code": return answer(accounts(data, "codes.tsv", "activation_code", req.get("activation_code"), iptv));
            case "get_poster": return answer(posters(data, req.get("poster_type")));
            case "get_trial": return answer(trial(data, req.get("device_id"), false, iptv));
            case "add_trial": return answer(trial(data, req.get("device_id"), true, iptv));
            case "get_config": return answer(config(data, iptv));
            case "post_report":
                System.out.println("[stub] report from " + req.get("user_name") + ": " + req.get("report_title") + " / " + req.get("report_msg"));
                return answer(status("1", "Report sent"));
            default: return answer(status("0", "Unknown helper"));
        }
    }

    static Reply answer(List<Object> entries) {
        return Reply.json(map("BINGE4K_APP", entries));
    }

    static List<Object> status(String success, String msg) {
        List<Object> out = new ArrayList<>();
        out.add(map("success", success, "MSG", msg));
        return out;
    }

    /**
     * What the launcher loads at start: the flags and settings of config.tsv, the DNS lists, the refused
     * server addresses, the notifications (dated from their age in days) and the update offer.
     */
    static List<Object> config(Data data, String iptv) {
        Map<String, Object> c = new LinkedHashMap<>();
        for (Map<String, String> row : data.rows("config.tsv")) c.put(row.get("key"), row.get("value"));
        List<Object> xui = new ArrayList<>(), stream = new ArrayList<>(), blacklist = new ArrayList<>(), notes = new ArrayList<>();
        for (Map<String, String> d : data.rows("dns.tsv")) {
            Map<String, Object> dns = map("title", d.get("title"), "url", d.get("url").replace("{server}", iptv));
            ("xui".equals(d.get("type")) ? xui : "stream".equals(d.get("type")) ? stream : blacklist).add(dns);
        }
        for (Map<String, String> n : data.rows("notifications.tsv")) {
            long at = now() - Long.parseLong(n.get("days_ago")) * 86400L;
            notes.add(map("title", n.get("title"), "subtitle", n.get("subtitle"), "date", StubServer.date(at).substring(0, 10), "content", n.get("content")));
        }
        c.put("dns_xui", xui);
        c.put("dns_stream", stream);
        c.put("blacklist", blacklist);
        c.put("notifications", notes);
        List<Object> out = new ArrayList<>();
        out.add(c);
        return out;
    }

    /** The accounts linked to a device id or an activation code; "{server}" in dns_base is this server. */
    static List<Object> accounts(Data data, String file, String key, String value, String base) {
        List<Object> out = new ArrayList<>();
        if (value == null || value.isEmpty()) return status("0", "Missing " + key);
        int id = 0;
        for (Map<String, String> a : data.where(file, key, value)) {
            out.add(map("id", String.valueOf(++id), "user_type", a.get("user_type"), "user_name", a.get("user_name"),
                    "user_password", a.get("user_password"), "dns_base", a.get("dns_base").replace("{server}", base), key, value));
        }
        return out.isEmpty() ? status("0", "No account for this " + key.replace('_', ' ')) : out;
    }

    static List<Object> posters(Data data, String kind) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> p : data.where("posters.tsv", "poster_type", kind)) {
            out.add(map("poster_image", p.get("poster_image")));
        }
        return out.isEmpty() ? status("0", "No poster") : out;
    }

    /**
     * One trial per device id: get_trial tells whether the device has one, add_trial makes it (a user valid
     * for a day, with a new password) unless it has, and then answers with the trial it has. An answer with a
     * trial names its account on this IPTV server (iptv).
     */
    static List<Object> trial(Data data, String device, boolean add, String iptv) {
        if (device == null || device.isEmpty()) return status("0", "Missing device id");
        String name = device.toLowerCase();
        synchronized (data.trials) {
            Map<String, String> have = null;
            for (Map<String, String> t : data.trials) if (t.get("username").equals(name)) have = t;
            if (!add) return have == null ? status("0", "No trial for this device") : trialEntry(have, "1", "Trial account ready", iptv);
            if (have != null) return trialEntry(have, "1", "This device has its trial", iptv);
            Map<String, String> t = new LinkedHashMap<>();
            t.put("username", name);
            t.put("password", String.format("%08d", new Random().nextInt(100_000_000)));
            t.put("exp_date", String.valueOf(now() + 86400L));
            t.put("is_trial", "1");
            t.put("max_connections", "1");
            t.put("formats", "ts");
            data.trials.add(t);
            return trialEntry(t, "1", "Trial account created", iptv);
        }
    }

    /** The message shown carries the account's user name and password; the entry also names it for the sign-in. */
    static List<Object> trialEntry(Map<String, String> t, String success, String msg, String iptv) {
        List<Object> out = status(success, msg + ". User: " + t.get("username") + " Password: " + t.get("password"));
        @SuppressWarnings("unchecked")
        Map<String, Object> e = (Map<String, Object>) out.get(0);
        e.put("user_name", t.get("username"));
        e.put("user_password", t.get("password"));
        e.put("dns_base", iptv);
        return out;
    }

    /** The value of one form field of a multipart/form-data body. */
    static String multipartField(byte[] body, String type, String name) {
        if (type == null || !type.contains("boundary=")) return null;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            if (head.contains("name=\"" + name + "\"")) {
                String value = part.substring(headEnd + 4);
                return value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
            }
        }
        return null;
    }
}
