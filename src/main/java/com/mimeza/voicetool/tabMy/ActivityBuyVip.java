/*
 * Runs the VIP and usage-count purchase screen: it shows three selectable plans, takes a payment
 * choice, creates an order on the server, and hands it to the payment helper. getPrice fills the
 * first two plan tabs from the server goods list and stores the server message in
 * GlobalConst.buyTime, which refreshShowTimes parses into the third tab. The tab click handlers
 * set listBean through refreshTab, and pay prices whatever listBean holds. Both payment routes end
 * in onOpenOk: one through the EventBus event, the other through mHandler. A one-off coupon flag
 * in UserConfig, earned by confirming a store review, lowers the price for non-VIP buyers.
 */
package com.mimeza.voicetool.tabMy;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.minelio.fast.FastActivity;
import com.minelio.fast.Tool;
import com.bravalin.speaktool.wxapi.MessageEvent;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.CommonRetBean;
import com.mimeza.voicetool.bean.GoodsBean;
import com.mimeza.voicetool.databinding.ActivityBuyVipBinding;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.manager.GlobalConst;
import com.mimeza.voicetool.manager.Net;
import com.mimeza.voicetool.manager.NetManager;
import com.mimeza.voicetool.manager.UserConfig;
import com.mimeza.voicetool.manager.UserManager;
import com.mimeza.voicetool.util.ToolsUtil;
import com.mimeza.voicetool.util.payUtil.PayResult;
import com.mimeza.voicetool.util.payUtil.PayUtil;
import com.mimeza.voicetool.weight.CashWaitingDlg;
import com.mimeza.voicetool.weight.prompt.PromptDialog;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityBuyVip extends FastActivity {
    /**
     * Set in initView, which must run before refresh or onResume touch any view.
     */
    private ActivityBuyVipBinding _binding;
    /**
     * Last goods list from getPrice; stays null until a successful response, and refreshTab
     * fetches again while it is null.
     */
    private GoodsBean goodsBean;
    /**
     * Plan that pay will buy: null until getPrice succeeds, then replaced by each tab click.
     */
    GoodsBean.ListBean listBean;
    private PromptDialog promptDialog;
    /**
     * Payment route: 1 sends the order to PayUtil.payWx; any other value (2 from the second pay
     * tab) goes to PayUtil.payZfb.
     */
    private int payType = 1;
    /**
     * Order id returned by CreateOrder, read later by onOpenOk for the waiting dialog.
     */
    protected String _order = "";
    /**
     * Usage-count plan for the third tab; it is built locally from the buyTime string, not taken
     * from goodsBean.
     */
    protected GoodsBean.ListBean _timeBuyItem = new GoodsBean.ListBean();
    protected int _currentTab = 0;
    /**
     * Marks that the last order was priced with the coupon, so onOpenOk can clear the coupon flag
     * after payment.
     */
    boolean  isSale = false;
    /**
     * Receives the result that PayUtil.payZfb posts: message what 1 carries a result map, and only
     * status "9000" is handled as success.
     */
    private Handler mHandler = new Handler(msg -> {
        if(msg.what == 1){
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus,"9000")) {
                onOpenOk();
                Toast.makeText(this,"支付成功",Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this,"支付失败",Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    });

    /**
     * Selection state for the three plan tabs, held in static fields that every instance shares;
     * initView clears the list before pushing, so nodes from an earlier activity are not reused.
     */
    static class TabNode{
        protected LinearLayout _bg;
        protected TextView _tip1;
        protected TextView _tip2;
        protected TextView _c2;
        protected Context _context;
        protected  static int sLastChosdIndex = -1;
        protected static ArrayList<TabNode> sNodeList = new ArrayList<>();
        public static void clear(){sNodeList.clear(); sLastChosdIndex = -1;}
        public static void push(TabNode node){sNodeList.add(node);}
        /**
         * Deselects the previously chosen node only when it differs from index and is still within
         * the list, then selects index if it is below the list size; index must not be negative.
         */
        public static void setChoseIndex(int index)
        {
            if (sLastChosdIndex != index
                && sLastChosdIndex >= 0
                    && sLastChosdIndex < sNodeList.size())
            {
                sNodeList.get(sLastChosdIndex).setChose(false);
            }
            if (index < sNodeList.size())
            {
                sNodeList.get(index).setChose(true);
                sLastChosdIndex = index;
            }
        }
        public TabNode(LinearLayout bg, TextView c2, TextView tip1, TextView tip2, Context cxt){
            _bg = bg;
            _c2 = c2;
            _tip1 = tip1;
            _tip2 = tip2;
            _context = cxt;
            // Each node starts unselected, so only the setChoseIndex call in initView highlights
            // the first tab.
            setChose(false);
        }
        public void setChose(boolean b)
        {
            if (b){
                _bg.setBackgroundResource(R.drawable.v_pic_23);
                _c2.setTextColor(_context.getResources().getColor(R.color.white, null));
                _tip1.setTextColor(_context.getResources().getColor(R.color.white, null));
                _tip2.setTextColor(_context.getResources().getColor(R.color.white, null));
            }
            else{
                _bg.setBackgroundResource(R.drawable.tab_trans_bg_3);
                _c2.setTextColor(_context.getResources().getColor(R.color.baseColor, null));
                _tip1.setTextColor(_context.getResources().getColor(R.color.baseColor, null));
                _tip2.setTextColor(_context.getResources().getColor(R.color.baseColor, null));
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_vip);
        promptDialog = new PromptDialog(this);
        // 注册
        EventBus.getDefault().register(this);
        // Clears the shared static list so it holds only this screen's three tabs at positions 0
        // to 2, which the click handlers address by number.
        TabNode.clear();
        TabNode.push(new TabNode(_binding.tab1c1, _binding.tab1c2, _binding.type1Tip1,  _binding.type1tip2,this));
        TabNode.push(new TabNode(_binding.tab2c1, _binding.tab2c2, _binding.type2Tip1,  _binding.type2tip2, this));
        TabNode.push(new TabNode(_binding.tab3c1, _binding.tab3c2, _binding.type3Tip1,  _binding.type3tip2, this));
        TabNode.setChoseIndex(0);
    }

    //接收发送给本页面的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        if (event.opType.equals(MessageEvent.MsgOnWxPayOk))
        {
           onOpenOk();
        }

    }

    @Override
    public void onDestroy()     {
        super.onDestroy();
        // 解注册
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void refresh() {
        // Plan tabs and the buy button stay disabled until getPrice succeeds and calls
        // setClickAble(true); this keeps pay from running before listBean is set.
        setClickAble(false);
        _binding.btBack.setOnClickListener(v->{
            finish();
        });

        _binding.tab1c1.setOnClickListener(v->{
            TabNode.setChoseIndex(0);
            refreshTab(0);
            _binding.buyVIP.setText("购买VIP会员");
        });
        _binding.tab2c1.setOnClickListener(v->{
            TabNode.setChoseIndex(1);
            refreshTab(1);
            _binding.buyVIP.setText("购买VIP会员");
        });
        _binding.tab3c1.setOnClickListener(v->{

            TabNode.setChoseIndex(2);
            refreshTab(2);
            _binding.buyVIP.setText("购买语音合成次数");
        });

        _binding.payTab1.setOnClickListener(v->{
            refreshPayTab(1);
        });
        _binding.payTab2.setOnClickListener(v->{
            refreshPayTab(2);
        });

        refreshShowTimes();
        // VIP users get no coupon prompt; onResume applies the same check again, also using the
        // review setting and the current tab.
        if (UserManager.getInstance().isVip()){
            _binding.youhuiView.setVisibility(View.INVISIBLE);
        }
        else {
            _binding.youhuiView.setVisibility(View.VISIBLE);
        }

        // Guests are sent to the login screen instead of creating an order.
        _binding.buyVIP.setOnClickListener(v->{

            if (UserManager.getInstance().isLogin()) {
                pay();
            }
            else{
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }
        });
        getPrice();

        _binding.youhuiView.setText(Html.fromHtml("<font color='#ee0000'>点我去好评，可得" + GlobalConst.SALE_PRICE + "元优惠券哦</font>"));
        // The click does nothing once the coupon is held; otherwise it opens the store listing,
        // and onActivityResult picks up the return through request code 1001.
        _binding.youhuiView.setOnClickListener(v->{
            if (UserConfig.getInstance().getUserConfig().isHaveSale())
                return;

            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // If no app can handle the market URI, the exception is swallowed and nothing
                // happens.
                startActivityForResult(intent, 1001);
            } catch (Exception e) {
            }
        });

    }

    /**
     * Splits GlobalConst.buyTime on "&" into price, count, max text length, goodType and label,
     * and needs at least five fields. For example, "6.0&100&300&101&Pack" gives "￥6.0元/100次" and a
     * 300-character limit note, with goodType 101. A parse error leaves the tab unchanged.
     */
    protected void refreshShowTimes(){

        try {
            String []tt=  GlobalConst.buyTime.split("&");
            if (tt.length >= 5 ){
                float price = Float.parseFloat(tt[0]);
                int times = Integer.parseInt(tt[1]);
                int maxFontLen = Integer.parseInt(tt[2]);
                int goodType = Integer.parseInt( tt[3]);
                String desc = tt[4];
                _timeBuyItem.setGoodType(goodType);
                _timeBuyItem.setPrice(price);
                _timeBuyItem.setTip(String.format("语音合成次数"));

                _binding.tab3c2.setText(desc);
                _binding.type3Tip1.setText("￥" + String.format("%.1f", price) + "元/" + times  + "次");
                _binding.tip.setText(String.format("注：如果是购买次数，单次文字不能超过%d字", maxFontLen));
            }
        }
        catch (Exception e)
        {

        }

    }
 
    private void setClickAble(boolean b){
        _binding.tab1c1.setClickable(b);
        _binding.tab2c1.setClickable(b);
        _binding.buyVIP.setClickable(b);
    }

    /**
     * Tab 0 maps to goods list entry 1 and tab 1 to entry 0, matching the order getPrice uses to
     * fill the tab texts; tab 2 uses _timeBuyItem.
     */
    private void refreshTab(int index){
        _currentTab = index;
        if (null != goodsBean) {
            if (index == 0) {
                listBean = goodsBean.getList().get(1);
            }
            else if (index == 1) {
                listBean = goodsBean.getList().get(0);
            }
            else{
                listBean = _timeBuyItem;
            }

            // Shows the coupon price only for the two VIP tabs, because the usage-count plan is
            // not offered with the coupon text here.
            if (UserConfig.getInstance().getUserConfig().isHaveSale() && index < 2)
            {
                _binding.youhuiView.setText(Html.fromHtml("券后价"  + (listBean.getPrice() - GlobalConst.SALE_PRICE) + "元\u00a0优惠券已减<font color='#ee0000'>3元</font>"));
            }
        }
        else{
            getPrice();
        }
    }

    private void refreshPayTab(int index){
        payType = index;
        if (index == 1) {
            _binding.paySelectBg1.setBackgroundResource(R.drawable.v_pic_35);
            _binding.paySelectBg2.setBackgroundResource(R.drawable.v_pic_34);
        }
        else {
            _binding.paySelectBg1.setBackgroundResource(R.drawable.v_pic_34);
            _binding.paySelectBg2.setBackgroundResource(R.drawable.v_pic_35);
        }
    }

    /**
     * Prices the selected plan and creates the order. VIPs pay full price. Non-VIPs who hold the
     * coupon with isGoodTalk set to 1 get SALE_PRICE off when goodType is below 100; if SALE_PRICE
     * were 3, a 30.0 plan would become 27.0. The resulting order id and price are then passed to
     * the chosen payment helper.
     */
    private void pay(){
        // 商品列表尚未加载
        if (listBean == null) {
            return;
        }
        Net.Req.CreateOrder req = new Net.Req.CreateOrder();
        req.goodType = listBean.getGoodType();
        req.num = 1;
        req.payType = payType;
        if (UserManager.getInstance().isVip()){
            req.price = (float)listBean.getPrice();
        }
        else{
            if (UserConfig.getInstance().getUserConfig().isHaveSale()
                    &&
                    UserConfig.getInstance().getUserConfig().getIsGoodTalk() == 1)
            {
                // 只有 goodType 小于 100 的商品可用优惠券
                if (req.goodType < 100) {
                    req.price = (float) listBean.getPrice() - GlobalConst.SALE_PRICE;
                    isSale = true;
                }
                else {
                    req.price = (float) listBean.getPrice();
                }
            }
            else {
                req.price = (float) listBean.getPrice();
            }
        }
        // The request object is turned into a form map. On error 0, the message field is treated
        // as the order id; any other error shows it to the user as a tip.
        NetManager.getInstance().create(Net.Req.class).CreateOrder(ToolsUtil.java2Map(req)).enqueue(new Callback<CommonRetBean>() {
            @Override
            public void onResponse(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                CommonRetBean bean = response.body();
                _order = bean.getMsg();
                if (bean.getError() == 0) {
                    if (1 == payType) {
                        // The payWx route has no handler here; success comes back as the
                        // MsgOnWxPayOk event received by onDataSynEvent.
                        PayUtil.payWx(listBean.getTip(), req.price, bean.getMsg(), ActivityBuyVip.this);
                    } else {
                        PayUtil.payZfb(listBean.getTip(), req.price, bean.getMsg(), ActivityBuyVip.this, mHandler);
                    }
                }
                else{
                    tip(bean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<CommonRetBean> call, Throwable t) {
            }
        });
    }



    /**
     * Waits on the order in CashWaitingDlg. When the dialog calls back, a coupon used in this
     * purchase is cleared and saved, MsgPayVipOk is broadcast, and the screen closes.
     */
    private void onOpenOk()
    {
        CashWaitingDlg dlg = new CashWaitingDlg(this);
        dlg.setOrder(_order, () -> {
            if (isSale)
            {
                UserConfig.getInstance().getUserConfig().setHaveSale(false);
                UserConfig.getInstance().saveUserConfig(this);
            }
            EventBus.getDefault().post(new com.bravalin.speaktool.wxapi.MessageEvent(com.bravalin.speaktool.wxapi.MessageEvent.MsgPayVipOk) );
            finish();
        });
        dlg.show();
    }

    /**
     * Loads the goods list under a loading dialog, which is dismissed on both success and failure.
     * On error 0, entry 1 fills tab 0 and entry 0 fills tab 1. Each tab shows price divided by
     * month; for example, 36.0 over 12 months shows "￥3.0元/月". Empty description or promotion
     * texts hide their views.
     */
    private void getPrice() {
        if (promptDialog != null) {
            promptDialog.showLoading("", false);
        }
        NetManager.getInstance().create(Net.Req.class).GetGoodsList().enqueue(new Callback<GoodsBean>() {
            @Override
            public void onResponse(Call<GoodsBean> call, Response<GoodsBean> response) {
                goodsBean = response.body();
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }

                if (null != goodsBean) {
                    if (goodsBean.getError() == 0) {
                        GoodsBean.ListBean bean1 = goodsBean.getList().get(1);
                        GoodsBean.ListBean bean12 = goodsBean.getList().get(0);
                        // The goods response message carries the usage-count plan string, so the
                        // third tab is rebuilt from it right away.
                        GlobalConst.buyTime = goodsBean.getMsg();
                        refreshShowTimes();
                        _binding.tab1c2.setText(bean1.getTip());
                        _binding.tab2c2.setText(bean12.getTip());
                        float price = (float)(bean1.getPrice() / bean1.getMonth());
                        float price2 = (float)(bean12.getPrice() / bean12.getMonth());
                        _binding.type1Tip1.setText("￥" + String.format("%.1f",price) + "元/月");
                        _binding.type2Tip1.setText("￥" + String.format("%.1f",price2) + "元/月");
                        if (!Tool.isOkStr(bean1.getDecShow())) {
                            _binding.type1tip2.setVisibility(View.GONE);
                        }
                        else{
                            _binding.type1tip2.setText( bean1.getDecShow());
                        }
                        if (!Tool.isOkStr(bean12.getDecShow())) {
                            _binding.type2tip2.setVisibility(View.GONE);
                        }
                        else{
                            _binding.type2tip2.setText(bean12.getDecShow());
                        }

                        if (!Tool.isOkStr(bean12.getHuoDong())) {
                            _binding.youhui2.setVisibility(View.GONE);
                        }
                        else{
                            _binding.youhui2.setText(bean12.getHuoDong());
                        }

                        if (!Tool.isOkStr(bean1.getHuoDong())) {
                            _binding.youhui1.setVisibility(View.GONE);
                        }
                        else{
                            _binding.youhui1.setText(bean1.getHuoDong());
                        }

                        // Starts with the plan shown on tab 0, since initView selects that tab
                        // first.
                        listBean = bean1;
                        if (UserConfig.getInstance().getUserConfig().isHaveSale())
                        {
                            _binding.youhuiView.setText(Html.fromHtml("券后价"  + (listBean.getPrice() - GlobalConst.SALE_PRICE) + "元\u00a0优惠券已减<font color='#ee0000'>3元</font>"));
                        }
                        // Enables the controls only after a good response; a failure leaves them
                        // disabled.
                        setClickAble(true);

                    }
                }
            }

            @Override
            public void onFailure(Call<GoodsBean> call, Throwable t) {
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1001){
            if (requestCode == 1001) {
                // There is no proof of a review, so the user is asked directly; answering yes
                // stores the coupon flag and shows the reduced price for the current plan.
                DataManager.ShowNormalDialog(this, "您是否已好评？", "否", "是", isOK -> {
                    if (isOK) {
                        _binding.youhuiView.setText(Html.fromHtml("券后价"  + (listBean.getPrice() - GlobalConst.SALE_PRICE) + "元\u00a0优惠券已减<font color='#ee0000'>3元</font>"));
                        UserConfig.getInstance().getUserConfig().setHaveSale(true);
                        UserConfig.getInstance().saveUserConfig(this);
                    }
                });

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The coupon prompt is hidden for VIPs or when isGoodTalk is 0; otherwise it is shown only
        // on the two VIP tabs.
        if (UserManager.getInstance().isVip() || UserConfig.getInstance().getUserConfig().getIsGoodTalk() == 0)
        {
            _binding.youhuiView.setVisibility(View.INVISIBLE);
        }
        else{
            if (_currentTab < 2)
                _binding.youhuiView.setVisibility(View.VISIBLE);
        }

        refreshTimes();
    }

    /**
     * Shows the remaining count only for a logged-in user with more than zero left; the view is
     * hidden first so a count from an earlier visit does not linger.
     */
    protected void refreshTimes()
    {
        _binding.nowPoit.setVisibility(View.GONE);
        if (UserManager.getInstance().isLogin())
        {
            int times = UserManager.getInstance().getUserInfo().getPoint();
            if (times > 0) {
                _binding.nowPoit.setText("当前剩余次数:" + times);
                _binding.nowPoit.setVisibility(View.VISIBLE);
            }
        }
    }
}
