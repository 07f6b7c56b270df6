/*
 * Carries a listed file's path, name, template flag, modification time and directory flag between
 * screens as a Parcelable, and derives its preview image path from the name. The parcel
 * constructor reads the fields back in the order writeToParcel writes them, and CREATOR builds
 * entries through that constructor.
 */
package com.ixlevex.mindmapping.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevex.mindmapping.utills.AppConstants;

import java.io.File;

/**
 * One entry of a folder listing: a folder or a .mymind map. Entries are equal when their paths
 * are, so an entry the editor hands back replaces the row it came from.
 */
public class FileModel implements Parcelable {
    String path;
    String name;
    boolean isTemplate;
    long timeModified;
    boolean isDirectory;

    public FileModel(String path, String name, boolean isTemplate, long timeModified) {
        // The four-argument form always makes a non-directory entry.
        this(path, name, isTemplate, timeModified, false);
    }

    public FileModel(String path, String name, boolean isTemplate, long timeModified, boolean isDirectory) {
        this.path = path;
        this.name = name;
        this.isTemplate = isTemplate;
        this.timeModified = timeModified;
        this.isDirectory = isDirectory;
    }

    protected FileModel(Parcel in) {
        // Reads in exactly writeToParcel's order: path, name, template byte, time, directory byte.
        // Changing the order on one side alone would shift every later field.
        this(in.readString(), in.readString(), in.readByte() != 0, in.readLong(), in.readByte() != 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        // Booleans travel as a byte, 1 for true and 0 for false, and the reader takes any nonzero
        // byte as true.
        dest.writeByte((byte) (isTemplate ? 1 : 0));
        dest.writeLong(timeModified);
        dest.writeByte((byte) (isDirectory ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FileModel> CREATOR = new Creator<FileModel>() {
        @Override
        public FileModel createFromParcel(Parcel in) {
            return new FileModel(in);
        }

        @Override
        public FileModel[] newArray(int size) {
            return new FileModel[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTimeModified() {
        return timeModified;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    /** The preview image: the Image folder, the map's file name, then ".png". */
    public String getImagePath(Context context) {
        // Uses the full name with its extension, so the entry Trip.mymind gets the preview
        // Trip.mymind.png.
        return new File(AppConstants.getRootImageDir(context), name + ".png").getAbsolutePath();
    }

    @Override
    public boolean equals(Object o) {
        // Only the path counts, so two entries with the same path but different names or times are
        // equal.
        return o instanceof FileModel && path != null && path.equals(((FileModel) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
