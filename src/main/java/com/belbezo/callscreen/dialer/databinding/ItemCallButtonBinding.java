/*
 * Holds the views of one call-button item as public final fields, set once through the
 * constructor. The root is a MaterialCardView, and the item carries an animated text, a constraint
 * Group of buttons, accept, decline, downloaded and premium images, and a SlideToActView. There is
 * no inflate or bind, so the creator resolves every view and passes them in order.
 */
package com.belbezo.callscreen.dialer.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import com.belbezo.callscreen.dialer.views.slider.SlideToActView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** Views of item_call_button, looked up by CallButtonAdapter. */
public final class ItemCallButtonBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final MaterialTextView animatedText;
    @NonNull
    public final Group groupButtons;
    @NonNull
    public final AppCompatImageView imageAccept;
    @NonNull
    public final AppCompatImageView imageDecline;
    @NonNull
    public final AppCompatImageView imageDownloaded;
    @NonNull
    public final AppCompatImageView imagePremium;
    @NonNull
    public final SlideToActView slideToAnswerView;

    /**
     * Four AppCompatImageView arguments sit side by side, so their order alone decides which field
     * receives which view; nothing here checks them.
     */
    public ItemCallButtonBinding(@NonNull MaterialCardView root, @NonNull MaterialTextView animatedText,
            @NonNull Group groupButtons, @NonNull AppCompatImageView imageAccept,
            @NonNull AppCompatImageView imageDecline, @NonNull AppCompatImageView imageDownloaded,
            @NonNull AppCompatImageView imagePremium, @NonNull SlideToActView slideToAnswerView) {
        this.root = root;
        this.animatedText = animatedText;
        this.groupButtons = groupButtons;
        this.imageAccept = imageAccept;
        this.imageDecline = imageDecline;
        this.imageDownloaded = imageDownloaded;
        this.imagePremium = imagePremium;
        this.slideToAnswerView = slideToAnswerView;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }
}
