package com.talnotra.skyeye.activity;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.network.SslHurlStack;
import com.talnotra.skyeye.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * 以 multipart/form-data 上传图片（字段 img）到 https 接口，信任 R.raw.api2 证书，带接口的默认请求头。
 * 返回服务端的应答文本，失败时返回 "0"。
 */
public class FileUploader {
    private static final String FAILURE = "0";
    private static final int TIMEOUT_MS = 20000;
    private static final String END = "\r\n";

    public String upload(File file, String actionUrl) {
        if (file == null || !file.exists()) {
            return FAILURE;
        }
        String boundary = UUID.randomUUID().toString();
        HttpsURLConnection conn = null;
        try {
            conn = (HttpsURLConnection) new URL(actionUrl).openConnection();
            SSLSocketFactory socketFactory = SslHurlStack.createSocketFactory(App.getInstance(), R.raw.api2);
            if (socketFactory != null) {
                conn.setSSLSocketFactory(socketFactory);
            }
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            for (Map.Entry<String, String> header : RequestManager.getDefaultHeaders().entrySet()) {
                if (header.getValue() != null) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            dos.write(("--" + boundary + END
                    + "Content-Disposition: form-data; name=\"img\"; filename=\"" + file.getName() + "\"" + END
                    + "Content-Type:image/jpg" + END + END).getBytes("utf-8"));
            InputStream in = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                dos.write(buffer, 0, len);
            }
            in.close();
            dos.write((END + "--" + boundary + "--" + END).getBytes("utf-8"));
            dos.flush();
            dos.close();

            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogUtils.warn("上传失败：" + conn.getResponseCode());
                return FAILURE;
            }
            InputStream response = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while ((len = response.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            response.close();
            return out.toString("utf-8");
        } catch (Exception e) {
            LogUtils.warn("上传异常：" + e.toString());
            return FAILURE;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
