/*
 * Groups three recommendation lists in one Data object, with ResponseSignle parameterized by it.
 * Reading lessons (LxyjjydBean) hold a direct video url. Recitals (NdwsBean) and theme reading
 * (ZtydBean) hold HTML in neirong instead, so their video must be pulled from that HTML. All three
 * kinds share the single DetailsBean class for price data.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

import java.util.List;

/**
 * Recommended videos of three kinds: reading lessons (lxyjjyd), recitals (ndws) and theme
 * reading (ztyd). The videos of the last two are inside the html of neirong.
 */
public class JsbListGuess extends ResponseSignle<JsbListGuess.Data> {

    public static class Data {
        /**
         * Any of the three lists is null when its key is absent, so check each one before
         * iterating.
         */
        private List<LxyjjydBean> lxyjjyd;
        private List<NdwsBean> ndws;
        private List<ZtydBean> ztyd;

        public List<LxyjjydBean> getLxyjjyd() {
            return lxyjjyd;
        }

        public List<NdwsBean> getNdws() {
            return ndws;
        }

        public List<ZtydBean> getZtyd() {
            return ztyd;
        }

        public static class LxyjjydBean {
            private String id;
            private String filename;
            private String imgurl;
            private String lxyvideo;
            /**
             * Only this kind carries username; the other two do not.
             */
            private String username;
            private DetailsBean details;

            public String getId() {
                return id;
            }

            public String getFilename() {
                return filename;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getLxyvideo() {
                return lxyvideo;
            }

            public String getUsername() {
                return username;
            }

            public DetailsBean getDetails() {
                return details;
            }
        }

        /**
         * Has the same fields as ZtydBean but is a separate class, so a field added to one is not
         * seen on the other.
         */
        public static class NdwsBean {
            private String id;
            private String filename;
            private String imgurl;
            private String neirong;
            private DetailsBean details;

            public String getId() {
                return id;
            }

            public String getFilename() {
                return filename;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getNeirong() {
                return neirong;
            }

            public DetailsBean getDetails() {
                return details;
            }
        }

        public static class ZtydBean {
            private String id;
            private String filename;
            private String imgurl;
            private String neirong;
            private DetailsBean details;

            public String getId() {
                return id;
            }

            public String getFilename() {
                return filename;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getNeirong() {
                return neirong;
            }

            public DetailsBean getDetails() {
                return details;
            }
        }

        /**
         * Shared by all three kinds, so a field added here appears on every recommendation's
         * details.
         */
        public static class DetailsBean {
            /**
             * is_free is an int and jiage a double, so both read 0 when the source omits them.
             */
            private int is_free;
            private double jiage;
            /**
             * Unlike is_free and jiage, this is a String, and it is null when absent.
             */
            private String suoyouren;

            public int getIs_free() {
                return is_free;
            }

            public double getJiage() {
                return jiage;
            }

            public String getSuoyouren() {
                return suoyouren;
            }
        }
    }
}
