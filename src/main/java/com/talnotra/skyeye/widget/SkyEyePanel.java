/*
 * Shows a graph as node views and draws their edges on its own canvas. Nodes arrive through
 * loadLocalNodes, addLocalNode, loadSavedNodes or refreshCanvas, which create NodeView children
 * and matching DrawNode entries in canvasData, found by position key or else by id. onLayout
 * places views randomly in local-only mode or at server coordinates, storing each center in its
 * DrawNode; onDraw hands canvasData to EdgeDrawer in a style picked by drawMode, which the touch
 * callback changes during drags. In edit mode deletions only hide nodes, so undo can restore them
 * until saveNodes removes them.
 */
package com.talnotra.skyeye.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.callback.ReloadCallback;
import com.talnotra.skyeye.callback.StepCallback;
import com.talnotra.skyeye.callback.UpdateCallback;
import com.talnotra.skyeye.config.DiscoverAPI;
import com.talnotra.skyeye.data.DeleteNodeData;
import com.talnotra.skyeye.data.DiscoveredInfo;
import com.talnotra.skyeye.data.Edge;
import com.talnotra.skyeye.data.LocalNodeIds;
import com.talnotra.skyeye.data.Node;
import com.talnotra.skyeye.data.SkyEyeSavedFirmData;
import com.talnotra.skyeye.data.SkyEyeSavedPersonData;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.event.ModeChecker;
import com.talnotra.skyeye.fragment.FragmentPageExplore;
import com.talnotra.skyeye.multitouch.NodeTouchListener;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.CanvasData;
import com.talnotra.skyeye.utils.DataCacheHelper;
import com.talnotra.skyeye.utils.DrawNode;
import com.talnotra.skyeye.utils.EdgeDrawer;
import com.talnotra.skyeye.utils.FullScreenManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.MemoryUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.WebShowManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 图谱面板，负责节点视图的布局和连线的绘制
 */
public class SkyEyePanel extends ViewGroup implements DetailJumpListener {
    private static final String TAG = "SkyEyePanel";

    /**
     * drawMode values set by the touch callback: MODE_MOVING when a drag starts on a graph with no
     * edge list or at least 50 edges, MODE_SETTLED when fewer than 50 edges let the whole graph
     * redraw on each move, MODE_RELEASED once the finger lifts. onDraw treats 0 as normal drawing
     * and falls back to it after a release.
     */
    private static final int MODE_MOVING = 1;   //标示渲染待移动状态
    private static final int MODE_SETTLED = 2;
    private static final int MODE_RELEASED = 3;

    /**
     * Field initialisers run after the super constructor, so getContext() already returns the
     * constructor's context here; goDetail starts activities from it and onNodeClicked refreshes
     * it before opening a detail page.
     */
    private Context activityContext = getContext();

    /**
     * The views in localViews and discoverViews are also children of this panel; lookups by node
     * id go through these lists, while restoring and saving walk the panel's children.
     */
    private List<View> localViews;             //所有的初始节点
    private List<View> discoverViews;       //发现出来的节点
    private List<Node> localNodes;           //初始节点
    private List<Node> discoveredNodes;      //发现出来的节点
    private List<Edge> edges;                 //发现出来的边
    /**
     * Filled by addLocalNode with views not yet placed; the next onLayout gives each a random spot
     * and empties the list.
     */
    private List<View> pendingViews;      //新加入进来的待放入面板的节点
    /**
     * These starting values are replaced by initSizes in every constructor; refreshCanvas later
     * derives them from the first node's radius.
     */
    private int usedCompanySize = 150;      //使用的公司节点尺寸
    private int usedHumanSize = 100;      //使用的人节点尺寸
    /**
     * Set once by setTempHeight while still 0; restoreNodeViews uses it to pull restored nodes
     * back above the bottom edge.
     */
    private int canvasHeight;
    /**
     * One of the MODE_ constants or 0; written by the touch callback and clearCanvas, read and
     * reset by onDraw.
     */
    private int drawMode = 0;                      //连线的绘制模式
    /**
     * Undo stack of views hidden in edit mode; restoreLastDeletedNode takes from the end, while
     * restoreNodeViews and saveNodes empty it.
     */
    private LinkedList<NodeView> deletedNodes = new LinkedList<NodeView>();
    /**
     * Set in refreshCanvas from the previous discovered list and cleared again before that call
     * returns.
     */
    private List<Node> lastDiscoveredNodes = null;
    /**
     * Set by randomLayoutView and cleared at the end of layoutNodesInLines.
     */
    private boolean layingOut = false;
    /**
     * discoverLayoutDone and randomLayoutDone let onLayout run its full placement only once per
     * refreshCanvas or loadLocalNodes call; later passes only place pendingViews, so views the
     * user dragged are not moved back.
     */
    private boolean discoverLayoutDone = false;
    private boolean randomLayoutDone = false;
    /**
     * Picks the random layout (set by loadLocalNodes) over the coordinate layout (cleared by
     * refreshCanvas).
     */
    private boolean localInitMode = false;
    /**
     * While true, clicks hide nodes for undo instead of opening detail pages, and deletions keep
     * the DrawNode flagged as hidden.
     */
    private boolean editMode = false;

    /**
     * Rows of views and their heights built by layoutNodesInLines; layoutByCoordinates only clears
     * them.
     */
    private List<List<View>> localLines = new ArrayList<List<View>>();
    private List<List<View>> discoverLines = new ArrayList<List<View>>();
    private List<Integer> localLineHeights = new ArrayList<Integer>();
    private List<Integer> discoverLineHeights = new ArrayList<Integer>();

    /**
     * Live model of drawn nodes and edges. During a drag movingCanvasData holds the edges touching
     * the dragged node and staticData the rest, both given canvasData's node map.
     */
    private CanvasData canvasData;
    private CanvasData movingCanvasData;

    /**
     * Shared renderer; onDraw attaches whichever CanvasData and canvas it should draw before each
     * draw call.
     */
    private EdgeDrawer edgeRenderer = EdgeDrawer.getInstance();
    private CanvasData staticData;

    private ObjectAnimator animator;

    /**
     * Last server result given to refreshCanvas; its local and discovered lists become localNodes
     * and discoveredNodes.
     */
    private DiscoveredInfo discoveredInfo;

    /**
     * 公司节点最大最小尺寸，人最大最小尺寸
     */
    private int maxCompanySize;
    /**
     * Company limits come from dimension resources; the human limits and step are the company
     * values times companyHumanRatio, truncated to int.
     */
    private int minCompanySize;
    private int maxHumanSize;
    private int minHumanSize;
    /**
     * Amount computeNodeScale shrinks the company and human sizes by on each try.
     */
    private int companyStepSize;
    private int humanStepSize;

    /**
     * Humans are drawn at two thirds of company size, so a 150 px company size gives a 100 px
     * human size.
     */
    private float companyHumanRatio;        //人与公司大小的比例

    /**
     * 公司人节点的水平、垂直边距
     */
    private int maxHorizontalMargin;
    private int maxVerticalMargin;
    /**
     * Amount computeNodeScale shrinks both margins by on each try when even the smallest nodes do
     * not fit.
     */
    private int marginStepSize;
    /**
     * Margins given to new views' layout params; refreshCanvas sets both to 0 because server
     * coordinates place the views.
     */
    private int usedHorizontalMargin;
    private int usedVerticalMargin;

    /**
     * Notified through onNodeDeleted whenever a node is hidden in edit mode; exitEditMode drops
     * it.
     */
    private ReloadCallback viewStateListener;
    /**
     * Person node clicked while logged out, kept for getTempPersonInfo; openPersonFromNode clears
     * it.
     */
    private NodeView tempPersonInfo;

    /**
     * Ratio of the largest company size to the size in use, copied into DiscoverAPI.scaleX; a 150
     * px maximum with 100 px in use gives 1.5.
     */
    public float nodeScale;

    /**
     * clearCanvas and onDraw's release branch call this without a null check, so setDrawCanvasLis
     * must run before either.
     */
    private StepCallback drawCanvasListener;
    private UpdateCallback editModel;

    public SkyEyePanel(Context context) {
        super(context);
        setWillNotDraw(false);          //重写ondraw方法需设置
        initSizes();
    }

