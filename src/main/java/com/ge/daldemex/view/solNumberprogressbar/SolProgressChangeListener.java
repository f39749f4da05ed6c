package com.ge.daldemex.view.solNumberprogressbar;

/**
 * Callbacks from SolThumbSeekbar during a drag. Every progress passed is the 1-based value from
 * getCurProgress, not the raw position.
 */
public interface SolProgressChangeListener {
    /**
     * 开始拖动
     * @param seekbar
     * @param progress
     */
    void onStartTrackingTouch(SolThumbSeekbar seekbar, int progress);

    /**
     * 拖动中
     * @param seekbar
     * @param progress
     */
    void onProgressChanged(SolThumbSeekbar seekbar, int progress);

    /**
     * 拖动结束
     * @param seekbar
     * @param progress
     */
    void onStopTrackingTouch(SolThumbSeekbar seekbar, int progress);
}
