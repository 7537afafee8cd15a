/*
 * Plain Serializable holder: a Welcome wraps one DataBean, whose three URL strings are set and
 * read through matching getters and setters and travel with the object when it goes into an
 * intent.
 */
package com.melrator.shenbosports.ui.wolf.welcome;

import java.io.Serializable;

/**
 * The pages that SpecialActivity shows, handed to it under the "data" extra.
 */
public class Welcome implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean has to be Serializable too, because serializing a Welcome also writes its data
     * field, and Java throws NotSerializableException for a field that can't be serialized.
     */
    public static class DataBean implements Serializable {
        /**
         * SpecialActivityTest expects this page on start and again on the action_news tab.
         */
        private String home_url;
        /**
         * May hold an HTML-escaped ampersand; SpecialActivityTest expects the action_video tab to
         * load it with a plain & instead.
         */
        private String service_url;
        private String kc_url;

        public String getHome_url() {
            return home_url;
        }

        public void setHome_url(String home_url) {
            this.home_url = home_url;
        }

        public String getService_url() {
            return service_url;
        }

        public void setService_url(String service_url) {
            this.service_url = service_url;
        }

        public String getKc_url() {
            return kc_url;
        }

        public void setKc_url(String kc_url) {
            this.kc_url = kc_url;
        }
    }
}
