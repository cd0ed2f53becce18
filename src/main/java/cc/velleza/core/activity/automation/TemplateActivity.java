/*
 * Base screen that other pages extend by overriding initViews and bindListeners, calling super
 * first. onCreate sets the "activity_template" layout, finds the header, body and optional bottom
 * menu, then binds listeners; onStart calls loadData every time the page starts. Subclasses put
 * their content into bodyContent and can react in onTemplateReady, which runs once before the
 * first draw. The bottom menu is only built when debugFlag is non-null. debugFlag true changes two
 * tab labels and targets, and releaseFlag decides whether the menu shows. All view ids are
 * resolved by name through ResourceUtil, so the layout must use the names looked up here.
 */
package cc.velleza.core.activity.automation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velleza.core.config.VellezaCoreApplication;
import cc.velleza.core.util.ResourceUtil;
import cc.vset.zixing.view.ElasticTouchListener;

/**
 * 菜单功能
 */
public class TemplateActivity extends BaseActivity {

    /** 根布局对象 */
    protected LinearLayout rootLayout;

    //////////////////////////  控件放大
    /** 标记是否可以放大 */
    private boolean isElastic = true;

    /**
     * 设置标记
     * @param isElastic
     */
    public void setElastic(boolean isElastic) {
        // The flag is stored before the null check, so it reflects the request even when no
        // listener can be changed yet.
        this.isElastic=isElastic;
        // bodyContent is only assigned in initViews, so a call made earlier just logs an error.
        if(null==bodyContent){
            logger.error2("setIsElastic", "template_body_content为空!无法设置控件弹性效果!");
        }else{
            if(this.isElastic){
                bodyContent.setOnTouchListener(new ElasticTouchListener());
            }else{
                // Passing null removes whatever touch listener bodyContent had, not only an
                // ElasticTouchListener.
                bodyContent.setOnTouchListener(null);
            }
        }
    }

    //////////////////////////  底部菜单控件变量--开始
    /** 底部菜单布局对象 */
    protected LinearLayout bottomOperateLayout;

    /** 主界面按钮 */
    protected LinearLayout indexLayout;
    /**
     * The icon and label of each tab are always selected together by updateTabSelection. They are
     * only found when debugFlag is non-null, and stay null otherwise.
     */
    protected ImageView indexIcon;
    protected TextView indexLabel;

    /** 儿童守护按钮 */
    protected LinearLayout childGuardianLayout;
    protected ImageView childGuardianIcon;
    protected TextView childGuardianLabel;

    /** 消息中心按钮 */
    protected LinearLayout messageCenterLayout;
    protected ImageView messageCenterIcon;
    protected TextView messageCenterLabel;

    /** 设置按钮 */
    protected LinearLayout settingLayout;
    protected ImageView settingIcon;
    protected TextView settingLabel;
    //////////////////////////  底部菜单控件变量--结束

    //////////////////////////  公共标头菜单变量--开始
    /** 返回按钮 */
    protected ImageView goBackIcon;
    /** 标题 */
    protected TextView titleView;
    /** 更多按钮的布局 */
    protected LinearLayout moreButtonLayout;
    //////////////////////////  公共标头菜单变量--结束

    //////////////////////////  内容控件-开始
    private FrameLayout frameLayout;
    /** 内容放置区域 */
    protected LinearLayout bodyContent;
    //////////////////////////  内容控件-结束
    /** 底部菜单点击监听对象 */
    private View.OnClickListener tabClickListener = new TemplateClickListener(this);

    //////////////////////////////////////////////生命周期---开始

    public static class TemplateClickListener implements View.OnClickListener{
        /**
         * One shared instance serves all four tabs. It passes the tapped view's id to navigateTo,
         * so the clickable ids must be the layout ids that navigateTo compares.
         */
        private TemplateActivity activity;
        public TemplateClickListener(TemplateActivity activity){
            this.activity=activity;
        }
        @Override
        public void onClick(View view) {
            activity.navigateTo(view.getId());
        }
    }

    /**
     * initViews must run after setContentView because it uses findViewById. bindListeners must run
     * after initViews because it attaches to the views found there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(ResourceUtil.getLayoutId(appContext, "activity_template"));
        initViews();
        bindListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background. By then initViews and
        // bindListeners have finished, so subclass views and listeners exist when loadData fills
        // them.
        loadData();
    }

    /** 当模板加载完成时工作 */
    protected void onTemplateReady(){

    }

