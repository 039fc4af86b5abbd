/*
 * Groups a list of LunboBean entries, a list of FirstBean entries and an integer message count;
 * the nested LunboBean holds an image, a type and a url as strings.
 */
package com.fenvolix.subtilerecruitment.bean;

import com.fenvolix.subtilerecruitment.base.BaseBean;

import java.util.List;

public class BannerBean extends BaseBean {

    private List<LunboBean> lunbo;
    private List<FirstBean> remen;
    /**
     * A primitive int, so it reads 0 when never set, unlike the lists, which stay null.
     */
    private int messagesum;

    public List<LunboBean> getLunbo() {
        return lunbo;
    }

    public void setLunbo(List<LunboBean> lunbo) {
        this.lunbo = lunbo;
    }

    public List<FirstBean> getRemen() {
        return remen;
    }

    public void setRemen(List<FirstBean> remen) {
        this.remen = remen;
    }

    public int getMessagesum() {
        return messagesum;
    }

    public void setMessagesum(int messagesum) {
        this.messagesum = messagesum;
    }

    public static class LunboBean extends BaseBean {

        private String image;
        /**
         * Kept as plain strings; nothing here checks or interprets type or url.
         */
        private String type;
        private String url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
