/*
 * Rename screen for one group. It opens with the current name from the intent and sends groupId
 * and the new name to UpdateWorkGroupApi.modifyGroup with a null member array. On refresh it
 * returns the trimmed name in the "name" extra with RESULT_OK, which MemberGroupListActivity
 * writes into its stored group. showResult shows the error and keeps the screen open.
 */
package com.zalterix.cloud.activity.employee.group;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.callback.staff.group.GroupActionView;
import com.zalterix.cloud.workgroup.api.UpdateWorkGroupApi;
import com.zalterix.cloud.utils.ScreenUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.TitleBar;

public class ModifyGroupNameActivity extends BaseActivity implements GroupActionView {

    private EditText nameEditText;

    private UpdateWorkGroupApi presenter;
    public static final String EXTRAS_GROUP_NAME = "extras.GroupName";
    public static final String EXTRAS_GROUP_ID = "extras.Groupid";

    private long groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_group_name_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("修改分组名称", true);

        nameEditText = (EditText) findView(R.id.nameEditText);

        nameEditText.setText(getIntent().getExtras().getString(EXTRAS_GROUP_NAME));
        // Puts the cursor after the prefilled name.
        nameEditText.setSelection(nameEditText.getText().length());
        // Bundle.getLong gives 0 when the extra is missing.
        groupId = getIntent().getExtras().getLong(EXTRAS_GROUP_ID);

        presenter = new UpdateWorkGroupApi(this, this);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("保存") {
            @Override
            public void onClick(View v) {
                // The name is sent untrimmed, while refresh trims it before returning it.
                String name = nameEditText.getText().toString();
                if (StringUtils2.isBlank(name)) {
                    Toast.makeText(ModifyGroupNameActivity.this, "请输入分组名称", Toast.LENGTH_SHORT).show();
                } else {
                    showLoading("正在修改...");
                    // No member array is passed, so only the name is sent for this group.
                    presenter.modifyGroup(groupId, name, null);
                    ScreenUtils.hideKeyboard(ModifyGroupNameActivity.this);
                }
            }
        });
    }

    @Override
    public void refresh() {
        dismissLoading();
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("name", nameEditText.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showResult(String msg) {
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
