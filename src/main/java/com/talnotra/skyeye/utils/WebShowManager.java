/*
 * Uploads the user's relationship graph to a server as seed and fruit nodes plus edges. It reads
 * the user's uuid from AppPreferences and does nothing when there is none. The graph comes either
 * from a CanvasData or from plain id lists. Both paths build an UploadInfo, serialize it with
 * MiscUtils.toJson and post it through RequestManager. A warning or error response with a message
 * becomes a toast or a ReLoginEvent.
 */
package com.talnotra.skyeye.utils;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.UploadEdge;
import com.talnotra.skyeye.bean.UploadInfo;
import com.talnotra.skyeye.bean.UploadNode;
import com.talnotra.skyeye.data.Edge;
import com.talnotra.skyeye.event.ReLoginEvent;
import com.talnotra.skyeye.network.RequestManager;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebShowManager {

    private final static String TAG = "WebShowManager";

    private static WebShowManager instance;

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static WebShowManager getInstance() {
        if (instance == null) {
            instance = new WebShowManager();
        }
        return instance;
    }

    private WebShowManager() {
    }

    private AppPreferences userInfo = AppPreferences.getInstance();
    public static final String ACTION_SYNC = "com.talnotra.skyeye.action.sync";

    public void syncCanvasData(CanvasData canvasData) {
        String uuid = userInfo.getUuid();

        LogUtils.i("WebShowManagersyncDataWithServer uuid:" + uuid);

        // No upload happens for a missing uuid or the value "0".
        if (StringUtils.isEmptyOrNull(uuid) || uuid.equals("0")) {
            return;
        }

        if (canvasData == null) {
            // A null canvas still posts a fresh UploadInfo with no nodes or edges added.
            UploadInfo uploadInfo = new UploadInfo();
            postSyncData(uuid, MiscUtils.toJson(uploadInfo));
            return;
        }

        LogUtils.d("WebShowManagersyncDataWithServer canvasData:" + canvasData.toString());

        UploadInfo uploadInfo = new UploadInfo();

        Map<String, DrawNode> nodes = canvasData.getNodes();
        for (String key : nodes.keySet()) {
            DrawNode drawNode = nodes.get(key);
            UploadNode uploadNode = new UploadNode();
            uploadNode.id = drawNode.node.id;
            // Highlighted nodes are sent as "seed" and all others as "fruit".
            if (drawNode.highlighted) {
                uploadNode.type = "seed";
            } else {
                uploadNode.type = "fruit";
            }
            uploadInfo.nodes.add(uploadNode);
        }

        List<Edge> edges = canvasData.getEdges();
        if (edges != null && edges.size() > 0) {
            for (int i = 0; i < edges.size(); i++) {
                Edge edge = edges.get(i);

                UploadEdge uploadEdge = new UploadEdge();
                uploadEdge.source = edge.source;
                uploadEdge.target = edge.target;

                uploadInfo.edges.add(uploadEdge);
            }
        }

        postSyncData(uuid, MiscUtils.toJson(uploadInfo));
    }

    public void syncSeedsAndFruits(List<String> seeds, List<String> fruits, List<Edge> edges) {
        String uuid = userInfo.getUuid();

        LogUtils.i("WebShowManagersyncDataWithServer uuid:" + uuid);

        if (StringUtils.isEmptyOrNull(uuid) || uuid.equals("0")) {
            return;
        }

        UploadInfo uploadInfo = new UploadInfo();

        // Seeds are added before fruits. All three lists must be non-null, since each is iterated
        // directly.
        for (String seed : seeds) {
            UploadNode seedNode = new UploadNode();
            seedNode.id = seed;
            seedNode.type = "seed";
            uploadInfo.nodes.add(seedNode);
        }

        for (String fruit : fruits) {
            UploadNode fruitNode = new UploadNode();
            fruitNode.id = fruit;
            fruitNode.type = "fruit";
            uploadInfo.nodes.add(fruitNode);
        }

        for (Edge edge : edges) {
            UploadEdge uploadEdge = new UploadEdge();
            uploadEdge.source = edge.source;
            uploadEdge.target = edge.target;
            uploadInfo.edges.add(uploadEdge);
        }

        postSyncData(uuid, MiscUtils.toJson(uploadInfo));
    }

    private void postSyncData(String uuid, String nejson) {
        String url = "https://api2.sampleapp.example/services/v3/webshow/app";
        LogUtils.d("WebShowManagerurl is:" + url);

        Map<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        // The form fields are uuid, a fixed length value of "2", and the graph JSON under nejson.
        params.put("length", "2");
        params.put("nejson", nejson);

        RequestManager.postRequest(url, params, RBResponse.class, 30, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(int requestCode, RBResponse response) {
                RBResponse webShowResponse = response;

                if (!StringUtils.isEmptyOrNull(webShowResponse.message)) {
                    LogUtils.i("WebShowManager---WebShowResponse:" + webShowResponse.message);
                }
                // A response that is neither a warning nor an error, or that has an empty message,
                // produces nothing the user can see.
                if (webShowResponse.isWarn() || webShowResponse.isError()) {
                    if (!StringUtils.isEmptyOrNull(webShowResponse.message)) {
                        // A "mustlogin" message, matched ignoring case, posts ReLoginEvent (MainActivity
                        // then opens the login page) instead of a toast.
                        if ("mustlogin".equalsIgnoreCase(webShowResponse.message)) {
                            EventBus.getDefault().post(new ReLoginEvent());
                        } else {
                            ToastUtils.showToast(webShowResponse.message);
                        }
                    }
                }
            }

            @Override
            public void onError(int requestCode, VolleyError volleyError) {
                // Failures are only logged; there is no retry and no user feedback.
                LogUtils.d("WebShowManagerrequest failed " + volleyError.getMessage());
            }
        }, false);
    }
}
