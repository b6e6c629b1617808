/*
 * Fragment that shows a product category's banner and asks the server for that category's
 * subcategories. onCreateView builds and shows a loading dialog and reads the city id from the
 * "UserInfo" preferences. It also takes the category id from the hosting activity's intent and
 * then calls loadBanner. loadBanner chooses a banner drawable by category id and queues a request
 * tagged "goods", which CategoryResponseHandler handles. setCategoryAndReload reruns that step for
 * another category, and onDestroy cancels any pending "goods" requests.
 */
package cn.ellavo.pdd.page;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.HttpRequests;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.httpdate.RequestCallback;
import cn.ellavo.pdd.page.Bean.OptionGroupBean;
import cn.ellavo.pdd.page.adapter.ClassAdapter;
import cn.ellavo.pdd.page.listVo.BeanGroupVo;

import java.util.List;

/***
 * 分类商品的主fragment
 */
@SuppressLint("NewApi")
public class Classificationcontent extends Fragment {
    List<OptionGroupBean> categories;
    BeanGroupVo categoryAdapter;
    ClassAdapter pageAdapter;
    Context context;

    /**
     * Overwritten in onCreateView by the stored "CityId" preference, or "0" when none is stored,
     * so this initial value is never sent.
     */
    String cityId = "1255";

    ListView listView;//分类列表

    private SharedPreferences userPrefs;
    private SharedPreferences.Editor userPrefsEditor;
    private SharedPreferences userInfoPrefs;
    private ImageView bannerImage;


    /**
     * Used as is only when the hosting intent carries no "name" extra.
     */
    String categoryId = "62";//用户传递过来的catetoryid用来下面的加载广告图片
    Dialog loadingDialog;//加载框

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.classificationcontent, null);
        // context must be set here, because showLoadingDialog inflates and builds the dialog with
        // it.
        context = contentView.getContext();

        // Creates loadingDialog, so it must run before show() or the next line would hit a null
        // field.
        showLoadingDialog();
        loadingDialog.show();
        listView = (ListView) contentView.findViewById(R.id.listClass);
        bannerImage = (ImageView) contentView.findViewById(R.id.banner_img);
        userPrefs = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        userPrefsEditor = userPrefs.edit();

        userInfoPrefs = getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);

        // Ends up as the cityid query parameter in loadBanner.
        cityId = userInfoPrefs.getString("CityId", "0");

        // The "name" extra carries a category id such as "2". When it is absent, the default above
        // stays.
        String categoryId2 = getActivity().getIntent().getStringExtra("name");
        if (categoryId2 != null)
            categoryId = categoryId2;
        // Runs last because it needs bannerImage, cityId and categoryId, which are all set above.
        loadBanner();
        return contentView;
    }

    /***
     * 加载框
     */
    private void showLoadingDialog() {

        //得到加载view
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.loading, null);//加载布局
        loadingDialog = new Dialog(context, R.style.MyLoading);//创建自定义样式dialog
        loadingDialog.setContentView(v);//设置布局
        loadingDialog.setCancelable(false);//点击其他地方不能消失
        //根据设备信息修改布局背景大小
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        android.view.WindowManager.LayoutParams params = loadingDialog.getWindow().getAttributes();
        // Makes a square one third of the screen width wide. For example, a screen 1080 px wide
        // gives a 360 x 360 dialog.
        params.width = screenWidth / 3;
        params.height = screenWidth / 3;
        loadingDialog.getWindow().setAttributes(params);

    }

    @Override
    public void onDestroy() {
        // Volley does not deliver responses for cancelled requests, so handlers for the "goods"
        // request from loadBanner do not run after the fragment is gone.
        Myapplication.getRequestQueue().cancelAll("goods");
        categories = null;
        categoryAdapter = null;
        pageAdapter = null;
        listView = null;
        System.gc();
        super.onDestroy();
    }

    /**
     * Static, so every instance shares it. It holds the last URL that loadBanner built.
     */
    private static String url;

    /**
     * 加载广告图片和分类商品列表
     */
    private void loadBanner() {
        // Ids without a branch here leave bannerImage showing whatever it showed before, or the
        // layout's image.
        if (categoryId.equals("62"))
            bannerImage.setImageResource(R.drawable.banner62);
        else if (categoryId.equals("2"))
            bannerImage.setImageResource(R.drawable.banner2);
        else if (categoryId.equals("13"))
            bannerImage.setImageResource(R.drawable.banner13);
        else if (categoryId.equals("15"))
            bannerImage.setImageResource(R.drawable.banner15);
        else if (categoryId.equals("14"))
            bannerImage.setImageResource(R.drawable.banner14);
        else if (categoryId.equals("136"))
            bannerImage.setImageResource(R.drawable.banner136);
        else if (categoryId.equals("17"))
            bannerImage.setImageResource(R.drawable.banner17);
        else if (categoryId.equals("18"))
            bannerImage.setImageResource(R.drawable.banner18);
        else if (categoryId.equals("16"))
            bannerImage.setImageResource(R.drawable.banner16);
        else if (categoryId.equals("218"))
            bannerImage.setImageResource(R.drawable.banner218);
        else if (categoryId.equals("684"))
            bannerImage.setImageResource(R.drawable.banner684);
        else if (categoryId.equals("705"))
            bannerImage.setImageResource(R.drawable.banner705);
        else if (categoryId.equals("507"))
            bannerImage.setImageResource(R.drawable.banner507);
        // For categoryId "2" and cityId "0", the query ends in
        // "c=category&a=subcate&cid=2&cityid=0".
        url = ApiConfig.baseUrl + "index.php?c=category&a=subcate&cid=" + categoryId + "&cityid=" + cityId;
        HttpRequests.enqueueRequest(context, url, "goods",
                new CategoryResponseHandler(this, context, RequestCallback.successListener, RequestCallback.errorListener));
    }

    /**
     * Needs onCreateView to have run first, since loadBanner uses bannerImage, context and cityId.
     */
    public void setCategoryAndReload(String categoryId, String title) {
        this.categoryId = categoryId;
        loadBanner();
    }
}
