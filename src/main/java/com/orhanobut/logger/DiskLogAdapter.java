/*
 * Turns log calls into CSV lines and queues them for writing under the external storage folder
 * named logger. The constructor fills the builder's unset date, date format and DiskLogStrategy,
 * whose handler runs on its own thread. log formats each line and sends it to that handler, so
 * writing happens off the calling thread.
 */
package com.orhanobut.logger;

import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.camera.core.impl.g;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.ConfigComposeUtils;

/**
 * If this is used, logs will be saved to disk
 */
public class DiskLogAdapter implements LogAdapter {

  public final CsvFormatStrategy formatStrategy;
  public DiskLogAdapter() {
    String NEW_LINE = CsvFormatStrategy.NEW_LINE;
    CsvFormatStrategy.Builder builder = new CsvFormatStrategy.Builder(0);

    if (builder.date == null) {
      builder.date = new Date();
    }
    if (builder.dateFormat == null) {
      builder.dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.UK);
    }
    if (builder.logStrategy == null) {
      String folder = g.F(Environment.getExternalStorageDirectory().getAbsolutePath()).append(File.separatorChar)
          .append("logger").toString();
      HandlerThread handlerThread = new HandlerThread(ConfigComposeUtils.concat("AndroidFileLogger.", folder));
      // The thread must be started before getLooper, which returns null for a thread that is not
      // alive.
      handlerThread.start();
      DiskLogStrategy.WriteHandler writeHandler = new DiskLogStrategy.WriteHandler(handlerThread.getLooper(), folder);
      builder.logStrategy = new DiskLogStrategy(writeHandler);
    }

    formatStrategy = new CsvFormatStrategy(builder);
  }

  @Override public final void log(int priority, String tag, String message) {
    CsvFormatStrategy strategy = this.formatStrategy;
    // The getClass calls act as null checks: a null strategy or message throws
    // NullPointerException here.
    strategy.getClass();
    message.getClass();
    // A null or empty tag falls back to the strategy's tag. A tag that differs from it is replaced
    // by g.z called with the strategy tag, a hyphen and the given tag.
    if (tag == null || tag.length() == 0) {
      tag = strategy.tag;
    }else{
      String tagStr = tag;
      if(!Utils.equals(strategy.tag, tagStr)){
       tag = g.z(strategy.tag, "-", tagStr);
      }
    }
    long millis = System.currentTimeMillis();
    Date date = strategy.date;
    date.setTime(millis);
    String dateStr = strategy.dateFormat.format(date);
    StringBuilder builder = new StringBuilder()
        // machine-readable date/time
        .append(Long.toString(date.getTime()))
        .append(",")
        // human-readable date/time
        .append(dateStr)
        .append(",");

    String priorityStr;
    // The numbers follow android.util.Log's levels, so 6 gives ERROR, while anything outside 2 to
    // 7, such as 0, gives UNKNOWN.
    switch (priority) {
      case 2:
        priorityStr =  "VERBOSE";
        break;
      case 3:
        priorityStr = "DEBUG";
        break;
      case 4:
        priorityStr = "INFO";
        break;
      case 5:
        priorityStr = "WARN";
        break;
      case 6:
        priorityStr = "ERROR";
        break;
      case 7:
        priorityStr = "ASSERT";
        break;
      default:
        priorityStr = "UNKNOWN";
        break;
    }

    builder.append(priorityStr)
        .append(",")
        .append(tag);

    String NEW_LINE_REPLACEMENT = " <br> ";
    String NEW_LINE = CsvFormatStrategy.NEW_LINE;
    // replaceAll treats NEW_LINE as a regular expression. Replacing it inside the message keeps
    // one record per line, since NEW_LINE also ends each record.
    if (message.contains(NEW_LINE)) {
      message = message.replaceAll(NEW_LINE, NEW_LINE_REPLACEMENT);
    }
    builder.append(",")
        .append(message)
        // new line
        .append(NEW_LINE);

    DiskLogStrategy diskLogStrategy = strategy.logStrategy;
    String newMessage = builder.toString();
    diskLogStrategy.getClass();
    newMessage.getClass();

    Handler handler = diskLogStrategy.handler;
    // The message's what field carries the priority and its obj field the finished line, shaped
    // like millis,formatted time,INFO,tag,text.
    handler.sendMessage(handler.obtainMessage(priority, newMessage));
  }
}
