/*
 * Runs one HTTP GET for a RequestInfo on a worker thread and posts the filled-in request back
 * through a ResultHandler. getInstance hands out one shared thread object and overwrites its task
 * and handler on every call. run sends the request, wraps the status and trimmed reply text in an
 * ActionResult stored on the request, and sends the request as Message.obj so the handler's thread
 * receives it.
 */
package com.quatavo.sdk.network;

import android.os.Message;

import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.RequestInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public final class HttpGetThread extends Thread
{
  private static HttpGetThread instance = null;
  private RequestInfo task;
  private ResultHandler handler;
  
  private HttpGetThread()
  {
  }
  
  public synchronized static HttpGetThread getInstance(RequestInfo task, ResultHandler handler)
  {
    if (instance == null) {
      instance = new HttpGetThread();
    }
    // Each call replaces the pending task and handler of the one shared instance, so a second call
    // made before run reads them changes which request is sent and who is told.
    instance.task = task;
    instance.handler = handler;
    return instance;
  }
  
  private synchronized RequestInfo getRequest(RequestInfo request)
  {
    try
    {
      // The body is appended to the URL as is, so it must already be URL-encoded name=value pairs;
      // an empty body still leaves a trailing '?'.
      String url = request.url + "?" + request.body;
      HttpURLConnection conn = (HttpURLConnection)new URL(url).openConnection();
      conn.setDoOutput(false);
      conn.setDoInput(true);
      conn.setUseCaches(false);
      conn.setRequestMethod("GET");
      conn.setReadTimeout(30000);
      conn.setConnectTimeout(30000);
      conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      conn.setRequestProperty("Connection", "Keep-Alive");
      conn.setRequestProperty("Charset", "UTF-8");
      conn.connect();
      // Only status 200 counts as success; any other status, a timeout or any other exception sets
      // flags to -1 and leaves reply as it was.
      if (HttpURLConnection.HTTP_OK == conn.getResponseCode())
      {
        StringBuffer sb = new StringBuffer();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
          String nextLine;
          while ((nextLine = reader.readLine()) != null) {
            // Every line gets a trailing newline, so a one-line body "ok" becomes "ok\n"; run
            // trims it back to "ok".
            sb.append(nextLine).append("\n");
          }
        }
        request.reply = sb.toString();
      }
      else
      {
        request.flags = -1;
      }
    }
    catch (SocketTimeoutException stoe)
    {
      request.flags = -1;
      stoe.printStackTrace();
    }
    catch (Exception e)
    {
      request.flags = -1;
      e.printStackTrace();
    }
    return request;
  }
  
  public final void run()
  {
    // A blank URL ends the thread without sending any message, so the handler and the callback
    // never hear about this request.
    if (("".equals(this.task.url)) || (this.task.url.trim().length() <= 0)) {
      return;
    }
    this.task = getRequest(this.task);
    // getRequest always returns the request it was given, so this branch runs whenever a task was
    // set.
    if (this.task != null)
    {
      ActionResult result = new ActionResult();
      // code starts as the raw flags value (-1 on failure); ResultHandler later replaces it with
      // -1 or 1.
      result.code = this.task.flags;
      result.message = (this.task.reply == null ? "" : this.task.reply.trim());
      this.task.response = result;
    }
    Message reply = new Message();
    reply.obj = this.task;
    this.handler.sendMessage(reply);
  }
}
