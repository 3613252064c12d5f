/*
 * Sends one HTTP POST for a RequestInfo, turns the reply into plain text and delivers the request
 * through a ResultHandler. Replies for every action except ACTION_CHECKEVERSION are Base64 text of
 * DES ciphertext, so postRequest decodes them with Base64Codec and decrypts them with DesCipher
 * using the request's signKey. run stores the status and trimmed text in an ActionResult and sends
 * the request as Message.obj. execute follows the same path on the caller's thread.
 */
package com.quatavo.sdk.network;

import android.os.Message;

import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.RequestInfo;
import com.quatavo.sdk.util.Base64Codec;
import com.quatavo.sdk.util.DesCipher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public final class HttpPostThread extends Thread
{
  private static HttpPostThread instance = null;
  private RequestInfo task;
  private ResultHandler handler;
  
  private HttpPostThread()
  {
  }
  
  public synchronized static HttpPostThread getInstance(RequestInfo task, ResultHandler handler)
  {
    // Unlike the GET thread, a new object is built on every call; the static field only holds the
    // most recent one.
    instance = new HttpPostThread();
    instance.task = task;
    instance.handler = handler;
    return instance;
  }
  
  private synchronized RequestInfo postRequest(RequestInfo request)
  {
    try
    {
      HttpURLConnection conn = (HttpURLConnection)new URL(request.url).openConnection();
      conn.setDoOutput(true);
      conn.setDoInput(true);
      conn.setUseCaches(false);
      conn.setRequestMethod("POST");
      conn.setReadTimeout(30000);
      conn.setConnectTimeout(30000);
      conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      conn.setRequestProperty("Connection", "Keep-Alive");
      conn.setRequestProperty("Charset", "UTF-8");
      OutputStream os = conn.getOutputStream();
      // The body is sent as UTF-8 bytes, matching the form-encoded Content-Type set above.
      os.write(request.body.getBytes("UTF-8"));
      os.close();
      if (HttpURLConnection.HTTP_OK == conn.getResponseCode())
      {
        StringBuffer sb = new StringBuffer();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
          String nextLine;
          while ((nextLine = reader.readLine()) != null) {
            sb.append(nextLine).append("\n");
          }
        }
        String response = sb.toString();
        // Version-check replies are used as plain text. If Base64Codec.decode rejects the text it
        // returns null, DesCipher.decrypt then yields null, and new String(null) throws, which the
        // catch below turns into flags -1. A signKey shorter than 8 bytes yields an empty array
        // and so an empty reply. Decrypted bytes are read in the platform default charset.
        if (!ActionType.ACTION_CHECKEVERSION.equals(request.action))
        {
          byte[] source = Base64Codec.decode(response);
          request.reply = new String(DesCipher.getInstance().decrypt(request.signKey, source));
        }
        else
        {
          request.reply = response;
        }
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
  
  /**
   * Calls run directly instead of starting the thread, so the request and the handler's
   * sendMessage both happen on the calling thread.
   */
  public final void execute(RequestInfo task, ResultHandler handler)
  {
    this.task = task;
    this.handler = handler;
    run();
  }
  
  public final void run()
  {
    // A blank URL returns without sending any message, so no callback fires for this request.
    if (("".equals(this.task.url)) || (this.task.url.trim().length() <= 0)) {
      return;
    }
    this.task = postRequest(this.task);
    if (this.task != null)
    {
      ActionResult result = new ActionResult();
      result.code = this.task.flags;
      result.message = (this.task.reply == null ? "" : this.task.reply.trim());
      this.task.response = result;
    }
    Message reply = new Message();
    reply.obj = this.task;
    this.handler.sendMessage(reply);
  }
}
