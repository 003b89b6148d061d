/*
 * Backs a profile edit screen that handles one of three edits chosen by an integer type: 1
 * nickname, 2 gender, 3 password. getView builds the editor for that type inside the given parent
 * and keeps it in a field, and submit later reads that same field, so getView must run first with
 * the same type. Nickname and gender changes go straight to the account repository and share
 * onResult. A password change verifies the old password, re-encrypts the private key under the new
 * one, then sends the update, with pendingLocalKey carrying a locally kept key across that
 * asynchronous call.
 */
package com.brimetro.newmusicTrend.ui.user.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.app.mvp.BasePresenter;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.bean.user.UserInfoDetail;
import com.brimetro.newmusicTrend.rsa.AesEncryptionUtils;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;
import com.brimetro.newmusicTrend.ui.user.view.UserInfoEditView;
import com.brimetro.newmusicTrend.utils.CommonUtils;
import com.brimetro.newmusicTrend.widget.UserGenderView;
import com.brimetro.newmusicTrend.widget.UserInfoPasswordView;

public class UserInfoEditPresenter extends BasePresenter<UserInfoEditView>{
    private EditText etInput;
    private UserGenderView userGenderView;
    private UserInfoPasswordView userInfoPasswordView;
    private String pendingLocalKey;


    public void loadData(int type){

    }
    /**
     * Attaches the editor for the type to parent: type 1 inflates the nickname layout directly
     * into parent, types 2 and 3 add a new custom view, and other types add nothing. Every branch
     * returns null, so callers reach the editor through parent.
     */
    public View getView(ViewGroup parent, int type){
        if (1==type){ //修改昵称
            View view = LayoutInflater.from(rxAppCompatActivity).inflate(R.layout.view_user_edit_nickname,parent,true);
            etInput=view.findViewById(R.id.et_input_nickname);
            UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
            if (userInfoDetail!=null&&userInfoDetail.getNickname()!=null){
                etInput.setText(userInfoDetail.getNickname());
            }
            etInput.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The text is trimmed before measuring. Calling setText below fires this
                    // watcher again, but on that pass the text already fits, limitInput equals
                    // input and nothing is rewritten, which ends the recursion.
                    String input = s.toString().trim();
                    if (!TextUtils.isEmpty(input)) {//过滤太长的字段
                        String limitInput = getLimitInput(input, 24);
                        if (!TextUtils.isEmpty(limitInput) && !limitInput.equals(input)) {
                            etInput.setText(limitInput);
                            etInput.setSelection(limitInput.length());
                        }
                    }
                }
            });
            ImageView ivClear=view.findViewById(R.id.iv_clear);
            // The watcher skips empty text, so clearing never causes a rewrite.
            ivClear.setOnClickListener(v->{
                etInput.setText("");
            });

        }else if(2==type){ //设置用户性别
            userGenderView = new UserGenderView(rxAppCompatActivity);
            parent.addView(userGenderView);
        }else if(3==type){
            userInfoPasswordView = new UserInfoPasswordView(rxAppCompatActivity);
            parent.addView(userInfoPasswordView);
        }
        return null;
    }


    /**
     * Returns the longest prefix whose weighted length stays within limit, counting a character as
     * 2 when its UTF-8 form is 3 bytes or its GBK form is 2 bytes, else 1. With limit 24, "ab"
     * followed by 12 such characters reaches 24 at the 11th and 26 at the 12th, so the result is
     * "ab" plus 11 characters. Empty input and an encoding failure both return "".
     */
    public static String getLimitInput(String input, int limit) {
        char[] inputArray = input.toCharArray();
        int inputLength = inputArray.length;
        String resultInput = "";
        int numMin = 0;
        for (int i = 0; i < inputLength; i++) {
            String character = input.substring(i, i + 1);
            try {
                if (character.getBytes("UTF-8").length == 3 ||  //判断是否为中文或符号
                        (character.getBytes("GBK").length == 2)) {
                    numMin += 2;
                } else {
                    numMin += 1;
                }
                // Cutting at i drops the character that pushed the count past the limit.
                if (numMin > limit) {
                    resultInput = input.substring(0, i);
                    break;
                } else {
                    resultInput = input;
                }

            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return resultInput;
    }

    /**
     * A type whose editor getView never created shows the mismatch tip; types outside 1 to 3 do
     * nothing.
     */
    public void submit(int type) {
        if (type == 1) {
            if (null == etInput) {
                if (viewUi != null) {
                    viewUi.showToastTip("类型不匹配，请检查参数");
                }
                return;
            }
            String nickname = etInput.getText().toString().trim();
            if (nickname.isEmpty()) {
                ToastUtils.show("请输入内容");
                return;
            }
            submitType1(nickname);
        } else if (type == 2) {
            if (null == userGenderView) {
                if (viewUi != null) {
                    viewUi.showToastTip("类型不匹配，请检查参数");
                }
                return;
            }
            submitType2(userGenderView.getGender());
        }else if (type==3){
            if (null == userInfoPasswordView) {
                if (viewUi != null) {
                    viewUi.showToastTip("类型不匹配，请检查参数");
                }
                return;
            }
            submitType3(userInfoPasswordView.getPasswold1(),userInfoPasswordView.getPasswold2(), userInfoPasswordView.getPasswold3());
        }
    }

    /**
     * Stops at the first failed check with its own tip: session user info present, old password
     * accepted by CommonUtils.isOk, new password accepted, new password matching its confirmation.
     * Only then is the old password checked with the server.
     */
    private void submitType3(String passwold1,String passwold2,String passwold3) {
        UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
        if (null == userInfoDetail) {
            if (viewUi != null) {
                viewUi.showToastTip("用户数据异常");
            }
            return;
        }
        if (!CommonUtils.isOk(passwold1)) {
            if (viewUi != null) {
                viewUi.showToastTip("请输入原始密码，最少8位");
            }
            return;
        }
        if (!CommonUtils.isOk(passwold2)) {
            if (viewUi != null) {
                viewUi.showToastTip("新密码仅支持字母和数字，最少8位");
            }
            return;
        }
        if(!CommonUtils.isOk(passwold2, passwold3)){
            if (viewUi != null) {
                viewUi.showToastTip("请确认输入的两次新密码相同");
            }
            return;
        }
        if (viewUi != null) {
            viewUi.showLoading();
        }
        String id = Session.getActiveSession().getUserInfoDetail().getName();
        // The hash is MD5 of the password concatenated with itself, the same form
        // decryptPrivateKey sends.
        String oldPassword = EncryptUtils.encryptMD5ToString(passwold1+passwold1);
        AccountServiceRepository.checkPassword(rxAppCompatActivity,id, oldPassword, result -> {
            if (viewUi != null) {
                viewUi.hideLoading();
            }
            if (result.getResponseStatus().isSuccess()) {
                // A key returned by the server takes precedence; otherwise the key stored under
                // privateKeystore is used, and with neither the change stops with a tip.
                String privatekey = result.getResult().getPrivateKey();
                if (!TextUtils.isEmpty(privatekey)){
                   decryptPrivateKey(passwold1,passwold2,privatekey,true);
                }else {
                    String privatekeyoffline = AppDataManager.getString("privateKeystore");
                    if (!TextUtils.isEmpty(privatekeyoffline)){
                        decryptPrivateKey(passwold1,passwold2,privatekeyoffline,false);
                    }else {
                        if (viewUi != null) {
                            viewUi.showToastTip("私钥不存在，请联系管理员");
                        }
                        return;
                    }
                }
            } else {
                if (viewUi != null) {
                    viewUi.showToastTip(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }

        });
    }

    /**
     * Decrypts the private key with the old password and re-encrypts it with the new one;
     * isloadnet says whether the key came from the server.
     */
    private void decryptPrivateKey(String passwold1, String passwold2, String privatekey, boolean isloadnet) {

        String key = AesEncryptionUtils.decryptPrivateKeyByAes(privatekey,passwold1);
        String newKey = AesEncryptionUtils.encrypePrivateKeyByAes(key, passwold2);
        String oldPassWord = EncryptUtils.encryptMD5ToString(passwold1+passwold1);
        String newPassWord = EncryptUtils.encryptMD5ToString(passwold2+passwold2);
        if (isloadnet){//私钥来自服务端，用新密码加密后一起上传
            pendingLocalKey = null;
            updatePassword( newPassWord, oldPassWord, newKey);
        }else {//私钥只存在本地
            // An empty string is uploaded instead of the local key, and the re-encrypted key waits
            // in pendingLocalKey so the stored copy changes only after the server accepts the new
            // password.
            pendingLocalKey = newKey;//服务端修改成功后保存到本地
            updatePassword(newPassWord, oldPassWord, "");
        }

    }

    /**
     * Takes the new hash first and the original second. On success any pending key is written
     * under privateKeystore and cleared; on failure it stays until the next decryptPrivateKey call
     * replaces it.
     */
    private void updatePassword( String password, String originalPassword, String privatekey) {
        AccountServiceRepository.updatePassword(rxAppCompatActivity, password, originalPassword, privatekey, result -> {
            if (viewUi != null) {
                viewUi.hideLoading();
            }
            if (result.getResponseStatus().isSuccess()) {
                if (pendingLocalKey != null) {
                    SPUtils.getInstance().put("privateKeystore", pendingLocalKey);//保存到本地
                    pendingLocalKey = null;
                }
                if (viewUi != null) {
                    viewUi.showSuccess();
                }
            } else {
                if (viewUi != null) {
                    viewUi.showToastTip(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    private void submitType2(int gender) {
        AccountServiceRepository.modifyAccountGender(rxAppCompatActivity, gender, this::onResult);
    }

    private void submitType1(String nickname) {
        AccountServiceRepository.modifyAccountNickName(rxAppCompatActivity, nickname, this::onResult);
    }

    /**
     * Shared by nickname and gender submits: on success the returned details replace the session
     * user info before showSuccess, otherwise the response message is toasted.
     */
    public void onResult(DataResult<UserInfoDetail> dataResult) {
        if (viewUi != null) {
            viewUi.hideLoading();
        }
        if (dataResult.getResponseStatus().isSuccess()) {
            UserInfoDetail detail = dataResult.getResult();
            Session.setUserInfoDetail(detail);
            if (viewUi != null) {
                viewUi.showSuccess();
            }
        } else {
            ToastUtils.show(dataResult.getResponseStatus().getResponseCodeOrMsg());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        etInput=null;
    }
}
