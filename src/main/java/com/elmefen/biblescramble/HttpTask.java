/*
 * Runs one HTTP request on a worker thread and reports to the caller's Handler through Message
 * what codes: 0 when the task begins, 1 with the body or bitmap on success, and 2 with the body or
 * an exception message on failure. start records the URL, selects mode 0 and hands the task to
 * TaskQueue, which calls run on a new thread. run picks the request style from mode, disconnects
 * any opened connection in finally, then tells the queue it is done so the next pending task can
 * begin.
 */
package com.elmefen.biblescramble;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/*
Requests are handed to the singleton TaskQueue, which keeps them in either the "running" or the
"pending" list and runs one at a time. When a task finishes, it calls onTaskDone.
 */

public class HttpTask implements Runnable {
    private String url;
    private Map<String, String> formParams;
    private Map<String, Object> bodyParams;
    /**
     * Selects the branch in run: 0 is a GET read as text, 1 a URL-encoded form POST of formParams,
     * 2 a GET decoded as a Bitmap, 3 a POST of bodyParams; any other value does nothing but still
     * reaches onTaskDone.
     */
    private int mode;
    private HttpURLConnection connection = null;
    /**
     * Receives every Message this task produces; they are handled on the thread of the Handler's
     * Looper, not on the worker thread.
     */
    private Handler handler;

    HttpTask(Handler h) {
        handler = h;
    }

    /**
     * Sets mode 0 before queueing, so a task started this way always takes the GET-as-text branch;
     * if nothing is running, enqueue starts it on a new thread at once.
     */
    public void start(String url) {
        this.url = url;
        this.mode = 0;
        TaskQueue.getInstance().enqueue(this);
    }

    @Override
    public void run() {
        // what 0 is sent before the URL is parsed, so the handler gets a start notice even for a
        // request that then fails.
        handler.sendMessage(Message.obtain(handler, 0));
        try {
            final URL url_address = new URL(url);
            String response = "";

            switch (mode) {
                case 0: // default for get json
                    connection = (HttpURLConnection) url_address.openConnection();

                    InputStream is = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    String line;
                    // readLine drops line terminators, so a multi-line body arrives as one string
                    // with the lines joined directly, e.g. "a\nb" becomes "ab".
                    while ((line = reader.readLine()) != null)
                        response += line;

                    reader.close();
                    is.close();
                    Message msg2finished;
                    // The code is read after the body is consumed; only exactly 200 yields what 1,
                    // and any other code yields what 2 with whatever body was read.
                    if (connection.getResponseCode() == 200)
                        msg2finished = Message.obtain(handler, 1, response);
                    else
                        msg2finished = Message.obtain(handler, 2, response);
                    handler.sendMessage(msg2finished);
                    break;

                case 1: // post a string map
                    connection = (HttpURLConnection) url_address.openConnection();
                    connection.setReadTimeout(10000 /* milliseconds */);
                    connection.setConnectTimeout(15000 /* milliseconds */);
                    connection.setRequestMethod("POST");
                    connection.setDoInput(true);
                    connection.setDoOutput(true);

                    StringBuilder sb1 = new StringBuilder();
                    for (String key : formParams.keySet()) {
                        if (sb1.length() != 0) sb1.append('&');
                        // Keys and values are URL-encoded as UTF-8 and joined with '=' and '&',
                        // e.g. {q: "a b"} becomes q=a+b; the map's iteration order decides the
                        // order of the pairs.
                        sb1.append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(formParams.get(key), "UTF-8"));
                    }
                    String str_post = sb1.toString();
                    final OutputStream os2 = connection.getOutputStream();
                    final BufferedWriter writer = new BufferedWriter(
                            new OutputStreamWriter(os2, "UTF-8"));
                    writer.write(str_post);
                    writer.flush();
                    writer.close();
                    os2.close();

                    InputStream is2 = connection.getInputStream();
                    BufferedReader reader2 = new BufferedReader(new InputStreamReader(is2));
                    while ((line = reader2.readLine()) != null)
                        response += line;

                    reader2.close();
                    is2.close();
                    Message msg2finished2;
                    if (connection.getResponseCode() == 200)
                        msg2finished2 = Message.obtain(handler, 1, response);
                    else
                        msg2finished2 = Message.obtain(handler, 2, response);
                    handler.sendMessage(msg2finished2);
                    break;

                case 2: // download Image from url
                    // Process a response.
                    connection = (HttpURLConnection) url_address.openConnection();
                    InputStream ips = connection.getInputStream();
                    // BitmapFactory.decodeStream returns null when the bytes are not a decodable
                    // image, and that null is still sent with what 1; no response code is checked
                    // in this branch.
                    Bitmap bm = BitmapFactory.decodeStream(ips);
                    Message msg = Message.obtain(handler, 1, bm);
                    handler.sendMessage(msg);
                    ips.close();
                    break;

                case 3: // post key/value pairs
                    connection = (HttpURLConnection) url_address.openConnection();
                    connection.setReadTimeout(10000 /* milliseconds */);
                    connection.setConnectTimeout(15000 /* milliseconds */);
                    connection.setRequestMethod("POST");
                    connection.setDoInput(true);
                    connection.setDoOutput(true);

                    StringBuilder sb3 = new StringBuilder();
                    for (String key : bodyParams.keySet()) {
                        if (sb3.length() != 0) sb3.append('&');
                        // Unlike mode 1, each key and value are joined with no '=' and no
                        // encoding, e.g. {a: 1, b: 2} gives a1&b2 in map order.
                        sb3.append(key).append(bodyParams.get(key));
                    }
                    String str_body = sb3.toString();
                    byte[] outputInBytes = str_body.getBytes("UTF-8");
                    OutputStream os = connection.getOutputStream();
                    os.write(outputInBytes);

                    InputStream is3 = connection.getInputStream();
                    BufferedReader reader3 = new BufferedReader(new InputStreamReader(is3));
                    String result3 = "";
                    String res = "";
                    while ((res = reader3.readLine()) != null)
                        result3 += res;

                    reader3.close();
                    is3.close();
                    Message msg2finished3;
                    if (connection.getResponseCode() == 200)
                        msg2finished3 = Message.obtain(handler, 1, result3);
                    else
                        msg2finished3 = Message.obtain(handler, 2, result3);
                    handler.sendMessage(msg2finished3);
                    break;
                default:
                    break;
            }
        } catch (MalformedURLException e) {
            Message msg2finished = Message.obtain(handler, 2, e.getMessage());
            handler.sendMessage(msg2finished);
        } catch (IOException e) {
            Message msg2finished = Message.obtain(handler, 2, e.getMessage());
            handler.sendMessage(msg2finished);
        } finally {
            if (connection != null)
                connection.disconnect();
        }
        // Runs on the worker thread after the finally block, both on success and after a caught
        // IOException (MalformedURLException is one); an exception of any other type leaves run
        // before this line, so onTaskDone is not called in that case.
        TaskQueue.getInstance().onTaskDone(this);
    }
}
