/*
 * Flies a small 40x40 dot from a start view toward a target view along a curved path inside a
 * RelativeLayout, then removes it. The window coordinates of all three views are brought into the
 * layout's space. From them the code derives a horizontal speed and a vertical acceleration so the
 * path ends at the target. A ValueAnimator then feeds the computed offsets into the dot's
 * translation on each frame.
 */
package com.melmelia.easycrm.util;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melmelia.easycrm.R;

public class AddCartAnimation {
    /**
     * t is the duration in seconds and must be positive; zero makes the float divisions below
     * infinite or NaN.
     */
    public static void AddToCart(final View startView,
                                 View viewById,
                                 final RelativeLayout rl,
                                 final float t) {
        //动画效果开始
        //创建小图片
        final ImageView view = new ImageView(rl.getContext());
        RelativeLayout.LayoutParams layoutParams
                = new RelativeLayout.LayoutParams(40, 40);
        view.setImageResource(R.drawable.bg_tv_oval);

        //这里找父控件是为了将小图片添加进去
        //1、获取父控件的坐标
        int[] rl_location = new int[2];
        rl.getLocationInWindow(rl_location);
        //2、获取startView的坐标
        int[] startView_location = new int[2];
        startView.getLocationInWindow(startView_location);
        //3、获取终点控件的坐标
        int[] viewById_location = new int[2];
        viewById.getLocationInWindow(viewById_location);

        // The target point is the target view's horizontal centre, a quarter of its height down.
        viewById_location[0] += viewById.getWidth() / 2;
        viewById_location[1] += viewById.getHeight() / 4;

        //将小图片放在商品上
        layoutParams.leftMargin = startView_location[0] - rl_location[0] - rl.getPaddingLeft();
        layoutParams.topMargin = startView_location[1] - rl_location[1] - rl.getPaddingTop();
        rl.addView(view, layoutParams);
        //计算运动轨迹
        //每一秒多少像素
        final float xSpeed = (viewById_location[0] - startView_location[0]
                - startView.getWidth() / 2) / t;

        //创建Y轴移动的距离
        final float ySpeed;
        if (xSpeed > 0) {
            // ySpeed holds a distance: the vertical offset dy plus |xSpeed|*t in both branches.
            // For t=1, dx=300 and dy=400, xSpeed=300, ySpeed=700 and acceleration=1400, so
            // y(1)=0.5*1400-300=400=dy.
            ySpeed = viewById_location[1] - startView_location[1] + xSpeed * t;//向上移动
        } else {
            ySpeed = viewById_location[1] - startView_location[1] - xSpeed * t;//向下移动
        }

        //表达式 y=1/2*a*t^2-v*t
        final float acceleration = ((ySpeed / t) / t) * 2;

        //创建动画
        final ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration((long) (t * 1000));
        // The single object value only sets the value type; the evaluator ignores the start and
        // end values and computes the position from fraction alone.
        valueAnimator.setObjectValues(new PointF(0, 0));//初始化坐标系
        valueAnimator.setEvaluator(new TypeEvaluator<PointF>() {
            @Override
            public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
                PointF pointF = new PointF();
                pointF.x = (float) (xSpeed * (fraction * t));//X轴移动方向
                if (xSpeed > 0) {
                    // The initial vertical velocity is -|xSpeed|, so the dot first rises and then
                    // falls under the acceleration, landing exactly dy below its start at fraction
                    // 1.
                    pointF.y = (float) (0.5 * acceleration * (fraction * t) * (fraction * t) - xSpeed * (fraction * t));//Y轴方向
                } else {
                    pointF.y = (float) (0.5 * acceleration * (fraction * t) * (fraction * t) + xSpeed * (fraction * t));//Y轴方向
                }
                return pointF;
            }
        });

        valueAnimator.start();
        //动画更新监听
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                PointF pointF = (PointF) valueAnimator.getAnimatedValue();
                view.setTranslationX(pointF.x);
                view.setTranslationY(pointF.y);
            }
        });
        //动画结束监听
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Removing the dot here keeps repeated calls from piling up views; Animator.cancel
                // also ends with onAnimationEnd, so cancelled runs are cleaned up too.
                rl.removeView(view);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
}
