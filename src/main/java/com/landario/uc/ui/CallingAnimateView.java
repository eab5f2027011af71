/*
 * Draws a calling indicator: a centred icon playing a shake animation, layered with three larger
 * ring images that pulse one after another in a repeating loop. The constructor builds the
 * children and starts the loop. Timing comes from a Handler: message 0 restarts the whole cycle,
 * and message 1 starts the ring whose index is in arg1. The lists mAnimateViews and mAnimates are
 * parallel, so ring i always plays animation i. Detaching from the window drops pending messages
 * and releases both lists.
 */
package com.landario.uc.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.landario.sample.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class CallingAnimateView extends FrameLayout {

    /**
     * Ring views in creation order; index i matches the animation at index i in mAnimates.
     */
    public ArrayList<ImageView> mAnimateViews;
    public ArrayList<Animation> mAnimates;

    /**
     * The handler keeps only a weak reference to this view, so queued delayed messages do not hold
     * it.
     */
    private AnimateHandler handler;

    public CallingAnimateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new AnimateHandler(this);
        initViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Both message kinds are removed because each message 0 would otherwise schedule another
        // full cycle.
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
        }
        handler = null;

        if (mAnimateViews != null) {
            mAnimateViews.clear();
        }
        mAnimateViews = null;

        if (mAnimates != null) {
            mAnimates.clear();
        }
        mAnimates = null;
    }

    public CallingAnimateView(Context context) {
        this(context, null);
    }

    /**
     * 애니메이션 View 생성
     */
    private void initViews() {
        mAnimateViews = new ArrayList<>();
        mAnimates = new ArrayList<>();

        // The square side is the shorter screen dimension. For example, a 1080x1920 display gives
        // 1080, which makes the icon 183 px (0.17) and each ring 702 px (0.65).
        final int width = Math.min(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        lp.width = width;
        lp.height = width;
        setLayoutParams(lp);

        // The icon is added first so it stays child 0, which setAcceptAnimation relies on; the
        // rings added later are drawn above it.
        ImageView child = createImageView(R.drawable.uc_call_img_apps_calling, (int)(width * 0.17f));
        addView(child);
        child.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.uc_call_calling_icon_shake));

        for(int i = 0; i < viewCount; i++){
            child = createImageView(R.drawable.uc_call_img_apps_calling_bg, (int)(width * 0.65f));
            addView(child);
            // Rings stay hidden until their first pulse in sendAnimation makes them visible.
            child.setVisibility(View.INVISIBLE);
            mAnimateViews.add(child);
            mAnimates.add(createBgAnimation());
        }

        startAnimation();
    }

    private final int viewCount = 3;
    private final int frameDelay = 400;
    private final int duration = 1500;

    public void startAnimation() {
        // Clearing pending messages first keeps repeated calls from stacking parallel loops.
        handler.removeMessages(1);
        handler.removeMessages(0);
        // The last ring starts at 800 ms and ends at 2300 ms, so a 2700 ms cycle leaves a 400 ms
        // pause before the next round.
        handler.sendEmptyMessageDelayed(0, duration + viewCount * frameDelay); // duration + 3 * frameDelay 후 반복

        for(int i = 0; i < viewCount; i++){
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = i;
            // Rings start at 0, 400 and 800 ms, which staggers the pulses.
            handler.sendMessageDelayed(msg, frameDelay * i);
        }
    }

    public void sendAnimation(int index) {
        // The index must be in 0..viewCount-1, and the lists must not have been cleared by
        // onDetachedFromWindow.
        ImageView child = mAnimateViews.get(index);
        child.startAnimation(mAnimates.get(index));
        child.setVisibility(View.VISIBLE);
    }

    /**
     * 통화 응답 시 아이콘 애니메이션 변경
     */
    public void setAcceptAnimation() {
        View child = getChildAt(0);
        if (child != null) {
            child.clearAnimation();
            child.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.uc_call_calling_icon_glow));
        }
    }

    /**
     * 이미지 뷰 생성
     */
    private ImageView createImageView(int resId, int size) {
        ImageView child = new ImageView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.width = size;
        lp.height = size;
        lp.gravity = Gravity.CENTER;
        child.setBackgroundResource(resId);
        child.setLayoutParams(lp);

        return child;
    }

    /**
     * 맥동 애니매이션 설정
     */
    private Animation createBgAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.uc_call_calling_bg);
        // The duration is overridden to match the stagger timing in startAnimation. Fill-after
        // keeps each ring on its final frame until it is restarted.
        animation.setDuration(duration);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);

        return animation;
    }

    private class AnimateHandler extends Handler {
        private WeakReference<CallingAnimateView> viewRef;

        public AnimateHandler(CallingAnimateView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            CallingAnimateView view = viewRef.get();
            switch(msg.what) {
                case 0:
                    // Message 0 reschedules the whole cycle, including another message 0, so the
                    // loop runs until its messages are removed.
                    view.startAnimation();
                    break;
                case 1:
                    view.sendAnimation(msg.arg1);
                    break;
            }
        }
    }
}
