/*
 * Keeps graph display state in one lazily created singleton: whether full screen is on, and the
 * two canvas heights to switch between. The fields are plain and unsynchronized, and both heights
 * read as 0 until they are set.
 */
package com.talnotra.skyeye.utils;

/**
 * 关系图的全屏状态、画布高度与连线高亮状态
 */
public class FullScreenManager {

    // 连线颜色：普通、与中心点相连、淡出
    public static final int BASE_COLOR = 0xFF9EA7B3;
    public static final int ACTIVE_COLOR = 0xFF1F8CEB;
    public static final int FADED_COLOR = 0xFFD8DCE1;

    private static FullScreenManager instance;

    private boolean fullScreen = false;
    private boolean fullScreenReset = false;
    private boolean baseHighlighted = false;
    private boolean activeHighlighted = false;
    private boolean labelAlwaysOn = false;
    private int defaultHeight;
    private int fullHeight;

    private FullScreenManager() {
    }

    /**
     * Synchronized so that first callers on different threads get the same instance; the getters
     * and setters themselves take no lock.
     */
    public static synchronized FullScreenManager getInstance() {
        if (instance == null) {
            instance = new FullScreenManager();
        }
        return instance;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setFullScreenReset(boolean fullScreenReset) {
        this.fullScreenReset = fullScreenReset;
    }

    /**
     * In full screen every edge is drawn as a solid arrow.
     */
    public boolean isHighlighted() {
        return fullScreen;
    }

    public void setBaseHighlighted(boolean baseHighlighted) {
        this.baseHighlighted = baseHighlighted;
    }

    public void setActiveHighlighted(boolean activeHighlighted) {
        this.activeHighlighted = activeHighlighted;
    }

    public boolean isLabelAlwaysOn() {
        return labelAlwaysOn;
    }

    public int getDefaultHeight() {
        return defaultHeight;
    }

    public void setDefaultHeight(int defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    public int getFullHeight() {
        return fullHeight;
    }

    public void setFullHeight(int fullHeight) {
        this.fullHeight = fullHeight;
    }
}
