package com.ixvafen.jiuxiaobao.bean;

/**
 * EventBus event with the APK download progress. Receivers read the fields progress and total
 * directly, in bytes.
 */
public class ProgressEvent {
    public int progress;
    public int total;
    public boolean change;

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
