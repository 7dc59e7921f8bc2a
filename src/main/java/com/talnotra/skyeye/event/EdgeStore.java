/*
 * Lazily created singleton holding a shared edge list and a boolean flag.
 */
package com.talnotra.skyeye.event;

import com.talnotra.skyeye.data.Edge;
import com.talnotra.skyeye.utils.LogUtils;

import java.util.List;

public class EdgeStore {
    private static EdgeStore instance;

    private List<Edge> edges;
    private boolean flag;

    public List<Edge> getEdges() {
        return edges;
    }

    public EdgeStore setEdges(List<Edge> edges) {
        this.edges = edges;
        // Setters return the singleton rather than this, which allows chained calls on it.
        return instance;
    }

    public boolean isFlag() {
        return flag;
    }

    public EdgeStore setFlag(boolean flag) {
        this.flag = flag;
        return instance;
    }

    private EdgeStore() {
        instance = this;
    }

    public synchronized static EdgeStore getInstance() {
        if (instance == null) {
            instance = new EdgeStore();
            LogUtils.debug(" CheckEdges: initialization");
        }
        // Every getInstance call resets the flag to false, so a flag set earlier is lost on the
        // next lookup.
        instance.setFlag(false);
        return instance;
    }

}
