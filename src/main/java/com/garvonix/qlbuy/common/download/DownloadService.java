/*
 * Background service that downloads an update APK, named by the "updateUrl" extra, into the public
 * Downloads folder. It shows progress in notification 0 and posts progress events on RxBus.
 * onHandleIntent builds the notification, then download() creates a DownloadApiHelper for the
 * URL's host with a progress listener. Each whole-percent rise updates the notification and the
 * bus. On completion it posts 100, marks the notification as finished and passes the file to
 * FileUtil.installApk. On error it shows a failure text.
 */
package com.garvonix.qlbuy.common.download;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.common.RxBus;
import com.garvonix.qlbuy.event.DownloadEvent;
import com.garvonix.qlbuy.util.FileUtil;
import com.garvonix.qlbuy.util.LogUtil;

import java.io.File;

import rx.Subscriber;

public class DownloadService extends IntentService
{
    private String apkUrl = null;

    private final String apkName = "qlbuy.apk";

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    /**
     * Percentage seen at the previous listener call. The notification is refreshed only when the
     * new value is at least 1 above this.
     */
    private int lastProgress = 0;

    private File outputFile;

    public DownloadService()
    {
        super("DownloadService");
    }


    @Override
    protected void onHandleIntent(Intent intent)
    {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("版本更新")
                .setContentText("正在下载")
                .setAutoCancel(true);
        notificationManager.notify(0, notificationBuilder.build());

        // Read before download() runs, which derives the base URL from this value.
        apkUrl = intent.getStringExtra("updateUrl");

        download();
    }


    private void download()
    {
        DownloadProgressListener listener = new DownloadProgressListener()
        {
            @Override
            public void update(long bytesRead, long contentLength, boolean done)
            {
                // Long division truncates, so 2,500,000 of 10,000,000 bytes gives 25. A
                // contentLength of 0 throws ArithmeticException.
                int progress = (int) ((bytesRead * 100) / contentLength);
                // Going from 25 to 25 sends nothing, and 25 to 26 sends one update. lastProgress
                // is stored below even when nothing was sent.
                if (progress - lastProgress >= 1)
                {
                    DownloadBean download = new DownloadBean();
                    download.setTotalFileSize(contentLength);
                    download.setCurrentFileSize(bytesRead);
                    download.setProgress(progress);
                    sendNotification(download);
                }
                lastProgress = progress;
            }
        };

        // Every download uses this same path, and the same File is reported in each DownloadEvent.
        outputFile = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS),
                apkName);

        // The helper is built on the URL's host only, and downloadAPK then receives the full URL.
        String baseUrl = FileUtil.getHostName(apkUrl);

        DownloadApiHelper downloadApiHelper = new DownloadApiHelper(baseUrl, listener);
        downloadApiHelper.downloadAPK(apkUrl, outputFile, new Subscriber()
        {
            @Override
            public void onCompleted()
            {
                downloadCompleted();
            }

            @Override
            public void onError(Throwable e)
            {
                LogUtil.i("下载错误：" + e.getMessage());
                e.printStackTrace();
                // setProgress(0, 0, false) removes the progress bar, so only the failure text
                // shows.
                notificationBuilder.setProgress(0, 0, false).setContentText("下载失败");
                notificationManager.notify(0, notificationBuilder.build());
            }

            @Override
            public void onNext(Object o)
            {

            }
        });
    }


    private void downloadCompleted()
    {
        DownloadBean download = new DownloadBean();
        download.setProgress(100);
        sendProgress(download);
        // Posts 100 first so listeners see completion, then reposts notification 0 without a bar
        // and with the finished text.
        notificationManager.cancel(0);
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText("下载完成");
        notificationManager.notify(0, notificationBuilder.build());

        FileUtil.installApk(this, outputFile);
    }


    private void sendNotification(DownloadBean download)
    {
        sendProgress(download);

        notificationBuilder.setProgress(100, download.getProgress(), false);
        notificationBuilder.setContentText(
                FileUtil.FormetFileSize(download.getCurrentFileSize()) + "/" +
                        FileUtil.FormetFileSize(download.getTotalFileSize()));
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void sendProgress(DownloadBean download)
    {
        DownloadEvent downloadEvent = new DownloadEvent(download.getProgress(), outputFile);
        RxBus.getDefault().post(downloadEvent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent)
    {
        // Removes the notification when the app's task is swiped away. Nothing here stops the
        // download.
        notificationManager.cancel(0);
    }
}
