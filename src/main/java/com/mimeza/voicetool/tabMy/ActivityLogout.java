/*
 * First of two logout screens: it lists what account cancellation will clear, then either closes
 * or hands over to ActivityLogoutTwo for the actual confirmation.
 */
package com.mimeza.voicetool.tabMy;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.minelio.fast.FastActivity;
import com.minelio.fast.Tool;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.databinding.ActivityLogoutOneBinding;

//注销
public class ActivityLogout extends FastActivity {
    protected ActivityLogoutOneBinding _binding;//视图绑定

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_logout_one);

        _binding.tipText.setText(Tool.ToDBC("1、账号信息、 第三方授权、认证身份将被清空和\n取消;\n2、账号中包括但不限于会员信息、录音文件将被清空;\n"));

        _binding.btBack.setOnClickListener(view -> {
            finish();
        });

        _binding.btSure.setOnClickListener(view -> {
            // Finishing after the start removes this screen from the back stack, so backing out of
            // the second step returns to whatever opened this one.
            startActivity(new Intent(this, ActivityLogoutTwo.class));
            finish();
        });

        _binding.btCancel.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void refresh() {

    }

}