    /** {@inheritDoc} */
    @Override
    protected void initViews() {
        // Header and body views are looked up first; setElastic below needs bodyContent, and the
        // pre-draw hook needs rootLayout.
        goBackIcon=(ImageView)findViewById(ResourceUtil.getId(appContext,"template_header_goback"));
        frameLayout=(FrameLayout)findViewById(ResourceUtil.getId(appContext,"frame"));
        titleView=(TextView)findViewById(ResourceUtil.getId(appContext,"template_header_title"));
        bodyContent=(LinearLayout)findViewById(ResourceUtil.getId(appContext,"template_body_content"));
        moreButtonLayout=(LinearLayout)findViewById(ResourceUtil.getId(appContext,"template_header_more"));
        rootLayout=(LinearLayout)findViewById(ResourceUtil.getId(appContext,"template_all"));

        // debugFlag is a Boolean checked against null. Null skips the whole bottom menu, leaving
        // its fields null. True relabels two tabs, and false keeps the layout's own icons and
        // text.
        if(debugFlag!=null) {
            bottomOperateLayout = (LinearLayout) findViewById(ResourceUtil.getId(appContext, "template_buttom_operate"));
            indexLayout = (LinearLayout) bottomOperateLayout.findViewById(ResourceUtil.getId(appContext, "template_buttom_index"));
            childGuardianLayout = (LinearLayout) bottomOperateLayout.findViewById(ResourceUtil.getId(appContext, "template_buttom_childGuardian"));
            messageCenterLayout = (LinearLayout) bottomOperateLayout.findViewById(ResourceUtil.getId(appContext, "template_buttom_messageCenter"));
            settingLayout = (LinearLayout) bottomOperateLayout.findViewById(ResourceUtil.getId(appContext, "template_buttom_more_setting"));

            indexIcon = (ImageView) bottomOperateLayout.findViewById(ResourceUtil.getId(appContext, "template_iv_index"));
            indexLabel = (TextView) bottomOperateLayout.findViewById(ResourceUtil.getId(appContext, "template_tv_index"));

            childGuardianIcon = (ImageView) bottomOperateLayout.findViewById(ResourceUtil.getId(appContext, "template_iv_childGuardian"));
            childGuardianLabel = (TextView) bottomOperateLayout.findViewById(ResourceUtil.getId(appContext, "template_tv_childGuardian"));

            messageCenterIcon = (ImageView) bottomOperateLayout.findViewById(ResourceUtil.getId(appContext, "template_iv_messageCenter"));
            messageCenterLabel = (TextView) bottomOperateLayout.findViewById(ResourceUtil.getId(appContext, "template_tv_messageCenter"));

            settingIcon = (ImageView) bottomOperateLayout.findViewById(ResourceUtil.getId(appContext, "template_iv_more_setting"));
            settingLabel = (TextView) bottomOperateLayout.findViewById(ResourceUtil.getId(appContext, "template_tv_more_setting"));

            // Made visible first, then updateBottomVisibility may hide it again depending on
            // releaseFlag.
            bottomOperateLayout.setVisibility(View.VISIBLE);

            // Here debugFlag is unboxed; the null case was already excluded by the outer check.
            if (debugFlag) {
                childGuardianIcon.setBackgroundResource(ResourceUtil.getDrawableId(appContext, "btn_personal_selector"));
                childGuardianLabel.setText(ResourceUtil.getString(appContext, "personal_center"));

                settingIcon.setBackgroundResource(ResourceUtil.getDrawableId(appContext, "btn_setting_selector"));
                settingLabel.setText(ResourceUtil.getString(appContext, "setting"));
            }
            updateBottomVisibility();
        }

        // Called after bodyContent is found, so the elastic touch listener really attaches.
        setElastic(true);
        // The listener waits until the view tree is laid out, then calls onTemplateReady once.
        rootLayout.getViewTreeObserver().addOnPreDrawListener(new TemplatePreDrawListener(this));
    }

    /** 根据标记显示或隐藏底部菜单 */
    protected void updateBottomVisibility() {
        // Only releaseFlag decides visibility. bottomOperateLayout must be non-null here, which
        // holds only when debugFlag is non-null.
        if(releaseFlag)
            bottomOperateLayout.setVisibility(View.VISIBLE);
        else
            bottomOperateLayout.setVisibility(View.GONE);
    }

    /** 模板预绘制监听 */
    public static class TemplatePreDrawListener implements ViewTreeObserver.OnPreDrawListener{
        private TemplateActivity activity;
        public TemplatePreDrawListener(TemplateActivity activity){
            this.activity=activity;
        }
        @Override
        public boolean onPreDraw() {
            // The hook runs first, then the listener removes itself so later draws don't call
            // onTemplateReady again. Returning true lets this first draw go ahead.
            activity.onTemplateReady();
            activity.rootLayout.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
        }
    }

