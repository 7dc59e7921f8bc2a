/*
 * Sends one image file to a server as a multipart/form-data POST and returns the response body as
 * text. uploadImage sets timeouts and headers built from device data and stored login values,
 * writes a single part named img whose bytes are streamed from the file, then reads the reply when
 * the status is 200. Any other status, a null file or an exception yields FAILURE. The class is an
 * activity in type only; its one method is static and is called without an instance.
 */
package com.talnotra.skyeye.activity.customperson;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.DeviceUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * 图片上传
 */
public class PersonUploadActivity extends AppCompatActivity{

    public static final String SUCCESS = "1";
    /**
     * Returned on every error path; CropActivity tests the result against this same "0" text.
     */
    public static final String FAILURE = "0";

    private static final String UPLOAD_FIELD_NAME = "uploadFile";
    private static final int TIMEOUT_MS = 10000;
    private static final String CHARSET = "utf-8";

    public static String uploadImage(File uploadFile, String actionUrl) {
        String end = "\r\n";
        String twoHyphens = "--";  //分割线
        // A random UUID makes it very unlikely that the separator occurs inside the image bytes.
        String boundary = UUID.randomUUID().toString();  //边界标识 随机生成
        try {
            URL url = new URL(actionUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(TIMEOUT_MS);//读取超时 单位毫秒
            conn.setConnectTimeout(TIMEOUT_MS);//连接超时 单位毫秒
            conn.setDoInput(true);  //允许输入流
            conn.setDoOutput(true);  //允许输出流
            conn.setUseCaches(false);  //不允许使用缓存
            conn.setRequestMethod("POST");  //请求方式
            conn.setRequestProperty("Charset", CHARSET);  //设置编码
            conn.setRequestProperty("connection", "keep-alive");
            // The Authorization value comes from UiUtils.encryptParams over the device id and the
            // stored login phone number, while the token and channel values come from
            // AppPreferences.
            conn.setRequestProperty("Authorization", UiUtils.encryptParams(DeviceUtils.getDeviceId(), AppPreferences.getInstance().getLoginPhoneNumber()));
            conn.setRequestProperty("version", MiscUtils.getAndroidVersionLabel());
            conn.setRequestProperty("X-Auth-Token", AppPreferences.getInstance().getLoginKeyToken());
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("channelID", AppPreferences.getInstance().getChannelKey());
            conn.setRequestProperty("channelID", StringUtils.isEmptyOrNull(AppPreferences.getInstance().getChannelKey()) ? DeviceUtils.getChannel() : DeviceUtils.getChannel() + "&" + AppPreferences.getInstance().getChannelKey());
            conn.setRequestProperty("deviceID", DeviceUtils.getDeviceId());
            conn.setRequestProperty("User-Agent", DeviceUtils.getUserAgentName() + "/" + DeviceUtils.getUserAgentVersion());
            // This boundary must match the one written around the part below, or the server cannot
            // split the body.
            conn.setRequestProperty("Content-Type", "multipart/form-data" + ";boundary="
                    + boundary);
            //设置文件
            if (uploadFile != null) {
                OutputStream outputSteam = conn.getOutputStream();
                DataOutputStream dos = new DataOutputStream(outputSteam);   //创建DataOutputStream输出流对象
                StringBuffer sb = new StringBuffer();
                // Part header: the opening boundary line, a disposition naming field img and the
                // file's own name, the part content type, then an empty line before the raw bytes.
                sb.append("--").append(boundary).append(end);  //拼接 请求头 的相关信息
                sb.append("Content-Disposition: form-data; name=\"img\"; filename=\""
                        + uploadFile.getName() + "\"" + end);
                sb.append("Content-Type:image/jpg" + end);
                sb.append(end);
                // getBytes uses the platform default charset, so a non-ASCII file name is encoded
                // that way.
                dos.write(sb.toString().getBytes());   //将 请求头 以二进制形式写到输出流
                InputStream is = new FileInputStream(uploadFile);
                // Copies the file in 1 KB chunks; a read may return fewer bytes than the buffer
                // holds, so only len bytes are written each time.
                byte[] bytes = new byte[1024];
                int len = 0;
                while ((len = is.read(bytes)) != -1) {  //读取文件
                    dos.write(bytes, 0, len);  //将读取到的二进制文件写到输出流
                }
                is.close();
                dos.write(end.getBytes());
                // The closing delimiter is the boundary with two hyphens before and after, as in
                // --<uuid>--, placed after the CRLF that ends the file data.
                byte[] end_data = (twoHyphens + boundary + twoHyphens + end).getBytes();//数据结束标志
                dos.write(end_data);
                dos.flush();
                //获得返回值Code
                int resCode = conn.getResponseCode();
                String result = null;
                if (resCode == HttpURLConnection.HTTP_OK) {
                    InputStream in = conn.getInputStream();
                    StringBuffer sbRes = new StringBuffer();
                    // The body is decoded as UTF-8 and appended one char at a time until end of
                    // stream.
                    InputStreamReader reader = new InputStreamReader(in, CHARSET);
                    int ch ;
                    while ((ch = reader.read()) != -1) {
                        sbRes.append((char) ch);
                    }
                    result = sbRes.toString();

                    Log.d("dev", "上传响应:" + result);

                    return result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("dev", "异常:" + e.toString());
            return FAILURE;
        }
        return FAILURE;
    }

}
