/*
 * Renders graph edges into an offscreen bitmap and copies that bitmap onto a target canvas. attach
 * must run first; it sizes the bitmap to the canvas and stores the CanvasData whose edges and
 * DrawNodes are read. draw and drawMoving then walk every edge and trim each line to the rim of
 * both node circles. They pick colour and alpha from node flags, the moving flag and
 * FullScreenManager's state, then draw an arrow or a dashed segment with an optional label. The
 * singleton reuses three Paint objects, changing them in place for each edge.
 */
package com.talnotra.skyeye.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.config.DiscoverAPI;
import com.talnotra.skyeye.data.Edge;
import com.talnotra.skyeye.data.FloatPoint;
import com.talnotra.skyeye.data.MovingCanvasData;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EdgeDrawer {

    private static final String TAG = "CanvasDrawer";
    private Canvas bitmapCanvas;
    private Canvas canvas;
    private CanvasData graph;
    private Bitmap bitmap;

    private Paint solidPaint;
    private Paint dashedPaint;
    private Paint textPaint;

    boolean showLabel = false;
    private MovingCanvasData movingData;
    private boolean moving = false;

    private boolean fastMode = false;

    private static EdgeDrawer instance;
    private static int baseColor = FullScreenManager.BASE_COLOR;
    private static int activeColor = FullScreenManager.ACTIVE_COLOR;
    private static int fadedColor = FullScreenManager.FADED_COLOR;

    private EdgeDrawer() {
        solidPaint = new Paint();
        solidPaint.setAntiAlias(true);
        solidPaint.setColor(baseColor);
        solidPaint.setStrokeWidth(1.50f);

        dashedPaint = new Paint();
        dashedPaint.setAntiAlias(true);
        dashedPaint.setColor(baseColor);
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setStrokeWidth(1.0f);
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{
                App.getInstance().getResources().getDimension(R.dimen.base7dp), App.getInstance().getResources().getDimension(R.dimen.base5dp)
        }, 0));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        // Text size is 6 scaled pixels divided by DiscoverAPI's scaleX, read once here; because
        // the drawer is a singleton, later changes to scaleX don't reach it.
        textPaint.setTextSize(6 * App.getInstance().getResources().getDisplayMetrics().scaledDensity / DiscoverAPI.getInstance().scaleX);
        textPaint.setColor(App.getInstance().getResources().getColor(R.color.B2));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static EdgeDrawer getInstance() {
        if (null == instance) {
            instance = new EdgeDrawer();
        }
        return instance;
    }

    public void attach(CanvasData canvasData, Canvas canvas) {
        try {
            // ARGB_4444 uses two bytes per pixel, and every attach makes a new bitmap the size of
            // the canvas.
            bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(),
                    Bitmap.Config.ARGB_4444);
        } catch (OutOfMemoryError e) {
            // Makes one retry after forcing garbage collection; a second OutOfMemoryError escapes
            // to the caller.
            MemoryUtils.forceGarbageCollection();
            bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(),
                    Bitmap.Config.ARGB_4444);
        }
        bitmapCanvas = new Canvas(bitmap);
        this.graph = canvasData;
        this.canvas = canvas;
    }

    public void draw() {
        fastMode = false;
        drawEdges(fastMode);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, new Paint());
            DataCacheHelper.getInstance().setBitmap(bitmap);
        }
    }

    private void drawEdges(boolean fast) {
        LogUtils.debug("CanvasDrawerdrawOnNuffBitmap");
        // Returns with nothing drawn when no data is attached or the edge list is empty, but the
        // caller still copies the bitmap afterwards.
        if (null == graph) {
            return;
        }
        List<Edge> edgeList = graph.getEdges();
        if (edgeList == null || edgeList.size() == 0) {
            return;
        }

        for ( int i = 0; i < edgeList.size(); i++) {
            Edge edge = edgeList.get(i);
            // Edge endpoints hold node ids; resolvePosition maps each id to that node's position
            // string, which is then passed to getDrawNode.
            DrawNode node1 = graph.getDrawNode(resolvePosition(edge.source));
            DrawNode node2 = graph.getDrawNode(resolvePosition(edge.target));

            if (node1 == null || node2 == null) {
                continue;
            }

            if (node1.hidden || node2.hidden) {
                continue;
            }

            // Skips edges between overlapping circles, since trimming the line to both rims would
            // leave endpoints that cross over.
            if (isOverlapping(node1.position, node1.radius, node2.position, node2.radius)) {
                continue;
            }
            Point ap1, ap2;
            // Each call intersects the line through the two centres with one circle. Example:
            // node1 at (0,0) with radius 10 and node2 at (100,0) with radius 20 give a =
            // [(-10,0),(10,0)] and b = [(80,0),(120,0)], so the line runs from (10,0) to (80,0).
            List<Point> a = circleIntersections(node1.position, node2.position, node1.position, node1.radius);
            List<Point> b = circleIntersections(node1.position, node2.position, node2.position, node2.radius);
            if (a == null || a.size() <= 0 || b == null || b.size() <= 0) {
                continue;
            }

            try {
                // A zero radius yields a single-point list, so get(1) throws and the catch below
                // skips that edge.
                ap1 = a.get(1);
                ap2 = b.get(0);
                // Outside a drag, edges with an unhighlighted end are faded, and edges touching
                // the centre node (id compared case-insensitively) are drawn active with a label;
                // while moving, every edge is active and labelled.
                if (!moving) {
                    if (!node1.highlighted || !node2.highlighted) {
                        solidPaint.setColor(fadedColor);
                        dashedPaint.setColor(fadedColor);
                        showLabel = false;
                    }
                    if (node1.node.id.equalsIgnoreCase(graph.centerId)
                            || node2.node.id.equalsIgnoreCase(graph.centerId)) {
                        solidPaint.setColor(activeColor);
                        dashedPaint.setColor(activeColor);
                        showLabel = true;
                    } else {
                        showLabel = false;
                    }
                } else {
                    solidPaint.setColor(activeColor);
                    dashedPaint.setColor(activeColor);
                    showLabel = true;
                }
                // Colour must be set before this call, because styleAndDrawLine only changes alpha
                // and a later setColor would reset that alpha.
                styleAndDrawLine(ap1, ap2, showLabel, fast);

                // Fast drawing drops labels unless FullScreenManager has labels always on; that
                // check comes after and wins.
                if (fast) {
                    showLabel = false;
                }
                if (FullScreenManager.getInstance().isLabelAlwaysOn()) {
                    showLabel = true;
                }
                if (showLabel) {
                    // Text follows the direction of the path, so the label path always runs left
                    // to right to keep the text upright.
                    if (ap1.x > ap2.x) {
                        drawEdgeLabel(ap2, ap1, edge);
                    } else {
                        drawEdgeLabel(ap1, ap2, edge);
                    }
                }
            } catch (Exception e) {
                LogUtils.debug("CanvasDrawer:excption--" + e.getMessage());
            }
        }
    }

    /**
     * Chooses between a dashed segment and a solid arrow and sets the alpha. With
     * FullScreenManager not highlighted, fast gives dashed at 220, coloured gives an arrow at 220,
     * and anything else gives dashed at 80. With it highlighted, an arrow is always drawn, at 220
     * when coloured or fast and at 80 otherwise. Each call also overwrites FullScreenManager's
     * highlight flags, so after a pass they match the last edge drawn.
     */
    private void styleAndDrawLine(Point p1, Point p2, boolean coloured,
                                  boolean fast) {
        if (!FullScreenManager.getInstance().isHighlighted()) {
            if (fast) {
                FullScreenManager.getInstance().setBaseHighlighted(false);
                FullScreenManager.getInstance().setActiveHighlighted(false);
                dashedPaint.setAlpha(220);
                drawSegment(p1.x, p1.y, p2.x, p2.y);
            } else {
                if (coloured) {
                    FullScreenManager.getInstance().setBaseHighlighted(true);
                    FullScreenManager.getInstance().setActiveHighlighted(true);
                    solidPaint.setAlpha(220);
                    drawArrow(p1.x, p1.y, p2.x, p2.y);

                } else {
                    FullScreenManager.getInstance().setBaseHighlighted(false);
                    FullScreenManager.getInstance().setActiveHighlighted(false);
                    dashedPaint.setAlpha(80);
                    drawSegment(p1.x, p1.y, p2.x, p2.y);
                }
            }
        } else {
            if (coloured) {
                FullScreenManager.getInstance().setBaseHighlighted(true);
                FullScreenManager.getInstance().setActiveHighlighted(true);
                solidPaint.setAlpha(220);
            } else {
                FullScreenManager.getInstance().setBaseHighlighted(false);
                FullScreenManager.getInstance().setActiveHighlighted(false);
                solidPaint.setAlpha(80);
            }
            if (fast) {
                FullScreenManager.getInstance().setBaseHighlighted(true);
                FullScreenManager.getInstance().setActiveHighlighted(true);
                solidPaint.setAlpha(220);
            }
            drawArrow(p1.x, p1.y, p2.x, p2.y);
        }
    }

    /**
     * dashedPaint has STROKE style, so the path is drawn as a dashed outline; close only adds a
     * return segment along the same line.
     */
    private void drawSegment(int x1, int y1, int x2, int y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
        bitmapCanvas.drawPath(path, dashedPaint);
    }

    /**
     * Draws the shaft, then a triangular head at (x2,y2). Each base corner is the direction vector
     * rotated by plus or minus atan(3.5/8), about 23.6 degrees, and scaled to sqrt(8²+3.5²), about
     * 8.73. That puts each corner 8 px back along the line and 3.5 px to one side.
     */
    private void drawArrow(float x1, float y1, float x2, float y2) {
        float aSize = 8f;
        float bSize = 3.5f;
        double Theta = Math.atan(bSize / aSize);//弧度
        double r = Math.sqrt(aSize * aSize + bSize * bSize);
        double[] arrXY_1 = rotateVec(x2 - x1, y2 - y1, Theta, true, r);
        double[] arrXY_2 = rotateVec(x2 - x1, y2 - y1, -Theta, true, r);
        double x_3 = x2 - arrXY_1[0]; // (x3,y3)是第一端点
        double y_3 = y2 - arrXY_1[1];
        double x_4 = x2 - arrXY_2[0]; // (x4,y4)是第二端点
        double y_4 = y2 - arrXY_2[1];
        // 绘制箭头
        bitmapCanvas.drawLine(x1, y1, x2, y2, solidPaint);
        Path path = new Path();
        path.moveTo(x2, y2);
        path.lineTo((int) x_3, (int) y_3);
        path.lineTo((int) x_4, (int) y_4);
        path.close();
        // solidPaint keeps the default FILL style, so the closed triangle is filled; drawLine
        // above uses its 1.5 stroke width.
        bitmapCanvas.drawPath(path, solidPaint);

    }

    /**
     * Rotates (px,py) by ang radians and rescales the result to newLen; the values are stored only
     * when isChLen is true, otherwise both entries stay 0.
     */
    private double[] rotateVec(float px, float py, double ang,
                               boolean isChLen, double newLen) {

        double mathstr[] = new double[2];
        // 矢量旋转函数，参数含义分别是x分量、y分量、旋转角、是否改变长度、新长度
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        if (isChLen) {
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
            mathstr[0] = vx;
            mathstr[1] = vy;

        }
        return mathstr;
    }

    private void drawEdgeLabel(Point source, Point destination, Edge edge) {
        List<String> labels = edge.labels;
        if (labels != null && labels.size() > 0) {
            StringBuilder labelText = new StringBuilder();
            for (int i = 0; i < labels.size(); i++) {
                if (i != 0) {
                    labelText.append(",");
                }
                labelText.append(labels.get(i));
            }
            String text = labelText.toString();
            Path path = new Path();
            path.moveTo(source.x, source.y);
            path.lineTo(destination.x, destination.y);
            // A label needs at least 22 px of line per character: with 3 characters, a 60 px line
            // gives 60/3/20 = 1.0, below 1.1, so nothing is drawn, while a 66 px line is enough.
            int sx = source.x - destination.x;
            int sy = source.y - destination.y;
            double s = Math.sqrt(sx * sx + sy * sy);
            if (s / text.length() / 20f < 1.1f) {
                return;
            }
            bitmapCanvas.drawTextOnPath(text, path, 0f, 0f, textPaint);
        }
    }

    // intersections of the line through a and b with the circle of radius r around c
    private List<Point> circleIntersections(FloatPoint a, FloatPoint b,
                                            FloatPoint c, int r) {
        double dx, dy, cx, cy, A, half, det;

        dx = b.x - a.x;
        dy = b.y - a.y;
        cx = c.x - a.x;
        cy = c.y - a.y;

        A = dx * dx + dy * dy;
        half = (dx * cx + dy * cy) / A;
        // Solves |a + t(b−a) − c|² = r² for t by dividing the quadratic by |b−a|²; a negative det
        // means the line misses the circle.
        det = half * half - (cx * cx + cy * cy - r * r) / A;
        if (det < 0) {
            return Collections.emptyList();
        }
        double root = Math.sqrt(det);
        double t1 = -half + root;
        double t2 = -half - root;
        Point intersection1 = new Point((int) (a.x - dx * t1),
                (int) (a.y - t1 * dy));
        if (det == 0) {
            return Collections.singletonList(intersection1);
        }
        Point intersection2 = new Point((int) (a.x - dx * t2),
                (int) (a.y - dy * t2));
        return Arrays.asList(intersection1, intersection2);
    }

    /**
     * True only when the distance between centres is strictly below the sum of the radii, so
     * circles that just touch still get an edge.
     */
    private boolean isOverlapping(FloatPoint a, int ar, FloatPoint b, int br) {
        return Math.sqrt((a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y)) < ar
                + br;
    }

    /**
     * Scans all nodes linearly, so a draw pass costs edges × nodes. Returns the position of the
     * last node whose id equals key, or key itself when none matches.
     */
    private String resolvePosition(String key) {
        String position = key;
        Iterator<Map.Entry<String, DrawNode>> itr = graph.getNodes()
                .entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry<String, DrawNode> entry = itr.next();
            DrawNode node = entry.getValue();
            if (node.node.id.equals(key)) {
                position = node.node.position;
            }
        }
        return position;
    }

    /**
     * drawEdges reads this on every pass; while it is true, all edges use the active colour and
     * show labels.
     */
    public void setMoving(boolean moving) {
        this.moving = moving;
    }

    public void drawMoving() {
        fastMode = true;
        drawEdges(fastMode);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, new Paint());
            DataCacheHelper.getInstance().setBitmap(bitmap);
        }
    }
}
