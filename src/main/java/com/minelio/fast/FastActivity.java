/*
 * Base activity that runs a fixed startup sequence and keeps Retrofit calls so they can be
 * cancelled on teardown. onCreate calls the subclass's initView first, then adjusts the status
 * bar, then calls refresh, so refresh can rely on views built in initView. Calls registered
 * through pushReq pile up in _allCall until onDestroy, which also hides the shared loading dialog.
 */
package com.minelio.fast;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;

import retrofit2.Call;

public abstract class FastActivity extends AppCompatActivity {
    /**
     * Grows by one with each pushReq and is never cleared; onDestroy walks it once.
     */
    protected ArrayList<Call> _allCall = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
        Tool.stateBarClear(this);
        StatusUtil.setSystemStatus(this, true, true);
        refresh();
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void refresh();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoadingDlg.hideLoading();

        // Only calls whose isExecuted reports true are cancelled; a call that was pushed but never
        // started is skipped.
        for (Call req : _allCall) {
            if (req.isExecuted()) {
                req.cancel();
            }
        }
    }

    /**
     * Returns the same call so registration can be chained, e.g. pushReq(call).enqueue(callback).
     */
    public Call pushReq(Call req) {
        _allCall.add(req);

        return req;
    }

    protected void showLoading(float time_s) {
        // Converts seconds to whole milliseconds by truncation: 2.5 becomes 2500.
        LoadingDlg.showLoading(this, (long) (time_s * 1000));
    }

    protected void showLoading() {
        LoadingDlg.showLoading(this, 10000);
    }

    protected void hideLoading() {
        LoadingDlg.hideLoading();
    }

    public void tip(String str) {
        Tool.Tip(str, this);
    }

    public interface CallBackPermission {
        void hadAllPermission();

        void noPermission();
    }
}
