/*
 * Implements an Android screen where a user registers with a phone number, a channel code, bank
 * details, a phone number for rewards, an SMS code and consent to an agreement. onCreate inflates
 * the layout and then calls initViews, which binds every widget, creates the API object and both
 * background tasks, and attaches this activity as the click and radio-group listener. A register
 * click runs validateInput and, if it passes, submitRegister hands a RegisterForm built from the
 * current fields to a RegisterTask. The SMS button starts a SendRegisterCodeTask in the same way.
 * Each task object is checked by status before it runs, and a finished one is replaced.
 */
package com.bravitor.clerkpoints.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.task.TaskStatus;
import com.bravitor.clerkpoints.widget.TimerButton;

/**
 * One activity instance handles clicks for four views and check changes for both radio groups, and
 * tells the sources apart by comparing view ids.
 */
public class ActivityRegister extends MenuBaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	/** 头部 */
	private ImageButton backButton;// 回退键
	private TextView titleView;

	// 注册
	EditText phoneNumEdit;// 手机号
	private RadioGroup channelCodeGroup;// 创业渠道码
	private RadioButton ownCodeRadio;
	private RadioButton defaultCodeRadio;
	private EditText channelCodeEdit;
	private Spinner bankSpinner;// 开户银行
	private EditText bankAccountEdit;// 银行卡号
	private EditText accountNameEdit;// 开户名称
	private RadioGroup rewardPhoneGroup;// 奖励所充话费的手机号
	private RadioButton thisPhoneRadio;
	private RadioButton otherPhoneRadio;
	private EditText rewardPhoneEdit;

	private TextView agreementView;// 查看协议
	private CheckBox agreeCheckBox;// 同意协议
	private Button registerButton;// 注册按钮

	private EditText smsCodeEdit;// 短信验证码

	TimerButton smsCodeButton;

	ProgressBar smsCodeProgress;

	LinearLayout commitLayout;// 注册表单主控件
	LinearLayout progressLayout;// 进度条主控件

	ClerkApi sessionStore;

	/**
	 * Starts as a fresh task in initViews; submitRegister swaps in a new instance once this one
	 * reports FINISHED, so the field always holds the latest submission.
	 */
	private RegisterTask registerTask;

	private SharedPreferences preferences;
	/**
	 * Managed like registerTask: each SMS request runs on a pending instance, or on a replacement
	 * once the previous instance has finished.
	 */
	private SendRegisterCodeTask smsCodeTask;

	/**
	 * Shows a modal notice with a single button, whose listener is built from this activity
	 * through DismissDialogListener.
	 */
	final void showTipDialog(String message) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("温馨提示");

		builder.setMessage(message);
		builder.setPositiveButton("下一步", new DismissDialogListener(this));

		builder.create().show();
	}

	/**
	 * Must run after setContentView, because every findViewById here looks the widget up in the
	 * inflated register layout.
	 */
	private void initViews() {

		backButton = (ImageButton) findViewById(R.id.ActivityTop_ImageButton_Back);
		titleView = (TextView) findViewById(R.id.ActivityTop_TextView_Title);

		phoneNumEdit = (EditText) findViewById(R.id.ActivityR_EditText_PhoneNum);

		channelCodeGroup = (RadioGroup) findViewById(R.id.ActivityR_RadioGroup_ChannelCode);
		ownCodeRadio = (RadioButton) findViewById(R.id.ActivityR_RadioButton_OwnCode);
		defaultCodeRadio = (RadioButton) findViewById(R.id.ActivityR_RadioButton_DefaultCode);
		channelCodeEdit = (EditText) findViewById(R.id.ActivityR_EditText_ChannelCode);

		bankSpinner = (Spinner) findViewById(R.id.ActivityR_Spinner_Bank);
		bankAccountEdit = (EditText) findViewById(R.id.ActivityR_EditText_BankAccount);
		accountNameEdit = (EditText) findViewById(R.id.ActivityR_EditText_AccountName);

		rewardPhoneGroup = (RadioGroup) findViewById(R.id.ActivityR_RadioGroup_RewardPhoneNum);
		thisPhoneRadio = (RadioButton) findViewById(R.id.ActivityR_RadioButton_ThisPhoneNum);
		otherPhoneRadio = (RadioButton) findViewById(R.id.ActivityR_RadioButton_OtherPhoneNum);
		rewardPhoneEdit = (EditText) findViewById(R.id.ActivityR_EditText_RewardPhoneNum);

		agreementView = (TextView) findViewById(R.id.ActivityR_TextView_Agreement);
		agreeCheckBox = (CheckBox) findViewById(R.id.ActivityR_CheckBox_Agree);
		registerButton = (Button) findViewById(R.id.ActivityR_Button_Register);

		commitLayout = (LinearLayout) findViewById(R.id.ActivityR_LinearLayout_Commit);
		progressLayout = (LinearLayout) findViewById(R.id.ActivityR_LinearLayout_Progress);

		smsCodeEdit = (EditText) findViewById(R.id.ActivityR_EditText_SmsCode);
		smsCodeButton = (TimerButton) findViewById(R.id.ActivityR_Button_GetSmsCode);
		smsCodeProgress = (ProgressBar) findViewById(R.id.ActivityR_ProgressBar_GetSmsCode);

		titleView.setText("注册");

		sessionStore = new ClerkApi();
		registerTask = new RegisterTask(this);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		smsCodeTask = new SendRegisterCodeTask(this);

		channelCodeGroup.setOnCheckedChangeListener(this);
		rewardPhoneGroup.setOnCheckedChangeListener(this);

		agreementView.setOnClickListener(this);
		registerButton.setOnClickListener(this);

		backButton.setOnClickListener(this);
		smsCodeButton.setOnClickListener(this);

		// TextView添加下划线
		agreementView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		// The listeners were attached a few lines above, so these initial checks already reach
		// onCheckedChanged: the channel-code box starts enabled and the reward-phone box starts
		// disabled.
		channelCodeGroup.check(ownCodeRadio.getId());
		rewardPhoneGroup.check(thisPhoneRadio.getId());

		phoneNumEdit.addTextChangedListener(new PhoneNumWatcher(this));
	}

	private void submitRegister() {

		// Three-way status dispatch. A pending task runs with a form built at this moment, a
		// running task only triggers a toast so a second tap does not submit twice, and a finished
		// task is replaced before it runs again.
		if (registerTask.getStatus() == TaskStatus.PENDING) {
			registerTask.execute(buildRegisterInfo());
		} else if (registerTask.getStatus() == TaskStatus.RUNNING) {

			showToastRes(R.string.loading_data);

		} else if (registerTask.getStatus() == TaskStatus.FINISHED) {
			registerTask = new RegisterTask(this);
			registerTask.execute(buildRegisterInfo());
		}
	}

	/**
	 * Same status pattern as submitRegister, but execute gets no arguments. The task has only this
	 * activity, passed to its constructor.
	 */
	private void requestSmsCode() {

		if (smsCodeTask.getStatus() == TaskStatus.PENDING) {
			smsCodeTask.execute();
		} else if (smsCodeTask.getStatus() == TaskStatus.RUNNING) {

			showToastRes(R.string.loading_data);

		} else if (smsCodeTask.getStatus() == TaskStatus.FINISHED) {
			smsCodeTask = new SendRegisterCodeTask(this);
			smsCodeTask.execute();
		}
	}

	/**
	 * 验证表单数据
	 */
	private boolean validateInput() {

		// 验证手机号码
		if (phoneNumEdit.getText().toString() == null
				|| phoneNumEdit.getText().toString().length() < 11) {
			// Checks run top to bottom and stop at the first failure, so a single toast appears
			// and focus moves to the field at fault. The phone rule rejects only lengths under 11:
			// a 10-digit number fails, while 12 characters pass this check.
			showToastRes(R.string.register_phone_num_has_to_be_11);
			phoneNumEdit.requestFocus();
		} else if (channelCodeGroup.getCheckedRadioButtonId() == ownCodeRadio
				.getId()
				&& (channelCodeEdit.getText().toString() == null || channelCodeEdit
						.getText().toString().length() <= 0)) {
			// The channel code is required only while the own-code option is checked. With the
			// default option an empty box is accepted.
			showToastRes(R.string.channel_code_can_not_be_empty);
			channelCodeEdit.requestFocus();
		} else if (bankSpinner.getSelectedItemPosition() == 0
				|| bankSpinner.getSelectedItemPosition() == -1) {
			// Position 0 counts as no bank chosen, and so does -1, the spinner's value when
			// nothing is selected. A real bank therefore sits at position 1 or later.
			showToastRes(R.string.bank_can_not_be_empty);
			bankSpinner.requestFocus();
		} else if (bankAccountEdit.getText().toString() == null
				|| bankAccountEdit.getText().toString().length() <= 0) {
			showToastRes(R.string.bank_account_can_not_be_empty);
			bankAccountEdit.requestFocus();
		} else if (accountNameEdit.getText().toString() == null
				|| accountNameEdit.getText().toString().length() <= 0) {
			showToastRes(R.string.account_name_can_not_be_empty);
			accountNameEdit.requestFocus();
		} else if (rewardPhoneGroup.getCheckedRadioButtonId() == otherPhoneRadio
				.getId()
				&& (rewardPhoneEdit.getText().toString() == null || rewardPhoneEdit
						.getText().toString().length() < 11)) {
			// The reward number is checked only when "other phone" is chosen. With "this phone"
			// the registration number, already checked above, is reused.
			showToastRes(R.string.reward_phone_num_has_to_be_11);
			rewardPhoneEdit.requestFocus();
		} else if (!agreeCheckBox.isChecked()) {
			showToastRes(R.string.has_to_agree);
			agreeCheckBox.requestFocus();
		} else {
			// Reached only when every earlier branch is skipped. Each failure branch falls through
			// to return false.
			return true;
		}

		return false;
	}

	/** 组装注册信息 */
	private RegisterForm buildRegisterInfo() {

		// Reads all fields when called, so the form reflects their contents at the moment of
		// submission, not at validation time.
		RegisterForm form = new RegisterForm(ActivityRegister.this);

		form.setPhoneNum(phoneNumEdit.getText().toString());

		if (channelCodeGroup.getCheckedRadioButtonId() == ownCodeRadio.getId()) {
			form.setChannelCode(channelCodeEdit.getText().toString());
		} else if (channelCodeGroup.getCheckedRadioButtonId() == defaultCodeRadio
				.getId()) {
			// The default-code option sends an empty channel code, even if text is left in the
			// now-disabled box.
			form.setChannelCode("");
		}
		// The bank code is the spinner index as text: the third entry gives "2". The bank name is
		// that same entry's display string, so code and name always come from one selection.
		form.setBankCode(String.valueOf(bankSpinner.getSelectedItemPosition())); // 银行编号
		form.setBankAccount(bankAccountEdit.getText().toString()); // 账号
		form.setBankName(bankSpinner
				.getItemAtPosition(bankSpinner.getSelectedItemPosition())
				.toString()); // 开户行
		form.setSmsCode(smsCodeEdit.getText().toString()); // 短信验证码
		form.setAccountName(accountNameEdit.getText().toString()); // 开户名称

		if (rewardPhoneGroup.getCheckedRadioButtonId() == thisPhoneRadio.getId()) {
			// With "this phone" selected, the reward number is copied from the registration phone
			// field.
			form.setRewardPhoneNum(phoneNumEdit.getText().toString()); // 话费充值电话号码
		} else if (rewardPhoneGroup.getCheckedRadioButtonId() == otherPhoneRadio
				.getId()) {
			form.setRewardPhoneNum(rewardPhoneEdit.getText().toString()); // 话费充值电话号码
		}
		return form;
	}

	/**
	 * 显示协议
	 */
	private void showAgreement() {

		// Builds the fixed agreement text clause by clause, with a newline ending each clause
		// except the last.
		StringBuilder sb = new StringBuilder();

		sb.append("一、本协议双方为示例电讯总部（下称示例电讯）与示例电讯用户（下称用户），本服务协议具有合同效力。\n");
		sb.append("（一）用户在注册前，应当仔细阅读本协议，同意遵守本协议所有约定的规则方可注册。用户确认本协议内容，并成功注册后，即视为协议双方均同意协议条款中的所有内容，本协议即在用户与示例电讯之间产生法律效力。 \n");
		sb.append("（二）本协议内容包括协议正文及所有示例电讯及其分公司已经发布的或将来可能发布的各类新业务社会化推广规则。所有新业务社会化推广规则为协议不可分割的一部分，与协议正文具有同等法律效力。 \n");
		sb.append("（三）示例电讯及其分公司有权根据需要不定时制定、修改本协议或各类新业务社会化推广规则，如本协议有任何变更，示例电讯将在网站上刊载公告，通知用户，经修订的协议一经在示例电讯网站公布后，立即自动生效。如用户不同意相关变更，必须删除相关信息，停止新业务推荐。各类新业务社会化推广规则发布后，亦成为本协议的一部分立即生效。登录新业务推广专区或继续进行新业务推荐将表示用户接受经修订的协议。除另行明确声明外，任何使协议范围扩大或功能增强的新内容均受本协议约束。\n");
		sb.append("二、用户的权利与义务 \n");
		sb.append("（一）用户有权利在示例电讯新业务推广专区进行登记注册。注册成功后，有权利随时登陆示例电讯新业务推广专区查询相关信息。 \n");
		sb.append("（二）用户有权利根据示例电讯及其分公司发布的各类新业务社会化推广规则，向示例电讯客户推广指定的数据业务，并按规则获得相应的酬金。 \n");
		sb.append("（三）用户有义务在注册时提供自己真实的资料，并保证银行账号、身份证号码等相关信息真实有效，如由于用户提供的信息错误导致无法支付酬金，用户承担全部责任。同时，用户也有义务在相关资料实际变更时及时更新有关注册资料。用户保证不以他人资料在新业务推荐专区进行注册或认证，否则由此产生的一切后果由用户承担，并赔偿由此产生的一切经济损失。 \n");
		sb.append("（四）用户在推荐指定的新业务时，有义务正确、完整的讲述新业务的资费、使用方式、开通取消方法等相关信息。如由于用户展示信息不全或者错误导致投诉的，示例电讯有权扣除推广佣金，同时用户要赔偿由此产生的一切经济损失。 \n");
		sb.append("（五）用户在推广数据业务时，应按示例电讯提供的规程和标准及相关要求进行新业务推广，不得恶意骚扰目标客户，不得恶意套取新业务推广酬金，否则示例电讯有权删除用户的个人信息，取消用户的新业务推荐权限。 \n");
		sb.append("（六）用户不具备超出本协议范围内的任何约束示例电讯的权利。 \n");
		sb.append("（七）用户不得在本协议授权许可范围外代表示例电讯或示例电讯有关企业以示例电讯名义行使权利或承担义务。 \n");
		sb.append("三、示例电讯的权利与义务\n");
		sb.append("（一）示例电讯有义务保证新业务推荐平台正常运行，使用户顺利进行新业务推荐活动。 \n");
		sb.append("（二）对用户在新业务推荐专区进行注册和新业务推荐过程中遇到的问题及反映的情况，示例电讯应及时做出回复或解决。 \n");
		sb.append("（三）示例电讯有义务对用户登记的个人信息严格保密。 \n");
		sb.append("（四）本协议所指的新业务类别与新业务推荐酬金标准以示例电讯及其分公司不定期公布的最新的新业务社会化推广方案为准。 \n");
		sb.append("（五）示例电讯负责核对用户的新业务推广酬金，在扣除国家法律法规规定的相关税费后，由示例电讯及其分公司自行或委托第三方公司定期与用户结算新业务推广酬金。 \n");
		sb.append("（六）示例电讯在下述几种情况下，有权删除用户的个人信息，停止业务合作，并视为自动解除协议关系：\n");
		sb.append("1、 用户登录示例电讯网站新业务推广专区删除了个人信息。 \n");
		sb.append("2、 用户所属的店员积分渠道服务专区与示例电讯的协议关系中止。\n");
		sb.append("3、 用户连续三个月未成功推荐一笔指定的新业务。 \n");
		sb.append("4、 用户违反本协议规定的内容。 \n");
		sb.append("四、其它约定 \n");
		sb.append("（一）对于因本协议履行而发生的争议，双方应协商解决。协商解决不了的，任何一方可将争议诉请示例电讯及其当地分公司所在地的仲裁委员会裁决。 \n");
		sb.append("（二）除争议部分外，双方仍应根据本协议继续履行各自的权利与义务。\n");
		sb.append("（三）本协议执行过程中，部分条款的无效或不可执行，不影响其他条款的效力，双方应在适当时间内修改无效的或不可执行的条款。");

		// The neutral button has a null listener. An AlertDialog still closes itself when such a
		// button is pressed, so "关闭" only dismisses the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setTitle("店员注册电子协议")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage(sb)
				.setNeutralButton("关闭", null);
		builder.show();
	}

	/**
	 * Shared by both radio groups, with the group id telling them apart. The channel-code box is
	 * enabled only for the own-code option, and the reward-phone box only for the other-phone
	 * option.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		if (channelCodeGroup.getId() == group.getId()) {
			if (ownCodeRadio.getId() == checkedId) {
				channelCodeEdit.setEnabled(true);
			} else if (defaultCodeRadio.getId() == checkedId) {
				channelCodeEdit.setEnabled(false);
			}
		} else if (rewardPhoneGroup.getId() == group.getId()) {
			if (thisPhoneRadio.getId() == checkedId) {
				rewardPhoneEdit.setEnabled(false);
			} else if (otherPhoneRadio.getId() == checkedId) {
				rewardPhoneEdit.setEnabled(true);
			}
		}

	}

	@Override
	public void onClick(View v) {

		if (agreementView.getId() == v.getId()) {

			showAgreement();

		} else if (registerButton.getId() == v.getId()) {

			// Registration starts only when validateInput returns true. On failure, validateInput
			// has already shown the toast.
			if (validateInput()) {

				submitRegister();
			}
		} else if (backButton.getId() == v.getId()) {

			this.finish();
		} else if (smsCodeButton.getId() == v.getId()) {

			// The SMS request demands exactly 11 characters, stricter than validateInput's minimum
			// of 11: "138001380001" (12 characters) is refused here.
			if (phoneNumEdit.getText().toString() == null
					|| phoneNumEdit.getText().toString().length() != 11) {
				showToast("请输入正确的电话号码");
			} else {

				requestSmsCode();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before initViews, otherwise findViewById would find none of the register
		// widgets.
		setContentView(R.layout.register);

		MyApplication.addActivity(this);

		initViews();
	}
}
