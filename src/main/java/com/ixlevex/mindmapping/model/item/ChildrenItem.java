/*
 * Holds one node of a nested tree, with JSON key names for Gson and support for Android's Parcel.
 * Each node carries its text, style strings, four text-style flags and a list of child nodes of
 * the same type. The Parcel constructor and writeToParcel copy the fields in one fixed order, so a
 * node can be flattened into a Parcel and rebuilt from it. Children go through CREATOR
 * recursively, so a whole subtree travels with its root. Getters and setters hand out and store
 * references as they are, with no copying.
 */
package com.ixlevex.mindmapping.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChildrenItem implements Parcelable {

    /**
     * Each field name matches its JSON key, so the annotation only pins the mapping: renaming the
     * Java field leaves the JSON key unchanged.
     */
    @SerializedName("textSize")
    private String textSize = "";
    @SerializedName("nodeBorderWidth")
    private String nodeBorderWidth = "";
    @SerializedName("lineColor")
    private String lineColor = "";
    @SerializedName("id")
    private String id = "";
    @SerializedName("text")
    private String text = "";
    @SerializedName("nodeBgColor")
    private String nodeBgColor = "";
    @SerializedName("textColor")
    private String textColor = "";
    @SerializedName("nodeBorderColor")
    private String nodeBorderColor = "";
    /**
     * Starts as an empty list, so a freshly initialised node can be iterated without a null check.
     * The Parcel constructor replaces it with null if null was written.
     */
    @SerializedName("children")
    private List<ChildrenItem> children = new ArrayList<>();
    @SerializedName("layout")
    private String layout = "";
    @SerializedName("shape")
    private String shape = "";
    /**
     * Unlike the fields above, this field and the ones below have no initializer, so they start
     * null or false.
     */
    @SerializedName("textFont")
    private String textFont;
    @SerializedName("textIsBold")
    private boolean textIsBold;
    @SerializedName("textIsItalic")
    private boolean textIsItalic;
    @SerializedName("textIsUnderLine")
    private boolean textIsUnderLine;
    @SerializedName("textIsStrike")
    private boolean textIsStrike;
    @SerializedName("lineColorAll")
    private String lineColorAll;
    @SerializedName("lineWidth")
    private String lineWidth;
    @SerializedName("multiListType")
    private ArrayList<String> multiListType;

    /**
     * Reads values in exactly the order writeToParcel writes them. The Parcel holds no field
     * names, so moving, adding or removing one read without the matching write shifts every later
     * value into the wrong field. Every declared default is replaced here, and a string written as
     * null comes back null.
     */
    protected ChildrenItem(Parcel in) {
        textSize = in.readString();
        nodeBorderWidth = in.readString();
        lineColor = in.readString();
        id = in.readString();
        text = in.readString();
        nodeBgColor = in.readString();
        textColor = in.readString();
        nodeBorderColor = in.readString();
        // Recurses through CREATOR for each child, rebuilding the whole subtree. A list written as
        // null comes back null rather than empty.
        children = in.createTypedArrayList(ChildrenItem.CREATOR);
        layout = in.readString();
        shape = in.readString();
        textFont = in.readString();
        // Each boolean is one byte: 1 for true, 0 for false. Any nonzero byte reads as true.
        textIsBold = in.readByte() != 0;
        textIsItalic = in.readByte() != 0;
        textIsUnderLine = in.readByte() != 0;
        textIsStrike = in.readByte() != 0;
        lineColorAll = in.readString();
        lineWidth = in.readString();
        multiListType = in.createStringArrayList();
    }

    /**
     * The order of these writes is the wire format and must mirror the Parcel constructor. flags
     * is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(textSize);
        dest.writeString(nodeBorderWidth);
        dest.writeString(lineColor);
        dest.writeString(id);
        dest.writeString(text);
        dest.writeString(nodeBgColor);
        dest.writeString(textColor);
        dest.writeString(nodeBorderColor);
        // Writes each child through its own writeToParcel, so writing a root writes its whole
        // subtree, one nested call per level of depth.
        dest.writeTypedList(children);
        dest.writeString(layout);
        dest.writeString(shape);
        dest.writeString(textFont);
        dest.writeByte((byte) (textIsBold ? 1 : 0));
        dest.writeByte((byte) (textIsItalic ? 1 : 0));
        dest.writeByte((byte) (textIsUnderLine ? 1 : 0));
        dest.writeByte((byte) (textIsStrike ? 1 : 0));
        dest.writeString(lineColorAll);
        dest.writeString(lineWidth);
        dest.writeStringList(multiListType);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field to rebuild instances, and the constructor passes
     * it to createTypedArrayList for the children.
     */
    public static final Creator<ChildrenItem> CREATOR = new Creator<ChildrenItem>() {
        @Override
        public ChildrenItem createFromParcel(Parcel in) {
            return new ChildrenItem(in);
        }

        @Override
        public ChildrenItem[] newArray(int size) {
            return new ChildrenItem[size];
        }
    };

    public String getTextSize() {
        return textSize;
    }

    public String getNodeBorderWidth() {
        return nodeBorderWidth;
    }

    public String getLineColor() {
        return lineColor;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getNodeBgColor() {
        return nodeBgColor;
    }

    public String getTextColor() {
        return textColor;
    }

    /**
     * Returns the live list, so adding or removing through it changes this node directly.
     */
    public List<ChildrenItem> getChildren() {
        return children;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    public void setNodeBorderWidth(String nodeBorderWidth) {
        this.nodeBorderWidth = nodeBorderWidth;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setNodeBgColor(String nodeBgColor) {
        this.nodeBgColor = nodeBgColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setNodeBorderColor(String nodeBorderColor) {
        this.nodeBorderColor = nodeBorderColor;
    }

    public String getNodeBorderColor() {
        return nodeBorderColor;
    }

    /**
     * Stores the given list as is; a null here is written to a Parcel as a null list and read back
     * as null.
     */
    public void setChildren(List<ChildrenItem> children) {
        this.children = children;
    }

    public String getTextFont() {
        return textFont;
    }

    public void setTextFont(String textFont) {
        this.textFont = textFont;
    }

    public boolean isTextIsBold() {
        return textIsBold;
    }

    public void setTextIsBold(boolean textIsBold) {
        this.textIsBold = textIsBold;
    }

    public boolean isTextIsItalic() {
        return textIsItalic;
    }

    public void setTextIsItalic(boolean textIsItalic) {
        this.textIsItalic = textIsItalic;
    }

    public boolean isTextIsUnderLine() {
        return textIsUnderLine;
    }

    public void setTextIsUnderLine(boolean textIsUnderLine) {
        this.textIsUnderLine = textIsUnderLine;
    }

    public boolean isTextIsStrike() {
        return textIsStrike;
    }

    public void setTextIsStrike(boolean textIsStrike) {
        this.textIsStrike = textIsStrike;
    }

    public String getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(String lineWidth) {
        this.lineWidth = lineWidth;
    }
}
