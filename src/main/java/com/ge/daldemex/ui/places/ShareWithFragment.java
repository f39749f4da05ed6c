/*
 * Displays a share form with to, from and subject edit fields plus several tip texts. changeSkin
 * applies the theme to them, and getAccountText exposes the recipient typed into the to field. As
 * in the other fragments, the root view is inflated once into mView and detached from any old
 * parent before it is returned again.
 */
package com.ge.daldemex.ui.places;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.ge.daldemex.R;
import com.ge.daldemex.ui.BaseFragment;

public class ShareWithFragment extends BaseFragment {

    @Bind(R.id.fgt_share_with_bg)
    View bgView;

    @Bind(R.id.fgt_share_with_to)
    View toItem;
    @Bind(R.id.fgt_share_with_to_tips)
    TextView toTips;
    @Bind(R.id.fgt_share_with_to_edittext)
    EditText toEditext;

    @Bind(R.id.fgt_share_with_from)
    View fromItem;
    @Bind(R.id.fgt_share_with_from_tips)
    TextView fromTips;
    @Bind(R.id.fgt_share_with_from_edittext)
    EditText fromEditext;

    @Bind(R.id.fgt_share_with_subject)
    View subjectItem;
    @Bind(R.id.fgt_share_with_subject_tips)
    TextView subjectTips;
    @Bind(R.id.fgt_share_with_subject_edittext)
    EditText subjectEditext;

    @Bind(R.id.fgt_share_with_tips_hello)
    TextView helloTips;
    @Bind(R.id.fgt_share_with_tips_1)
    TextView tips1;
    @Bind(R.id.fgt_share_with_tips_2)
    TextView tips2;
    @Bind(R.id.fgt_share_with_tips_3)
    TextView tips3;

    private View mView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once, so text typed into the edit fields survives view
        // recreation.
        if(mView==null) {
            mView = inflater.inflate(R.layout.fragment_share_with, container, false);
        }
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;
    }
    @Override
    protected void initView(View view) {

    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        // The two drawables and the text colour are looked up once. The same instances are then
        // applied to every matching view below.
        Drawable itemBg=getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp);
        Drawable editbg=getThemeDrawable(R.drawable.edit_gray_bg);
        int textColor=getThemeColor(R.color.theme_tips_color_1);
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));

        // Only the from and subject rows get the bottom-line background. toItem is not given one
        // here.
        fromItem.setBackground(itemBg);
        subjectItem.setBackground(itemBg);

        toEditext.setBackground(editbg);
        fromEditext.setBackground(editbg);
        subjectEditext.setBackground(editbg);

        toTips.setTextColor(textColor);
        fromTips.setTextColor(textColor);
        subjectTips.setTextColor(textColor);

        helloTips.setTextColor(textColor);
        tips1.setTextColor(textColor);
        tips2.setTextColor(textColor);
        tips3.setTextColor(textColor);

    }

    @Override
    protected void initData() {

    }

    /**
     * Returns whatever is currently typed in the to field, possibly an empty string. It reads a
     * bound field, so it must only be called while the views are bound.
     */
    public String getAccountText(){
        return toEditext.getText().toString();
    }
}
