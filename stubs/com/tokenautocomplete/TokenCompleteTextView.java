/*
 * Draws each token as a bitmap snapshot of its getViewForObject view, laid over the token's label
 * text and followed by ", ". Any text typed after the last token is kept. The library's token
 * views are not captured this way.
 */
package com.tokenautocomplete;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for splitwise's TokenAutoComplete (com.tokenautocomplete), which no registry here
 * serves. A suggestion picked from the adapter becomes a token: it is kept in the token list, drawn
 * from getViewForObject, and reported to the TokenListener. Text typed after the last token stays
 * as the search text. With TokenClickStyle.Delete a tap on a token removes it.
 */
public abstract class TokenCompleteTextView<T> extends AutoCompleteTextView {

    /**
     * The library also offers Select and SelectDeselect click styles. This stub has only None and
     * Delete.
     */
    public enum TokenClickStyle { None, Delete }

    public interface TokenListener<T> {
        void onTokenAdded(T token);

        void onTokenRemoved(T token);
    }

    private final List<T> objects = new ArrayList<>();
    private TokenListener<T> listener;
    private TokenClickStyle clickStyle = TokenClickStyle.None;
    private Object picked;

    public TokenCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view that shows one token. */
    protected abstract View getViewForObject(T object);

    /** The token for text typed without picking a suggestion, or null for none. */
    protected abstract T defaultObject(String completionText);

    public void setTokenListener(TokenListener<T> l) {
        listener = l;
    }

    public void setTokenClickStyle(TokenClickStyle style) {
        clickStyle = style;
    }

    /** The tokens, in the order they were added. */
    public List<T> getObjects() {
        return new ArrayList<>(objects);
    }

    public void addObjectSync(T object) {
        if (object == null) return;
        objects.add(object);
        redraw("");
        if (listener != null) listener.onTokenAdded(object);
    }

    public void removeObjectSync(T object) {
        if (objects.remove(object)) {
            redraw(typedText());
            if (listener != null) listener.onTokenRemoved(object);
        }
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        picked = selectedItem;
        return String.valueOf(selectedItem);
    }

    /**
     * The library also calls defaultObject when a split character such as a comma is typed. This
     * stub reaches defaultObject only from replaceText.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void replaceText(CharSequence text) {
        T object = picked != null ? (T) picked : defaultObject(text.toString());
        picked = null;
        if (object != null) addObjectSync(object);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickStyle == TokenClickStyle.Delete && event.getAction() == MotionEvent.ACTION_UP && getLayout() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            Editable text = getText();
            for (TokenSpan span : text.getSpans(0, text.length(), TokenSpan.class)) {
                if (offset >= text.getSpanStart(span) && offset < text.getSpanEnd(span)) {
                    removeObjectSync(objects.get(span.index));
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /** The text typed after the last token. */
    private String typedText() {
        Editable text = getText();
        TokenSpan[] spans = text.getSpans(0, text.length(), TokenSpan.class);
        int end = 0;
        for (TokenSpan span : spans) end = Math.max(end, text.getSpanEnd(span) + 2);
        return end < text.length() ? text.subSequence(end, text.length()).toString() : "";
    }

    private void redraw(String typed) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (int i = 0; i < objects.size(); i++) {
            View view = getViewForObject(objects.get(i));
            String label = view instanceof TextView ? ((TextView) view).getText().toString() : String.valueOf(objects.get(i));
            int start = sb.length();
            sb.append(label.isEmpty() ? " " : label);
            sb.setSpan(new TokenSpan(getContext(), draw(view), i), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(", ");
        }
        sb.append(typed);
        setText(sb);
        setSelection(sb.length());
    }

    private Bitmap draw(View view) {
        if (view == null) return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static class TokenSpan extends ImageSpan {
        final int index;

        TokenSpan(Context context, Bitmap bitmap, int index) {
            super(new BitmapDrawable(context.getResources(), bitmap) {{ setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight()); }});
            this.index = index;
        }
    }
}
