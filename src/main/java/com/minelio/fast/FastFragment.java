/*
 * Base fragment that keeps a handle to its host activity, tracks Retrofit calls for cancellation
 * and wraps a permission request in a two-outcome callback. onAttach stores the host in mActivity,
 * and getMyActivity falls back to getActivity while that field is still null; requestPermission
 * uses getMyActivity for both the check and the request. isOver is cleared on each onResume and
 * set once onDestroy has cancelled the tracked calls, so checkIsOver tells callers whether the
 * fragment has been destroyed.
 */
package com.minelio.fast;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FastFragment extends Fragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the attaching context is an Activity; any other context throws
        // ClassCastException here.
        this.mActivity = (Activity) context;
    }

    @Override
    public void onAttach(final Activity activity) {
        // Both onAttach overloads assign mActivity, so whichever one the framework calls sets it.
        super.onAttach(activity);
        this.mActivity = activity;
    }

    protected Activity mActivity;

    private boolean isOver = false;

    /**
     * True only from onDestroy until a later onResume; before the first resume it is false.
     */
    public boolean checkIsOver() {
        return isOver;
    }

    protected ArrayList<Call> _allCall = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        isOver = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        for (Call req : _allCall) {
            // As in the activity, only calls already executed are cancelled.
            if (req.isExecuted()) {
                req.cancel();
            }
        }
        isOver = true;
    }

    public Call pushReq(Call req) {
        _allCall.add(req);

        return req;
    }

    protected void showLoading() {
        // Uses the same fixed 10000 as the activity's no-argument overload, with the fragment's
        // context.
        LoadingDlg.showLoading(getContext(), 10000);
    }

    protected void hideLoading() {
        LoadingDlg.hideLoading();
    }

    public Activity getMyActivity() {
        if (mActivity == null) {
            return getActivity();
        }
        return mActivity;
    }

    protected void requestPermission(final FastActivity.CallBackPermission backPermission, String[] allPermissions) {
        // 检查权限
        if (XXPermissions.isHasPermission(getMyActivity(), allPermissions)) {
            // If every permission is already held, the callback runs at once and no request is
            // made.
            backPermission.hadAllPermission();
        } else {
            XXPermissions.with(getMyActivity())
                    .permission(allPermissions)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean allGranted) {
                            // A partial grant returns here without calling the callback from this
                            // handler, so hadAllPermission is reached only when allGranted is
                            // true.
                            if (!allGranted) {
                                return;
                            }

                            backPermission.hadAllPermission();
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // The denied list and the quick flag are ignored; any denial maps to
                            // noPermission.
                            backPermission.noPermission();
                        }
                    });
        }
    }
}
