/*
 * Shows the shopping cart with a recommended-goods grid beneath it. onCreate shows a loading
 * dialog, reads the city and user ids from preferences, queues a background task and attaches
 * listeners, while network work goes through Volley requests whose listeners all hold this
 * activity. Logged-out users get the scroll-view layout, and logged-in users get a GET for their
 * cart. Quantity changes are posted whenever the soft keyboard hides, and CartAdapter renders each
 * CartGoodsBean as a row with quantity buttons, an editable count and a delete link.
 */
package cn.ellavo.pdd.page;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.httpdate.WholeActivity;
import cn.ellavo.pdd.page.Bean.CartGoodsBean;
import cn.ellavo.pdd.page.Bean.GoodsBean;
import cn.ellavo.pdd.page.adapter.GoodsGridAdapter;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implementing the keyboard callback ties quantity saving to the keyboard closing, through
 * onKeyboardHidden.
 */
public class ShoppingCartActivity extends WholeActivity implements KeyboardVisibilityListener.KeyboardCallback {
    /**
     * Static and ending in cityid=, so loadBestGoods appends the city, uid and identity parameters
     * itself.
     */
    private static String bestGoodsUrl = String.valueOf(ApiConfig.baseUrl) + "index.php?c=index&a=getgoods&t=best&cityid=";
    public Handler handler = new ShoppingCartHandler(this);
    public CartAdapter cartAdapter;
    CustomGridView cgvBestGoods;
    List<CartGoodsBean> cltList;
    ScrollView cartLayout;
    TextView cartNum;
    RelativeLayout cartRelativeLayout;
    ListView cartListView;
    TextView cartCount;
    private Button checkoutButton;
    String cityId = "0";
    SharedPreferences cs;
    private JsonObjectRequest cartRequest;
    private TextView continueShoppingButton;
    List<GoodsBean> disList;
    Myapplication myApplication;
    GoodsGridAdapter gridAdapter;
    Dialog mPd;
    SharedPreferences.Editor sse;
    SharedPreferences st;
    String userId;
    /**
     * recId and buyNumber are what updateCartNumber sends; they start as an empty string and 1,
     * and nothing in this class changes them.
     */
    int itemPosition;
    String buyNumber = "1";
    String dropGoodsUrl = String.valueOf(ApiConfig.baseUrl) + "index.php?c=flow&a=drop_goods&uid=";
    String goodsId = "";
    String goodsName = "";
    Boolean refreshEnabled = true;
    String cartIndexUrl = String.valueOf(ApiConfig.baseUrl) + "index.php?c=flow&a=index&uid=";
    String price = "";
    String recId = "";
    String number = "";
    String updateCartUrl = String.valueOf(ApiConfig.baseUrl) + "index.php?c=flow&a=update_cart";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoppingcart);
        this.myApplication = (Myapplication) getApplication();
        setupLoadingDialog();
        // The dialog is shown before any request starts and cannot be cancelled by the user, so it
        // stays up until a dismiss call.
        this.mPd.show();
        initViews();
        // initViews must come before the task is queued, since it assigns the st, userId and
        // cityId fields that loadCart and loadBestGoods read.
        BackgroundExecutor.execute(new CartUpdateTask(this));
        this.checkoutButton.setOnClickListener(new CheckoutClickListener(this));
        this.continueShoppingButton.setOnClickListener(new CartLoginClickListener(this));
        this.cgvBestGoods.setOnItemClickListener(new ClassificationItemClickListener2(this));
    }

    private void setupLoadingDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.loading, (ViewGroup) null);
        this.mPd = new Dialog(this, R.style.MyLoading);
        this.mPd.setContentView(v);
        this.mPd.setCancelable(false);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The dialog becomes a square one third of the screen width; on a display 1080 px wide it
        // is 360 by 360 px.
        int width = metrics.widthPixels;
        WindowManager.LayoutParams params = this.mPd.getWindow().getAttributes();
        params.width = width / 3;
        params.height = width / 3;
        this.mPd.getWindow().setAttributes(params);
    }

    protected void loadBestGoods() {
        // Method 0 is GET; with cityId 3 and userId 57, the URL ends in
        // t=best&cityid=3&uid=57&identity=1.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(0, String.valueOf(bestGoodsUrl) + this.cityId + "&uid=" + this.userId + "&identity=1", null, new CartRecommendListener(this), new CartTimeoutListener(this));
        jsonRequest.setTag("hismgoods");
        Myapplication.getRequestQueue().add(jsonRequest);
    }

    @Override
    protected void onDestroy() {
        // Only the Shoping1Cart tag, used by loadCart, is cancelled here; requests tagged
        // hismgoods, shopNumChange and DiscountNew are not.
        Myapplication.getRequestQueue().cancelAll("Shoping1Cart");
        this.continueShoppingButton = null;
        this.cartLayout = null;
        this.cartRelativeLayout = null;
        this.cartListView = null;
        this.cartRequest = null;
        this.cartNum = null;
        this.cartCount = null;
        this.checkoutButton = null;
        // The lists are null-checked because nothing in this class assigns them, so they may still
        // be null at destroy time.
        if (this.cltList != null) {
            this.cltList.clear();
            this.cltList = null;
        }
        if (this.disList != null) {
            this.disList.clear();
            this.disList = null;
        }
        this.cartAdapter = null;
        ImageLoader2.clearCache();
        super.onDestroy();
    }

    public void loadCart() {
        // This reads user_id with an empty default, whereas initViews defaults userId to 0, so an
        // absent key takes this branch: the scroll view is shown at its top, the relative layout
        // is hidden and refreshing goes to a background runnable, with no cart request.
        if (this.st.getString("user_id", "").equals("")) {
            this.cartLayout.setVisibility(View.VISIBLE);
            this.cartRelativeLayout.setVisibility(View.GONE);
            this.cartLayout.smoothScrollTo(0, 0);
            BackgroundExecutor.execute(new CartRefreshRunnable(this));
            return;
        }
        // A user with id 57 gets a GET to ...flow&a=index&uid=57&identity=1; the request is kept
        // in cartRequest and tagged so onDestroy can cancel it.
        this.cartRequest = new JsonObjectRequest(0, String.valueOf(this.cartIndexUrl) + this.userId + "&identity=1", null, new CartListListener(this), new CartRequestErrorListener(this));
        this.cartRequest.setTag("Shoping1Cart");
        Myapplication.getRequestQueue().add(this.cartRequest);
    }

    final void bindItemClick() {
        this.cartListView.setOnItemClickListener(new CartItemClickListener(this));
    }

    /**
     * Posts the quantity as a JSON body, using Volley method 1, which is POST; with userId 57,
     * recId 9 and buyNumber 2, it sends uid 57, recid 9 and number 2 to update_cart.
     */
    final void updateCartNumber() {
        Map<String, String> setparams = new HashMap<>();
        setparams.put("uid", this.userId);
        setparams.put("recid", this.recId);
        setparams.put("number", this.buyNumber);
        JSONObject jsonObject = new JSONObject(setparams);
        JsonObjectRequest jsonRequest3 = new JsonObjectRequest(1, this.updateCartUrl, jsonObject, new CartRefreshResponseListener(this), new CartRefreshErrorListener(this));
        jsonRequest3.setTag("shopNumChange");
        Myapplication.getRequestQueue().add(jsonRequest3);
    }

    final void loadDiscount() {
        // Requests the same cart index URL as loadCart but delivers the result to the discount
        // listeners under its own tag, so cancelling Shoping1Cart leaves it running.
        JsonObjectRequest jsonRequest2 = new JsonObjectRequest(0, String.valueOf(this.cartIndexUrl) + this.userId + "&identity=1", null, new CartDiscountResponseListener(this), new CartDiscountErrorListener(this));
        jsonRequest2.setTag("DiscountNew");
        Myapplication.getRequestQueue().add(jsonRequest2);
    }

    private void initViews() {
        new KeyboardVisibilityListener(findViewById(R.id.shoppingCartLL)).addCallback(this);
        this.continueShoppingButton = (TextView) findViewById(R.id.shoppingbtn);
        this.cartLayout = (ScrollView) findViewById(R.id.llNullCart);
        this.cartRelativeLayout = (RelativeLayout) findViewById(R.id.RlNullCart);
        this.cartListView = (ListView) findViewById(R.id.cartList);
        this.cartNum = (TextView) findViewById(R.id.cartAllprice);
        this.checkoutButton = (Button) findViewById(R.id.cartAccount);
        this.cgvBestGoods = (CustomGridView) findViewById(R.id.sphGridView);
        this.cs = getSharedPreferences("UserInfo", MODE_PRIVATE);
        // cityId keeps 0 when UserInfo has no CityId, and userId becomes 0 when User has no
        // user_id.
        this.cityId = this.cs.getString("CityId", "0");
        this.st = getSharedPreferences("User", MODE_PRIVATE);
        this.sse = this.st.edit();
        this.userId = this.st.getString("user_id", "0");
    }

    protected void exitApp() {
        Intent intent = new Intent();
        intent.setAction("ExitApp");
        sendBroadcast(intent);
        ShoppingCartActivity.super.finish();
    }

    @Override
    public void onKeyboardShown(int keyboardRoot) {
        System.out.println(">>>2222>>>>>>soft>>>>");
    }

    @Override
    public void onKeyboardHidden() {
        System.out.println(">>>>>>>>>soft>>>>");
        // Every keyboard hide posts recId and buyNumber, whether or not the count was edited.
        updateCartNumber();
    }

    /**
     * An inner, non-static class, so each adapter is tied to the activity that created it; it
     * keeps a reference to the given list rather than its own copy.
     */
    public class CartAdapter extends BaseAdapter {
        private ImageLoader2 imageLoader;
        private List<CartGoodsBean> items;
        private LayoutInflater mInflater;
        final ShoppingCartActivity activity = ShoppingCartActivity.this;

        public CartAdapter(Context context, List<CartGoodsBean> itemList) {
            this.mInflater = LayoutInflater.from(context);
            this.items = itemList;
            this.imageLoader = new ImageLoader2();
        }

        @Override
        public int getCount() {
            // The list passed to the constructor must not be null, as size and get are called on
            // it directly.
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ItemHolder holder;

            // A new row is inflated and its child views are cached in an ItemHolder only when
            // there is no view to reuse; recycled rows take the holder from their tag.
            if (convertView == null) {
                holder = new ItemHolder();
                convertView = this.mInflater.inflate(R.layout.shopingcart_item, (ViewGroup) null);
                holder.ivShopImg = (ImageView) convertView.findViewById(R.id.spcdImgId);
                holder.ibAddNumL = (MyImageView) convertView.findViewById(R.id.addNumL);
                holder.ibAddNumR = (MyImageView) convertView.findViewById(R.id.addNumR);
                holder.tvShopName = (TextView) convertView.findViewById(R.id.spcdTextName);
                holder.tvShopPrice = (TextView) convertView.findViewById(R.id.spcdTextPrice);
                holder.tvShopPriceAll = (TextView) convertView.findViewById(R.id.spcdTextPriceAll);
                holder.etShopNum = (EditText) convertView.findViewById(R.id.addNum);
                holder.stvcartdelete = (TextView) convertView.findViewById(R.id.spcddelete);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            CartGoodsBean cart = this.items.get(position);
            // Resetting to the launcher icon first keeps a recycled row from showing the previous
            // item's picture while the new one loads; the URL is stored as the tag before display
            // is called.
            holder.ivShopImg.setImageResource(R.drawable.ic_launcher);
            String imageUrl = cart.goodsImg;
            holder.ivShopImg.setTag(imageUrl);
            this.imageLoader.display(holder.ivShopImg, imageUrl);
            holder.tvShopName.setText(cart.goodsName);
            holder.tvShopPrice.setText(cart.goodsPrice);
            holder.tvShopPriceAll.setText(cart.subtotal);
            // Text values are set straight from the bean, and isGift below must be non-null
            // because equals is called on it.
            holder.etShopNum.setText(cart.goodsNumber);
            // quantity controls are editable only when the flag is "0"
            if (cart.isGift.equals("0")) {
                holder.ibAddNumL.setEnabled(true);
                holder.ibAddNumR.setEnabled(true);
                holder.etShopNum.setEnabled(true);
            } else {
                holder.ibAddNumL.setEnabled(false);
                holder.ibAddNumR.setEnabled(false);
                holder.etShopNum.setEnabled(false);
            }
            // Listeners are rebuilt on every call with the current holder and position, so a
            // recycled row's buttons act on the item it now shows.
            holder.ibAddNumL.setOnClickListener(new CartQuantityMinusListener2(this, holder, position));
            holder.ibAddNumR.setOnClickListener(new CartQuantityPlusListener(this, holder, position));
            holder.etShopNum.setOnFocusChangeListener(new CartQuantityFocusListener(this, holder, position));
            holder.stvcartdelete.setOnClickListener(new CartDeleteClickListener2(this, position));
            return convertView;
        }
    }

    /**
     * A static holder with no link to the activity; one instance per inflated row caches its child
     * views, so getView avoids repeated lookups.
     */
    static class ItemHolder {
        public TextView stvcartdelete;
        EditText etShopNum;
        private MyImageView ibAddNumL;
        private MyImageView ibAddNumR;
        public ImageView ivShopImg;
        public TextView tvShopName;
        public TextView tvShopPrice;
        public TextView tvShopPriceAll;
    }
}
