// Stand-in for the Yuntongxun IM kit chat text view (com.yuntongxun.kitsdk.view.CCPTextView).
package com.yuntongxun.kitsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CCPTextView extends TextView {

    public CCPTextView(Context context) {
        super(context);
    }

    public CCPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the text; emoji codes are shown as they are. */
    public void setEmojiText(CharSequence text) {
        setText(text);
    }
}
