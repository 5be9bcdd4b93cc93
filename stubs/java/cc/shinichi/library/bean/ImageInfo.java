// Stand-in for the BigImageViewPager library: one image of the preview, as thumbnail and origin URL.
package cc.shinichi.library.bean;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    private String thumbnailUrl;
    private String originUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }
}
