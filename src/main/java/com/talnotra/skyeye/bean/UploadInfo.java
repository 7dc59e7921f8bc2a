/*
 * Container for an uploaded graph; both lists start empty, so callers can add nodes and edges
 * without a null check.
 */
package com.talnotra.skyeye.bean;

import java.util.ArrayList;
import java.util.List;

public class UploadInfo {

    public List<UploadNode> nodes = new ArrayList<>();

    public List<UploadEdge> edges = new ArrayList<>();

}
