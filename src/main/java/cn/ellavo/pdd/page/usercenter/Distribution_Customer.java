/*
 * Two tabs over a ViewPager that holds two fragments, Distribution_Customer_2_1 and
 * Distribution_Customer_2_2. Tapping a tab changes the page. Each page change slides an indicator
 * bar with a translate animation and recolours the tabs. The slide distance is built from tabWidth
 * and indicatorOffset, which PageChangeListener reads when it is constructed, so initIndicator
 * must run before initViewPager.
 */
package cn.ellavo.pdd.page.usercenter;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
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

public class Distribution_Customer extends FragmentActivity 
{
        private TextView tab1,tab2;
        private ImageView indicator;
        private ViewPager viewPager;
        private ArrayList<Fragment> fragments;
        private int currentIndex;
        private int tabWidth;
        private int indicatorOffset;
		private ImageButton customerBack;
        
        @Override
        protected void onCreate(Bundle savedInstanceState) 
        {
                super.onCreate(savedInstanceState);
                this.requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(R.layout.uc_customer);
        		customerBack = (ImageButton)findViewById(R.id.customer_back);
        		customerBack.setOnClickListener(new OnClickListener() 
        		{
        		        @Override
        		        public void onClick(View v) 
        		        {
        		                finish();
        		        }
        		});
                initTabs();
                initIndicator();
                initViewPager();
        }
        
        public void initTabs()
        {
                tab1=(TextView)findViewById(R.id.customerTV1);
                tab2=(TextView)findViewById(R.id.customerTV2);
                tab1.setTextColor(Color.parseColor("#ff6666"));
               
                tab1.setOnClickListener(new TabClickListener(0));
                tab2.setOnClickListener(new TabClickListener(1));
        }
        
        public void initIndicator()
        {
                indicator=(ImageView)findViewById(R.id.customerIMG);
                // tabWidth is the pixel width of drawable a2, which is decoded only to measure it.
                tabWidth=BitmapFactory.decodeResource(getResources(), R.drawable.a2).getWidth();       
                DisplayMetrics metrics=new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int screenWidth=metrics.widthPixels;
                // Centres a tabWidth-wide span within each half of the screen. Example: a 1080 px
                // screen and tabWidth 200 give (540-200)/2 = 170.
                indicatorOffset=(screenWidth/2 - tabWidth)/2;
                // The bar is a quarter of the screen wide and 2 px tall, with a left margin of one
                // eighth. On 1080 px it is 270 px wide and spans 135 to 405, which centres it
                // under the first half.
                LinearLayout.LayoutParams indicatorParams=new LinearLayout.LayoutParams(screenWidth/4, 2);
                indicatorParams.setMargins(screenWidth/8, 0, 0, 0);
                indicator.setLayoutParams(indicatorParams);
        }
        
        public void initViewPager()
        {
                viewPager=(ViewPager)findViewById(R.id.customerViewpage);
                fragments=new ArrayList<Fragment>();
                Distribution_Customer_2_1 myCustomer=new Distribution_Customer_2_1();
                Distribution_Customer_2_2 recommended=new Distribution_Customer_2_2();
                fragments.add(myCustomer);
                fragments.add(recommended);
                viewPager.setAdapter(new ClassificationGoodsCartViewPagerAdapter(getSupportFragmentManager(), fragments));
                // Page 0 is selected first, matching tab1's highlight colour set in initTabs.
                viewPager.setCurrentItem(0);
                viewPager.setOnPageChangeListener(new PageChangeListener());
        }
        
        /**
         * Holds the page index of its tab, 0 or 1. Setting the current item fires onPageSelected,
         * which moves the indicator and swaps the tab colours.
         */
        public class TabClickListener implements OnClickListener
        {
                private int position=0;
                
                public TabClickListener(int i) 
                {
                        this.position=i;
                }

                @Override
                public void onClick(View v) 
                {
                        viewPager.setCurrentItem(position);
                }
                
        }
        
        public class PageChangeListener implements ViewPager.OnPageChangeListener
        {
                // distance the indicator moves per page
                private int two=indicatorOffset*2 + tabWidth;

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) 
                {
                }

                @Override
                public void onPageScrollStateChanged(int state) 
                {
                }

                @Override
                public void onPageSelected(int position) 
                {
                        // The start offset is computed from currentIndex before it is updated.
                        // fillAfter keeps the bar at the end offset, because the animation does
                        // not change the view's layout position.
                        Animation animation=new TranslateAnimation(currentIndex*two, position * two,0 ,0);
                        currentIndex=position;
                        // There are only two tabs, so any position other than 0 highlights tab2.
                        if (position==0) 
                        {
                                tab1.setTextColor(Color.parseColor("#ff6666"));
                                tab2.setTextColor(Color.parseColor("#333333"));
                        }
                        else 
                        {
                                tab2.setTextColor(Color.parseColor("#ff6666"));
                                tab1.setTextColor(Color.parseColor("#333333"));
                        }
                        animation.setFillAfter(true);
                        animation.setDuration(200);
                        indicator.startAnimation(animation);
                }
        
        }
}
