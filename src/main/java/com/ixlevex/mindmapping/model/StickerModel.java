/*
 * Gives a sticker file name two paths: getPath prefixes it with /icons/stickers/, and getPathForJS
 * prefixes it with ../icons/stickers/, the form the editor sends to the page in SetSticker.
 */
package com.ixlevex.mindmapping.model;

/** One sticker file under the assets' icons/stickers folder. */
public class StickerModel {
    int viewType;
    String name;

    public StickerModel(int viewType, String name) {
        this.viewType = viewType;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return "/icons/stickers/" + name;
    }

    public String getPathForJS() {
        return "../icons/stickers/" + name;
    }
}
