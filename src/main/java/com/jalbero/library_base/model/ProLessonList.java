/*
 * Typed reply of album lessons whose Data is Parcelable and has two setters, for image and
 * is_free. These let those values change after a lesson is received, and writeToParcel then sends
 * whatever they hold at that moment.
 */
package com.jalbero.library_base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalbero.library_base.bean.ResponseList;

/**
 * Lessons of an album. A lesson without video_id is played from audio_id.
 */
public class ProLessonList extends ResponseList<ProLessonList.Data> {

    public static class Data implements Parcelable {

        private String id;
        private String title;
        private String bookname;
        private String image;
        private String video_id;
        /**
         * Both ids are Strings, and nothing here says whether a missing video_id is null or "", so
         * a test for it should handle both.
         */
        private String audio_id;
        private String price;
        /**
         * is_free is a String here, while MsklDetail holds is_free as an int, so the two must be
         * compared differently.
         */
        private String is_free;

        /**
         * Reads the eight Strings in the same order writeToParcel writes them; changing one side
         * without the other shifts every following field.
         */
        protected Data(Parcel in) {
            id = in.readString();
            title = in.readString();
            bookname = in.readString();
            image = in.readString();
            video_id = in.readString();
            audio_id = in.readString();
            price = in.readString();
            is_free = in.readString();
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBookname() {
            return bookname;
        }

        public String getImage() {
            return image;
        }

        /**
         * Overwrites the image that came with the lesson, and the new value is the one
         * writeToParcel sends on.
         */
        public void setImage(String image) {
            this.image = image;
        }

        public String getVideo_id() {
            return video_id;
        }

        public String getAudio_id() {
            return audio_id;
        }

        public String getPrice() {
            return price;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(bookname);
            dest.writeString(image);
            dest.writeString(video_id);
            dest.writeString(audio_id);
            dest.writeString(price);
            dest.writeString(is_free);
        }

        @Override
        public int describeContents() {
            // 0 means no file descriptors are inside.
            return 0;
        }

        /**
         * CREATOR is the static factory Android needs to rebuild Data and Data[] from a Parcel.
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
