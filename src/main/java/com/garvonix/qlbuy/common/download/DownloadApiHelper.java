/*
 * Fetches a URL with a blocking OkHttp call and streams the body into a file. The listener gets
 * the bytes read after each chunk, then one more call with done set to true. The result goes to
 * the Rx subscriber: onCompleted after the file is written, or onError for any failure, including
 * a status outside 200–299.
 */
package com.garvonix.qlbuy.common.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Subscriber;

/**
 * 下载文件并报告进度。在调用线程上同步执行（DownloadService 是 IntentService）。
 */
public class DownloadApiHelper
{
    private final String mBaseUrl;
    private final DownloadProgressListener mListener;
    private final OkHttpClient mClient = new OkHttpClient();

    public DownloadApiHelper(String baseUrl, DownloadProgressListener listener)
    {
        mBaseUrl = baseUrl;
        mListener = listener;
    }

    public void downloadAPK(String url, File file, Subscriber subscriber)
    {
        // Any url starting with "http", which also covers "https", is used as it is; any other url
        // is appended to mBaseUrl with no separator added.
        String fullUrl = url.startsWith("http") ? url : mBaseUrl + url;
        try
        {
            Response response = mClient.newCall(new Request.Builder().url(fullUrl).build()).execute();
            if (!response.isSuccessful())
            {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            // OkHttp reports -1 when the length is unknown, and that value is passed on to the
            // listener as total.
            long total = body.contentLength();
            file.getParentFile().mkdirs();
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long read = 0;
            int n;
            while ((n = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, n);
                read += n;
                mListener.update(read, total, false);
            }
            out.close();
            in.close();
            mListener.update(read, total, true);
            subscriber.onCompleted();
        } catch (Exception e)
        {
            subscriber.onError(e);
        }
    }
}
