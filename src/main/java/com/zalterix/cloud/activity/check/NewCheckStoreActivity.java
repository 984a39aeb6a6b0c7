/*
 * Shows the checklist for one store under one inspection plan. Items come from the local
 * repository, or, when none are stored, from a server request; downloaded items are stamped and
 * saved locally before they are shown. Items are grouped into content beans and shown through a
 * CheckContentAdapter with sticky group headers, and the title shows the summed score. Edits come
 * back through onActivityResult, which writes the changed item to the repository and refreshes the
 * score and headers. The next-step action first checks the repository for unfinished items, then
 * opens either the signature screen or the rectification-date screen, passing plan, store and the
 * from flag on.
 */
package com.zalterix.cloud.activity.check;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.check.adapter.CheckContentAdapter;
import com.zalterix.cloud.check.adapter.CheckItemAdapter3;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.check.CheckContentBean;
import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.bean.check.CheckListBean;
import com.zalterix.cloud.dialog.DialogUtils;
import com.zalterix.cloud.f.b.check.CheckItemListPresenter;
import com.zalterix.cloud.misc.callback.ValueCallback;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.cloud.widget.sticky.GroupDecoration;
import com.zalterix.cloud.widget.recyclerView.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class NewCheckStoreActivity extends BaseActivity implements ValueCallback{

    /**
     * Request code for editing one item; the result carries the item's position path and its new
     * values.
     */
    public static final int CHECK_CODE_UPDATE = 1;

    /**
     * Request code for the image selector; a result here only triggers a score recount and a
     * redraw.
     */
    public static final int CHECK_CODE_REFRESH = 2;

    public static final String EXTRAS_PLAN = "extras.plan";

    public static final String EXTRAS_STORE = "extras.store";

    public static final String EXTRAS_SIGN_TIME = "extras.signTime";

    public static final String EXTRAS_RECT_TIME = "extras.rectTime";

    public static final String EXTRAS_SIGN_PIC = "extras.signPic";

    /**
     * Boolean extra; when true, leaving this screen reopens NewCheckItemActivity instead of just
     * finishing.
     */
    public static final String EXTRAS_FROM = "extras.from";

	private RecyclerView recyclerView;

	StateView stateView;

	private Button scanButton;

	private Button distButton;

	CheckContentAdapter contentAdapter;

	private GroupDecoration groupDecoration;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_store_check_layout;
	}

	private long planUid;

	private long storeUid;

	private String endTime;

	private String signTime;

	private String rectTime;

	private String signPic;

    private CheckItemListPresenter presenter;

    /**
     * 1 means a rectification date is asked for before signing unless every item has full score; 0
     * goes straight to the signature. The value is stored on each item as its remark string.
     */
    private int reformDateSwitch = 1;

	@Override
	protected void initView() {
		setTitleBar("进店巡检", true);
		recyclerView = (RecyclerView) findView(R.id.recyclerView);
		stateView = ((StateView) findView(R.id.stateView));
		scanButton = (Button) findView(R.id.scanButton);
		distButton = (Button) findView(R.id.distButton);
		// Both the plan and the store extras are required; a missing one fails with
		// NullPointerException on the next lines.
		Bundle extras = getIntent().getExtras();
		plan = (CheckListBean) extras.getSerializable(EXTRAS_PLAN);
		store = (CheckListBean.CheckStoresBean) extras.getSerializable(EXTRAS_STORE);
		planUid = plan.getPuid();
		storeUid = store.getStoreuid();
		endTime = plan.getEndtime();
		signTime = extras.getString(EXTRAS_SIGN_TIME, "");
        rectTime = extras.getString(EXTRAS_RECT_TIME, "");
        signPic = extras.getString(EXTRAS_SIGN_PIC, "");
		// Taken from the plan first, then overridden below by the remark of already stored items,
		// so a resumed check keeps the value saved with it.
		reformDateSwitch = plan.getSwreformdate();
        fromCheckItem = extras.getBoolean(EXTRAS_FROM);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        presenter = new CheckItemListPresenter(this);
		// Locally stored items take precedence; only a null or empty result triggers a network
		// request.
		List<CheckItemBean> items = CheckDataRepository.getCheckItemsByPlanAndStore(planUid, storeUid);

		if (items != null && items.size() > 0) {
			// A blank remark falls back to 1; otherwise the remark must be an integer string, or
			// parseInt throws.
			if (StringUtils2.isBlank(items.get(0).getRemark())) {
				reformDateSwitch = 1;
			} else {
				reformDateSwitch = Integer.parseInt(items.get(0).getRemark());
			}
			List<CheckContentBean> contents = CommonUtils.buildCheckContent(items);
			if (contents != null && contents.size() > 0) {
				showContents(contents);
                // The score is only recomputed on this path; freshly downloaded items are saved
                // with score 0.
                updateTitleScore();
            } else {
				stateView.setState(StateView.STATE_EMPTY);
				stateView.setMessage("暂无数据");
			}
		} else {
			requestCheckItems();
		}
	}

	/**
	 * Builds the common request from the current user's code and token, plus the plan id; the
	 * presenter was created with this activity as its callback, so the answer arrives in the
	 * ValueCallback methods.
	 */
	final void requestCheckItems() {
		JSONObject requestData = RequestData.getInstance().getCommRequestData("getCheckItemList", UserStore.getCurrentUser().getEnCode(),
				UserStore.getCurrentUser().getToken());
		requestData.put("puid", planUid);
		LogUtil.info("getData  " + requestData.toString());
        presenter.loadCheckItemList(requestData.toString());
	}

    @Override
    protected void initData() {
        titleBar.setLeftClickListener(NewCheckStoreCloseClickListener.create(this));
        titleBar.setRightAction(new TitleBar.TitleBarAction("下一步") {
            @Override
            public void onClick(View v) {
                // State 0 marks an unchecked item; an edit result sets state 1 in
                // onActivityResult.
                boolean hasUnfinish = CheckDataRepository.hasCheckItemWithState(0, planUid, storeUid);
                if (hasUnfinish) {
                    Toast.makeText(NewCheckStoreActivity.this, "您还有未巡检的项，请完成", Toast.LENGTH_SHORT).show();
                } else {
                    // Example: with switch 1 and item scores summing to 18 against a full score of
                    // 20, the flow goes to RectificationDateActivity; with the same scores and
                    // switch 0, or with a sum of 20, it goes to NewSignatureActivity.
                    if (reformDateSwitch == 0 || isFullScore()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(NewSignatureActivity.EXTRAS_PLAN, plan);
                        bundle.putSerializable(NewSignatureActivity.EXTRAS_STORE, store);
                        bundle.putBoolean(NewSignatureActivity.EXTRAS_FROM, fromCheckItem);
                        openActivityWithBundle(NewSignatureActivity.class, bundle);
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        // This branch also forwards rectTime, and it puts the plan under a
                        // different key than the signature path does.
                        bundle.putSerializable("extras.checkPlan", plan);
                        bundle.putSerializable("extras.store", store);
                        bundle.putString("extras.rectTime", rectTime);
                        bundle.putBoolean("extras.from", fromCheckItem);
                        openActivityWithBundle(RectificationDateActivity.class, bundle);
                        finish();
                    }
                }
            }
        });
		stateView.setOnRetryListener(NewCheckStoreRetryClickListener.create(this));
		distButton.setOnClickListener(NewCheckStoreOpenClickListener.create(this));
		scanButton.setOnClickListener(NewCheckStoreSelectClickListener.create(this));
	}

    static void handleCloseClick(NewCheckStoreActivity activity, View view) {
        activity.back();
    }

    /**
     * Shows the loading state before re-requesting; the response handlers replace it.
     */
    static void handleRetryClick(NewCheckStoreActivity activity, View view) {
        activity.stateView.setState(StateView.STATE_LOADING);
        activity.requestCheckItems();
    }

    /**
     * The selector's result comes back under CHECK_CODE_REFRESH and is handled in
     * onActivityResult.
     */
    static void handleOpenClick(NewCheckStoreActivity activity, View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRAS_PLAN, activity.plan);
        bundle.putSerializable(EXTRAS_STORE, activity.store);
        activity.openActivityForResult(ImageSelectorActivtiy.class, bundle, CHECK_CODE_REFRESH);
    }

    static void handleSelectClick(NewCheckStoreActivity activity, View view) {
        DialogUtils.showSelectDialog(activity, new String[]{"全部浏览", "分类浏览"},
                "选择巡检内容浏览模式", CheckStoreScanModeCallback.create(activity));
    }

    /**
     * Position 0 chooses mode 1 and any other position chooses mode 2. The choice is saved under
     * sp_user_scan_mode, so showContents applies it on later loads. The adapter is null before
     * anything is shown, and then only the preference changes.
     */
    static void handleItemSelected(NewCheckStoreActivity activity, String[] modes, int position) {
        if (position == 0) {
            if (activity.contentAdapter != null) {
                activity.contentAdapter.setEditable(true);
                activity.contentAdapter.setExpandState(1);
            }
            SpUtils.putInt("sp_user_scan_mode", 1);
        } else {
            if (activity.contentAdapter != null) {
                activity.contentAdapter.setEditable(true);
                activity.contentAdapter.setExpandState(2);
            }
            SpUtils.putInt("sp_user_scan_mode", 2);
        }
    }

    @Override
    public void onError(String str) {
        JSONObject object = JSON.parseObject(str);
        LogUtil.info("getCheckItemSuccess  " + str);
        if (CommonUtils.handleResponse(object, this)) {
            List<CheckItemBean> items = JsonUtils.parseList(object.getString("items"), CheckItemBean.class);
            if (items != null && items.size() > 0) {
                // Saving stamps each bean with plan, store, user and switch before grouping, so
                // the adapter works with the stamped objects.
                saveCheckItems(items);
                List<CheckContentBean> contents = CommonUtils.buildCheckContent(items);
                if (contents != null && contents.size() > 0) {
                    showContents(contents);
                } else {
                    stateView.setState(StateView.STATE_EMPTY);
                    stateView.setMessage("暂无数据");
                }
            } else {
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("暂无数据");
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage(CommonUtils.getErrorMessage(object));
        }
    }

    @Override
    public void onSuccess(String str) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(str);
    }

    /**
     * Sets contentAdapter and groupDecoration, which refresh() and updateTitleScore() require to
     * be non-null.
     */
    private void showContents(List<CheckContentBean> contents) {
        stateView.setState(StateView.STATE_HIDDEN);
        contentAdapter = new CheckContentAdapter(this, contents, storeUid, planUid);
        recyclerView.setAdapter(contentAdapter);
        groupDecoration = new GroupDecoration(contentAdapter);
        recyclerView.addItemDecoration(groupDecoration);
        recyclerView.addItemDecoration(new DividerDecoration(this));
        int scanMode = SpUtils.getInt("sp_user_scan_mode");
        contentAdapter.setEditable(true);
        // Only a stored 1 selects expand state 1; anything else, including an unset preference,
        // uses 2.
        if (scanMode == 1) {
            contentAdapter.setExpandState(1);
        } else {
            contentAdapter.setExpandState(2);
        }
    }

	/**
	 * Mutates the beans passed in rather than copying them, resets each score to 0, and writes
	 * them all in one repository call.
	 */
	private List<CheckItemBean> saveCheckItems(List<CheckItemBean> list) {
		List<CheckItemBean> items = new ArrayList();
		for (int i = 0; i < list.size(); i += 1) {
            CheckItemBean bean = list.get(i);
			bean.setCheckPlanid(planUid);
			bean.setStoreuid(storeUid);
			bean.setUserid(UserStore.getCurrentUser().getUseruid());
			bean.setRemark(reformDateSwitch + "");
            bean.setSignTime(signTime);
            // A blank plan end time falls back to today's date; either way the stored value is the
            // millisecond time of that yyyy-MM-dd day.
            if (StringUtils2.isBlank(endTime)) {
                bean.setEndTime(DateUtils.toMillis("yyyy-MM-dd", DateUtils.formatNow("yyyy-MM-dd")));
            } else {
                bean.setEndTime(DateUtils.toMillis("yyyy-MM-dd", endTime));
            }
            bean.setRectTime(rectTime);
            bean.setSignPic(signPic);
			bean.setScore(0);
			items.add(bean);
		}
		CheckDataRepository.saveOrUpdateCheckItems(items);
		return items;
	}

    /**
     * Set from EXTRAS_FROM in initView; it decides where back() goes and is forwarded to the next
     * screen.
     */
    private boolean fromCheckItem;
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
            if (requestCode == CHECK_CODE_UPDATE) {
                // isBack defaults to true, so a result without it only refreshes the views and
                // writes nothing.
                boolean isBack =  data.getBooleanExtra("isBack", true);
                 int parentPosition = data.getIntExtra("parentPosition", -1);
                 if (!isBack) {
                     int groupPosition = data.getIntExtra("groupPosition", -1);
                     int childPosition = data.getIntExtra("childPosition", -1);
                     String problem = data.getStringExtra("problem");
                     String images = data.getStringExtra("images");
                     int rating = data.getIntExtra("rating", 0);
                     int score = data.getIntExtra("score", 0);

                     // The indexes are parent content, then child group, then item within that
                     // group; a -1 default here throws IndexOutOfBoundsException.
                     CheckItemBean bean = contentAdapter.getContents().get(parentPosition).getChildren().get(groupPosition).getList().get(childPosition);
                     // Reloads the stored record by plan, store and pcuid so its other saved
                     // fields are kept, then overlays the returned values and marks it checked
                     // with state 1.
                     CheckItemBean mCheckItemBean = CheckDataRepository.getCheckItemByPlanStoreAndPcu(bean.getCheckPlanid(), bean.getStoreuid(), bean.getPcuid());
                     mCheckItemBean.setImage(images);
                     mCheckItemBean.setLevel(rating);
                     mCheckItemBean.setState(1);
                     mCheckItemBean.setScore(score);
                     mCheckItemBean.setProblem(problem);
                     // Replacing the adapter's element keeps the on-screen list in step with the
                     // repository.
                     contentAdapter.getContents().get(parentPosition).getChildren().get(groupPosition).getList().set(childPosition, mCheckItemBean);
                     CheckDataRepository.updateCheckItem(mCheckItemBean);
                 }
                 // Only a holder currently laid out at parentPosition is refreshed directly; for
                 // an off-screen row this returns null, and the row rebinds when it scrolls back
                 // in.
                 CheckContentAdapter.CheckItemHolder checkItemHolder = (CheckContentAdapter.CheckItemHolder)recyclerView.findViewHolderForAdapterPosition(parentPosition);
                 if (checkItemHolder != null && checkItemHolder.listView.getExpandableListAdapter() != null) {
                     CheckItemAdapter3 adapter = (CheckItemAdapter3)checkItemHolder.listView.getExpandableListAdapter();
                     adapter.notifyDataSetChanged();
                 }
                 // Recounts the title score and drops the cached group headers.
                 refresh();
            } else if (requestCode == CHECK_CODE_REFRESH && contentAdapter != null) {
                refresh();
                contentAdapter.notifyDataSetChanged();
            }
		}
	}

	/**
	 * Requires showContents to have run, since groupDecoration and contentAdapter are set there.
	 */
	public void refresh() {
		groupDecoration.clearCache();
        updateTitleScore();
	}

	/**
	 * Flattens contents, children and item lists, then sums the scores. Example: items scoring 5,
	 * 3 and 0 give the title suffix (8分); a total of 0 shows no suffix.
	 */
	private void updateTitleScore() {
        List<CheckContentBean> contents = contentAdapter.getContents();
        List allItems = new ArrayList();
        for (int i = 0; i < contents.size(); i++) {
            List<CheckContentBean.ChildrenBean> children = contents.get(i).getChildren();
            for (int j = 0; j < children.size(); j++) {
                allItems.addAll(children.get(j).getList());
            }
        }
        int totalScore = 0;
        for (int i = 0; i < allItems.size(); i += 1) {
            totalScore += ((CheckItemBean)allItems.get(i)).getScore();
        }
        titleBar.setTitle("进店巡检" + (totalScore == 0 ? "" : ("(" + totalScore + "分)")));
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 4 is KeyEvent.KEYCODE_BACK; back() finishes or swaps screens before the default handling
		// runs.
		if (keyCode == 4) {
			back();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * When opened from the item screen, reopens NewCheckItemActivity with the plan and store
	 * before finishing.
	 */
	final void back() {
		if (fromCheckItem) {
            Intent intent = new Intent(this, NewCheckItemActivity.class);
            intent.putExtra("extras.Check", plan);
            intent.putExtra("extras.store", store);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
	}

    private boolean isFullScore() {
        // Reads the stored items rather than the adapter's, so edits saved in onActivityResult are
        // counted.
        List<CheckItemBean> items = CheckDataRepository.getCheckItemsByPlanAndStore(plan.getPuid(), store.getStoreuid());
        boolean b = false;
        if (items != null && items.size() > 0) {
            // Sum of the awarded scores, compared below with the sum of the full scores.
            int score = com.annimon.stream.Stream.of(items).mapToInt(CheckItemBean::getScore).sum();
            AtomicInteger fullScore = new AtomicInteger();
            // the full score of an item is the last '|'-separated value of its ptvalue
            com.annimon.stream.Stream.of(items).forEach(CheckStoreCountConsumer.create(fullScore));
            if (score == fullScore.get()) {
                b = true;
            } else {
                b = false;
            }
        } else {
            b = false;
        }
        return b;
    }

    /**
     * Adds the integer after the final '|' of ptvalue to the running total; with no '|' the whole
     * string is parsed. Example: 0|5|10 adds 10, and 7 adds 7. A non-numeric last part throws
     * NumberFormatException.
     */
    static void countStoreItem(AtomicInteger fullScore, CheckItemBean bean) {
        String[] values = bean.getPtvalue().split("\\|");
        fullScore.set(Integer.parseInt(values[values.length - 1]) + fullScore.get());
    }

	/**
	 * Set once in initView from the extras and passed on unchanged to the following screens.
	 */
	private CheckListBean plan;

	private CheckListBean.CheckStoresBean store;

}
