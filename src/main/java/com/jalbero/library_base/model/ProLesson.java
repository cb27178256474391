/*
 * Typed reply of albums whose Data is Parcelable, so an album can be passed in an Intent or a
 * Bundle; the Parcel constructor and writeToParcel must keep the same field order.
 */
package com.jalbero.library_base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalbero.library_base.bean.ResponseList;

/**
 * Video albums. price is a number in a String ("0" when free).
 */
public class ProLesson extends ResponseList<ProLesson.Data> {

    public static class Data implements Parcelable {

        private String id;
        private String title;
        private String description;
        private String poster;
        /**
         * As a String, price needs parsing for arithmetic: Double.parseDouble("12.5") gives 12.5,
         * a non-numeric value throws NumberFormatException, and as text "0.00" does not equal "0".
         */
        private String price;
        private String nianji;
        private String hits;
        private String buy_num;

        /**
         * Reads eight Strings in the order writeToParcel writes them (id, title, description,
         * poster, price, nianji, hits, buy_num); any mismatch shifts every later field.
         */
        protected Data(Parcel in) {
            id = in.readString();
            title = in.readString();
            description = in.readString();
            poster = in.readString();
            price = in.readString();
            nianji = in.readString();
            hits = in.readString();
            buy_num = in.readString();
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPoster() {
            return poster;
        }

        public String getPrice() {
            return price;
        }

        public String getNianji() {
            return nianji;
        }

        public String getHits() {
            return hits;
        }

        public String getBuy_num() {
            return buy_num;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null fields are written and read back as null, since writeString and readString both
            // accept null.
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(description);
            dest.writeString(poster);
            dest.writeString(price);
            dest.writeString(nianji);
            dest.writeString(hits);
            dest.writeString(buy_num);
        }

        @Override
        public int describeContents() {
            // 0 declares no file descriptors in the parcelled data.
            return 0;
        }

        /**
         * Required static CREATOR that Android uses to rebuild Data objects and arrays from a
         * Parcel.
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
