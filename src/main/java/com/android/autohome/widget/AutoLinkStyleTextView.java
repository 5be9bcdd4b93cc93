/*
 * Finds character ranges in the current text and turns each one into a ClickableSpan that reports
 * its index in the sorted range list. It then swaps in the spanned text and sets
 * LinkMovementMethod so taps reach the spans. Ranges are computed once, in the constructor, from
 * the text given in XML; text set later through setText is not scanned.
 */
package com.android.autohome.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.autohome.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * TextView whose linked parts are clickable. The parts are the comma separated words of the
 * widget_linkParts attribute, or else every part of the text enclosed in 《》. Tapping the n-th part
 * (counted from 0 in text order) calls the callback with n.
 */
public class AutoLinkStyleTextView extends AppCompatTextView {

    public interface ClickCallBack {
        void onClick(int position);
    }

    private ClickCallBack mCallBack;
    private String mLinkParts;
    /**
     * Default link colour; the widget_linkColor attribute overrides it.
     */
    private int mLinkColor = Color.parseColor("#FF9C44");

    public AutoLinkStyleTextView(Context context) {
        this(context, null);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoLinkStyleTextView);
            mLinkParts = a.getString(R.styleable.AutoLinkStyleTextView_widget_linkParts);
            mLinkColor = a.getColor(R.styleable.AutoLinkStyleTextView_widget_linkColor, mLinkColor);
            a.recycle();
        }
        // Runs after the attributes are read, so mLinkParts and mLinkColor are already in effect.
        applyLinks();
    }

    public void setOnClickCallBack(ClickCallBack callBack) {
        mCallBack = callBack;
    }

    private void applyLinks() {
        CharSequence text = getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String plainText = text.toString();
        List<int[]> ranges = new ArrayList<>();
        if (!TextUtils.isEmpty(mLinkParts)) {
            for (String part : mLinkParts.split(",")) {
                // Only the first occurrence of each word is linked, and empty words from ",," or a
                // trailing comma are skipped. Words are not trimmed, so "a, b" searches for " b".
                int start = TextUtils.isEmpty(part) ? -1 : plainText.indexOf(part);
                if (start >= 0) {
                    ranges.add(new int[]{start, start + part.length()});
                }
            }
            // Sorting by start makes callback positions follow text order, not attribute order.
            // With text "x terms y policy" and parts "policy,terms", terms gets 0 and policy gets
            // 1. Overlapping or duplicate words still get separate spans.
            Collections.sort(ranges, new Comparator<int[]>() {
                @Override
                public int compare(int[] x, int[] y) {
                    return x[0] < y[0] ? -1 : (x[0] == y[0] ? 0 : 1);
                }
            });
        } else {
            int start = plainText.indexOf('《');
            while (start >= 0) {
                // The search for the closing mark starts at the opening one; an unclosed 《 ends
                // the scan.
                int end = plainText.indexOf('》', start);
                if (end < 0) {
                    break;
                }
                // end + 1 includes the closing 》 in the link, so 《A》 at offset 0 gives the range
                // [0,3).
                ranges.add(new int[]{start, end + 1});
                // The next search starts at the closing mark, which cannot itself be 《, so ranges
                // never overlap.
                start = plainText.indexOf('《', end);
            }
        }
        if (ranges.isEmpty()) {
            return;
        }
        SpannableString span = new SpannableString(text);
        for (int i = 0; i < ranges.size(); i++) {
            // A final copy of the loop index, captured by the anonymous span.
            final int position = i;
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mCallBack != null) {
                        mCallBack.onClick(position);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Replaces the default link look with the chosen colour and no underline.
                    ds.setColor(mLinkColor);
                    ds.setUnderlineText(false);
                }
            }, ranges.get(i)[0], ranges.get(i)[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(span);
        // Without LinkMovementMethod, ClickableSpans receive no taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the tinted box otherwise drawn behind a pressed link.
        setHighlightColor(Color.TRANSPARENT);
    }
}
