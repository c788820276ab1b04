/*
 * Callback for download progress: bytes read so far, the total size, and whether the download has
 * finished.
 */
package com.garvonix.qlbuy.common.download;

public interface DownloadProgressListener 
{
    void update(long bytesRead, long contentLength, boolean done);
}
