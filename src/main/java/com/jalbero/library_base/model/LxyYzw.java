/*
 * Models essay rows (Data) that can be passed between Android components as a Parcelable.
 * writeToParcel writes the five Strings, and the Parcel constructor reads them back in the same
 * order. ResponseList is parameterized by Data.
 */
package com.jalbero.library_base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalbero.library_base.bean.ResponseList;

public class LxyYzw extends ResponseList<LxyYzw.Data> {

    public static class Data implements Parcelable {
        private String filename;
        private String zjname;
        private String imgurl;
        /** Click count. */
        private String dianji;
        /** The essay, as HTML. */
        private String neirong;

        /**
         * Reads must follow the write order in writeToParcel exactly; swapping two lines silently
         * swaps field values, since all five are Strings.
         */
        protected Data(Parcel in) {
            filename = in.readString();
            zjname = in.readString();
            imgurl = in.readString();
            dianji = in.readString();
            neirong = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(filename);
            dest.writeString(zjname);
            dest.writeString(imgurl);
            dest.writeString(dianji);
            dest.writeString(neirong);
        }

        @Override
        public int describeContents() {
            // Returning 0 means the parcel holds no special objects such as file descriptors.
            return 0;
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild Data from a Parcel, so it
         * must stay public static final.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        public String getFilename() {
            return filename;
        }

        public String getZjname() {
            return zjname;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getDianji() {
            return dianji;
        }

        public String getNeirong() {
            return neirong;
        }
    }
}
