/*
 * Collects selected request error codes into a JSON array kept in IMLogMsg.log, and uploads that
 * list with a file once a device registration post has succeeded. a(short, byte, byte) filters
 * each code, merges it into the stored list keyed by code, account, module and file while adding
 * up a count, and rewrites the file. a(short) with 200 either starts the registration post or,
 * once registration has succeeded, calls g() to send the multipart upload. Static c_3 tracks
 * registration: it goes from 0 to 1 while the post is pending, then to 2 on success or back to 0
 * on failure. A one-permit Semaphore keeps a single upload in flight, and f() is called only after
 * an upload gets HTTP 200.
 */
package com.netease.nimlib.d.f;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import com.netease.nimlib.c_2;
import com.netease.nimlib.s.i;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class a {
    /**
     * Directory that holds IMLogMsg.log and JsonBody.log, resolved once at class load.
     */
    private static final String a_3 = com.netease.nimlib.s.a.c.b(com.netease.nimlib.s.a.b.TYPE_LOG);
    /**
     * Sent as device_id in both the registration body and the upload body; computed once at class
     * load.
     */
    private static final String b_3 = com.netease.nimlib.push.e.a();

    /**
     * One aggregated error record. c() is its identity (code, account, module and file, without
     * timestamp or count) and b() is its full stored form, so repeated errors merge into one entry
     * whose count grows.
     */
    private static class a_2 {

        private final short a;
        private final String b;
        private final long c;
        private final String d;
        private final String e;
        private int f;

        /**
         * Records a single occurrence at the current time. The module and file bytes are stored as
         * decimal strings, so module 3 becomes "3".
         */
        a_2(short errorCode, byte module, byte file) {
            this(errorCode, com.netease.nimlib.c_2.k(), System.currentTimeMillis(), module + "", file + "", 1);
        }

        a_2(short errorCode, String accid, long timestamp, String module, String file, int count) {
            this.a = errorCode;
            this.b = accid == null ? "" : accid;
            this.c = timestamp;
            this.d = module == null ? "" : module;
            this.e = file == null ? "" : file;
            this.f = count;
        }

        int a() {
            return f;
        }

        void a(int count) {
            this.f = count;
        }

        /**
         * Missing fields read back as 0 or an empty string through the opt getters, so a partial
         * record still loads. errorCode is narrowed to short.
         */
        static a_2 a(JSONObject obj) {
            return new a_2((short) obj.optInt("errorCode"),
                    obj.optString("accid"),
                    obj.optLong("timestamp"),
                    obj.optString("module"),
                    obj.optString("file"),
                    obj.optInt("count"));
        }

        public String b() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("errorCode", a);
                obj.put("accid", b);
                obj.put("timestamp", c);
                obj.put("module", d);
                obj.put("file", e);
                obj.put("count", f);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            return obj.toString();
        }

        /**
         * Merge key: it leaves out timestamp and count, so two errors that differ only in time map
         * to the same entry.
         */
        String c() {
            JSONObject object = new JSONObject();
            try {
                object.put("errorCode", a);
                object.put("accid", b);
                object.put("module", d);
                object.put("file", e);
                return object.toString();
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            return null;
        }
    }

    // 上报状态：0 未初始化上报，1 初始化上报进行中，2 初始化上报成功
    private static volatile int c_3 = 0;

    /**
     * Lazily created singleton; volatile for the double-checked locking in a().
     */
    private static volatile a d = null;
    /**
     * A single permit, held from the start of an upload until its response arrives.
     */
    private final Semaphore e_3;

    /**
     * Construction deletes any leftover JsonBody.log and makes sure IMLogMsg.log exists. An
     * IOException here is only printed, and later reads fall back to an empty list.
     */
    private a() {
        e_3 = new Semaphore(1);
        e();
        try {
            d();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static a a() {
        if (d == null) {
            synchronized (a.class) {
                if (d == null) {
                    d = new a();
                }
            }
        }
        return d;
    }

    /**
     * Registration post. It runs only from state 0 with reportImLog on, and it sets the state to 1
     * before sending. Repeat calls therefore return early until the response sets 2 (HTTP 200) or
     * 0 (any other code, which allows a retry).
     */
    private static void a(final com.netease.nimlib.m.a.d.b.a callback) {
        if (c_3 != 0) {
            return;
        }
        if (!c_2.g().reportImLog) {
            return;
        }
        c_3 = 1;
        JSONObject req = new JSONObject();
        try {
            JSONObject common = new JSONObject();
            common.put("sdk_type", "IM")
                    .put("device_id", b_3);
            JSONObject deviceInfo = new JSONObject();
            deviceInfo
                    .put("app_key", c_2.f())
                    .put("sdk_ver", "7.8.4")
                    .put("platform", "Android")
                    .put("compat_id", b())
                    .put("os_ver", Build.VERSION.RELEASE)
                    .put("manufacturer", Build.BRAND)
                    .put("model", Build.MODEL);
            JSONObject event = new JSONObject();
            event.put("deviceinfo", deviceInfo);
            req.put("common", common).put("event", event);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        com.netease.nimlib.m.a.d.b.a().a(c_2.d());
        com.netease.nimlib.m.a.d.b.a().a("https://statistic.live.126.net/statics/report/common/form", headers, req.toString(), (res, code, exception) -> a(callback, res, code, exception));
    }

    /**
     * Only HTTP 200 counts as registered. The caller's callback runs for every result, after the
     * state has been set.
     */
    private static void a(com.netease.nimlib.m.a.d.b.a callback, String res, int code, Throwable exception) {
        if (code == 200) {
            c_3 = 2;
        } else {
            c_3 = 0;
        }
        callback.onResponse(res, code, exception);
    }

    /**
     * Joins brand, board and model with #, and appends #vendorId:productId when a USB video device
     * is found, giving a value such as A#B#C#1234:5678.
     */
    private static String b() {
        String compatInfo = Build.BRAND + "#" + Build.BOARD + "#" + Build.MODEL;
        String usbId = c();
        if (usbId != null && !usbId.isEmpty()) {
            compatInfo = compatInfo + "#" + usbId;
        }
        return compatInfo;
    }

    /**
     * 获取 Usb 标识信息(vendorId:productId)
     */
    private static String c() {
        // Returns an empty string, not null, when there is no context, no USB service or no
        // matching device, so b() simply leaves out the suffix.
        Context context = c_2.d();
        if (context == null) {
            return "";
        }
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            return "";
        }
        UsbDevice videoDevice = null;
        HashMap<String, UsbDevice> devices = usbManager.getDeviceList();
        // A device qualifies when its class is misc or video and at least one of its interfaces
        // has the video class. The break ends only the interface loop, so when several devices
        // match, the last one in map order wins.
        for (UsbDevice device : devices.values()) {
            if (device.getDeviceClass() == UsbConstants.USB_CLASS_MISC ||
                    device.getDeviceClass() == UsbConstants.USB_CLASS_VIDEO) {
                for (int i = 0; i < device.getInterfaceCount(); i++) {
                    if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_VIDEO) {
                        videoDevice = device;
                        break;
                    }
                }
            }
        }
        if (videoDevice == null) {
            return ""; // 无 USB 设备
        }
        return videoDevice.getVendorId() + ":" + videoDevice.getProductId();
    }

    /**
     * Returns the error-list file and creates it when absent. Every read and write in this class
     * goes through here, so the file is recreated if it was removed.
     */
    private File d() throws IOException {
        File logFile = new File(a_3, "IMLogMsg.log");
        if (!logFile.exists()) {
            com.netease.nimlib.k.b.a.a.b(a_3, "IMLogMsg.log");
            logFile.createNewFile();
            logFile.setReadable(true);
            logFile.setWritable(true);
        }
        return logFile;
    }

    private void e() {
        File tempLongLog = new File(a_3, "JsonBody.log");
        if (tempLongLog.exists()) {
            tempLongLog.delete();
        }
    }

    private void f() {
        com.netease.nimlib.k.a_2.a();
    }

    /**
     * Anything but 200 is ignored. In state 0 this call starts registration and uploads when it
     * succeeds; in state 1 it leaves the pending response to do that; in state 2 it uploads at
     * once.
     */
    public void a(short code) {
        if (code != 200) {
            return;
        }
        switch (c_3) {
            case 0:
                a((i, j, e) -> b(i, j, e));
                break;
            case 1:
                break;
            case 2:
                g();
                break;
        }
    }

    /**
     * Registration callback: logs the reply under a tag that contains the HTTP code, and uploads
     * only on 200.
     */
    private void b(String i, int j, Throwable e) {
        Log.i("@DEV/注册返回" + j, i == null ? "" : i);
        // 注册成功后上报日志
        if (j == 200) {
            g();
        }
    }

    /**
     * Decides which errors are recorded: reportImLog must be on and the code must be 408, 415 or
     * 500. A code of 404, for example, returns false and is never stored.
     */
    private boolean b(short code) {
        if (!c_2.g().reportImLog) {
            return false;
        }
        return (code == 408) ||
                (code == 415) ||
                (code == 500);
    }

    /**
     * Nothing is sent while the stored list is empty. tryAcquire fails at once, rather than
     * waiting, while an earlier upload still holds the permit.
     */
    private void g() {
        if (k()) {
            return;
        }
        if (!e_3.tryAcquire()) { // 防止存在前一次上报未结束时重复上传
            return;
        }
        com.netease.nimlib.m.a.d.b.a().a(c_2.d());
        com.netease.nimlib.m.a.d.b.a().a(
                "https://statistic.live.126.net/statics/report/common/form",
                h(),
                i(),
                (i, j, e) -> a(i, j, e));
    }

    /**
     * f() runs only for HTTP 200. The permit is released for every response so the next upload can
     * start.
     */
    private void a(String response, int code, Throwable exception) {
        if (code == 200) {
            f();
        }
        e_3.release();
    }

    /**
     * This boundary must match the one i() writes into the body, where each part line adds two
     * leading dashes and the closing line also ends with two.
     */
    private Map<String, String> h() {
        Map<String, String> headers = new HashMap<>();
        headers.put(
                "Content-Type",
                "multipart/form-data; boundary=----WebKitFormBoundaryyEePCbPKpBvrs9OE");
        return headers;
    }

    /**
     * Builds the multipart body in memory. The first part, reporterHeader, holds JSON with
     * device_id, the value of i.b(path) under fileMD5 and the stored error list. The second part,
     * logReport, holds the raw bytes of the file at path under the name from l().
     */
    private byte[] i() {
        ByteArrayOutputStream fileWriteStream = new ByteArrayOutputStream();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("------WebKitFormBoundaryyEePCbPKpBvrs9OE");
        stringBuilder.append("\r\n");
        stringBuilder.append("Content-Disposition: form-data; name=\"reporterHeader\"");
        stringBuilder.append("\r\n");
        stringBuilder.append("\r\n");
        String path = com.netease.nimlib.k.a_2.a(true);
        File uploadFile = new File(path);
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject common = new JSONObject();
            JSONObject event = new JSONObject();
            JSONObject msg = new JSONObject();
            common.put("sdk_type", "IM")
                    .put("device_id", b_3);
            msg.put("fileMD5", i.b(path))
                    .put("errorList", m());
            event.put("logReport", msg);
            jsonObject.put("common", common).put("event", event);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Appended in finally, so the part always has a body even if a put failed and the JSON
            // is partial.
            stringBuilder.append(jsonObject.toString()).append("\r\n");
        }

        stringBuilder.append("------WebKitFormBoundaryyEePCbPKpBvrs9OE").append("\r\n");
        stringBuilder.append("Content-Disposition: form-data; name=\"logReport\"; filename=\"")
                .append(l()).append("\"").append("\r\n");
        stringBuilder.append("Content-Type: application/octet-stream").append("\r\n").append("\r\n");
        byte[] result = null;
        try {
            fileWriteStream.write(stringBuilder.toString().getBytes());
            FileInputStream fileInputStream = new FileInputStream(uploadFile);
            byte[] buffer = new byte[4096];

            //写入File的byte[]数据
            int length;
            // Copies the file in 4 KB chunks; read returns -1 at end of file.
            while ((length = fileInputStream.read(buffer)) != -1) {
                fileWriteStream.write(buffer, 0, length);
            }

            fileWriteStream.write(("\r\n------WebKitFormBoundaryyEePCbPKpBvrs9OE--").getBytes());

            // The array is taken before the streams are closed; closing a ByteArrayOutputStream
            // does not affect it.
            result = fileWriteStream.toByteArray();

            fileWriteStream.flush();
            fileWriteStream.close();
            fileInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //删除zip文件
        uploadFile.delete();
        // If reading or writing failed, result stays null and an empty array is returned. The file
        // at path has already been deleted either way.
        return result == null ? new byte[]{} : result;
    }

    /**
     * Passes request.r() and the two values from request.j() on as the code, module and type.
     */
    public void a(com.netease.nimlib.d.d.a_2 request) {
        a(request.r(), request.j().i(), request.j().j());
    }

    /**
     * Loads every entry from the file, merges this one and rewrites the whole file. For example, a
     * stored 408 entry with count 2 for the same account, module and file becomes count 3 and
     * takes the new timestamp.
     */
    public void a(short errCode, byte module, byte type) {
        if (!b(errCode)) { // 过滤上报错误
            return;
        }
        ConcurrentHashMap<String, a_2> errorEntries = j();
        a_2 newEntry = new a_2(errCode, module, type);
        String key = newEntry.c();
        a_2 oldEntry = errorEntries.get(newEntry.c());
        if (oldEntry == null) {
            errorEntries.put(key, newEntry);
        } else {
            newEntry.a(oldEntry.a() + newEntry.a());
            errorEntries.replace(key, newEntry);
        }
        a(errorEntries);
    }

    /**
     * Rebuilds the map from the file, keyed by c(). Items that are not JSON objects are skipped,
     * and a later duplicate key overwrites the earlier one.
     */
    private ConcurrentHashMap<String, a_2> j() {
        JSONArray array = m();
        ConcurrentHashMap<String, a_2> entries = new ConcurrentHashMap<>();
        for (int i = 0; i < array.length(); i++) {
            Object object = array.opt(i);
            if (object instanceof JSONObject) {
                a_2 entry = a_2.a((JSONObject) object);
                entries.put(entry.c(), entry);
            }
        }
        return entries;
    }

    /**
     * Writes every entry as one JSON array. FileOutputStream opens without append, so this
     * replaces the file's contents. Returns false when writing or parsing fails.
     */
    private boolean a(ConcurrentHashMap<String, a_2> errorEntries) {
        try {
            File logFile = d();
            JSONArray array = new JSONArray();
            for (String key : errorEntries.keySet()) {
                a_2 entry = errorEntries.get(key);
                if(entry == null){
                    continue;
                }
                array.put(new JSONObject(entry.b()));
            }
            logFile.setWritable(true);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(logFile));
            outputStreamWriter.write(array.toString());
            outputStreamWriter.flush();
            outputStreamWriter.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when the stored list is empty, which includes an unreadable file or invalid JSON, since
     * m() returns an empty array in those cases.
     */
    private boolean k() {
        return m().length() == 0;
    }

    /**
     * Upload file name: logs_ followed by a 12-digit year, month, day, hour and minute stamp, then
     * .zip.
     */
    private String l() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddhhmm", Locale.CHINA);
        Date curDate = new Date();
        String date = simpleDateFormat.format(curDate);
        date = "logs_" + date;
        date = date + ".zip";
        return date;
    }

    /**
     * Reads the whole file, joins its lines with no separator, and parses the result as a JSON
     * array. An empty file, a missing file, a read error or bad JSON each give an empty array; the
     * errors are only logged.
     */
    private JSONArray m() {
        try {
            File logFile = d();
            try (BufferedReader reader = new BufferedReader(new FileReader(logFile))) {
                StringBuilder sb = new StringBuilder();
                String line = reader.readLine();
                while (line != null) {
                    sb.append(line);
                    line = reader.readLine();
                }
                line = sb.toString();
                return line.isEmpty() ? new JSONArray() : new JSONArray(line);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("@DEV/文件不存在", e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("@DEV/读写异常", e.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("@DEV/字符串转JSONArray异常", e.getMessage());
        }
        return new JSONArray();
    }
}
