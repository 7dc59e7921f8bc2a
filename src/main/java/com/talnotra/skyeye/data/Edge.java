/*
 * Holds one link from source to target with its labels; toString prints source->target followed by
 * the labels list.
 */
package com.talnotra.skyeye.data;

import java.util.List;

public class Edge {

    public String source;
    public String target;
    public List<String> labels;

    @Override
    public String toString() {
        return source + "->" + target + " " + labels;
    }
}
