// Stand-in for the sticker library's registry (com.sticker.editor.view.widget): the stickers on the current StickerView, in the order added.
package com.sticker.editor.view.widget;

import java.util.ArrayList;
import java.util.List;

public class StickerRegistry {
    public static List stickers = new ArrayList();
}
