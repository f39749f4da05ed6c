package com.ge.daldemex.model;

import com.ge.daldemex.utils.DownloadUtil;
import com.google.gson.annotations.SerializedName;

/**
 * A firmware upgrade the cloud offers: the target version and where to download it.
 */
public class UpgradeTask {

    private String id;
    private String name;
    private int type;
    private int identify;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("from_version")
    private int fromVersion;
    @SerializedName("target_version")
    private int targetVersion;
    @SerializedName("target_version_url")
    private String targetVersionUrl;
    @SerializedName("target_version_md5")
    private String targetVersionMd5;
    @SerializedName("target_version_size")
    private int targetVersionSize;

    public String getId() {
        return id;
    }

    public int getTargetVersion() {
        return targetVersion;
    }

    public String getTargetVersionUrl() {
        return targetVersionUrl;
    }

    /** Downloads the target firmware; the listener gets its bytes and version. */
    public void downloadFile(DownloadUtil.DownloadListener listener) {
        DownloadUtil.getInstance().downloadFile(targetVersionUrl, listener);
    }
}
