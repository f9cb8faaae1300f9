/*
 * Binds a like count to a TextView and a liked state to a RadioButton, and forwards clicks on a
 * surrounding layout to an optional callback. The radio is made non-clickable, so its state
 * changes only through setCheck or addLikeNum. Each change to the count or the zero text calls
 * refresh, which shows the number when it is positive and _likeZeroStr otherwise.
 */
package com.minelio.fast;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

public class LikeShow {
    public interface LikeButton {
        void onClickLikeButton();
    }

    protected RadioButton _radio;
    protected TextView _num;

    protected int _likeNum = 0;
    protected String _likeZeroStr = "";

    protected LikeButton _callBack = null;

    public LikeShow(RadioButton r, TextView tv, View likeLayout, int likeNum) {
        _radio = r;
        r.setClickable(false);
        _num = tv;
        _likeNum = likeNum;

        // The listener reads _callBack at click time, so setCallback can come after construction;
        // a click with no callback set does nothing.
        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_callBack != null) {
                    _callBack.onClickLikeButton();
                }
            }
        });

        refresh();
    }

    public void setCallback(LikeButton l) {
        _callBack = l;
    }

    public void setCheck(boolean b) {
        _radio.setChecked(b);
    }

    public void addLikeNum() {
        // Raises the count by one and marks the radio checked; nothing here lowers the count or
        // unchecks it.
        _likeNum += 1;
        setCheck(true);
        refresh();
    }

    public void setLikeZeroStr(String s) {
        _likeZeroStr = s;
        refresh();
    }

    protected void refresh() {
        // E.g. a count of 3 shows "3"; 0 or a negative count shows _likeZeroStr instead.
        if (_likeNum > 0) {
            _num.setText("" + _likeNum);
        } else {
            _num.setText(_likeZeroStr);
        }
    }
}
