/*
 * Immutable event carrying a download's progress value and its target file, both fixed at
 * construction and exposed through getters.
 */
package com.garvonix.qlbuy.event;

import java.io.File;

public class DownloadEvent
{

    private int progress;
    private File file;

    public DownloadEvent(int progress, File file)
    {
        this.progress = progress;
        this.file = file;
    }

    public int getProgress()
    {
        return progress;
    }

    public File getFile()
    {
        return file;
    }
}
