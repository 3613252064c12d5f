/*
 * Stores bitmaps as files in one directory, keyed by URL, and keeps their count and total size in
 * check by evicting the least recently used. open checks that the directory has room and builds
 * the cache. put compresses a bitmap to a file, records it, then evicts the oldest entries. get
 * decodes a recorded file or adopts a matching file left on disk earlier. The entries map is kept
 * in access order, and every compound step locks on it so cacheSize and entryCount stay in step
 * with the map.
 */
package com.quatavo.sdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.StatFs;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BitmapDiskCache
{
  /**
   * Maps URL to file path; the LinkedHashMap is in access order, so each lookup moves an entry to
   * the end and iteration starts at the least recently used one.
   */
  private final Map<String, String> entries;
  private final File directory;
  private long maxSize;
  /**
   * Running total of the recorded file lengths in bytes, compared with maxSize during eviction.
   */
  private int cacheSize = 0;
  private int entryCount = 0;
  private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
  private int quality = 70;
  
  private BitmapDiskCache(File directory, long maxSize)
  {
    this.entries = Collections.synchronizedMap(new LinkedHashMap<String, String>(32, 0.75F, true));
    this.maxSize = 5242880L;
    this.directory = directory;
    this.maxSize = maxSize;
  }
  
  public static BitmapDiskCache open(File directory, long maxSize)
  {
    if (!directory.exists()) {
      directory.mkdirs();
    }
    long available = 0L;
    // A cache is returned only when the directory exists or could be made, is writable and has
    // more than 10485760 bytes free; otherwise the result is null and callers must check for it.
    // The limit given to the cache is always 10485760 bytes.
    if ((directory.isDirectory()) && (directory.canWrite()))
    {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
      {
        available = directory.getUsableSpace();
      }
      else
      {
        StatFs statFs = new StatFs(directory.getPath());
        available = (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
      }
      if (available > 10485760L) {
        return new BitmapDiskCache(directory, 10485760L);
      }
    }
    return null;
  }
  
  private static String filePathFor(File directory, String url)
  {
    String path = null;
    try
    {
      // '*' is removed before URL-encoding, so URLs that differ only by '*' share one file. The
      // "cache_" prefix plus the encoded URL gives the same name on every run, which lets get find
      // files written earlier.
      path = directory.getAbsolutePath() + File.separator + "cache_" + URLEncoder.encode(url.replace("*", ""), "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      Log.e("DiskLruCache", "createFilePath - " + e);
    }
    return path;
  }
  
  private void recordEntry(String url, String path)
  {
    this.entries.put(url, path);
    this.entryCount = this.entries.size();
    File file = new File(path);
    // Adds the file's length to the total; get and put only record a URL after finding it missing
    // from the map, so a file is not counted twice while its entry stays mapped.
    this.cacheSize = ((int)(this.cacheSize + file.length()));
  }
  
  private boolean writeBitmap(Bitmap bitmap, String path)
    throws IOException
  {
    OutputStream os = null;
    boolean succ = false;
    try
    {
      os = new BufferedOutputStream(new FileOutputStream(path), 8192);
      // PNG is lossless, so the quality value of 70 has no effect with this format; a false result
      // means the entry is not recorded.
      succ = bitmap.compress(this.compressFormat, this.quality, os);
    }
    finally
    {
      if (os != null) {
        os.close();
      }
    }
    return succ;
  }
  
  public final Bitmap get(String url)
  {
    synchronized (this.entries)
    {
      Bitmap bitmap = null;
      String path = this.entries.get(url);
      // On a map miss the file is looked up on disk, so bitmaps stored before this cache object
      // was created are found and counted again.
      if (("".equals(path)) || (path == null)) {
        path = filePathFor(this.directory, url);
        if (new File(path).exists())
        {
          recordEntry(url, path);
          bitmap = BitmapFactory.decodeFile(path);
        }
      } else {
        bitmap = BitmapFactory.decodeFile(path);
      }
      return bitmap;
    }
  }
  
  public final void put(String url, Bitmap bitmap)
  {
    synchronized (this.entries)
    {
      if (this.entries.get(url) == null) {
        try
        {
          String file = filePathFor(this.directory, url);
          boolean succ = writeBitmap(bitmap, file);
          if (succ) {
            recordEntry(url, file);
            int count = 0;
            // evict the least recently used entries, at most four per put
            while (((this.entryCount > 64) || (this.cacheSize > this.maxSize)) && (count++ < 4))
            {
              // The first entry in access order is the least recently used; the entry just put is
              // last, so it goes only after all the others. If the map holds 65 entries after a
              // put, one is removed; if it holds 70 (get also adds entries without evicting), four
              // are removed and the rest wait for later puts.
              Map.Entry<String, String> entry = this.entries.entrySet().iterator().next();
              File f = new File(entry.getValue());
              long len = f.length();
              this.entries.remove(entry.getKey());
              f.delete();
              this.entryCount = this.entries.size();
              this.cacheSize = ((int)(this.cacheSize - len));
            }
          }
        }
        catch (FileNotFoundException e)
        {
          Log.e("DiskLruCache", "Error in put: " + e.getMessage());
        }
        catch (IOException e)
        {
          Log.e("DiskLruCache", "Error in put: " + e.getMessage());
        }
      }
    }
  }
}