    public SkyEyePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        initSizes();
    }

    public SkyEyePanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        initSizes();
    }

    /**
     * Opens the person detail page with the node id as hid and the parent id as cid; both go
     * through Long.parseLong, which throws NumberFormatException on a null or non-numeric value.
     */
    public void openPersonFromNode(NodeView nodeView) {
        if (nodeView != null) {
            setTempPersonInfo(null);
            goDetail((byte) 1, Long.parseLong(nodeView.getNode().id), nodeView.getNode().name, Long.parseLong(nodeView.getNode().parentId), true);
        }
    }

    /**
     * Undoes dimUnrelatedNodes by giving root children the local background and the rest the
     * discover background. Every child is cast to NodeView, so only NodeView children may be added
     * to this panel.
     */
    private void resetBackgrounds(NodeView nodeView) {
        for (int i = 0; i < this.getChildCount(); i++) {
            NodeView childView = (NodeView) this.getChildAt(i);
            if (childView.isRoot()) {
                childView.setBackgroundResource(R.drawable.bg_new_local_node);
            } else {
                childView.setBackgroundResource(R.drawable.bg_new_discover_node);
            }
        }
    }

    /**
     * 某个节点被选中时，找出所有有关联的节点，然后将所有不关联的节点变为淡色
     */
    private void dimUnrelatedNodes(NodeView view) {
        // Related ids are both ends of every edge that touches the selected id. With edges A-B and
        // B-C, selecting B keeps A, B and C; selecting a node without edges keeps only itself.
        // Nodes in the set are left untouched, so resetBackgrounds must run to undo the dimming.
        String selectedID = view.getNode().id;
        Set<String> nodeIDs = new HashSet<String>();
        List<Edge> edges = canvasData.getEdges();
        if (edges == null) {
            nodeIDs.add(selectedID);
        } else {
            for (Edge edge : edges) {
                if (selectedID.equals(edge.source) || selectedID.equals(edge.target)) {
                    nodeIDs.add(edge.source);
                    nodeIDs.add(edge.target);
                }
            }
            if (nodeIDs.size() == 0) {
                nodeIDs.add(selectedID);
            }
        }

        // Only ids outside the set change background; roots and other nodes have separate faded
        // drawables.
        for (int i = 0; i < this.getChildCount(); i++) {
            NodeView childView = (NodeView) this.getChildAt(i);
            if (!nodeIDs.contains(childView.getNode().id)) {
                if (childView.isRoot()) {
                    childView.setBackgroundResource(R.drawable.bg_new_local_node_apl);
                } else {
                    childView.setBackgroundResource(R.drawable.bg_new_discover_node_alp);
                }
            }
        }
    }

    /**
     * Resets sizes, margins and nodeScale to their largest values; runs from every constructor and
     * again from clearCanvas. With a 150 px max company size and ratio 2/3 the max human size is
     * 100 px, and a 15 px company step gives a 10 px human step.
     */
    private void initSizes() {
        companyHumanRatio = 2.0f / 3.0f;

        maxCompanySize = getContext().getResources().getDimensionPixelSize(R.dimen.max_company_node_width);
        minCompanySize = getContext().getResources().getDimensionPixelSize(R.dimen.min_company_node_width);
        maxHumanSize = (int) (maxCompanySize * companyHumanRatio);
        minHumanSize = (int) (minCompanySize * companyHumanRatio);

        maxHorizontalMargin = getContext().getResources().getDimensionPixelSize(R.dimen.max_node_horizontal_margin);
        usedHorizontalMargin = maxHorizontalMargin;
        maxVerticalMargin = getContext().getResources().getDimensionPixelSize(R.dimen.max_node_vertical_margin);
        usedVerticalMargin = maxVerticalMargin;

        usedCompanySize = maxCompanySize;
        usedHumanSize = maxHumanSize;
        companyStepSize = getContext().getResources().getDimensionPixelSize(R.dimen.company_node_size_change_step);
        humanStepSize = (int) (companyStepSize * companyHumanRatio);
        marginStepSize = getContext().getResources().getDimensionPixelSize(R.dimen.node_margin_change_step);

        // The DiscoverAPI copy is set to match, so other code sees scale 1 after a reset.
        nodeScale = 1.0f;
        DiscoverAPI.getInstance().scaleX = nodeScale;
        LogUtils.logDebug("init : mCompanyHumanSizeRatio = " + companyHumanRatio);
        LogUtils.logDebug("init : mMaxCompanySize  = " + maxCompanySize + "; mMinCompanySize = " + minCompanySize
                + "; mMaxHumanSize = " + maxHumanSize + "; mMinHumanSize = " + minHumanSize);
        LogUtils.logDebug("init : mUsedHorizontalMargin = " + usedHorizontalMargin
                + "; mUsedVerticalMargin = " + usedVerticalMargin);
        LogUtils.logDebug("init : mCompanyStepSize = " + companyStepSize + "; mHumanStepSize = " + humanStepSize
                + "; mMarginStepSize = " + marginStepSize);
    }

    /**
     * 计算使用怎样的公司节点尺寸，人节点尺寸，水平、垂直边距能使布局最合理
     */
    private void computeNodeScale() {
        // If even the smallest nodes with the largest margins do not fit, both margins shrink by
        // marginStepSize until canFitLayout succeeds; otherwise node sizes shrink by their steps
        // from the maximum while the margins stay full. The do-while shrinks the margins at least
        // once, and each loop ends only when canFitLayout returns true.
        if (!canFitLayout(minCompanySize, minHumanSize, maxHorizontalMargin, maxVerticalMargin)) {
            // 最小尺寸配最大边距都放不开时，使用最小尺寸并逐步缩小水平和垂直边距
            usedCompanySize = minCompanySize;
            usedHumanSize = minHumanSize;
            usedHorizontalMargin = maxHorizontalMargin;
            usedVerticalMargin = maxVerticalMargin;
            do {
                usedHorizontalMargin -= marginStepSize;
                usedVerticalMargin -= marginStepSize;
            } while (!canFitLayout(minCompanySize, minHumanSize, usedHorizontalMargin, usedVerticalMargin));
        } else {
            usedCompanySize = maxCompanySize;
            usedHumanSize = maxHumanSize;
            usedHorizontalMargin = maxHorizontalMargin;
            usedVerticalMargin = maxVerticalMargin;
            // With a 150 px maximum and a 15 px step this tries 150, 135, 120 and stops at the
            // first that fits, while the human size falls 100, 90, 80 alongside.
            while (!canFitLayout(usedCompanySize, usedHumanSize, maxHorizontalMargin, maxVerticalMargin)) {
                usedCompanySize -= companyStepSize;
                usedHumanSize -= humanStepSize;
            }
        }

        // 求出公司真实节点大小和设置节点大小之间的放大倍数
        nodeScale = maxCompanySize / (usedCompanySize * 1.0f);
        LogUtils.logWarn("SkyEyePanel" +
                "company size=" + usedCompanySize + " human size=" + usedHumanSize
                + " horizontal margin=" + usedHorizontalMargin + " vertical margin=" + usedVerticalMargin);
        LogUtils.logWarn("SkyEyePanel" +
                "viewSize 放大倍数 mNodeScale = " + this.nodeScale);

        DiscoverAPI.getInstance().scaleX = nodeScale;
    }

    /**
     * Estimates the rows the nodes need by adding each node's size plus horizontal margin,
     * dividing by the panel width and adding one row. Every row is charged company size plus
     * vertical margin. Example: width 1000, eight local companies at 150 + 50 give 1600/1000 + 1 =
     * 2 rows, three discovered humans at 100 + 50 give 1 row, so 3 × 200 = 600 px, which fits a
     * 1000 px panel.
     */
    private boolean canFitLayout(int companySize, int humanSize, int horizontalMargin, int verticalMargin) {

        boolean ret = true;

        LogUtils.logDebug("开始测量：" + "companySize = " + companySize + "; humanSize = " + humanSize
                + "; horizontalMargin = " + horizontalMargin + "; verticalMargin = " + verticalMargin);

        int width = getWidth();
        int height = getHeight();

        // 求出本地圆圈数
        int localLines = 0;
        int totalLocalNodeWidth = 0; //本地节点的总宽度
        for (int iIndex = 0; iIndex < localNodes.size(); iIndex++) {
            Node node = localNodes.get(iIndex);

            if (node.isCompany()) {
                totalLocalNodeWidth += (companySize + horizontalMargin);
            } else {
                totalLocalNodeWidth += (humanSize + horizontalMargin);
            }
        }
        // An empty list gives 0 rows instead of the one row the +1 would add.
        if (totalLocalNodeWidth != 0) {
            // Integer division by a zero width, before the panel is laid out, throws
            // ArithmeticException; the catch falls back to one row.
            try {
                localLines = totalLocalNodeWidth / width + 1;
            } catch (ArithmeticException exc) {
                exc = new ArithmeticException("node.getWidth --> the value is zero ");
                exc.printStackTrace();
                localLines = 1;
            }
            LogUtils.logInfo("totalLocalNodeWidth = " + totalLocalNodeWidth
                    + "; width = " + width + ";本地节点lines = " + localLines);
        }

        /**
         *  求出发现节点行数
         */
        int discoverLines = 0;
        int totalDiscoverNodeWidth = 0;   //发现节点的总宽度，要与面板宽度相除得到行数

        for (int iIndex = 0; iIndex < discoveredNodes.size(); iIndex++) {
            Node node = discoveredNodes.get(iIndex);
            if (node.isCompany()) {
                totalDiscoverNodeWidth += (companySize + horizontalMargin);
            } else {
                totalDiscoverNodeWidth += (humanSize + horizontalMargin);
            }
        }
        if (totalDiscoverNodeWidth != 0) {
            try {
                discoverLines = totalDiscoverNodeWidth / width + 1;
            } catch (ArithmeticException exc) {
                exc.printStackTrace();
                discoverLines = 1;
            }
            LogUtils.logInfo("totalLocalNodeWidth = " + totalLocalNodeWidth
                    + "; width = " + width + ";发现节点lines = " + discoverLines);
        }

        int totalNodesHeight = (localLines + discoverLines) * (companySize + verticalMargin);
        LogUtils.logVerbose("SkyEyePanel" + "totalNodesHeight=" + totalNodesHeight + " ; height=" + height);

        // The layout fits only below 70 percent of the panel height; exactly 70 percent already
        // counts as not fitting.
        if (totalNodesHeight >= height * 0.7) {
            ret = false;
        }

        return ret;
    }

    /**
     * 只加载初始节点
     */
    public void loadLocalNodes(List<Node> initNodes) {
        // Switches onLayout to the random layout for all children on its next pass, replaces
        // canvasData with one holding no edges and removes every existing view. localNodes keeps a
        // reference to the caller's list, so later addLocalNode calls append to that list.
        localInitMode = true;
        randomLayoutDone = false;

        localNodes = initNodes;

        canvasData = new CanvasData(null);

        removeAllViews();

        localViews = new ArrayList<View>();

        LogUtils.logDebug("SkyEyePanel" +
                "local node size=" + localNodes.size());

        for (int iIndex = 0; iIndex < localNodes.size(); iIndex++) {
            Node node = localNodes.get(iIndex);
            LogUtils.logDebug("SkyEyePanel" +
                    "add view for " + node.name);
            // createNodeView adds the view to the panel itself; these views are highlighted and
            // shown without the appear animation.
            View view = createNodeView(true, node, false);
            view.setTag(node);
            localViews.add((NodeView) view);
            DrawNode drawNode = new DrawNode(node);
            // Local nodes are drawn highlighted; saveNodes later uses this flag to tell local from
            // discovered nodes.
            drawNode.highlighted = true;
            canvasData.addNode(drawNode);

        }
    }

    public int getLocalNodeCount() {
        return (localNodes == null) ? 0 : localNodes.size();
    }

    protected void removeQuestionNodes() {
        // Clears the flag first, then deletes every question view through deleteNodeView, which in
        // edit mode only hides it for undo.
        if (hasQuestionNodes) {
            hasQuestionNodes = false;
            LogUtils.logDebug("SkyEyePanel" +
                    "删除问号节点");
            DataCacheHelper.getInstance().removeAllById(-1L);

            if (discoverViews != null) {
                for (int iIndex = 0; iIndex < discoverViews.size(); iIndex++) {
                    NodeView view = (NodeView) discoverViews.get(iIndex);
                    if (view.getNode().isQuestion()) {
                        deleteNodeView(view);
                    }
                }
            }
        }
    }

    /**
     * Set by createNodeView when it makes a question node and cleared by refreshCanvas and
     * removeQuestionNodes; the hide, show and remove methods do nothing while it is false.
     */
    private boolean hasQuestionNodes = false;

    /**
     * Makes question views invisible and marks their DrawNodes hidden, looking them up by position
     * key when the node has one and by id otherwise. onNodeClicked calls this after hiding a node
     * in edit mode; showQuestionNodes reverses it when the last undo entry is restored.
     */
    private void hideQuestionNodes() {
        if (hasQuestionNodes && discoverViews != null) {
            for (int iIndex = 0; iIndex < discoverViews.size(); iIndex++) {
                NodeView view = (NodeView) discoverViews.get(iIndex);
                if (view.getNode().isQuestion()) {
                    view.setVisibility(View.INVISIBLE);

                    DrawNode drawNode = null;
                    if (view.getNode().position != null) {
                        drawNode = canvasData.findNode(view.getNode().position);
                    } else {
                        drawNode = canvasData.findNode(view.getNode().id);
                    }

                    if (drawNode != null) {
                        drawNode.hidden = true;
                        canvasData.updateNode(drawNode);
                    }
                }
            }
        }
    }

    /**
     * Mirror of hideQuestionNodes: views become visible and hidden flags are cleared, with the
     * same position-then-id lookup.
     */
    private void showQuestionNodes() {
        if (hasQuestionNodes && discoverViews != null) {
            for (int iIndex = 0; iIndex < discoverViews.size(); iIndex++) {
                NodeView view = (NodeView) discoverViews.get(iIndex);
                if (view.getNode().isQuestion()) {
                    view.setVisibility(View.VISIBLE);

                    DrawNode drawNode = null;
                    if (view.getNode().position != null) {
                        drawNode = canvasData.findNode(view.getNode().position);
                    } else {
                        drawNode = canvasData.findNode(view.getNode().id);
                    }
                    if (drawNode != null) {
                        drawNode.hidden = false;
                        canvasData.updateNode(drawNode);
                    }
                }
            }
        }
    }

    /**
     * onDraw draws nothing until outside code sets this to true.
     */
    public boolean drawEnabled = false;

    public void releaseResources() {
    }

    /**
     * The toast appears only when isEmptyOrNull accepts DiscoverAPI's current order id;
     * onNodeClicked calls this when a question node is tapped outside edit mode.
     */
    protected void showOrderChangedTip() {
        //订单变化
        if (StringUtils.isEmptyOrNull(DiscoverAPI.getInstance().getOrderId())) {
            ToastUtils.showToast("订单变动，请重新天眼一下！");
        }
    }

    /**
     * Adds or revives one local node, creating any missing list or CanvasData first so it also
     * works before loadLocalNodes or refreshCanvas. Three cases: a view with this id but another
     * parent gets a second view keyed by the parent id; a view with the same parent is shown again
     * and re-attached if detached; no view yields a new view queued in pendingViews for a random
     * spot on the next layout.
     */
    public void addLocalNode(Node node) {
        LogUtils.logDebug("SkyEyePanel" +
                "----addLocalNode: " + node.name);

        if (pendingViews == null) {
            pendingViews = new ArrayList<View>();
        }
        if (localNodes == null) {
            localNodes = new ArrayList<Node>();
        }
        if (canvasData == null) {
            canvasData = new CanvasData(null);
        }
        if (localViews == null) {
            localViews = new ArrayList<View>();
        }

        // localNodes gains the node only when no entry has the same id, so repeated calls do not
        // duplicate it.
        boolean haveNode = false;
        for (int iIndex = 0; iIndex < localNodes.size(); iIndex++) {
            if (localNodes.get(iIndex).id.equals(node.id)) {
                haveNode = true;
                LogUtils.logDebug("++++++ already have node " + node.name);
                break;
            }
        }

        if (!haveNode) {
            localNodes.add(node);
        }

        // Only a node not seen before gets the appear animation.
        boolean isNewly = !haveNode;

        // Only the first view with the node's id is handled; the method returns after it.
        for (int iIndex = 0; iIndex < localViews.size(); iIndex++) {
            NodeView view = (NodeView) localViews.get(iIndex);
            if (!node.id.equals(view.getNode().id)) {
                continue;
            }
            view.setVisibility(View.VISIBLE);

            DrawNode drawNode = null;
            if (view.getNode().position != null) {
                drawNode = canvasData.findNode(view.getNode().position);
            } else {
                drawNode = canvasData.findNode(view.getNode().id);
            }

            // Same id under a different parent: position is set to the parent id so the second
            // DrawNode has its own key.
            if (drawNode != null && drawNode.node != null && drawNode.node.parentId != null
                    && !drawNode.node.parentId.equals(node.parentId)) {
                LogUtils.logDebug(drawNode.node.parentId + "+++++++ same person dif parent " + node.parentId);
                View newView = createNodeView(true, node, isNewly);
                newView.setTag(node);
                localViews.add(newView);
                pendingViews.add(newView);

                node.position = node.parentId;
                DrawNode dNode = new DrawNode(node);
                dNode.highlighted = true;
                canvasData.addNode(dNode);
            } else {
                // A view whose DrawNode went missing gets a fresh highlighted one.
                if (drawNode == null) {
                    drawNode = new DrawNode(node);
                    drawNode.highlighted = true;
                    drawNode.hidden = false;
                    canvasData.addNode(drawNode);
                }

                // A view dropped from the panel, for example by removeAllViews, is attached again
                // with new margin params and a touch listener; question nodes use the human size
                // even when they are companies.
                if (view.getParent() == null) {
                    view.setIsDiscoverView(false);
                    view.setOnTouchListener(new NodeTouchListener(view, touchCallback));

                    ViewGroup.MarginLayoutParams layoutParams = null;
                    if (node.isCompany() && !node.isQuestion()) {
                        layoutParams = new ViewGroup.MarginLayoutParams(usedCompanySize, usedCompanySize);
                        layoutParams.topMargin = usedVerticalMargin;
                    } else {
                        layoutParams = new ViewGroup.MarginLayoutParams(usedHumanSize, usedHumanSize);
                        layoutParams.topMargin = usedVerticalMargin;
                    }
                    layoutParams.leftMargin = usedHorizontalMargin;

                    this.addView(view, layoutParams);
                }

                // Un-hides the node even if it was hidden by a delete in edit mode.
                drawNode.hidden = false;
            }
            return;
        }

        // No existing view: createNodeView attaches it, and pendingViews makes onLayout give it a
        // random spot.
        View view = createNodeView(true, node, isNewly);
        view.setTag(node);
        localViews.add((NodeView) view);
        pendingViews.add(view);

        DrawNode drawNode = new DrawNode(node);
        drawNode.highlighted = true;
        canvasData.addNode(drawNode);

    }

    /**
     * Rebuilds every view and DrawNode from a server result. It resets the layout flags so the
     * next onLayout runs layoutByCoordinates once, sizes nodes from the first node's radius,
     * zeroes margins and carries over the centers of nodes the user dragged. A null info or node
     * list leaves the panel unchanged.
     */
    public void refreshCanvas(DiscoveredInfo info) {

        if (info == null || info.getNodes() == null) {
            return;
        }

        LogUtils.logVerbose("SkyEyePanel" +
                "刷新画布:节点" + info.getNodes().size());

        hasQuestionNodes = false;
        localInitMode = false;
        discoverLayoutDone = false;

        if (lastDiscoveredNodes == null && discoveredNodes != null) {
            lastDiscoveredNodes = discoveredNodes;
        }

        discoveredInfo = info;
        localNodes = discoveredInfo.getLocalNodes();
        discoveredNodes = discoveredInfo.getDiscoveredNodes();

        // Records the height only if none has been stored yet.
        setTempHeight(this.getHeight());

        if (info.getNodes().size() > 0) {
            Node node = info.getNodes().get(0);

            // coordinate r must be a Double or the cast throws. Radius 40 gives an 80 px company
            // size and an int(80 × 2/3) = 53 px human size.
            usedCompanySize = ((Double) node.coordinate.get("r")).intValue() * 2;
            usedHumanSize = (int) (usedCompanySize * companyHumanRatio);

            LogUtils.logDebug("+++used node size " + usedCompanySize);
        }

        // Margins are zero because layoutByCoordinates places views from server coordinates rather
        // than from a flow with margins.
        usedHorizontalMargin = 0;
        usedVerticalMargin = 0;
        edges = discoveredInfo.getEdges();

        // The old canvas data is kept so nodes the user dragged, marked keepPosition, keep their
        // dragged center in the new data. Nodes are matched by their position key.
        CanvasData lastCanvasData = canvasData;

        edges = info.getEdges();
        canvasData = new CanvasData(edges);

        // All children are dropped and recreated; views from before this call are no longer held
        // by either list.
        removeAllViews();

        localViews = new ArrayList<View>();
        discoverViews = new ArrayList<View>();

        LogUtils.logWarn("SkyEyePanel" +
                "添加的种子节点：" + localNodes.size());

        for (int iIndex = 0; iIndex < localNodes.size(); iIndex++) {
            Node node = localNodes.get(iIndex);
            LogUtils.logDebug("SkyEyePanel" +
                    "add view for " + node.name);
            View view = createNodeView(true, node, false);
            view.setTag(node);
            localViews.add((NodeView) view);

            DrawNode drawNode = new DrawNode(node);
            drawNode.highlighted = true;
            if (lastCanvasData != null) {
                DrawNode lastNode = lastCanvasData.findNode(node.position);
                if (lastNode != null && lastNode.keepPosition) {
                    drawNode.position = lastNode.position;
                    drawNode.keepPosition = true;

                    // A newly created view has not been laid out, so its width is 0; these bounds
                    // only feed the log message.
                    int vw = view.getWidth();
                    float centerX = drawNode.position.x;
                    float centerY = drawNode.position.y;
                    int left = (int) (centerX - vw / 2L);
                    int top = (int) (centerY - vw / 2L);
                    int right = (int) (centerX + vw / 2L);
                    int bottom = (int) (centerY + vw / 2L);
                    LogUtils.logWarn("SkyEyePanel" +
                            "记录中本地移动的位置：" + lastNode.node.name + "l = " + left + " , t = " + top + " , r =" + right + " , b = " + bottom);
                    canvasData.updateNode(drawNode);

                } else {
                    canvasData.addNode(drawNode);
                }
            } else {
                canvasData.addNode(drawNode);
            }
        }

        LogUtils.logWarn("SkyEyePanel" +
                "发现的节点：" + discoveredNodes.size());
        for (int iIndex = 0; iIndex < discoveredNodes.size(); iIndex++) {
            Node node = discoveredNodes.get(iIndex);
            LogUtils.logDebug("SkyEyePanel" +
                    "add view for " + node.name);
            // Discovered nodes are not highlighted and appear with the animation; createNodeView
            // gives them bottom margins.
            View view = createNodeView(false, node, true);
            view.setTag(node);
            discoverViews.add((NodeView) view);

            DrawNode drawNode = new DrawNode(node);
            drawNode.highlighted = false;

            if (lastCanvasData != null) {
                DrawNode lastNode = lastCanvasData.findNode(node.position);
                if (lastNode != null && lastNode.keepPosition) {
                    drawNode.position = lastNode.position;
                    drawNode.keepPosition = true;

                    int vw = view.getWidth();
                    float centerX = drawNode.position.x;
                    float centerY = drawNode.position.y;
                    int left = (int) (centerX - vw / 2L);
                    int top = (int) (centerY - vw / 2L);
                    int right = (int) (centerX + vw / 2L);
                    int bottom = (int) (centerY + vw / 2L);
                    LogUtils.logWarn("SkyEyePanel" +
                            "记录中发现的节点移动的位置：" + lastNode.node.name + "---id---" + lastNode.node.id + "l = " + left + " , t = " + top + " , r =" + right + " , b = " + bottom);
                    canvasData.updateNode(drawNode);

                } else {
                    canvasData.addNode(drawNode);
                }
            } else {
                canvasData.addNode(drawNode);
            }
        }

        lastDiscoveredNodes = null;

        // Requests onDraw so the new edges are drawn.
        this.invalidate();
    }


    /**
     * Builds one NodeView, attaches it to the panel and returns it; callers must not add it again.
     * A server radius overrides the used sizes and, when the implied scale differs, updates
     * nodeScale and DiscoverAPI.scaleX: radius 50 gives 100 px companies, 66 px humans and, with a
     * 150 px maximum, nodeScale 1.5.
     */
    private View createNodeView(boolean highlighted, Node node, boolean showAnimation) {

        int companyNodeSize = usedCompanySize;
        int humanNodeSize = usedHumanSize;

        if (node.coordinate != null) {
            int radius = ((Double) node.coordinate.get("r")).intValue();
            companyNodeSize = radius * 2;
            humanNodeSize = (int) (radius * 2 * companyHumanRatio);

            if (nodeScale != maxCompanySize / (companyNodeSize * 1.0f)) {
                this.nodeScale = maxCompanySize / (companyNodeSize * 1.0f);
                LogUtils.logWarn("SkyEyePanel" + "viewSize 放大倍数 mNodeScale = " + this.nodeScale);

                DiscoverAPI.getInstance().scaleX = nodeScale;
            }
        }

        ViewGroup.MarginLayoutParams layoutParams = null;
        // Question nodes take the human size even when they are companies. Highlighted nodes get a
        // top margin and discovered nodes a bottom margin, matching layoutNodesInLines, which
        // stacks local rows from the top and discovered rows from the bottom.
        if (node.isCompany() && !node.isQuestion()) {
            layoutParams = new ViewGroup.MarginLayoutParams(companyNodeSize, companyNodeSize);
            if (highlighted) {
                layoutParams.topMargin = usedVerticalMargin;
            } else {
                layoutParams.bottomMargin = usedVerticalMargin;
            }
        } else {
            layoutParams = new ViewGroup.MarginLayoutParams(humanNodeSize, humanNodeSize);
            if (highlighted) {
                layoutParams.topMargin = usedVerticalMargin;
            } else {
                layoutParams.bottomMargin = usedVerticalMargin;
            }
        }
        layoutParams.leftMargin = usedHorizontalMargin;

        NodeView view = new NodeView(getContext(), node, highlighted, showAnimation);
        view.setIsDiscoverView(!highlighted);
        // Every view reports drags, releases and clicks to the shared touchCallback.
        view.setOnTouchListener(new NodeTouchListener(view, touchCallback));

        // Creating any question node turns on hasQuestionNodes for the hide, show and remove
        // methods.
        if (node.isQuestion()) {
            hasQuestionNodes = true;
        }

        if (highlighted) {
            view.setBackgroundResource(R.drawable.bg_new_local_node);
        } else {
            view.setBackgroundResource(R.drawable.bg_new_discover_node);
        }
        // A question node's unknown-node drawable replaces the background chosen above.
        if (node.isQuestion()) {
            view.setBackgroundResource(R.drawable.icon_unknow_new);
            if (node.isCompany()) {
                view.setBackgroundResource(R.drawable.icon_unknow_new);
            } else {
                view.setBackgroundResource(R.drawable.icon_unknow_new);
            }
        }
        this.addView(view, layoutParams);

        return view;
    }

    public CanvasData getCanvasData() {
        return canvasData;
    }

    /**
     * Copies a non-empty order id into the source before edit mode starts, then asks each local
     * and discovered view to update its delete button.
     */
    public void enterEditMode() {

        if (!StringUtils.isEmptyOrNull(DiscoverAPI.getInstance().getOrderId())) {
            DiscoverAPI.getInstance().setSource(DiscoverAPI.getInstance().getOrderId());
        }
        this.editMode = true;
        if (localViews != null) {
            for (int iIndex = 0; iIndex < localViews.size(); iIndex++) {
                NodeView view = (NodeView) localViews.get(iIndex);
                view.updateDeleteButton();
            }
        }

        if (discoverViews != null) {
            for (int iIndex = 0; iIndex < discoverViews.size(); iIndex++) {
                NodeView view = (NodeView) discoverViews.get(iIndex);
                view.updateDeleteButton();
            }
        }
    }

    public List<Node> getmLocalNodes() {
        return localNodes;
    }

    /**
     * Drops the listener, leaves edit mode and hides all delete buttons; hidden nodes and the undo
     * stack stay as they are.
     */
    public void exitEditMode() {

        if (null != viewStateListener) {
            viewStateListener = null;
        }

        this.editMode = false;

        if (localViews != null) {
            for (int iIndex = 0; iIndex < localViews.size(); iIndex++) {
                NodeView view = (NodeView) localViews.get(iIndex);
                view.hideDeleteButton();
            }
        }

        if (discoverViews != null) {
            for (int iIndex = 0; iIndex < discoverViews.size(); iIndex++) {
                NodeView view = (NodeView) discoverViews.get(iIndex);
                view.hideDeleteButton();
            }
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean b) {
        this.editMode = b;
    }

    /**
     * Empties edge and node collections before dropping each CanvasData, removes all views and
     * node lists, signals onStepTwo, returns drawMode to normal and resets sizes with initSizes.
     * drawCanvasListener must be set or the onStepTwo call throws NullPointerException.
     */
    public void clearCanvas() {

        if (canvasData != null) {
            // 清除连线信息
            if (canvasData.getEdges() != null) {
                canvasData.getEdges().clear();
            }
            // 清除节点信息
            if (canvasData.getNodeMap() != null) {
                canvasData.getNodeMap().clear();
            }
            canvasData = null;
        }
        this.removeAllViews();
        this.localViews = null;
        this.discoverViews = null;
        this.localNodes = null;
        this.discoveredNodes = null;
        this.pendingViews = null;

        if (movingCanvasData != null) {
            // 清除连线信息
            if (movingCanvasData.getEdges() != null) {
                movingCanvasData.getEdges().clear();
            }
            // 清除节点信息
            if (movingCanvasData.getNodeMap() != null) {
                movingCanvasData.getNodeMap().clear();
            }
            movingCanvasData = null;
        }
        if (staticData != null) {
            // 清除连线信息
            if (staticData.getEdges() != null) {
                staticData.getEdges().clear();
            }
            // 清除节点信息
            if (staticData.getNodeMap() != null) {
                staticData.getNodeMap().clear();
            }
            staticData = null;
        }
        drawCanvasListener.onStepTwo();
        drawMode = 0;
        initSizes();
        this.invalidate();

    }

    /**
     * Children inflated from XML get MarginLayoutParams, which the layout code casts their params
     * to.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(this.getContext(), attrs);
    }

    /**
     * Stores the given height in FullScreenManager as the full or default height depending on the
     * current mode; refreshLayoutForFullScreen later uses their difference. Each child is measured
     * so getMeasuredWidth and getMeasuredHeight are ready in onLayout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (FullScreenManager.getInstance().isFullScreen()) {
            FullScreenManager.getInstance().setFullHeight(sizeHeight);
        } else {
            FullScreenManager.getInstance().setDefaultHeight(sizeHeight);
        }
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : 0,
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Runs the full placement at most once per loading call: the coordinate layout after
     * refreshCanvas, only when both view lists exist, or the random layout after loadLocalNodes.
     * Later passes only place views queued in pendingViews, so views the user dragged are not
     * moved back.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        LogUtils.logDebug("----------begin onLayout---------------------------------------");

        if (!localInitMode) {
            if (!discoverLayoutDone && localViews != null && discoverViews != null) {
                layoutByCoordinates(l, t, r, b);
                discoverLayoutDone = true;
            }
        } else {
            if (!randomLayoutDone) {
                // With no local nodes in random mode the method returns before placing
                // pendingViews, and randomLayoutDone stays false for the next pass.
                if (localNodes == null || localNodes.size() == 0) {
                    return;
                }

                randomLayoutAll();
                randomLayoutDone = true;
            }
        }

        if (pendingViews != null) {
            for (int iIndex = 0; iIndex < pendingViews.size(); iIndex++) {
                View view = pendingViews.get(iIndex);
                if (view != null) {
                    randomLayoutView(view);
                }
            }
            // Clearing keeps each queued view from being placed again on later passes.
            pendingViews.clear();
        }
    }

    /**
     * Gives every child, local or not, a random spot; onLayout runs it once after loadLocalNodes.
     */
    private void randomLayoutAll() {

        LogUtils.logDebug("---------randomLayoutAllChilds-----------");

        int count = getChildCount();
        for (int iIndex = 0; iIndex < count; iIndex++) {
            View view = getChildAt(iIndex);
            if (view != null) {
                randomLayoutView(view);
            }
        }
    }

    /**
     * Takes a random top-left from MiscUtils.randomInt with the panel size less usedCompanySize as
     * bounds, so a company-size node stays inside; a 1080 px width and 150 px companies give a
     * left bound of 930. The view's DrawNode, found by position key or else by id, gets that
     * spot's center and radius, and the view is laid out there. A view without a Node tag, or
     * found by id without a DrawNode, is left unplaced.
     */
    private void randomLayoutView(View view) {

        LogUtils.logDebug("SkyEyePanel" +
                " begin randomLayoutView-----------------");

        // Captures the canvas height on the first random placement if none is recorded yet.
        this.setTempHeight(this.getHeight());

        layingOut = true;

        int width = getWidth();
        int height = getHeight();

        int localNodeMaxWidth = width - usedCompanySize;
        int localNodeMaxHeight = height - usedCompanySize;

        int left = MiscUtils.randomInt(localNodeMaxWidth);
        int top = MiscUtils.randomInt(localNodeMaxHeight);

        LogUtils.logInfo("random result : width = " + width + "; height = " + height
                + "; randomX = " + left + "; randomY = " + top);

        Object tag = view.getTag();
        if (tag != null && tag instanceof Node) {
            Node node = (Node) tag;
            DrawNode drawNode = null;

            if (node != null && node.position != null) {
                drawNode = canvasData.findNode(node.position);
                setNodeCenter(drawNode.node.position, left, top,
                        view.getMeasuredWidth(), view.getMeasuredHeight());
            } else if (node != null && node.id != null) {
                drawNode = canvasData.findNode(node.id);
                if (drawNode == null) {
                    return;
                }
                setNodeCenter(drawNode.node.id, left, top,
                        view.getMeasuredWidth(), view.getMeasuredHeight());
            }

            if (drawNode != null) {
                setNodeCenter(drawNode.node.position, left, top,
                        view.getMeasuredWidth(), view.getMeasuredHeight());
                view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
                LogUtils.logDebug( " view.layout( " + left + "," + top + "," + left + "," + top);
            }

        }
    }

    /**
     * Places local then discovered views, skipping GONE ones. A node the user dragged is centered
     * on its stored DrawNode position; any other node with server coordinates is centered on
     * coordinate x and y. Example: x 300, y 200 and a 100 px view give bounds 250, 150, 350, 250,
     * stored back as center 300, 200 and radius 50. A node with neither is not laid out here.
     */
    private void layoutByCoordinates(int l, int t, int r, int b) {
        localLines.clear();
        discoverLines.clear();
        localLineHeights.clear();
        discoverLineHeights.clear();


        List<View> nodeViews = new ArrayList<View>();

        if (localViews == null || discoverViews == null) {
            return;
        }

        for (int iIndex = 0; iIndex < localViews.size(); iIndex++) {
            nodeViews.add(localViews.get(iIndex));
        }

        for (int iIndex = 0; iIndex < discoverViews.size(); iIndex++) {
            nodeViews.add(discoverViews.get(iIndex));
        }

        LogUtils.logDebug("+++ views " + nodeViews.size());

        for (int iIndex = 0; iIndex < nodeViews.size(); iIndex++) {
            View childView = nodeViews.get(iIndex);

            if (childView.getVisibility() == View.GONE) {
                continue;
            }

            Object tag = childView.getTag();
            if (tag != null && tag instanceof Node) {
                Node node = (Node) tag;

                // Lookup is by position key only in this method.
                DrawNode drawNode = canvasData.findNode(node.position);

                // A dragged center takes priority over server coordinates.
                if (drawNode != null && drawNode.keepPosition) {
                    LogUtils.logWarn("SkyEyePanel" +
                            " moved coordinate:" + drawNode.node.name + (int) drawNode.position.x + "," + (int) drawNode.position.y);

                    setNodeCenter(drawNode.node.position,
                            (int) drawNode.position.x - childView.getMeasuredWidth() / 2,
                            (int) drawNode.position.y - childView.getMeasuredHeight() / 2,
                            childView.getMeasuredWidth(),
                            childView.getMeasuredHeight());

                    childView.layout((int) drawNode.position.x - childView.getMeasuredWidth() / 2,
                            (int) drawNode.position.y - childView.getMeasuredHeight() / 2,
                            (int) drawNode.position.x + childView.getMeasuredWidth() / 2,
                            (int) drawNode.position.y + childView.getMeasuredHeight() / 2);
                } else if (drawNode != null) {
                    node = drawNode.node;

                    if (node.coordinate != null) {
                        Map map = node.coordinate;

                        int measuredWidth = childView.getMeasuredWidth();
                        int measuredHeight = childView.getMeasuredHeight();

                        int rx = ((Double) map.get("r")).intValue();

                        int left = ((Double) map.get("x")).intValue() - measuredWidth / 2;
                        int top = ((Double) map.get("y")).intValue() - measuredHeight / 2;

                        LogUtils.logWarn("+++++use server coordinate+++[" + top + "," + left + "," + rx + "] measure with=" + childView.getMeasuredWidth());
                        setNodeCenter(((Node) tag).position,
                                left, top, measuredWidth, measuredHeight);

                        childView.layout(left, top, left + measuredWidth, top + measuredHeight);
                    }
                }
            }

        }
    }

    /**
     * Flow layout: local views fill rows from the top and discovered views fill rows up from the
     * bottom, each row wrapping once the next child's width plus margins would exceed the panel
     * width. Example: a 1000 px width with 150 px views and 50 px left margins fits five per row
     * and the sixth starts a new one. A dragged node keeps its stored center and a node with
     * server coordinates uses x and y as its top-left, overriding the flow spot.
     */
    private void layoutNodesInLines(int l, int t, int r, int b) {
        LogUtils.logDebug("--------------------begin initLayout" + "-----top = " + t + ";bottom = " + b + "-------------");

        localLines.clear();
        discoverLines.clear();
        localLineHeights.clear();
        discoverLineHeights.clear();

        int width = getWidth();
        LogUtils.logInfo("获取width = " + width);
        List<View> lineViews = new ArrayList<View>();

        if (localViews == null || discoverViews == null) {
            return;
        }

        LogUtils.logDebug("从顶部开始布局种子节点");

        int lineWidth = 0;  // 每一行的宽度
        int lineHeight = 0; // 每一行的高

        // 收集本地节点按行的信息
        for (int iIndex = 0; iIndex < localViews.size(); iIndex++) {
            // Collection pass: children are grouped into rows without moving anything; a row
            // closes when the next child would not fit.
            View childView = localViews.get(iIndex);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) childView
                    .getLayoutParams();

            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            // 如果需要换行
            if (childWidth + lp.leftMargin + lp.rightMargin + lineWidth > width) {
                // 记录lineHeight
                localLineHeights.add(lineHeight);
                // 记录当前行的Views
                localLines.add(lineViews);
                // 重置行宽
                lineWidth = 0;
                lineViews = new ArrayList<View>();
            }

            /**
             * 叠加当前View到行的宽
             */
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            // Row height is the tallest child plus vertical margins seen so far.
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                    + lp.bottomMargin);

            LogUtils.logInfo("lineWidth = " + lineWidth + "; lineHeight = " + lineHeight);
            lineViews.add(childView);

        }

        // 记录最后一行
        localLineHeights.add(lineHeight);
        localLines.add(lineViews);


        // 设置子View的位置
        int left = 0;
        int top = 0;

        // 获得行数
        int lineNums = localLines.size();
        for (int iIndex = 0; iIndex < lineNums; iIndex++) {
            // 当前行的所有的View
            lineViews = localLines.get(iIndex);
            lineHeight = localLineHeights.get(iIndex);

            LogUtils.logDebug("SkyEyePanel" +
                    "布局第" + iIndex + "行 ：item size:" + lineViews.size());
            LogUtils.logDebug("SkyEyePanel" +
                    "布局第" + iIndex + "行，lineHeight ：" + lineHeight);

            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child
                        .getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;

                LogUtils.logInfo("leftMargin = " + lp.leftMargin + "; lp.topMargin = " + lp.topMargin);

                // Shorter children are centered vertically in the row: a 100 px child with a 50 px
                // top margin in a 200 px row gets (200 − 50 − 100)/2 = 25 px extra.
                if (lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin
                        < lineHeight) {
                    tc = top + lp.topMargin
                            + (lineHeight - lp.topMargin - child.getMeasuredHeight() - lp.bottomMargin) / 2;

                }

                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                // Negative edges are mirrored to positive while keeping the width: lc −10 and rc
                // 140 become lc 10 and rc 160.
                if (lc < 0) {
                    rc += 2 * (-lc);
                    lc = -lc;
                }

                if (tc < 0) {
                    bc += 2 * (-tc);
                    tc = -tc;
                }

                // 为子View进行布局
                LogUtils.logDebug("SkyEyePanel" +
                        "the local nodes layout :" + "l = " + lc + " , t = " + tc + " , r =" + rc + " , b = " + bc);

                int childTotalWidth = child.getMeasuredWidth() + lp.rightMargin;

                // The next child starts after this child's left margin, width and right margin.
                left += lp.leftMargin + childTotalWidth;

                //-----layout child view----------
                Object tag = child.getTag();
                if (tag == null || !(tag instanceof Node)) {
                    continue;
                }

                Node node = (Node) tag;

                DrawNode drawNode = canvasData.findNode(node.position);

                if (drawNode != null && drawNode.keepPosition) {
                    LogUtils.logWarn("SkyEyePanel" +
                            "移动过的点布局:" + drawNode.node.name + (int) drawNode.position.x + "," + (int) drawNode.position.y);

                    setNodeCenter(drawNode.node.position,
                            (int) drawNode.position.x - child.getMeasuredWidth() / 2,
                            (int) drawNode.position.y - child.getMeasuredHeight() / 2,
                            child.getMeasuredWidth(),
                            child.getMeasuredHeight());

                    child.layout((int) drawNode.position.x - child.getMeasuredWidth() / 2,
                            (int) drawNode.position.y - child.getMeasuredHeight() / 2,
                            (int) drawNode.position.x + child.getMeasuredWidth() / 2,
                            (int) drawNode.position.y + child.getMeasuredHeight() / 2);

                } else {
                    node = drawNode.node;
                    if (node.coordinate != null) {
                        Map map = node.coordinate;

                        // Here server x and y are the top-left corner, unlike layoutByCoordinates,
                        // which treats them as the center.
                        int left1 = ((Double) map.get("x")).intValue();
                        int top1 = ((Double) map.get("y")).intValue();
                        int rx = ((Double) map.get("r")).intValue();

                        int right1 = left1 + child.getMeasuredWidth();
                        int bottom1 = top1 + child.getMeasuredHeight();

                        LogUtils.logWarn("+++++使用服务端返回坐标+++[" + top1 + "," + left1 + "," + rx + "]");
                        setNodeCenter(((Node) tag).position,
                                left1, top1, child.getMeasuredWidth(), child.getMeasuredHeight());

                        child.layout(left1, top1, right1, bottom1);

                    } else {
                        setNodeCenter(((Node) tag).position,
                                lc, tc, child.getMeasuredWidth(), child.getMeasuredHeight());

                        child.layout(lc, tc, rc, bc);
                    }
                }

                //----layout child view end-------
            }
            // 切换行
            top += lineHeight;
            left = 0;
        }

        // Discovered rows are stacked upward from the panel's bottom edge.
        int bottom = getHeight();

        LogUtils.logDebug("从底部布局发现的圆圈   bottom = " + bottom);

        lineWidth = 0;  // 每一行的宽度
        lineHeight = 0; // 每一行的高
        lineViews = new ArrayList<View>();

        // 收集发现的节点按行的信息
        for (int iIndex = 0; iIndex < discoverViews.size(); iIndex++) {
            // Same row grouping for discovered views, starting with a fresh width, height and row
            // list.
            View childView = discoverViews.get(iIndex);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) childView
                    .getLayoutParams();

            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            // 如果需要换行
            if (childWidth + lp.leftMargin + lp.rightMargin + lineWidth > width) {
                // 记录lineHeight
                discoverLineHeights.add(lineHeight);
                // 记录当前行的Views
                discoverLines.add(lineViews);
                // 重置行宽
                lineWidth = 0;
                lineViews = new ArrayList<View>();
            }

            /**
             * 叠加当前View到行的宽
             */
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                    + lp.bottomMargin);

            LogUtils.logInfo("lineWidth = " + lineWidth + "; lineHeight = " + lineHeight);
            lineViews.add(childView);

        }

        // 记录最后一行
        discoverLineHeights.add(lineHeight);
        discoverLines.add(lineViews);

        // 设置子View的位置
        left = 0;
        top = 0;

        // 获得行数
        lineNums = discoverLines.size();
        for (int iIndex = 0; iIndex < lineNums; iIndex++) {
            // 当前行的所有的View
            lineViews = discoverLines.get(iIndex);
            lineHeight = discoverLineHeights.get(iIndex);

            LogUtils.logDebug("SkyEyePanel" +
                    "discover nodes layout to " + iIndex + " line ：item size:" + lineViews.size());
            LogUtils.logDebug("SkyEyePanel" +
                    "the lineHeight ：" + lineHeight);

            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child
                        .getLayoutParams();
                int lc = left + lp.leftMargin;
                // Each child sits on the current bottom line less its bottom margin, and shorter
                // children are raised to center them in the row.
                int tc = bottom - lp.bottomMargin - child.getMeasuredHeight();

                if (lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin
                        < lineHeight) {
                    tc -= (lineHeight - lp.topMargin - child.getMeasuredHeight() - lp.bottomMargin) / 2;
                }

                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                if (lc < 0) {
                    rc += 2 * (-lc);
                    lc = -lc;
                }

                // A child reaching below the panel is pulled up so its bottom meets the panel's
                // bottom edge.
                if (bc > getHeight()) {
                    int cs = child.getMeasuredHeight();
                    bc = getHeight();
                    tc = bc - cs;
                }

                // 为子View进行布局
                LogUtils.logDebug("SkyEyePanel" +
                        "--discover nodes layout  :" + " num " + iIndex + " , l = " + lc + " , t = " + tc + " , r =" + rc + " , b = " + bc);
                // The flow position is applied first; the branches below may move the view again
                // to a stored center or to server coordinates.
                child.layout(lc, tc, rc, bc);

                int childTotalWidth = child.getMeasuredWidth() + lp.rightMargin;

                left += lp.leftMargin + childTotalWidth;

                //-----layout child view----------
                Object tag = child.getTag();
                if (tag == null || !(tag instanceof Node)) {
                    continue;
                }

                Node node = (Node) tag;

                DrawNode drawNode = canvasData.findNode(node.position);

                if (drawNode != null && drawNode.keepPosition) {
                    LogUtils.logWarn("SkyEyePanel" +
                            "发现的点移动后布局:" + "position--" + drawNode.node.position + "：" + (int) drawNode.position.x + "," + (int) drawNode.position.y);

                    setNodeCenter(drawNode.node.position,
                            (int) drawNode.position.x - child.getMeasuredWidth() / 2,
                            (int) drawNode.position.y - child.getMeasuredHeight() / 2,
                            child.getMeasuredWidth(),
                            child.getMeasuredHeight());

                    child.layout((int) drawNode.position.x - child.getMeasuredWidth() / 2,
                            (int) drawNode.position.y - child.getMeasuredHeight() / 2,
                            (int) drawNode.position.x + child.getMeasuredWidth() / 2,
                            (int) drawNode.position.y + child.getMeasuredHeight() / 2);

                } else {
                    node = drawNode.node;
                    if (node.coordinate != null) {
                        Map map = node.coordinate;

                        int left1 = ((Double) map.get("x")).intValue();
                        int top1 = ((Double) map.get("y")).intValue();
                        int rx = ((Double) map.get("r")).intValue();

                        int right1 = left1 + child.getMeasuredWidth();
                        int bottom1 = top1 + child.getMeasuredHeight();

                        LogUtils.logWarn("+++++使用服务端返回坐标+++[" + top1 + "," + left1 + "," + rx + "]");
                        setNodeCenter(((Node) tag).position,
                                left1, top1, child.getMeasuredWidth(), child.getMeasuredHeight());

                        child.layout(left1, top1, right1, bottom1);

                    } else {
                        setNodeCenter(((Node) tag).position,
                                lc, tc, child.getMeasuredWidth(), child.getMeasuredHeight());

                        child.layout(lc, tc, rc, bc);
                    }
                }

                //----layout child view end-------

            }
            // 切换行
            bottom -= lineHeight;
            LogUtils.logInfo("bottom  = " + bottom);
            left = 0;
        }

        // Ends the layingOut state begun by randomLayoutView.
        if (layingOut) {
            layingOut = false;
        }

    }

    /**
     * Moves the first discovered view with this id to the local side: its DrawNode is marked
     * highlighted, the view and node leave the discover lists and the panel, and addLocalNode then
     * treats the node as local. The loop breaks right after removing, so it never continues over
     * the shortened list.
     */
    public void promoteDiscoveredNode(String id) {
        if (discoverViews != null) {
            for (int iIndex = 0; iIndex < discoverViews.size(); iIndex++) {
                NodeView view = (NodeView) discoverViews.get(iIndex);
                if (view.getNode().id.equals(id)) {
                    DrawNode drawNode = null;
                    if (view.getNode().position != null) {
                        drawNode = canvasData.findNode(view.getNode().position);
                    } else {
                        drawNode = canvasData.findNode(view.getNode().id);
                    }

                    drawNode.highlighted = true;

                    discoverViews.remove(view);
                    discoveredNodes.remove(view.getNode());

                    removeView(view);
                    this.addLocalNode(view.getNode());
                    break;
                }
            }
        }
    }

    /**
     * Stores the view's center and its half-width as the radius that clamping uses later.
     * With left 100 and width 150 the center x is 175 and radius is 75.
     */
    private void setNodeCenter(String id, int left, int top, int width, int height) {

        DrawNode drawNode = canvasData.findNode(id);
        // Unknown keys are ignored without error. Halves use integer division, so a 151 px view
        // gets radius 75.
        if (drawNode != null) {
            drawNode.position.x = (width / 2) + left;
            drawNode.position.y = (height / 2) + top;
            drawNode.radius = (width / 2);

            canvasData.updateNode(drawNode);
        }
    }

    /**
     * Removes the DrawNode by id, then deletes the first view with that id, searching local views
     * before discovered ones; deleteNodeView does the hiding or removal.
     */
    public void deleteNode(String id) {

        LogUtils.logDebug("SkyEyePanel" +
                "deleteNode nodeId:" + id);
        if (canvasData != null) {
            canvasData.removeNode(id);
        }

        if (localViews != null) {
            for (int iIndex = 0; iIndex < localViews.size(); iIndex++) {
                NodeView view = (NodeView) localViews.get(iIndex);
                if (view.getNode().id.equals(id)) {
                    deleteNodeView(view);
                    return;
                }
            }
        }

        if (discoverViews != null) {
            for (int iIndex = 0; iIndex < discoverViews.size(); iIndex++) {
                NodeView view = (NodeView) discoverViews.get(iIndex);
                if (view.getNode().id.equals(id)) {
                    deleteNodeView(view);
                    return;
                }
            }
        }
    }

    /**
     * The view is made invisible first in every case. In edit mode it is pushed on the undo stack
     * and reported to viewStateListener, and its DrawNode is kept but flagged; outside edit mode
     * the DrawNode and the view go away at once.
     */
    private void deleteNodeView(NodeView view) {

        LogUtils.logDebug("SkyEyePanel" +
                "deleteNode: nodeId:" + view.getNode().id + " nodeName:" + view.getNode().name);

        view.setVisibility(View.INVISIBLE);

        if (isEditMode()) {
            deletedNodes.add(view);
            if (viewStateListener != null) {
                viewStateListener.onNodeDeleted();
            }

            LogUtils.logDebug("SkyEyePanel" +
                    "deleteToRestoreNode: nodeId:" + view.getNode().id + " nodeName:" + view.getNode().name);
        }

        Node node = view.getNode();

        DrawNode dNode = null;
        if (node.position != null) {
            dNode = canvasData.findNode(node.position);
        } else {
            dNode = canvasData.findNode(node.id);
        }

        if (dNode != null) {
            // keepPosition keeps the node's current center on the next layout. hidden marks it for
            // removal in saveNodes and for restoring on undo.
            if (isEditMode()) {
                dNode.keepPosition = true;
                dNode.hidden = true;
                canvasData.updateNode(dNode);
            } else {
                // Outside edit mode the DrawNode is removed by id and the view leaves the panel
                // and localViews.
                canvasData.removeNode(node.id);
                removeView(view);
                localViews.remove(view);
            }
        }

        this.invalidate();
    }

    /**
     * Undoes every pending deletion at once: empties the undo stack, shows each invisible child
     * and clears hidden flags. A dragged node whose center lies below canvasHeight less its radius
     * is pulled up to that line: height 1200, radius 50 and y 1180 become y 1150 with bounds from
     * 1100 to 1200. With no children left the whole canvas is cleared.
     */
    public void restoreNodeViews() {
        if (null != deletedNodes) {
            deletedNodes.clear();
        }

        boolean needRepaint = false;
        int count = this.getChildCount();

        for (int iIndex = 0; iIndex < count; iIndex++) {
            NodeView view = (NodeView) getChildAt(iIndex);
            if (view.getVisibility() == View.INVISIBLE) {
                view.setVisibility(View.VISIBLE);
                needRepaint = true;
            }
            DrawNode drawNode = null;
            if (view.getNode().position != null) {
                drawNode = canvasData.findNode(view.getNode().position);
            } else {
                drawNode = canvasData.findNode(view.getNode().id);
            }

            if (drawNode != null && drawNode.keepPosition) {
                LogUtils.logError(drawNode.position.x + "---x y---" + drawNode.position.y + "---height " + canvasHeight);
                if (drawNode.position.y > canvasHeight - drawNode.radius) {
                    float centerX = drawNode.position.x;
                    float centerY = canvasHeight - drawNode.radius;

                    drawNode.position.y = canvasHeight - drawNode.radius;
                    int radius = drawNode.radius;

                    canvasData.updateNode(drawNode);

                    view.layout((int) (centerX - radius),
                            (int) (centerY - radius),
                            (int) (centerX + radius),
                            (int) (centerY + radius));
                }
            }

            if (drawNode != null && drawNode.hidden) {
                drawNode.hidden = false;
                canvasData.updateNode(drawNode);

                needRepaint = true;
            }

        }

        if (needRepaint) {
            this.invalidate();
        }

        if (count == 0) {
            clearCanvas();
        }

    }

    /**
     * Makes edit-mode deletions final. Non-visible children are collected first and removed
     * afterwards, so removing them does not shift child indices during the scan. For each one with
     * a hidden DrawNode, the node, its edges, its cache entry and its node-map entry by position
     * are dropped, and its view leaves localViews or discoverViews according to the highlighted
     * flag. The result is then sent to WebShowManager.
     */
    public void saveNodes() {
        if (null != deletedNodes) {
            deletedNodes.clear();
        }

        // Set when a click hid a node in edit mode.
        if (questionPendingSave) {
            DataCacheHelper.getInstance().removeAllById(-1L);
            questionPendingSave = false;
        }

        if (null != canvasData) {
            int count = this.getChildCount();
            LogUtils.logWarn("SkyEyePanel" +
                    "saveNodes count : " + count);

            List<Edge> edges = canvasData.getEdges();
            List<DeleteNodeData> toDelete = new ArrayList<DeleteNodeData>();
            List<String> toDeletePositions = new ArrayList<String>();
            List<NodeView> toDeleteViews = new ArrayList<NodeView>();

            for (int iIndex = 0; iIndex < count; iIndex++) {
                NodeView view = (NodeView) getChildAt(iIndex);
                if (view != null && view.getVisibility() != View.VISIBLE) {
                    LogUtils.logDebug("SkyEyePanel" +
                            "add " + view.getNode().name + " to delete list.");
                    // Any non-visible child clears the order id.
                    DiscoverAPI.getInstance().setOrderId("");
                    toDeleteViews.add(view);
                }
            }

            for (int iIndex = 0; iIndex < toDeleteViews.size(); iIndex++) {

                NodeView view = toDeleteViews.get(iIndex);

                removeView(view);

                DrawNode dNode = null;
                if (view.getNode().position != null) {
                    dNode = canvasData.findNode(view.getNode().position);
                } else {
                    dNode = canvasData.findNode(view.getNode().id);
                }

                // Only views whose DrawNode is flagged hidden are purged from the lists and data;
                // every collected view leaves the panel.
                if (dNode != null && dNode.hidden) {
                    canvasData.removeNode(dNode.node.id);
                    toDelete.add(new DeleteNodeData(dNode.node.id, dNode.node.parentId));
                    toDeletePositions.add(dNode.node.position);

                    // highlighted marks local nodes, so it picks which list loses the view.
                    if (dNode.highlighted) {
                        if (localViews.contains(view)) {
                            LogUtils.logDebug("SkyEyePanel" +
                                    "remove view from Local Views");
                            DiscoverAPI.getInstance().setOrderId("");
                            localViews.remove(view);
                        }
                    } else {
                        if (discoverViews.contains(view)) {
                            LogUtils.logDebug("SkyEyePanel" +
                                    "remove view from Discover Views");
                            DiscoverAPI.getInstance().setOrderId("");
                            discoverViews.remove(view);
                        }
                    }
                }
            }

            // Edges are removed from canvasData's list before each cache removal; a non-numeric id
            // makes Long.valueOf throw, which is caught and printed so the remaining deletions
            // still run.
            for (int iIndex = 0; iIndex < toDelete.size(); iIndex++) {
                this.deleteRelatedEdges(edges, toDelete.get(iIndex).getId());

                try {
                    if (toDelete.get(iIndex) != null) {
                        LogUtils.logDebug("SkyEyePanel" +
                                "deleid---" + toDelete.get(iIndex));
                    }
                    DataCacheHelper.getInstance().removeAndClearView(Long.valueOf(toDelete.get(iIndex).getId()).longValue(), toDelete.get(iIndex).getParentId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            for (int iIndex = 0; iIndex < toDeletePositions.size(); iIndex++) {
                canvasData.getNodeMap().remove(toDeletePositions.get(iIndex));
            }

            this.invalidate();
            LogUtils.logWarn("SkyEyePanel" +
                    "saveNodes");
            // WebShowManager receives the updated CanvasData once per save.
            WebShowManager.getInstance().syncCanvasData(getCanvasData());

        }

    }

    /**
     * Collects matching edges first and removes them afterwards so the index loop does not skip
     * items. Edges A-B, B-C and C-D with id B lose the first two. A null or empty list or an empty
     * id does nothing.
     */
    private void deleteRelatedEdges(List<Edge> list, String id) {
        LogUtils.logDebug("SkyEyePanel" +
                "deleteRelatedEdge:" + id);

        if (list == null || list.size() == 0 || TextUtils.isEmpty(id)) {
            return;
        }

        List<Edge> toDelete = new ArrayList<Edge>();
        Edge edge;
        for (int iIndex = 0; iIndex < list.size(); iIndex++) {
            edge = list.get(iIndex);
            if (id.equals(edge.source) || id.equals(edge.target)) {
                toDelete.add(edge);
            }
        }

        for (int iIndex = 0; iIndex < toDelete.size(); iIndex++) {
            list.remove(toDelete.get(iIndex));
        }
    }

    /**
     * Every draw first posts a ModeChecker event unless in edit mode. SETTLED redraws all edges;
     * RELEASED draws all edges once in the normal style, fires onStepTwo, drops the drag split and
     * returns to mode 0; MOVING draws only the dragged node's edges, plus the other edges on the
     * first frame after a release; mode 0 draws all edges and asks for the large-graph tip above
     * 50 nodes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        postRefreshEvent();
        LogUtils.logVerbose("SkyEyePanel" + "----------onDraw----------");
        if (drawEnabled) {
            if (canvasData == null) {
                canvasData = new CanvasData(null);
            }

            if (drawMode == MODE_SETTLED) {
                if (canvasData != null) {
                    edgeRenderer.attach(canvasData, canvas);
                    edgeRenderer.draw();
                }
            } else if (drawMode == MODE_RELEASED) {
                if (canvasData != null) {
                    edgeRenderer.setMoving(false);
                    // Set so the first moving frame of the next drag also draws the static edges.
                    needRedraw = true;
                    edgeRenderer.attach(canvasData, canvas);
                    edgeRenderer.drawMoving();
                    drawCanvasListener.onStepTwo();
                    staticData = null;
                    movingCanvasData = null;
                    drawMode = 0;
                    LogUtils.logDebug("SkyEyePanel" +
                            "画全部的线,并清空移动的线");
                }
            } else if (drawMode == MODE_MOVING) {
                if (movingCanvasData != null) {
                    edgeRenderer.attach(movingCanvasData, canvas);//绘制当前画布中的移动线
                    edgeRenderer.setMoving(true);
                    edgeRenderer.draw();
                    LogUtils.logDebug("SkyEyePanel" +
                            "画移动的线");

                    // Only the first frame of a drag draws the static edges and reports onStepOne;
                    // later frames draw just the moving edges.
                    if (needRedraw && null != staticData) {
                        needRedraw = false;
                        edgeRenderer.setMoving(false);
                        edgeRenderer.attach(staticData, canvas);
                        edgeRenderer.draw();
                        drawCanvasListener.onStepOne();
                        LogUtils.logDebug("SkyEyePanel" +
                                "绘制并展示背景bitmap");
                    }
                }
            } else {
                if (canvasData != null) {
                    edgeRenderer.attach(canvasData, canvas);
                    edgeRenderer.drawMoving();
                    LogUtils.logDebug("SkyEyePanel" +
                            "正常展示画所有的线");
                    int nodesNumber = 0;
                    if (localNodes != null)
                        nodesNumber = localNodes.size();
                    if (discoveredNodes != null)
                        nodesNumber = nodesNumber + discoveredNodes.size();
                    // Local plus discovered node counts above 50 request the tip.
                    if (nodesNumber > 50) {
                        showLargeGraphTip();
                    }
                }
            }
        }
    }

    /**
     * Times for showLargeGraphTip; lastTipTime starts when the panel is created, so a call within
     * 5 seconds of that shows nothing.
     */
    private Date nowTime = new Date();
    private Date lastTipTime = new Date();
    private boolean firstTip = true;

    /**
     * 大量节点展示提示，5秒内的重复调用不再提示
     */
    private void showLargeGraphTip() {
        // Every call moves lastTipTime to now, so the toast appears only when at least 5000 ms
        // passed since the previous call, not since the last toast. After a first call at 0 s,
        // calls at 3 s and 6 s show nothing, since each gap is 3 s. Both branches show the same
        // text; firstTip only records that one toast was shown.
        nowTime = new Date();
        long elapsedMillis = nowTime.getTime() - lastTipTime.getTime();
        if (elapsedMillis < 5000L) {
            lastTipTime = nowTime;
        } else {
            lastTipTime = nowTime;
            if (!firstTip) {
                ToastUtils.showToast("如果你添加的节点较多,不便在手机上操作,请使用扫一扫上电脑功能");
            } else {
                ToastUtils.showToast("如果你添加的节点较多,不便在手机上操作,请使用扫一扫上电脑功能");
                firstTip = false;
            }
        }
    }

    /**
     * firstLoad lets loadFirstPanel load saved nodes once. questionPendingSave is set when a click
     * hides a node in edit mode and cleared by saveNodes or by undoing the last deletion.
     */
    private Boolean firstLoad = true;
    private boolean questionPendingSave = false;

    /**
     * On the first call the canvas is reset and saved nodes are loaded; later calls skip that. In
     * both cases, if DiscoverAPI.enabled is set it is cleared before discover is called on the
     * fragment tagged pageExplore, so one setting triggers one discovery. The context must be a
     * MainActivity or the cast throws.
     */
    public void loadFirstPanel() {
        if (!firstLoad) {
            if (DiscoverAPI.getInstance().enabled) {
                DiscoverAPI.getInstance().enabled = false;
                LogUtils.logWarn("firstLoadPanel中调用天眼一下,needFirstDiscover为true");
                FragmentPageExplore fragmentPageExplore = (FragmentPageExplore) ((MainActivity) getContext()).getSupportFragmentManager().findFragmentByTag("pageExplore");
                if (fragmentPageExplore != null) {
                    fragmentPageExplore.discover();
                }
            }
        } else {
            firstLoad = false;
            canvasData = null;
            canvasData = new CanvasData(null);
            loadSavedNodes();
            if (DiscoverAPI.getInstance().enabled) {
                DiscoverAPI.getInstance().enabled = false;
                LogUtils.logWarn("firstLoadPanel中调用天眼一下，needFirstDiscover为true");
                FragmentPageExplore fragmentPageExplore = (FragmentPageExplore) ((MainActivity) getContext()).getSupportFragmentManager().findFragmentByTag("pageExplore");
                if (fragmentPageExplore != null) {
                    fragmentPageExplore.discover();
                }
            }
        }


    }

    /**
     * Adds each cached firm, then each cached person, through addLocalNode, so their views wait in
     * pendingViews for random spots; each string id is also registered in LocalNodeIds.
     */
    private void loadSavedNodes() {
        Node node;
        LogUtils.logDebug("SkyEyePanel" +
                "添加所有的节点到图谱");

        for (SkyEyeSavedFirmData data : DataCacheHelper.getInstance().getFirms()) {
            node = MiscUtils.firmToNode(data);
            addLocalNode(node);
            LocalNodeIds.getInstance().addIdToLocalSet(data.getStrId());
        }

        for (SkyEyeSavedPersonData data : DataCacheHelper.getInstance().getPersons()) {
            node = MiscUtils.personToNode(data);
            addLocalNode(node);
            LocalNodeIds.getInstance().addIdToLocalSet(data.getStrId());
        }
    }

    public void setDrawCanvasLis(StepCallback drawCanvasListener) {
        this.drawCanvasListener = drawCanvasListener;
    }

    public void setEditModel(UpdateCallback editModel) {
        this.editModel = editModel;
    }

    /**
     * 撤销最近一次删除的节点，没有可撤销的节点时禁用按钮
     */
    public void restoreLastDeletedNode(View undoButton) {
        if (deletedNodes.size() == 0) {
            undoButton.setEnabled(false);
        } else {
            NodeView last = deletedNodes.getLast();
            if (deletedNodes.size() == 1) {
                questionPendingSave = false;
                showQuestionNodes();
            }
            if (last != null && last.getVisibility() == View.INVISIBLE) {
                LogUtils.logDebug("SkyEyePanel" +
                        "restoreNode: nodeId:" + last.getNode().id + " nodeName:" + last.getNode().name);
                last.setVisibility(View.VISIBLE);
                deletedNodes.removeLast();

                DrawNode drawNode = null;
                if (last.getNode().position != null) {
                    drawNode = canvasData.findNode(last.getNode().position);
                } else {
                    drawNode = canvasData.findNode(last.getNode().id);
                }
                if (drawNode != null && drawNode.hidden) {
                    drawNode.hidden = false;
                    canvasData.updateNode(drawNode);
                }

                if (deletedNodes.size() == 0) {
                    undoButton.setEnabled(false);
                }
            }
        }
    }

    public void setViewStateChangeListener(ReloadCallback viewStateListener) {
        this.viewStateListener = viewStateListener;
    }

    /**
     * Shared by every node view's NodeTouchListener; it moves DrawNodes, splits edges for drawing
     * and routes clicks.
     */
    private NodeTouchListener.TouchCallback touchCallback = new NodeTouchListener.TouchCallback() {

        // Offsets are divided by DiscoverAPI.scaleY: 30 px of finger movement at scale 1.5 moves
        // the node 20 px. Edges touching the dragged id go into movingCanvasData and the rest into
        // staticData. A step that would push any part of the circle outside the panel is dropped
        // whole: radius 50 at x 960 moving +20 reaches 1030 > 1000, so the view stays. Otherwise
        // the center, view bounds and both CanvasData copies are updated.
        @Override
        public void onNodeMoved(NodeView view, float originalMoveXDiff, float originalMoveYDiff) {
            // 按缩放比例换算移动偏移量
            float moveXDiff = originalMoveXDiff / DiscoverAPI.getInstance().scaleY;
            float moveYDiff = originalMoveYDiff / DiscoverAPI.getInstance().scaleY;
            drawMode = MODE_MOVING;

            DrawNode drawNode;
            String pid = view.getNode().id;
            if (view.getNode().position != null) {
                drawNode = canvasData.findNode(view.getNode().position);
                LogUtils.logDebug("SkyEyePanelmovingNode:pid=" + pid);
            } else {
                drawNode = canvasData.findNode(view.getNode().id);
            }

            List<Edge> list = canvasData.getEdges();
            // With fewer than 50 edges the whole graph is redrawn on each move instead of using
            // the moving split.
            if (list != null && list.size() < 50) {
                drawMode = MODE_SETTLED;
            }
            List<Edge> movingEdgeList = new ArrayList<Edge>();
            List<Edge> staticEdgeList = new ArrayList<Edge>();
            Edge edge;

            if (null != list) {
                staticEdgeList.addAll(list);
                for (int i = 0; i < list.size(); i++) {
                    edge = list.get(i);
                    if (pid.equals(edge.source) || pid.equals(edge.target)) {
                        movingEdgeList.add(list.get(i));
                        staticEdgeList.remove(list.get(i));
                    }
                }
                if (null != movingEdgeList) {
                    movingCanvasData = new CanvasData(movingEdgeList);
                    staticData = new CanvasData(staticEdgeList);
                    if (canvasData.getNodeMap() != null && staticData != null && movingCanvasData != null) {
                        staticData.setNodeMap(canvasData.getNodeMap());
                        movingCanvasData.setNodeMap(canvasData.getNodeMap());
                    }
                }
            }

            if (drawNode != null) {
                int panelWidth = SkyEyePanel.this.getWidth();
                int panelHeight = SkyEyePanel.this.getHeight();

                // keepPosition makes later layouts keep this dragged center; bringToFront draws
                // the view over the others.
                drawNode.keepPosition = true;
                view.bringToFront();
                view.selected = true;

                int left = view.getLeft();
                int top = view.getTop();
                int width = view.getWidth();
                int height = view.getHeight();
                view.getMeasuredHeight();
                view.getMeasuredWidth();

                canvasData.activeNodeId = drawNode.node.id;

                // A center coordinate below 1 is taken as unset and replaced by the view's current
                // center before the offset is added.
                if (drawNode.position.x < 1 || drawNode.position.y < 1) {
                    drawNode.position.x = left + width / 2;
                    drawNode.position.y = top + height / 2;
                }

                int radius = view.getMeasuredWidth() / 2;

                float centerX = drawNode.position.x + moveXDiff;
                float centerY = drawNode.position.y + moveYDiff;

                if (centerX - radius < 0 || centerX + radius > panelWidth || centerY - radius < 0 || centerY + radius > panelHeight) {
                    return;
                }

                drawNode.position.x = centerX;
                drawNode.position.y = centerY;

                int newTop = (int) (drawNode.position.y - radius);
                int newLeft = (int) (drawNode.position.x - radius);
                int newBottom = (int) (drawNode.position.y + radius);
                int newRight = (int) (drawNode.position.x + radius);

                view.layout(newLeft, newTop, newRight, newBottom);
                canvasData.updateNode(drawNode);

                if (movingCanvasData != null) {
                    movingCanvasData.updateNode(drawNode);
                }

                SkyEyePanel.this.invalidate();
            }
            // Runs even when no DrawNode is found, so related nodes are highlighted on every move.
            dimUnrelatedNodes(view);
        }

        // Linear scan of canvasData's node map; returns the first matching node's position or
        // null.
        private String findPositionById(String pid) {
            String position = null;
            Iterator<DrawNode> iter = canvasData.getNodeMap().values().iterator();
            DrawNode node;
            while (iter.hasNext()) {
                node = iter.next();
                if (node.node.id.equals(pid)) {
                    position = node.node.position;
                    break;
                }
            }
            return position;
        }

        @Override
        public void onNodePressed(NodeView view) {
        }

        @Override
        public void onNodeCancelled(NodeView view) {

        }

        // Ends a drag: clears the selection, replaces activeNodeId with a fixed string and sets
        // MODE_RELEASED so the next onDraw draws all edges once. view.mode rises on each release
        // and falls on each click; above 30 it requests the large-graph tip. resetBackgrounds
        // undoes the dimming applied while moving.
        @Override
        public void onNodeReleased(NodeView view) {
            view.selected = false;
            view.mode++;
            canvasData.activeNodeId = "xyz is genius";
            drawMode = MODE_RELEASED;

            if (view.mode > 30) {
                showLargeGraphTip();
            }

            resetBackgrounds(view);
        }

        // In edit mode a tap hides a non-question node for undo, marks the question cleanup as
        // pending and hides question nodes; question nodes themselves cannot be deleted this way.
        // Otherwise a question node logs an analytics event, forces garbage collection and may
        // show the order tip; in full screen clicks do nothing; a company opens its firm page; a
        // person starts the login flow when logged out, or opens its person page when it has a
        // parent id.
        @Override
        public void onNodeClicked(View v) {
            if (v instanceof NodeView) {
                activityContext = getContext();
                NodeView view = (NodeView) v;
                view.mode--;

                if (SkyEyePanel.this.isEditMode()) {
                    if (!view.getNode().isQuestion()) {
                        deleteNodeView(view);
                        questionPendingSave = true;
                        hideQuestionNodes();
                    }
                } else {
                    //打开节点详情页
                    if (view.getNode().isQuestion()) {
                        MobclickAgent.onEvent(getContext(), "Map_Unknow_Node");
                        MemoryUtils.forceGarbageCollection();
                        showOrderChangedTip();
                    } else {
                        if (FullScreenManager.getInstance().isFullScreen()) {
                            LogUtils.logDebug("SkyEyePanel /392：is full screen , node clicklistener cancle");
                            return;
                        }
                        if (view.getNode().isCompany()) {
                            goDetail((byte) 2, Long.parseLong(view.getNode().id), null, 0L, true);
                        } else if (!AppPreferences.getInstance().isLoggedIn()) {
                            FragmentPageExplore fragmentPageExplore = (FragmentPageExplore) ((MainActivity) getContext()).getSupportFragmentManager().findFragmentByTag("pageExplore");
                            if (fragmentPageExplore != null) {
                                fragmentPageExplore.loginForAddPerson();
                                setTempPersonInfo(view);
                            }
                        } else {
                            if (view.getNode().parentId != null) {
                                openPersonFromNode(view);
                            } else {
                                LogUtils.logDebug("" + view.getNode().parentId);
                            }
                        }
                        MobclickAgent.onEvent(getContext(), "Map_Node");
                    }

                }
            }
        }
    };

    /**
     * Starts true so the first moving frame also draws the static edges; onDraw clears it then and
     * sets it again on release.
     */
    private boolean needRedraw = true;

    public void redraw() {
        this.invalidate();
    }

    /**
     * Both full-screen hooks re-place nodes using the mode FullScreenManager reports at call time.
     */
    public void onExitFullScreen() {
        refreshLayoutForFullScreen(FullScreenManager.getInstance().isFullScreen());
        LogUtils.logDebug("SkyEyePanel /2155：exit full screen " + FullScreenManager.getInstance().isFullScreen());
    }

    public void onEnterFullScreen() {
        refreshLayoutForFullScreen(FullScreenManager.getInstance().isFullScreen());
        LogUtils.logDebug("SkyEyePanel /2155：enter full screen " + FullScreenManager.getInstance().isFullScreen());
    }

    /**
     * dif is the full-screen height less the default height, both recorded by onMeasure; if no
     * full height is recorded yet, the display height less base20dp is used. With dif above 0,
     * entering full screen moves non-root views, and roots whose top lies more than a third of the
     * full height down, by dif, capping the center at full height less the radius; leaving moves
     * views up, clamping the center at the radius.
     */
    private void refreshLayoutForFullScreen(boolean isInFullScreen) {
        try {
            Log.d(TAG, "refreshViewLayout: full screen = " + isInFullScreen);
            int sizeFullHeight = FullScreenManager.getInstance().getFullHeight();
            int sizeDefHeight = FullScreenManager.getInstance().getDefaultHeight();
            int dif = 0;

            if (sizeFullHeight == 0) {
                int full = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
                sizeFullHeight = full - App.getInstance().getResources().getDimensionPixelSize(R.dimen.base20dp);
                dif = sizeFullHeight - sizeDefHeight;
            } else {
                dif = sizeFullHeight - sizeDefHeight;
            }
            LogUtils.logDebug("SkyEyePanel" +
                    " /2155：full screen   dif  = " + dif + "; sizeFullHeight = " + sizeFullHeight + ";sizeDefHeight = " + sizeDefHeight);

            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                int childTop = childView.getTop();
                LogUtils.logDebug("SkyEyePanel" +
                        " /2170：view top = " + childTop);

                if (childView instanceof NodeView) {
                    NodeView view = (NodeView) childView;
                    DrawNode node = canvasData.findNode(view.getNode().position);
                    if (node != null) {
                        int radio = view.getMeasuredWidth() / 2;
                        LogUtils.logDebug("SkyEyePanel" +
                                " /2188：view radius = " + radio);
                        float centerX = node.position.x;
                        float centerY = node.position.y;

                        // Example: full 1800 and default 1500 give dif 300, so a non-root center
                        // at 400 with radius 50 moves to 700 on entering and back to 400 on
                        // leaving.
                        if (dif > 0) {
                            if (isInFullScreen) {

                                if (!view.isRoot() || childTop > sizeFullHeight / 3) {//如果不是root,移动所有view,如果是root ,需要进行处理
                                    view.offsetTopAndBottom(dif);
                                    node.position.y = ((centerY + dif) > sizeFullHeight - radio) ? sizeFullHeight - radio : (centerY + dif);
                                }
                                LogUtils.logDebug("SkyEyePanel" +
                                        " /2173：childen new center Y  = " + node.position.y);
                            } else {
                                if (!view.isRoot() || childTop > sizeFullHeight / 2) {
                                    LogUtils.logDebug("SkyEyePanel" +
                                            " /22510：" + " top = " + childTop + "; view heigh = " + radio * 2 + " ;size full height = " + sizeFullHeight + ";size dif hei = " + sizeDefHeight);
                                    // A view whose top is lower than the default height plus its
                                    // diameter is shifted up an extra diameter, while its stored
                                    // center moves only by dif.
                                    if (childTop > radio * 2 + sizeDefHeight) {
                                        view.offsetTopAndBottom(-dif - radio * 2);
                                        node.position.y = (centerY - dif <= radio) ? radio : centerY - dif;
                                    } else {
                                        view.offsetTopAndBottom(-dif);
                                        node.position.y = (centerY - dif <= radio) ? radio : centerY - dif;
                                    }

                                }
                                LogUtils.logDebug("SkyEyePanel" +
                                        " /2173：childen new center Y  = " + node.position.y);
                            }
                        }

                        // Layout uses the stored center, so the final bounds follow node.position
                        // even after offsetTopAndBottom.
                        int left = (int) (centerX - radio);
                        int top = (int) (node.position.y - radio);
                        int bottom = (int) (radio + node.position.y);
                        int right = (int) (centerX + radio);
                        canvasData.updateNode(node);

                        view.layout(left, top, right, bottom);
                    }
                }
            }
            invalidate();
        } catch (Exception e) {
            // Any exception is printed and the children after it are left unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Type 2 opens the firm page with the id under the mGraphid resource key and type 1 the person
     * page with hid and cid; any other type, or a null activityContext, does nothing.
     */
    @Override
    public void goDetail(byte type, long id, String name, long cid, boolean flag) {
        if (activityContext != null) {
            switch (type) {
                case 2:
                    Intent intent = new Intent(activityContext, FirmDetailActivity.class);
                    intent.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                    activityContext.startActivity(intent);
                    break;
                case 1:
                    Intent personDetailIntent = new Intent(activityContext, PersonDetailActivity.class);
                    personDetailIntent.putExtra("hid", id);
                    personDetailIntent.putExtra("cid", cid);
                    activityContext.startActivity(personDetailIntent);
                    break;
                default:
                    break;
            }
        }
    }

    private void setTempPersonInfo(NodeView view) {
        this.tempPersonInfo = view;
    }

    public NodeView getTempPersonInfo() {
        return tempPersonInfo;
    }

    /**
     * Stores the first height passed while canvasHeight is still 0; a zero height leaves it unset
     * so a later call can still record it.
     */
    private void setTempHeight(int height) {
        if (canvasHeight == 0) {
            LogUtils.logInfo("+++set temp height " + height);
            canvasHeight = height;
        }
    }

    /**
     * Posts a ModeChecker on the default EventBus, once per onDraw while not in edit mode.
     */
    private void postRefreshEvent() {
        if (!editMode) {
            de.greenrobot.event.EventBus.getDefault().post(new ModeChecker());
        }
    }
}
