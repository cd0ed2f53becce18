/*
 * Shows the signed-in user's profile on a scrolling page and sends edits back through a shared
 * request manager. initViews builds the views, reads the user stored under "user", snapshots it
 * into the static updatedUser and fills the text fields. loadData installs the handler that reacts
 * to the save result, and it relies on the requestManager that initViews sets. Tapping a row opens
 * SimpleUpdateTemplateActivity for one field, and an edited user that arrives through onNewIntent
 * replaces currentUser. The save button posts the user object plus a hand-built JSON string; on
 * success the snapshot is refreshed, and on failure currentUser and the stored "user" value are
 * reset from it.
 */
package cc.vset.zixing.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import cc.vset.zixing.R;
import cc.vset.zixing.business.LoginHandler;
import cc.vset.zixing.common.DateUtil;
import cc.vset.zixing.common.VellezaConfig;
import cc.velleza.core.entity.R_Users;
import cc.vset.zixing.view.RoundedImageView;

import com.image.loader.ImageLoader;
import com.google.gson.Gson;

public class a2_2_2_PersonalCenterActivity extends a1_Parent {

    private TextView                 signature, address;
    private TextView                 loginName, nickName, otherName, sex, birthDate, phone;
    private TextView                 nation, nativePlace, identityCard, politicsStatus, joinSchoolTime;
    /**
     * User being shown and edited; it is replaced by onNewIntent and by the failure branch, and
     * the save button and item_click read it.
     */
    R_Users                          currentUser;
    private RoundedImageView         avatarImage;
    private ImageLoader              imageLoader;                                          // 异步图片加载用
    private ScrollView               scrollView;
    private ImageView                userIcon;                                             // 用户头像

    // 保存按钮添加到顶部
    private ImageButton   saveButton;

    /**
     * Shared request sender; its handler is set in loadData, and execute in the save listener
     * reports back through that handler.
     */
    LoginHandler                     requestManager;

    // 信息修改失败时用于复原数据
    static R_Users                   updatedUser;

    /**
     * Gson round-trip makes a separate copy, so later edits to currentUser do not change the snapshot;
     * the field is static, so every instance shares one snapshot.
     */
    private synchronized void copyUser(R_Users user) {
        Gson gson = new Gson();
        a2_2_2_PersonalCenterActivity.updatedUser = gson.fromJson(gson.toJson(user), R_Users.class);
    }

    // 转义单引号JSON中的字符串值
    private static String escapeJson(String value) {
        // A null value becomes an empty string. Backslashes are doubled first, so the
        // backslashes added for quotes are not doubled again; for example a'b\c becomes a\'b\\c.
        return value == null ? "" : value.replace("\\", "\\\\").replace("'", "\\'");
    }

