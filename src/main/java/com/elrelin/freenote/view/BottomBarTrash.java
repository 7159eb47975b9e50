/*
 * A bottom bar for notes in the trash with two buttons, restore and delete. Taps are sent through
 * notifyRestore and notifyDelete to a listener that has to be set before the first tap.
 * startAnimations makes both buttons blink with one endlessly repeating animation.
 */
package com.elrelin.freenote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.elrelin.freenote.R;

import androidx.annotation.Nullable;

import app.binding.BottomBarTrashBinding;

public class BottomBarTrash extends LinearLayout {
    public BottomBarTrashBinding binding;

    /**
     * Called without a null check, so setListener has to run before either button can be tapped.
     */
    public BottomBarTrashListener listener;
    public Animation blinkAnimation;

    public BottomBarTrash(Context context) {
        super(context);
        initView(context);
    }

    public BottomBarTrash(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomBarTrash(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        binding = BottomBarTrashBinding.bind(inflate(context, R.layout.bottom_bar_trash, this));

        blinkAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.animation);
        blinkAnimation.setRepeatCount(Animation.INFINITE); // make animation repeat

        setClickListeners();
    }

    public interface BottomBarTrashListener {
        void onRestore();

        void onDelete();
    }

    /**
     * Both buttons share one Animation object, so they blink in step.
     */
    public void startAnimations() {
        binding.tvDeleteFeature.startAnimation(blinkAnimation);
        binding.tvRestoreFeature.startAnimation(blinkAnimation);
    }

    /**
     * Clicks go through private handlers into the public notify methods, so code can fire the same
     * callbacks without a click.
     */
    public final void setClickListeners() {
        binding.tvRestoreFeature.setOnClickListener(this::onRestoreClick);
        binding.tvDeleteFeature.setOnClickListener(this::onDeleteClick);
    }

    private void onRestoreClick(View v) {
        notifyRestore();
    }

    private void onDeleteClick(View v) {
        notifyDelete();
    }

    public final void notifyRestore() {
        listener.onRestore();
    }

    public final void notifyDelete() {
        listener.onDelete();
    }

    public void setListener(BottomBarTrashListener listener) {
        this.listener = listener;
    }
}
