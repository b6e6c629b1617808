/*
 * Hosts the distribution order screen: three tab labels over a ViewPager of three fragments, with
 * a sliding underline. onCreate must call initTabs, initIndicator and initPager in that order. The
 * page-change listener created in initPager computes its step from indicatorOffset and tabWidth,
 * which initIndicator sets. A tab click only moves the pager. onPageSelected then recolours the
 * labels and animates the underline, so both tab clicks and swipes pass through one path.
 */
package cn.ellavo.pdd.page.usercenter;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.ClassificationGoodsCartViewPagerAdapter;

import java.util.ArrayList;

public class Distribution_order extends FragmentActivity {

    private ImageButton backButton;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private TextView tvTab1;
    private TextView tvTab2;
    private TextView tvTab3;
    private ImageView indicator;
    /**
     * Horizontal padding on each side of a tab image inside one third of the screen.
     */
    private int indicatorOffset;
    /**
     * Index of the page the underline currently rests under, starting at 0.
     */
    private int currentIndex;
    private int tabWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.uc_order);
        backButton = (ImageButton) findViewById(R.id.order_back);
        backButton.setOnClickListener(new DistributionOrderBackListener(this));

        initTabs();
        initIndicator();
        initPager();
    }

    public void initTabs() {
        tvTab1 = (TextView) findViewById(R.id.orderTV1);
        tvTab2 = (TextView) findViewById(R.id.orderTV2);
        tvTab3 = (TextView) findViewById(R.id.orderTV3);

        // Only the first tab starts highlighted, matching the pager's initial item 0.
        tvTab1.setTextColor(Color.parseColor("#ff6666"));

        tvTab1.setOnClickListener(new TabClickListener(0));
        tvTab2.setOnClickListener(new TabClickListener(1));
        tvTab3.setOnClickListener(new TabClickListener(2));
    }

    public void initIndicator() {
        indicator = (ImageView) findViewById(R.id.orderIMG);
        // The tab width comes from the a2 drawable's decoded bitmap width in pixels, not from the
        // measured TextViews.
        tabWidth = BitmapFactory.decodeResource(getResources(), R.drawable.a2)
                .getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // On a 1080-pixel-wide screen with a 120-pixel image: (360 - 120) / 2 = 120.
        indicatorOffset = (screenW / 3 - tabWidth) / 2;
        // The underline is one eighth of the screen wide and 2 pixels tall. At 1080 that gives
        // 135, with a left margin of 1080 / 12 + 10 = 100.
        android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                screenW / 8, 2);
        params.setMargins(screenW / 12 + 10, 0, 0, 0);
        indicator.setLayoutParams(params);

    }

    public void initPager() {
        // 初始化viewpage
        viewPager = (ViewPager) findViewById(R.id.orderViewpage);
        fragments = new ArrayList<Fragment>();
        // 将子页面添加进去

        Fragment f1 = new Distribution_order_2_1(Distribution_order.this);
        // Each page fragment receives this activity as its context through its constructor.
        Fragment f2 = new Distribution_order_2_2(Distribution_order.this);
        Fragment f3 = new Distribution_order_2_3(Distribution_order.this);
        fragments.add(f1);
        fragments.add(f2);
        fragments.add(f3);
        // 设置适配器
        viewPager.setAdapter(new ClassificationGoodsCartViewPagerAdapter(
                getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        // The listener is constructed here, after initIndicator, so its step value uses the real
        // offset and width instead of zeros.
        viewPager.setOnPageChangeListener(new PageChangeListener());
    }

    /**
     * setCurrentItem fires onPageSelected only when the page actually changes, so clicking the
     * current tab does nothing.
     */
    public class TabClickListener implements OnClickListener {
        private int index = 0;

        public TabClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(index);

        }
    }

    // 页卡切换监听
    public class PageChangeListener implements OnPageChangeListener {

        /**
         * Fixed when the listener is created, this is the distance between neighbouring tab
         * positions. With offset 120 and width 120 it is 360, one third of a 1080 screen.
         */
        private int two = indicatorOffset * 2 + tabWidth;

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            // The animation is built before currentIndex changes, so it starts from the old slot.
            // Moving from page 0 to 2 with a step of 360 slides from x = 0 to x = 720.
            Animation animation = new TranslateAnimation(two * currentIndex,
                    two * position, 0, 0);
            currentIndex = position;
            // Any position other than 0, 1 or 2 leaves the colours untouched; the adapter holds
            // exactly three pages.
            if (position == 0) {

                tvTab1.setTextColor(Color.parseColor("#ff6666"));
                tvTab2.setTextColor(Color.parseColor("#333333"));
                tvTab3.setTextColor(Color.parseColor("#333333"));
            } else if (position == 1) {
                tvTab2.setTextColor(Color.parseColor("#ff6666"));
                tvTab1.setTextColor(Color.parseColor("#333333"));
                tvTab3.setTextColor(Color.parseColor("#333333"));

            } else if (position == 2) {
                tvTab3.setTextColor(Color.parseColor("#ff6666"));
                tvTab1.setTextColor(Color.parseColor("#333333"));
                tvTab2.setTextColor(Color.parseColor("#333333"));

            }
            // Without fill-after the underline would snap back to its layout position once the 200
            // ms animation ends.
            animation.setFillAfter(true);
            animation.setDuration(200);
            indicator.startAnimation(animation);

        }

    }
}