    /** 底部菜单导航 */
    void navigateTo(int viewId){
        // Maps a tapped tab id to a target screen found by simple name through getActivityClass.
        // For the child-guardian and setting tabs, debugFlag picks the target, matching the
        // relabeling done in initViews. For example, with debugFlag true the setting tab opens
        // SystemSetActivity instead of MoreFunctionsActivity.
        Intent intent=null;
        if(viewId==ResourceUtil.getId(appContext, "template_buttom_index")){
            intent=new Intent(this,getActivityClass("MainActivity"));
        }else if(viewId==ResourceUtil.getId(appContext, "template_buttom_childGuardian")){
            if(debugFlag){
                intent=new Intent(this,getActivityClass("PersonalCenterActivity"));
            }else{
                intent=new Intent(this,getActivityClass("ChildGuardianActivity"));
            }
        }else if(viewId==ResourceUtil.getId(appContext, "template_buttom_messageCenter")){
            intent=new Intent(this,getActivityClass("PopMessageActivity"));
        }else if(viewId==ResourceUtil.getId(appContext, "template_buttom_more_setting")){
            if(debugFlag){
                intent=new Intent(this,getActivityClass("SystemSetActivity"));
            }else{
                intent=new Intent(this,getActivityClass("MoreFunctionsActivity"));
            }
        }
        // intent stays null when viewId matches none of the four tab ids.
        startActivityWithZoom(intent);
    }

    /** 颜色变换 */
    protected void updateTabSelection(int tabIndexId) {
        // Visibility is refreshed first, and selection only changes while the menu is visible. A
        // matching id leaves exactly one tab selected, so the messageCenter id selects only
        // messageCenterIcon and messageCenterLabel. An unknown id leaves all states as they were.
        updateBottomVisibility();
        if (bottomOperateLayout.getVisibility() == View.VISIBLE) {
            if (tabIndexId == ResourceUtil.getId(appContext, "template_buttom_index")) {
                indexIcon.setSelected(true);
                indexLabel.setSelected(true);

                childGuardianIcon.setSelected(false);
                childGuardianLabel.setSelected(false);

                messageCenterIcon.setSelected(false);
                messageCenterLabel.setSelected(false);

                settingIcon.setSelected(false);
                settingLabel.setSelected(false);
            } else if (tabIndexId == ResourceUtil.getId(appContext, "template_buttom_childGuardian")) {
                indexIcon.setSelected(false);
                indexLabel.setSelected(false);

                childGuardianIcon.setSelected(true);
                childGuardianLabel.setSelected(true);

                messageCenterIcon.setSelected(false);
                messageCenterLabel.setSelected(false);

                settingIcon.setSelected(false);
                settingLabel.setSelected(false);
            } else if (tabIndexId == ResourceUtil.getId(appContext, "template_buttom_messageCenter")) {
                indexIcon.setSelected(false);
                indexLabel.setSelected(false);

                childGuardianIcon.setSelected(false);
                childGuardianLabel.setSelected(false);

                messageCenterIcon.setSelected(true);
                messageCenterLabel.setSelected(true);

                settingIcon.setSelected(false);
                settingLabel.setSelected(false);
            } else if (tabIndexId == ResourceUtil.getId(appContext, "template_buttom_more_setting")) {
                indexIcon.setSelected(false);
                indexLabel.setSelected(false);

                childGuardianIcon.setSelected(false);
                childGuardianLabel.setSelected(false);

                messageCenterIcon.setSelected(false);
                messageCenterLabel.setSelected(false);

                settingIcon.setSelected(true);
                settingLabel.setSelected(true);
            }
        }
    }

    /**
     * 返回按钮监听
     */
    public static class TemplateRefreshClickListener implements View.OnClickListener{
        /**
         * Bound to the header's back icon. It finishes the screen only when it is not the root,
         * via finishIfNotRoot.
         */
        private TemplateActivity activity;
        public TemplateRefreshClickListener(TemplateActivity activity){
            this.activity=activity;
        }

        @Override
        public void onClick(View view) {
            activity.finishIfNotRoot();
        }
    }

    /** 给标题栏和底部菜单的按钮绑定监听器 */
    @Override
    protected void bindListeners() {
        // Tab listeners are bound under the same null check as the view lookup in initViews, so
        // the tab layouts are non-null here. The back icon is bound on every page.
        if(debugFlag!=null){
            indexLayout.setOnClickListener(tabClickListener);
            childGuardianLayout.setOnClickListener(tabClickListener);
            messageCenterLayout.setOnClickListener(tabClickListener);
            settingLayout.setOnClickListener(tabClickListener);
        }
        goBackIcon.setOnClickListener(new TemplateRefreshClickListener(this));
    }

    //////////////////////////////////////////////生命周期---结束

    /**
     * 当没有处于根Activity时, 会导航到上级Activity; 否则什么都不做
     */
    protected void finishIfNotRoot(){
        // indexOf gives -1 when the activity is not in the list and 0 when it is first. Only an
        // index of 1 or more finishes, so index 2 finishes while 0 or -1 keeps the page open.
        if(VellezaCoreApplication.activityList.indexOf(this)>0) this.finish();
    }

}
