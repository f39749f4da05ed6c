package com.ge.daldemex.view.numberprogressbar;

/**
 * Callbacks from ThumbSeekbar during a drag. Every progress passed is the 1-based value from
 * getCurProgress, not the raw position.
 */
public interface ProgressChangeListener {
    /**
     * 开始拖动
     * @param seekbar
     * @param progress
     */
    void onStartTrackingTouch(ThumbSeekbar seekbar, int progress);

    /**
     * 拖动中
     * @param seekbar
     * @param progress
     */
    void onProgressChanged(ThumbSeekbar seekbar, int progress);

    /**
     * 拖动结束
     * @param seekbar
     * @param progress
     */
    void onStopTrackingTouch(ThumbSeekbar seekbar, int progress);
}
