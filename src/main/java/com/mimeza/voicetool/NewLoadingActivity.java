/*
 * Launch screen that requires the user agreement before the main screen opens. If the agreement is
 * already recorded it starts MainActivity at once; otherwise it shows the permission notice with
 * refuse and agree buttons. Agreeing records the choice and moves on. Refusing asks for
 * confirmation, then either closes this screen or shows the notice again.
 */
package com.mimeza.voicetool;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.minelio.fast.Tool;
import com.mimeza.voicetool.manager.DataManager;

public class NewLoadingActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_loading);
        // The stored agreement decides whether the notice is shown at all.
        if (!DataManager.getInstance().getAgreeUserAgreement(this)) {
            showPermissionTip();
        } else {
            onAgreePermission();
        }
    }

    private void onAgreePermission() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    protected void showPermissionTip() {
        String msg = "";
        msg += "欢迎来到" + getResources().getString(R.string.app_name) + "！";
        msg += "我们依据最新的监管要求，特向您说明如下：\n";
        msg += "1、使用相机：如您需要拍照翻译功能，请开启相机使用权限。\n";
        msg += "2、读取外置存储器：如您需要读取缓存信息、扫描文件功能，请开启读取外置存储器权限。\n";
        msg += "3、写入外置存储器：如您需要录音实时转写保存文件、录音机保存文件以前其他保存文件功能，请开启写入外置存储器权限。\n";
        msg += "4、录音：如您需要文字转语音、录音机功能，请开启录音权限。\n";
        msg += "5、网络权限：为了文字转语音，平台需要获取您的网络权限并会获取您的ip地址，针对部分手机机型，申请网络权限时，手机系统还会附带申请短信权限，如不开启网络权限，平台将不能正常展示信息或提供服务。\n";
        msg += "6、MAC地址：为了统计分析、微信支付、支付宝支付，平台需要获取您MAC地址，如不开启此权限，平台将不能正常提供统计和支付信息校验服务。\n";
        msg += "7、读取电话状态（获取设备IMSI、IMEI号、android ID）：为了统计分析、微信支付、支付宝支付，平台需要获取您电话状态，如不开启此权限，平台将不能正常提供统计和支付信息校验服务。\n";

        // The refuse handler opens the confirmation dialog first and then dismisses the notice, so
        // one dialog stays on screen.
        DataManager.showUserPrivateDlg(this, msg, "不同意", view -> {
            Tool.createCommonDlgTwoButton(
                    this,
                    "拒绝协议将退出应用，确定吗？",
                    "确定退出",
                    v -> {

                        //退出应用
                        finish();
                    },
                    "再想想看",
                    v -> {
                        ((AlertDialog) v.getTag()).dismiss();
                        // The notice was dismissed when the confirmation opened, so it is rebuilt
                        // here rather than just shown again.
                        showPermissionTip();
                    },
                    "温馨提示");
            ((AlertDialog) view.getTag()).dismiss();
        }, "同意", view -> {
            // The agreement is recorded before MainActivity starts, so the check in onCreate reads
            // it on later launches.
            DataManager.getInstance().setAgreeUserAgreement(this);
            ((AlertDialog) view.getTag()).dismiss();
            onAgreePermission();
        });
    }
}
