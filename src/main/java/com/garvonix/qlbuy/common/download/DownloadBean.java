/*
 * Plain mutable holder for a download's state: an int progress plus the current and total file
 * sizes. Each field is read and written through its own getter and setter, with no checks between
 * the fields.
 */
package com.garvonix.qlbuy.common.download;

public class DownloadBean
{
    private int progress;
    private long currentFileSize;
    private long totalFileSize;

    public int getProgress()
    {
        return progress;
    }

    public void setProgress(int progress)
    {
        this.progress = progress;
    }

    public long getCurrentFileSize()
    {
        return currentFileSize;
    }

    public void setCurrentFileSize(long currentFileSize)
    {
        this.currentFileSize = currentFileSize;
    }

    public long getTotalFileSize()
    {
        return totalFileSize;
    }

    public void setTotalFileSize(long totalFileSize)
    {
        this.totalFileSize = totalFileSize;
    }
}