    @Override
    protected void initViews() {
        super.initViews();
        setElastic(false);

        // 标记头部
        headerTitle.setText("个人中心");
        // 作为整个界面的主体
        scrollView = (ScrollView) LayoutInflater.from(this)
                .inflate(R.layout.a2_2_2template_personalcenter, null);
        bodyContent.addView(scrollView);

        imageLoader = new ImageLoader(this);

        userIcon = (ImageView) scrollView.findViewById(R.id.iv_usericon);

        signature = (TextView) scrollView.findViewById(R.id.tv_signature);
        address = (TextView) scrollView.findViewById(R.id.tv_address);

        loginName = (TextView) scrollView.findViewById(R.id.tv_loginName);
        nickName = (TextView) scrollView.findViewById(R.id.tv_nickName);
        otherName = (TextView) scrollView.findViewById(R.id.tv_otherName);
        sex = (TextView) scrollView.findViewById(R.id.tv_sex);
        birthDate = (TextView) scrollView.findViewById(R.id.tv_brithDate);
        phone = (TextView) scrollView.findViewById(R.id.tv_phone);
        nation = (TextView) scrollView.findViewById(R.id.tv_nation);
        nativePlace = (TextView) scrollView.findViewById(R.id.tv_nativePlace);
        identityCard = (TextView) scrollView.findViewById(R.id.tv_identityCard);
        politicsStatus = (TextView) scrollView.findViewById(R.id.tv_politicsStatus);
        joinSchoolTime = (TextView) scrollView.findViewById(R.id.tv_joinSchoolTime);

        // 用户头像（圆角）
        avatarImage = (RoundedImageView) findViewById(R.id.template_personal_center_icon);

        // 保存按钮添加到顶部
        saveButton = new ImageButton(this);
        saveButton.setBackgroundResource(R.drawable.btn_save_selector);
        saveButton.setClickable(true);
        // MATCH_PARENT in both directions makes the button fill the headerMore container it is
        // added to.
        saveButton.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
                ));
        headerMore.addView(saveButton);

        // The snapshot is taken before any edit, so the failure branch in loadData can restore the
        // values last loaded or saved.
        currentUser = (R_Users) getValue("user");
        copyUser(currentUser);
        updateUserInfo();
        requestManager = LoginHandler.getInstance(this);
        // 设置用户界面
        updateBottomSelection(R.id.template_buttom_childGuardian);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The bottom tab is reselected only when the configured role equals this exact value;
        // other roles keep their current selection.
        if (VellezaConfig.USER_ROLE.intValue() == 2722) {
            updateBottomSelection(R.id.template_buttom_childGuardian);
        }
        // Intents without a "UserInfo" extra leave currentUser and the fields unchanged.
        if (intent.getSerializableExtra("UserInfo") != null) {
            currentUser = (R_Users) intent.getSerializableExtra("UserInfo");
            // 直接操作TextView前，要保证控件已经创建
            if (loginName != null) {
                updateUserInfo();
            }
        }

    }

    /**
     * Copies each currentUser property into its TextView and does nothing when currentUser is
     * null; updateUserInfo must run after initViews has found the views.
     */
    final void updateUserInfo() {
        if (currentUser != null) {
            signature.setText(currentUser.getSignature());
            loginName.setText(currentUser.getLoginName());
            nickName.setText(currentUser.getUserName());
            otherName.setText(currentUser.getUserName2());
            address.setText(currentUser.getAddress());
            sex.setText(currentUser.getSex());
            // Dates are shown as year, month and day with Chinese unit characters, for example
            // 2001年03月09日.
            birthDate.setText(DateUtil.format("yyyy年MM月dd日", currentUser.getBirthday()));
            phone.setText(currentUser.getTel());
            nation.setText(currentUser.getNation());
            nativePlace.setText(currentUser.getPlaceoforigin());
            identityCard.setText(currentUser.getCardId());
            politicsStatus.setText(currentUser.getPoliticalAffiliation());
            joinSchoolTime.setText(DateUtil.format("yyyy年MM月dd日", currentUser.getJoinIime()));
            // 异步图片加载
            try {
                imageLoader.displayImage(avatarImage, currentUser.getU_ImageUrl().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void loadData() {
        requestManager.setHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Branch that shows the failure toast and rolls the page back to the snapshot
                    // taken at the last load or successful save.
                    case 528:
                        // 请求失败后，恢复原数据
                        Toast.makeText(a2_2_2_PersonalCenterActivity.this, "个人信息修改失败!",
                                Toast.LENGTH_SHORT)
                                .show();
                        // currentUser now points at the same object as the snapshot, so later edits also
                        // change the snapshot until copyUser runs again.
                        currentUser = updatedUser;
                        updateUserInfo();
                        // The restored snapshot is also stored under "user", so later reads of
                        // that value see the rolled-back data and not the rejected edits.
                        onSetValue("user", a2_2_2_PersonalCenterActivity.updatedUser);
                        break;
                    case 529:
                        Toast.makeText(a2_2_2_PersonalCenterActivity.this, "个人信息修改成功!",
                                Toast.LENGTH_SHORT)
                                .show();
                        // 保存修改后的用户信息
                        onSetValue("user", currentUser);
                        copyUser(currentUser);
                        break;
                }
            }
        });
    }

    /**
     * Each listed view id fills in the server field name, the Chinese label and the current value
     * for the editor; any other id starts the editor with no extras.
     */
    public void item_click(View view) {
        Intent intent = new Intent(this, SimpleUpdateTemplateActivity.class);
        switch (view.getId()) {
            case R.id.template_personal_center_nickName:
                // 跳转到相应界面去完善相应信息
                intent.putExtra("fieldName", "UserName");
                intent.putExtra("item", "昵称");
                intent.putExtra("itemValue", currentUser.getUserName());
                break;
            case R.id.template_personal_center_signature:
                // 跳转到相应界面去完善相应信息
                intent.putExtra("fieldName", "Signature");
                intent.putExtra("item", "签名");
                String value = currentUser.getSignature();
                // A null signature or the literal text "null" is sent as an empty string, so the
                // editor never shows the word null.
                intent.putExtra("itemValue",
                        value == null || "null".equals(value) ? "" : value);
                break;
            case R.id.template_personal_center_otherName:
                // 跳转到相应界面去完善相应信息
                intent.putExtra("fieldName", "UserName2");
                intent.putExtra("item", "曾用名");
                intent.putExtra("itemValue", currentUser.getUserName2());
                break;
            case R.id.template_personal_center_phone:
                // 跳转到相应界面去完善相应信息
                intent.putExtra("fieldName", "Tel");
                intent.putExtra("item", "移动电话");
                intent.putExtra("itemValue", currentUser.getTel());
                break;
        }

        // 跳转
        startActivityWithZoom(intent);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // A focused field gets a fixed highlight colour, and losing focus puts back the bgcolor
        // resource; only nickName, phone and signature use this listener.
        View.OnFocusChangeListener changeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
               if (hasFocus) 
                   v.setBackgroundColor(0xFFC4E3E3);  
                 else
                     v.setBackgroundResource(R.color.bgcolor);
            }
        };
        nickName.setOnFocusChangeListener(changeListener);  
        phone.setOnFocusChangeListener(changeListener);  
        signature.setOnFocusChangeListener(changeListener);  
        // 保存按扭监听器
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 这个保存按钮移动到顶部处，当点击后提交所有资料进行保存。

                Map<String, Object> paras = new HashMap<String, Object>();

                // 获取用户的信息
                int id = currentUser.getId();
                // Each text value goes through escapeJson, because the values are placed inside
                // single-quoted strings in the JSON below.
                String name = escapeJson(currentUser.getUserName());
                String name2 = escapeJson(currentUser.getUserName2());
                String sex = escapeJson(currentUser.getSex());
                String tel = escapeJson(currentUser.getTel());
                String signature = escapeJson(currentUser.getSignature());

                // The request carries both the user object and the JSON text.
                paras.put("UserInfo", currentUser);
                // Id is written as an unquoted number and the other values are quoted; the
                // UserName2 value goes out under the key NameUsedBefore. For example, Id 7 and
                // name O'Neil give {'UserInfo':{'Id':7,'UserName':'O\'Neil',...}}.
                paras.put("json", "{'UserInfo':{'Id':" + id + ",'UserName':'" + name + "'," +
                        "'Tel':'" + tel + "','Sex':'" + sex + "'," +
                        "'Signature':'" + signature + "'," +
                        "'NameUsedBefore':'" + name2 + "'}}");
                // The request code and flag are passed through unchanged; the result arrives at
                // the handler that loadData installed, which shows a toast and then either keeps
                // or rolls back the edits.
                requestManager.execute(33, paras,
                        true);
            }
        });
    }
}
