/*
 * Holds one node of a nested tree that Gson can fill from JSON and Android can move through a
 * Parcel. Each node carries its text, layout and style strings, text-style flags, an int line
 * width, icon strings, a note and a list of child nodes of the same type. Children nest
 * recursively, so writeToParcel and CREATOR write or rebuild a whole tree from its root. The
 * Parcel constructor and writeToParcel share one fixed field order, and that order is the only
 * thing tying bytes to fields. Some getters do more than return a field: getNodeBorderColor falls
 * back to the line color, and the icon and note getters turn null into an empty string and keep
 * it.
 */
package com.ixlevex.mindmapping.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Response implements Parcelable {

    /**
     * Only the string fields up to bodyBgColor get an empty-string initializer. children and every
     * field declared after it start as null, false or 0.
     */
    @SerializedName("layout")
    private String layout = "";
    @SerializedName("shape")
    private String shape = "";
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
    @SerializedName("bodyBgColor")
    private String bodyBgColor = "";
    /**
     * Has no initializer, so a node created without children holds null here; callers must check
     * for null before iterating.
     */
    @SerializedName("children")
    private List<Response> children;
    @SerializedName("isMultiColor")
    private boolean isMultiColor;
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
    /**
     * Kept as an int, not a string like the other size fields, so it starts at 0 and travels with
     * writeInt and readInt.
     */
    @SerializedName("lineWidth")
    private int lineWidth;
    @SerializedName("multiListType")
    private ArrayList<String> multiListType;
    /**
     * The icon fields and note start null; their getters below replace null with an empty string
     * on first read.
     */
    @SerializedName("icon")
    private String icon;
    @SerializedName("icon_task")
    private String icon_task;
    @SerializedName("icon_star")
    private String icon_star;
    @SerializedName("icon_flag")
    private String icon_flag;
    @SerializedName("icon_smiley")
    private String icon_smiley;
    @SerializedName("icon_people")
    private String icon_people;
    @SerializedName("icon_arrow")
    private String icon_arrow;
    @SerializedName("icon_week")
    private String icon_week;
    @SerializedName("icon_month")
    private String icon_month;
    @SerializedName("icon_symbol")
    private String icon_symbol;
    @SerializedName("note")
    private String note;

    /**
     * Reads every field in the order writeToParcel writes it. children comes fifth, between
     * nodeBorderWidth and lineColor, and isMultiColor sits between nodeBgColor and textColor. The
     * constructor and writeToParcel must change together, or every later value shifts.
     */
    protected Response(Parcel in) {
        layout = in.readString();
        shape = in.readString();
        textSize = in.readString();
        nodeBorderWidth = in.readString();
        // Rebuilds each child through CREATOR, recursing down the tree; a list written as null is
        // read back as null.
        children = in.createTypedArrayList(Response.CREATOR);
        lineColor = in.readString();
        id = in.readString();
        text = in.readString();
        nodeBgColor = in.readString();
        isMultiColor = in.readByte() != 0;
        textColor = in.readString();
        nodeBorderColor = in.readString();
        bodyBgColor = in.readString();
        textFont = in.readString();
        textIsBold = in.readByte() != 0;
        textIsItalic = in.readByte() != 0;
        textIsUnderLine = in.readByte() != 0;
        textIsStrike = in.readByte() != 0;
        lineColorAll = in.readString();
        // Must stay readInt to match writeInt; reading a string here would consume the wrong bytes
        // and misalign all remaining fields.
        lineWidth = in.readInt();
        multiListType = in.createStringArrayList();
        icon = in.readString();
        icon_task = in.readString();
        icon_star = in.readString();
        icon_flag = in.readString();
        icon_smiley = in.readString();
        icon_people = in.readString();
        icon_arrow = in.readString();
        icon_week = in.readString();
        icon_month = in.readString();
        icon_symbol = in.readString();
        note = in.readString();
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Produces the byte layout the Parcel constructor reads back. flags is ignored, and each
     * boolean becomes one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(layout);
        dest.writeString(shape);
        dest.writeString(textSize);
        dest.writeString(nodeBorderWidth);
        // Writes each child through its own writeToParcel, so writing a root writes its full
        // subtree. A null list is written as a null marker.
        dest.writeTypedList(children);
        dest.writeString(lineColor);
        dest.writeString(id);
        dest.writeString(text);
        dest.writeString(nodeBgColor);
        dest.writeByte((byte) (isMultiColor ? 1 : 0));
        dest.writeString(textColor);
        dest.writeString(nodeBorderColor);
        dest.writeString(bodyBgColor);
        dest.writeString(textFont);
        dest.writeByte((byte) (textIsBold ? 1 : 0));
        dest.writeByte((byte) (textIsItalic ? 1 : 0));
        dest.writeByte((byte) (textIsUnderLine ? 1 : 0));
        dest.writeByte((byte) (textIsStrike ? 1 : 0));
        dest.writeString(lineColorAll);
        dest.writeInt(lineWidth);
        dest.writeStringList(multiListType);
        // Icons and the note are written from the fields, not through their getters. A null not
        // yet read through a getter is therefore written as null and comes back null.
        dest.writeString(icon);
        dest.writeString(icon_task);
        dest.writeString(icon_star);
        dest.writeString(icon_flag);
        dest.writeString(icon_smiley);
        dest.writeString(icon_people);
        dest.writeString(icon_arrow);
        dest.writeString(icon_week);
        dest.writeString(icon_month);
        dest.writeString(icon_symbol);
        dest.writeString(note);
    }

    /**
     * The public static Creator that Android needs to rebuild Response values. The constructor
     * also passes it to createTypedArrayList for the children.
     */
    public static final Creator<Response> CREATOR = new Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel in) {
            return new Response(in);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };

    public String getLayout() {
        return layout;
    }

    public String getTextSize() {
        return textSize;
    }

    public String getNodeBorderWidth() {
        return nodeBorderWidth;
    }

    /**
     * Returns the stored list itself, which may be null; edits through it change this node.
     */
    public List<Response> getChildren() {
        return children;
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

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    public void setNodeBorderWidth(String nodeBorderWidth) {
        this.nodeBorderWidth = nodeBorderWidth;
    }

    public void setChildren(List<Response> children) {
        this.children = children;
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

    public void setMultiColor(boolean multiColor) {
        isMultiColor = multiColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public boolean isMultiColor() {
        return isMultiColor;
    }

    /**
     * Falls back to the line color when no border color is set. With nodeBorderColor "" and
     * lineColor "#336699", this returns "#336699". The result can still be null or empty when
     * lineColor is. writeToParcel writes the raw field, so the fallback is never stored.
     */
    public String getNodeBorderColor() {
        return nodeBorderColor != null && !nodeBorderColor.isEmpty() ? nodeBorderColor : getLineColor();
    }

    /**
     * Stores the raw value; passing null or "" makes getNodeBorderColor return the line color
     * again.
     */
    public void setNodeBorderColor(String nodeBorderColor) {
        this.nodeBorderColor = nodeBorderColor;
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

    public String getTextFont() {
        return textFont;
    }

    public void setTextFont(String textFont) {
        this.textFont = textFont;
    }

    public String getLineColorAll() {
        return lineColorAll;
    }

    public void setLineColorAll(String lineColorAll) {
        this.lineColorAll = lineColorAll;
    }

    /**
     * Returns the stored list reference, possibly null, with no copy made.
     */
    public ArrayList<String> getMultiListType() {
        return multiListType;
    }

    public void setMultiListType(ArrayList<String> multiListType) {
        this.multiListType = multiListType;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public String getBodyBgColor() {
        return bodyBgColor;
    }

    public void setBodyBgColor(String bodyBgColor) {
        this.bodyBgColor = bodyBgColor;
    }

    /**
     * Replaces a null icon with an empty string and stores it. Later reads, and any later
     * writeToParcel, then see "" instead of null.
     */
    public String getIcon() {
        if (icon == null) {
            icon = "";
        }
        return icon;
    }

    /**
     * Accepts null; the next getIcon call turns it back into an empty string and keeps it.
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * The same lazy null-to-empty rule as getIcon, which the remaining icon getters repeat for
     * their own fields.
     */
    public String getIcon_task() {
        if (icon_task == null) {
            icon_task = "";
        }
        return icon_task;
    }

    public void setIcon_task(String icon_task) {
        this.icon_task = icon_task;
    }

    public String getIcon_star() {
        if (icon_star == null) {
            icon_star = "";
        }
        return icon_star;
    }

    public void setIcon_star(String icon_star) {
        this.icon_star = icon_star;
    }

    public String getIcon_flag() {
        if (icon_flag == null) {
            icon_flag = "";
        }
        return icon_flag;
    }

    public void setIcon_flag(String icon_flag) {
        this.icon_flag = icon_flag;
    }

    public String getIcon_smiley() {
        if (icon_smiley == null) {
            icon_smiley = "";
        }
        return icon_smiley;
    }

    public void setIcon_smiley(String icon_smiley) {
        this.icon_smiley = icon_smiley;
    }

    public String getIcon_people() {
        if (icon_people == null) {
            icon_people = "";
        }
        return icon_people;
    }

    public void setIcon_people(String icon_people) {
        this.icon_people = icon_people;
    }

    public String getIcon_arrow() {
        if (icon_arrow == null) {
            icon_arrow = "";
        }
        return icon_arrow;
    }

    public void setIcon_arrow(String icon_arrow) {
        this.icon_arrow = icon_arrow;
    }

    public String getIcon_week() {
        if (icon_week == null) {
            icon_week = "";
        }
        return icon_week;
    }

    public void setIcon_week(String icon_week) {
        this.icon_week = icon_week;
    }

    /**
     * Calling this before writeToParcel changes what is written: "" instead of null for an unset
     * month icon.
     */
    public String getIcon_month() {
        if (icon_month == null) {
            icon_month = "";
        }
        return icon_month;
    }

    public void setIcon_month(String icon_month) {
        this.icon_month = icon_month;
    }

    public String getIcon_symbol() {
        if (icon_symbol == null) {
            icon_symbol = "";
        }
        return icon_symbol;
    }

    public void setIcon_symbol(String icon_symbol) {
        this.icon_symbol = icon_symbol;
    }

    /**
     * Follows the icon getters' rule: the first read of a missing note stores "" in place of null.
     */
    public String getNote() {
        if (note == null) {
            note = "";
        }
        return note;
    }

    /**
     * A null set here is written to a Parcel as null unless getNote runs first.
     */
    public void setNote(String note) {
        this.note = note;
    }
}
