/*
 * Shows a paged list of the accounts this user invited, and lets a user with no superior bind one
 * by typing a nine-character invitation code. loadData fetches each page through getData, which
 * pages by the id of the last loaded item rather than by page number, and on the first page also
 * calls refreshCounts. The bind button is driven by a TextWatcher and setButtonStatus; a click
 * validates the text, asks for confirmation in an EnsureDialog and then calls bindInviteCode.
 * Binding and count refresh both write into the user held by Session, and setInvitationUI redraws
 * the superior and count views from that user.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppListActivity;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.bean.user.UserInfoDetail;
import com.brimetro.newmusicTrend.bean.user.UserInvitationCodeBean;
import com.brimetro.newmusicTrend.ui.dialog.EnsureDialog;
import com.brimetro.newmusicTrend.ui.home.bean.InvitationItemBean;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;
import com.brimetro.newmusicTrend.utils.DisposedUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InvitationCodeActivity extends AppListActivity<InvitationItemBean> {
    /**
     * Formats each item's upstreamInviteTime as local date and time; the value is passed to new
     * Date, so it is read as epoch milliseconds.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private CommonAdapter<InvitationItemBean> adapter;
    /**
     * Holds the subscription of the latest list request so onDestroy can dispose it; each getData
     * call replaces it.
     */
    private ModelSubscriber modelSubscriber;
    private TextView tv_my_invitation;
    private TextView tv_super_name;
    private View hl_status_hint;
    private LinearLayout layout_no_data;
    private Button btn_ensure;
    private AppCompatEditText editCode;

    public static void goInvitation(Context context) {
        Intent intent = new Intent(context, InvitationCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Rows are backed by mList from the base list activity, and each shows the invited
        // account's name and its formatted invite time.
        adapter = new CommonAdapter<InvitationItemBean>(this, R.layout.item_invitation_code, mList) {
            @Override
            protected void convert(ViewHolder holder, InvitationItemBean entities, int position) {
                holder.setText(R.id.tv_account, entities.name);
                holder.setText(R.id.tv_time, format.format(new Date(entities.upstreamInviteTime)));
            }
        };
        return adapter;
    }

    @Override
    protected void initView() {
        super.initView();
        hl_status_hint = findViewById(R.id.hl_status_hint);
        tv_super_name = findViewById(R.id.tv_superior_name);
        btn_ensure = findViewById(R.id.ensure);
        tv_my_invitation = findViewById(R.id.my_invitation_count);
        editCode = findViewById(R.id.et_superior_name);
        layout_no_data = findViewById(R.id.layout_no_data);
        btn_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty code only shows a toast; the user's own invite code, compared
                // ignoring case, is rejected the same way before any dialog appears.
                if (editCode.getText() == null) {
                    ToastUtils.show("请输入邀请码");
                    return;
                }
                String data = editCode.getText().toString();
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.show("请输入邀请码");
                    return;
                }
                UserInfoDetail user = Session.tryToGetUserInfo();
                // If Session has no cached user the self-check is skipped and the dialog is still
                // shown.
                if (user != null) {
                    if (user.getInviteCode().equalsIgnoreCase(data)) {
                        ToastUtils.show("不能关联自己");
                        return;
                    }
                }
                // The entered text is passed both as the name shown in the dialog and as the code
                // to bind.
                showEnsureDialog(editCode.getText().toString(), data);
            }
        });
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A null editable is treated like a wrong-length code and leaves the button
                // disabled and greyed.
                if (editable == null) {
                    setButtonStatus(false, false, "确认关联");
                    return;
                }
                // the button is only enabled for a full 9-character code
                if (editable.length() == 9) {
                    setButtonStatus(true, true, "确认关联");
                } else {
                    setButtonStatus(false, false, "确认关联");
                }
            }
        });
    }

    /**
     * Shows a progress dialog while the bind request runs; on success it records the code and name
     * as the user's superior in Session and calls setInvitationUI, which hides the input and shows
     * the bound state, and on failure it shows the server's code or message.
     */
    private void bindInviteCode(String code, String name) {
        showDialog();
        AccountServiceRepository.bindInviteCode(code, new DataResult.Result<String>() {
            @Override
            public void onResult(DataResult<String> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()) {
                    ToastUtils.show("关联成功");
                    UserInfoDetail user = Session.tryToGetUserInfo();
                    if (user != null) {
                        user.setUpstreamInviteCode(code);
                        user.setUpstreamInviteAccount(name);
                    }
                    Session.setUserInfoDetail(user, false);
                    setInvitationUI();
                } else {
                    ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    /**
     * Only onConfirm is handled, so binding starts only after the user accepts the dialog.
     */
    private void showEnsureDialog(String name, String code) {
        new EnsureDialog.Builder(getActivity())
                .setMessage("确定关联" + name + "\n为你的上级吗？")
                .setListener(new EnsureDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        bindInviteCode(code, name);
                    }
                })
                .create()
                .show();
    }

    /**
     * enable decides whether the button can be clicked and such picks the highlighted or greyed
     * colour scheme; every call in this class passes the same value for both, for example (true,
     * true) only when exactly nine characters are typed.
     */
    private void setButtonStatus(boolean enable, boolean such, String tips) {
        btn_ensure.setEnabled(enable);
        if (such) {
            btn_ensure.setText(tips);
            btn_ensure.setTextColor(Color.BLACK);
            btn_ensure.setBackgroundColor(Color.parseColor("#FFE500"));
        } else {
            btn_ensure.setText(tips);
            btn_ensure.setTextColor(Color.parseColor("#999999"));
            btn_ensure.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
    }

    /**
     * With no upstream account the code input is shown and the button is greyed; once bound, the
     * account name replaces the input and the button stays disabled with the bound label. A count
     * of 3 is shown as "3人", and a count of zero or less clears the text. Nothing changes if
     * Session has no cached user.
     */
    private void setInvitationUI() {
        UserInfoDetail user = Session.tryToGetUserInfo();
        if (user != null) {
            if (TextUtils.isEmpty(user.getUpstreamInviteAccount())) {
                editCode.setVisibility(View.VISIBLE);
                tv_super_name.setVisibility(View.GONE);
                setButtonStatus(false, false, "确认关联");
            } else {
                editCode.setVisibility(View.GONE);
                tv_super_name.setText(user.getUpstreamInviteAccount());
                tv_super_name.setVisibility(View.VISIBLE);
                setButtonStatus(false, false, "已关联");
                editCode.setVisibility(View.GONE);
            }
            if (user.getDownstreamInviteCount() > 0) {
                tv_my_invitation.setText(user.getDownstreamInviteCount() + "人");
            } else {
                tv_my_invitation.setText(null);
            }
        }
    }

    @Override
    protected void initData() {
        setInvitationUI();
        // The no-data layout starts hidden; getData shows it only when the first page comes back
        // empty or fails.
        layout_no_data.setVisibility(View.GONE);
    }

    @Override
    protected int getPageDefault() {
        // Page 0 is the first page; loadData and getData compare against it to detect a load from
        // the start.
        return 0;
    }

    @Override
    protected int getPageSize() {
        // Ten items per request; getData also uses this size to decide whether the page just
        // received was the last one.
        return 10;
    }

    @Override
    protected void loadData(int page, int pageSize) {
        getData(page, pageSize);
        // Counts are fetched only when loading page 0, not for each later page.
        if (page == getPageDefault()) {
            refreshCounts();
        }
    }

    private void refreshCounts() {
        // Only a successful result with a non-empty name updates the stored count; a new count of
        // zero leaves the text view as it was.
        AccountServiceRepository.getInviteAccountCode(null, new DataResult.Result<UserInvitationCodeBean>() {
            @Override
            public void onResult(DataResult<UserInvitationCodeBean> result) {
                if (result.getResponseStatus().isSuccess()) {
                    if (result.getResult() != null) {
                        if (!TextUtils.isEmpty(result.getResult().name)) {
                            UserInfoDetail user = Session.tryToGetUserInfo();
                            if (user != null) {
                                user.setDownstreamInviteCount(result.getResult().downstreamInviteCount);
                                if (user.getDownstreamInviteCount() > 0) {
                                    tv_my_invitation.setText(user.getDownstreamInviteCount() + "人");
                                }
                                Session.setUserInfoDetail(user, false);
                            }
                        }
                    }
                }
            }
        });
    }

    private void getData(int page, int pageSize) {
        // For page 0 lastId stays null so the list starts from the beginning; for later pages it
        // is the id of the last item already shown, so the next request continues after it.
        String lastId = null;
        if (page != getPageDefault() && mList != null && mList.size() >= 1) {
            InvitationItemBean item = mList.get(mList.size() - 1);
            lastId = item.id;
        }
        modelSubscriber = AccountServiceRepository.getInvitationItemList(lastId,
                String.valueOf(pageSize), new DataResult.Result<List<InvitationItemBean>>() {
                    @Override
                    public void onResult(DataResult<List<InvitationItemBean>> result) {
                        if (result.getResponseStatus().isSuccess()) {
                            List<InvitationItemBean> list = result.getResult();
                            // Reads as (non-empty list) or (not the first page): a later page goes
                            // through refreshData even when empty, while an empty first page shows
                            // the no-data layout. With pageSize 10, a page of 7 items marks the
                            // last page and a page of exactly 10 does not.
                            if (list != null && list.size() != 0 || page != getPageDefault()) {
                                hl_status_hint.setVisibility(View.VISIBLE);
                                layout_no_data.setVisibility(View.GONE);
                                refreshData(list);
                                setLastPage(list == null || list.size() != pageSize);
                            } else {
                                setLastPage(true);
                                layout_no_data.setVisibility(View.VISIBLE);
                                hl_status_hint.setVisibility(View.GONE);
                                refreshData(null);
                                showComplete();
                            }
                        } else {
                            // On failure the list is left unchanged while the no-data layout
                            // replaces the status hint.
                            toast(result.getResponseStatus().getResponseCodeOrMsg());
                            layout_no_data.setVisibility(View.VISIBLE);
                            hl_status_hint.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DisposedUtils.dispose(modelSubscriber);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_invitation_code;
    }
}
