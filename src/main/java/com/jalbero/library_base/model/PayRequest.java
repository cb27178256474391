/*
 * Single-object reply whose Data is Parcelable, so its pay fields can travel in an Intent or a
 * Bundle; its Parcel constructor and writeToParcel must mirror each other field by field.
 */
package com.jalbero.library_base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalbero.library_base.bean.ResponseSignle;

/**
 * A WeChat pay order made by the server; Data holds the fields of the pay request.
 */
public class PayRequest extends ResponseSignle<PayRequest.Data> {

    public static class Data implements Parcelable {

        private String order_sn;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        /**
         * Reads the six Strings in exactly the order writeToParcel writes them; adding or
         * reordering a field on one side but not the other shifts every later value.
         */
        protected Data(Parcel in) {
            order_sn = in.readString();
            partnerid = in.readString();
            prepayid = in.readString();
            noncestr = in.readString();
            timestamp = in.readString();
            sign = in.readString();
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel.writeString accepts null and readString returns it as null, so missing fields
            // survive the round trip.
            dest.writeString(order_sn);
            dest.writeString(partnerid);
            dest.writeString(prepayid);
            dest.writeString(noncestr);
            dest.writeString(timestamp);
            dest.writeString(sign);
        }

        @Override
        public int describeContents() {
            // 0 means the Data holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this static CREATOR to rebuild Data from a Parcel, and unparcelling
         * fails without it.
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
    }
}
