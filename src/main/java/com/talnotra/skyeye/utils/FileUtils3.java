/*
 * Builds storage paths and timestamped file names, and reads, writes, copies and moves files and
 * properties files. Each directory getter uses external storage when it is mounted and otherwise
 * the app's internal cache directory, creates the directory, and returns its path with a trailing
 * separator, or null if it cannot be made. The write, copy and properties helpers log exceptions
 * instead of throwing and report the outcome as a boolean, a null or an empty string.
 * cacheAdvertImage fetches an image through Fresco's pipeline and saves it as a PNG under a
 * "photo" folder. Its callback stores that folder and file in the static photoDir and advertFile
 * fields.
 */
package com.talnotra.skyeye.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FileUtils3 {

    /**
     * Used as the folder name directly under the external storage root, so app folders resolve to
     * "<root>/com.talnotra.skyeye/<dir>/".
     */
    public static final String appPackageName = "com.talnotra.skyeye";

    /**
     * Directory names passed to getOrCreateDirPath (download, cache, icon) or buildStorageDirPath
     * (skyeye).
     */
    public static final String downloadDirName = "download";
    public static final String cacheDirName = "cache";
    public static final String iconDirName = "icon";
    public static final String skyeyeDirName = "skyeye";
    /**
     * Serves both as a directory name in getBusinessCardDirPath and as the file name prefix in
     * createBusinessCardFileName.
     */
    public static final String businessCardDirName = "名片";

    public static final String skyeyePicFileName = "skyeye_pic.png";

    /**
     * The stamp has second resolution, so two calls in the same second return the same name,
     * "skyeye_<yyyyMMdd_HHmmss>.jpg".
     */
    public static String createPhotoFileName() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return "skyeye_" + dateFormat.format(new Date()) + ".jpg";
    }

    public static String createReportFileName() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // "report.pdf" follows the seconds with no separator, giving "skyeye_<stamp>report.pdf".
        return "skyeye_" + dateFormat.format(new Date()) + "report.pdf";
    }

    public static String createMapFileName(String companyName) {
        // companyName is inserted verbatim; a null name yields "skyeye_null_map.jpg" through
        // string concatenation.
        return "skyeye_" + companyName + "_map.jpg";
    }

    /**
     * Produces "<businessCardDirName>_<yyyyMMdd_HHmmss>.jpg", which puts the directory name at the
     * start of the file name.
     */
    public static String createBusinessCardFileName() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return businessCardDirName + "_" + dateFormat.format(new Date()) + ".jpg";
    }

    public static String createScreenshotFileName() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // No separator follows "screenshot", so the stamp is appended to it directly.
        return "screenshot" + dateFormat.format(new Date()) + ".jpg";
    }

    /**
     * Fixed file name, so every call returns the same path inside the internal cache directory.
     */
    public static String getTempScreenshotPath() {
        return getInternalCacheDirPath() + "temp_screenshot.jpg";
    }

    /**
     * Only the exact MEDIA_MOUNTED state counts, so a read-only mount is treated as unmounted and
     * paths fall back to internal cache.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * These getters place their folders under the app-named folder on external storage; see
     * getOrCreateDirPath.
     */
    public static String getDownloadDirPath() {
        return getOrCreateDirPath(downloadDirName);
    }

    public static String getCacheDirPath() {
        return getOrCreateDirPath(cacheDirName);
    }

    public static String getIconDirPath() {
        return getOrCreateDirPath(iconDirName);
    }

    /**
     * These getters place their folders directly under the storage root rather than inside the
     * app-named folder.
     */
    public static String getSkyeyeDirPath() {
        return buildStorageDirPath(skyeyeDirName);
    }

    public static String getBusinessCardDirPath() {
        return buildStorageDirPath(businessCardDirName);
    }

    /**
     * Example: "skyeye" with storage mounted gives "<external root>/skyeye/". Without storage it
     * gives "<internal cache>/skyeye/".
     */
    private static String buildStorageDirPath(String dirName) {
        StringBuilder path = new StringBuilder();
        if (isExternalStorageMounted())
            path.append(getExternalStorageRootPath());
        else
            path.append(getInternalCacheDirPath());

        // The trailing separator lets callers append a file name without adding one themselves.
        path.append(dirName).append(File.separator);

        // Callers get null when the directory neither exists nor can be created, and must check
        // for it before appending file names.
        return ensureDirExists(path.toString()) ? path.toString() : null;
    }

    /**
     * Example: "download" with storage mounted gives "<external
     * root>/com.talnotra.skyeye/download/", and the directory is created with any missing parents.
     */
    public static String getOrCreateDirPath(String dirName) {
        StringBuilder path = new StringBuilder();
        if (isExternalStorageMounted())
            path.append(getExternalAppDirPath());
        else
            path.append(getInternalCacheDirPath());

        path.append(dirName).append(File.separator);

        return ensureDirExists(path.toString()) ? path.toString() : null;
    }

    /**
     * Declared as Object, but StringBuilder.append(Object) turns it into its string path.
     */
    private static Object getExternalStorageRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    /**
     * Does not check the mount state; the callers above do that before using it.
     */
    public static String getExternalAppDirPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + appPackageName + File.separator;
    }

    /**
     * The app context comes from UiUtils. A literal "/" is appended, and getSkyeyeDirPath is used
     * only when getCacheDir returns null.
     */
    public static String getInternalCacheDirPath() {
        File file = UiUtils.getAppContext().getCacheDir();
        return (file != null ? file.getAbsolutePath() + "/" : getSkyeyeDirPath());
    }

    public static boolean ensureDirExists(String dirPath) {
        File dir = new File(dirPath);
        // True when the directory already exists or mkdirs creates it with its parents. A path
        // that exists as a regular file returns false, because mkdirs fails then.
        return dir.exists() && dir.isDirectory() || dir.mkdirs();
    }


    /**
     * 复制指定的文件
     *
     * @param srcFileName      srcFileName
     * @param destFileName     destFileName
     * @param isDeleteSrcOrNot isDeleteSrcOrNot
     * @return boolean
     */
    public static boolean copyFile(String srcFileName, String destFileName, boolean isDeleteSrcOrNot) {
        return copyFile(new File(srcFileName), new File(destFileName), isDeleteSrcOrNot);
    }

    /**
     * Returns false without touching the destination when the source is missing or is not a
     * regular file. FileOutputStream truncates an existing destination before copying.
     */
    public static boolean copyFile(File srcFile, File destFile, boolean isDeleteSrcOrNot) {
        boolean isSuc = false;
        InputStream in = null;
        OutputStream out = null;
        if (srcFile.exists() && srcFile.isFile()) {
            try {
                in = new FileInputStream(srcFile);
                out = new FileOutputStream(destFile);
                byte[] buffer = new byte[1024];
                int i;
                // Reads 1024-byte chunks until read returns a non-positive count, flushing after
                // each chunk.
                while ((i = in.read(buffer)) > 0) {
                    out.write(buffer, 0, i);
                    out.flush();
                }
                if (isDeleteSrcOrNot) {
                    // The source is deleted only after the whole copy succeeded. The result of
                    // delete is not checked, so true is returned even if the source remains.
                    srcFile.delete();
                }
                isSuc = true;
            } catch (Exception e) {
                // On an exception the destination may be partly written, and false is returned.
                LogUtils.logException(e);
            } finally {
                CloseUtils.closeQuietly(out);
                CloseUtils.closeQuietly(in);
            }
        }
        return isSuc;
    }

    /**
     * 测试文件是否可写入
     *
     * @param targetPath targetPath
     * @return boolean
     */
    public static boolean canWriteFile(String targetPath) {
        // A file that does not exist yet reports false, even when its directory is writable.
        boolean isCanWrite = false;
        try {
            if (!StringUtils.isEmptyOrNull(targetPath)) {
                File file = new File(targetPath);
                if (file.exists() && file.canWrite()) {
                    isCanWrite = true;
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return isCanWrite;
    }

    /**
     * 修改文件的权限
     * <p>
     * 例如"777"等
     * </p>
     *
     * @param absolutePath 文件路径
     * @param chmodPrefix  权限
     */
    public static void chmodFile(String absolutePath, String chmodPrefix) {
        try {
            // The permission string and path are joined into one shell command. exec starts the
            // process without waiting for it, so the call returns before chmod finishes and its
            // outcome is not checked.
            String command = "chmod " + chmodPrefix + " " + absolutePath;
            Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * 从输入流写入文件
     *
     * @param targetfile   targetfile
     * @param is           is
     * @param isOverWriter isOverWriter
     * @return boolean
     */
    public static boolean writeStreamToFile(InputStream is, String targetfile, boolean isOverWriter) {
        // Takes ownership of the stream: the finally block closes it on every path, including the
        // early returns. Returns false when the target exists and overwriting is off, or when the
        // stream is null.
        boolean isSuc = false;
        FileOutputStream fos = null;
        File file = new File(targetfile);
        try {

            //1.文件存在，强制覆盖的先删除再重新创建文件
            if (isOverWriter && file.exists()) {
                // If the delete fails, the file still exists and the next check returns false.
                file.delete();
            }
            //2.文件存在，不强制覆盖的直接返回
            if (file.exists() || is == null) {
                return isSuc;
            }
            //3.文件不存在，创建文件
            File parent = new File(file.getParent());
            // Creates any missing parent directories; this has no effect when they already exist.
            parent.mkdirs();
            fos = new FileOutputStream(file);
            byte[] buff = new byte[1024];
            while (true) {
                int byteCount = is.read(buff);

                if (byteCount == -1) {
                    break;
                }
                fos.write(buff, 0, byteCount);
            }

            isSuc = true;
        } catch (Exception ex) {
            LogUtils.logException(ex);
        } finally {
            CloseUtils.closeQuietly(fos);
            CloseUtils.closeQuietly(is);
        }
        return isSuc;
    }

    /**
     * 把字节写入文件
     *
     * @param bytes         bytes
     * @param targetPath    targetPath
     * @param isHasContinue isHasContinue
     * @return boolean
     */
    public static boolean writeBytesToFile(byte[] bytes, String targetPath, boolean isHasContinue) {
        // With isHasContinue true, new bytes are appended to an existing file. With false, the
        // file is recreated empty first. Example: an existing 10-byte file with continue on, given
        // 5 bytes, ends at 15 bytes, with the new data at offset 10.
        boolean isSuc = false;
        RandomAccessFile randomAccessFile  = null;
        File file = new File(targetPath);
        try {
            if (file.exists()) {
                if (!isHasContinue) {
                    file.delete();
                    // createNewFile needs the parent directory to exist; otherwise the IOException
                    // is logged and false is returned.
                    file.createNewFile();
                }
            } else {
                file.createNewFile();
            }
            // A file that is not writable returns false without writing.
            if (file.canWrite()) {
                randomAccessFile = new RandomAccessFile(file, "rw");
                // Seeking to the current length makes each write an append. On a freshly created
                // file that offset is 0.
                randomAccessFile.seek(randomAccessFile.length());
                randomAccessFile.write(bytes);
                isSuc = true;
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        } finally {
            CloseUtils.closeQuietly(randomAccessFile);
        }
        return isSuc;
    }

    /**
     * 把字符串写入文件
     *
     * @param txt           txt
     * @param targetPath    targetPath
     * @param isHasContinue isHasContinue
     * @return boolean
     */
    public static boolean writeStringToFile(String txt, String targetPath, boolean isHasContinue) {
        // Encodes with the platform default charset. A null txt throws here, before any file work.
        byte[] bytes = txt.getBytes();
        return writeBytesToFile(bytes, targetPath, isHasContinue);
    }


    /**
     * Load, modify and store the whole file, so other keys survive. An empty key or file name does
     * nothing, and a missing file is created empty first.
     */
    public static void saveProperty(String fileName, String key, String value, String remark) {
        FileInputStream input = null;
        FileOutputStream output = null;
        try {
            if (StringUtils.isEmptyOrNull(key) || StringUtils.isEmptyOrNull(fileName)) {
                return;
            }
            File file = new File(fileName);
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            input = new FileInputStream(file);

            Properties props = new Properties();
            // Loading has to finish before the FileOutputStream below opens, because that stream
            // truncates the file; in the reverse order every other entry would be lost.
            props.load(input);
            props.setProperty(key, value);
            output = new FileOutputStream(file);
            // store rewrites every entry, with remark written as a comment line at the top.
            props.store(output, remark);
        } catch (Exception e) {
            LogUtils.logException(e);
        } finally {
            CloseUtils.closeQuietly(input);
            CloseUtils.closeQuietly(output);
        }
    }

    /**
     * Returns null, not defValue, when the key or file name is empty or reading fails. defValue is
     * returned only when the file loads but lacks the key. A missing file is created as a side
     * effect.
     */
    public static String readProperty(String fileName, String key, String defValue) {
        String rs = null;
        FileInputStream input = null;
        try {
            if (StringUtils.isEmptyOrNull(key) || StringUtils.isEmptyOrNull(fileName)) {
                return rs;
            }
            File file = new File(fileName);
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            input = new FileInputStream(file);

            Properties props = new Properties();
            props.load(input);
            rs = props.getProperty(key, defValue);
        } catch (IOException e) {
            LogUtils.logException(e);
        } finally {
            CloseUtils.closeQuietly(input);
        }
        return rs;
    }

    /**
     * When append is true, existing entries are merged and the map's values replace those under
     * the same keys. When it is false, the file ends up holding only the map. A null or empty map
     * does nothing.
     */
    public static void saveProperties(String fileName, Map<String, String> mapValues, boolean append, String remark) {
        FileInputStream input = null;
        FileOutputStream output = null;
        try {
            if (mapValues == null || mapValues.size() == 0 || StringUtils.isEmptyOrNull(fileName)) {
                return;
            }
            File file = new File(fileName);
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            Properties props = new Properties();
            if (append) {
                // The existing file is read only when appending; otherwise the store below
                // replaces its contents.
                input = new FileInputStream(file);
                props.load(input);
            }
            props.putAll(mapValues);
            output = new FileOutputStream(file);
            props.store(output, remark);
        } catch (Exception e) {
            LogUtils.logException(e);
        } finally {
            CloseUtils.closeQuietly(input);
            CloseUtils.closeQuietly(output);
        }
    }

    public static Map<String, String> readPropertiesAsMap(String fileName, String defValue) {
        Map<String, String> tempMap = null;
        FileInputStream input = null;
        try {
            if (StringUtils.isEmptyOrNull(fileName)) {
                return tempMap;
            }
            File file = new File(fileName);
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            input = new FileInputStream(file);

            Properties props = new Properties();
            props.load(input);
            // Properties is a raw Object map, but load only puts strings into it, so the copied
            // entries are String pairs. An empty file gives an empty map, and errors give null.
            tempMap = new HashMap<>((Map) props);
        } catch (Exception e) {
            LogUtils.logException(e);
        } finally {
            CloseUtils.closeQuietly(input);
        }
        return tempMap;
    }

    /**
     * Copies and then optionally deletes the source. The destination is truncated first. Returns
     * false when the source is missing or the copy throws.
     */
    public static boolean moveFile(String oldPath, String newPath, boolean isDeleteOldFile) {
        boolean isSuc = false;
        File fileOld = new File(oldPath);
        if (fileOld.exists()) {
            File fileNew = new File(newPath);
            InputStream inStream = null;
            FileOutputStream fs = null;
            try {
                inStream = new FileInputStream(fileOld);
                fs = new FileOutputStream(fileNew);
                byte[] buffer = new byte[1024];
                int byteRead;
                // Stops only at end of stream (-1) and flushes after each chunk.
                while ((byteRead = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteRead);
                    fs.flush();
                }
            } catch (Exception e) {
                LogUtils.logException(e);
                // The finally block still closes both streams, and the early return skips deleting
                // the source after a failed copy.
                return isSuc;
            } finally {
                CloseUtils.closeQuietly(inStream);
                CloseUtils.closeQuietly(fs);
            }
            if (isDeleteOldFile) {
                // Runs after both streams are closed. The delete result is not checked, so true is
                // returned even if the old file remains.
                fileOld.delete();
            }
            isSuc = true;
        }
        return isSuc;
    }

    /**
     * Writes to "<internal cache>/skyeye_<bitName or timestamp>_map.jpg". For example, bitName
     * "abc" gives "skyeye_abc_map.jpg", the same name createMapFileName("abc") builds. Returns the
     * absolute path, or "" if writing fails.
     */
    public static String saveBitmap(String bitName, Bitmap mBitmap, int picQuality) {
        StringBuilder fileName = new StringBuilder();
        fileName.append("skyeye_");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        if (StringUtils.isEmptyOrNull(bitName)) {
            fileName.append(sdf.format(new Date()));
        } else {
            fileName.append(bitName);
        }
        fileName.append("_map.jpg");
        File f = new File(getInternalCacheDirPath(), fileName.toString());
        if (f.exists()) {
            // Any existing file with that name is removed first, so a repeated name replaces the
            // earlier image.
            f.delete();
        }
        String filepath = "";
        try {
            FileOutputStream fos = new FileOutputStream(f);
            // JPEG quality is the 0–100 scale of Bitmap.compress.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, picQuality, fos);
            fos.flush();
            fos.close();
            filepath = f.getAbsolutePath();
        } catch (Exception e) {
            // 保存失败时返回空路径
        }
        return filepath;
    }

    /**
     * Copies all characters and closes both ends.
     */
    public static void copy(Reader reader, Writer writer) throws IOException {
        try {
            char[] buffer = new char[1024];
            int count;
            while ((count = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, count);
            }
            writer.flush();
        } finally {
            CloseUtils.closeQuietly(reader);
            CloseUtils.closeQuietly(writer);
        }
    }

    /**
     * 读取文件内容，返回 Base64 文本；读取失败返回 ""
     */
    public static String readFileAsString(String path) {
        // Reads the whole file into memory. NO_WRAP yields one line with no line breaks, and a
        // missing file yields "", because FileNotFoundException is an IOException.
        FileInputStream input = null;
        try {
            input = new FileInputStream(path);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtils.logException(e);
            return "";
        } finally {
            CloseUtils.closeQuietly(input);
        }
    }

    /**
     * 分享前让截图文件可被其他应用读取
     */
    public static void prepareScreenshot(String path) {
        File file = new File(path);
        if (file.exists()) {
            // ownerOnly false grants read permission to everyone, not just the owner. A missing
            // file is left alone, and the boolean result is ignored.
            file.setReadable(true, false);
        }
    }

    /**
     * Set only inside cacheAdvertImage's callback and read by its return statement.
     */
    private static File photoDir;
    private static File advertFile;

    /**
     * Subscribes with CallerThreadExecutor, so the callback runs on whichever thread delivers the
     * result. The return runs right after subscribe. If advertFile is still null, the fallback
     * builds the same "<external root>/photo/advert.png" path, so the returned path is identical
     * either way.
     */
    public static String cacheAdvertImage(String url, Context context) {
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, context);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@android.support.annotation.Nullable Bitmap bitmap) {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    try {
                        // mkdir creates only the final "photo" level, directly under the external
                        // storage root.
                        photoDir = new File(Environment.getExternalStorageDirectory(), "photo");
                        if (!photoDir.exists()) {
                            photoDir.mkdir();
                        }
                        //设置广告图片名称
                        advertFile = new File(photoDir, "advert.png");
                        // PNG is lossless, so the quality value of 100 does not affect the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(advertFile));
                    } catch (FileNotFoundException e) {
                        // If the file cannot be opened, or storage is not mounted (below), the
                        // advert preference is set to 0.
                        AppPreferences.getInstance().setAdvert(0);
                        e.printStackTrace();
                    }
                } else {
                    AppPreferences.getInstance().setAdvert(0);
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                //加载不成功 不显示广告
                AppPreferences.getInstance().setAdvert(0);
            }
        }, CallerThreadExecutor.getInstance());
        return advertFile != null ? advertFile.getAbsolutePath()
                : new File(new File(Environment.getExternalStorageDirectory(), "photo"), "advert.png").getAbsolutePath();
    }

}
