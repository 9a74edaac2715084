package com.bravitor.clerkpoints.activity;

import static com.bravitor.clerkpoints.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravitor.clerkpoints.AppTest;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.Screens;
import com.bravitor.clerkpoints.push.NotifySettings;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import stubserver.ClerkServer;

/** Settings: the push switch, changing user, the update check, help, feedback and about. */
public class SettingsTest extends AppTest {
	private static final String CLERK = "13800000001";

	@Test
	public void thePushSwitchTurnedOffStaysOffAfterARestart() throws Exception {
		ActivityIndex index = clerkHome();
		ActivityMainClerkSetting settings = settings(index);
		CheckBox push = (CheckBox) settings.findViewById(R.id.information_recieve_checkbox);
		assertTrue(push.isChecked());
		push.performClick();
		assertFalse(new NotifySettings(MyApplication.getAppContext(), "push_msg_sp").isMessageNotifyEnabled());

		settings.findViewById(R.id.ActivityTop_ImageButton_Back).performClick();
		CheckBox again = (CheckBox) settings(index).findViewById(R.id.information_recieve_checkbox);
		assertFalse(again.isChecked());
		again.performClick();
		assertTrue(MyApplication.getInstance().getPushManager().isMessageNotifyEnabled());
	}

	@Test
	public void changingUserForgetsTheClerkAndExitAsksFirst() throws Exception {
		ActivityMainClerkSetting settings = settings(clerkHome());
		settings.findViewById(R.id.ActivityNewS_Button_Exit).performClick();
		PopupWindow exit = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		exit.getContentView().findViewById(R.id.cancel).performClick();
		assertFalse(exit.isShowing());
		assertFalse(settings.isFinishing());

		settings.findViewById(R.id.ActivityNewS_Rel_Change).performClick();
		assertTrue(Screens.next(settings) instanceof ActivityLogin);
		assertFalse(MyApplication.isStaff());
		assertEquals("-1", MyApplication.getLoginResult().getStaffPhone());
	}

	@Test
	public void theUpdateCheckAnswersOrNeedsANetwork() throws Exception {
		ActivityMainClerkSetting settings = settings(clerkHome());
		settings.findViewById(R.id.ActivityNewS_Rel_Update).performClick();
		Screens.awaitDialog("当前已是最新版本");

		shadowOf((ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		settings.findViewById(R.id.ActivityNewS_Rel_Update).performClick();
		assertEquals(settings.getString(R.string.content_failed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void helpListsItsItemsWhichExpand() throws Exception {
		final ActivitySettingHelp help = help(settings(clerkHome()), 4);
		assertTrue(Screens.texts(help.listView).contains("酬金何时发放"));
		ListView list = help.listView.getRefreshableView();
		View row = list.getChildAt(list.getHeaderViewsCount());
		row.findViewById(R.id.ActivityCH_ImageView_Up).performClick();
		assertEquals(View.VISIBLE, row.findViewById(R.id.ActivityCH_LinearLayout_All).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.ActivityCH_LinearLayout_Limited).getVisibility());
		row.findViewById(R.id.ActivityCH_ImageView_Down).performClick();
		assertEquals(View.GONE, row.findViewById(R.id.ActivityCH_LinearLayout_All).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.ActivityCH_LinearLayout_Limited).getVisibility());
	}

	@Test
	public void helpShowsAnErrorUntilItLoadsAndStopsAtTheLastPage() throws Exception {
		ActivityMainClerkSetting settings = settings(clerkHome());
		int port = server.getPort();
		server.stop();
		final ActivitySettingHelp help = help(settings, 0);
		await(visible(help.findViewById(R.id.LoadData_LinearLayout_Error)));

		server = ClerkServer.start(port);
		help.findViewById(R.id.load_Error_Refresh).performClick();
		await(count(help.listView, 4));
		Screens.pull(help.listView, help);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return !help.listView.isRefreshing();
			}
		});
		assertEquals("数据已加载全部", ((TextView) help.listView.findViewById(R.id.pull_to_refresh_text)).getText().toString());
		assertEquals(4, help.adapter.getCount());
	}

	@Test
	public void sentFeedbackShowsInTheClerksList() throws Exception {
		ActivityMainClerkSetting settings = settings(clerkHome());
		ActivitySettingFeedback feedback = feedback(settings);
		assertTrue(Screens.texts(feedback.listView).contains("回复：已记录，下个版本考虑"));
		feedback.feedbackInput.setText("扫码太慢");
		feedback.findViewById(R.id.ActivityCSF_Button_SendFeedback).performClick();
		await(toast("感谢您的反馈"));
		assertFalse(feedback.feedbackInput.isEnabled());

		feedback.findViewById(R.id.ActivityTop_ImageButton_Back).performClick();
		feedback = feedback(settings);
		assertEquals("问题：扫码太慢", Screens.texts(feedback.listView).get(0));
	}

	@Test
	public void feedbackRejectsEmptyTextAndEndsAtTheLastPage() throws Exception {
		ActivitySettingFeedback feedback = feedback(settings(clerkHome()));
		feedback.findViewById(R.id.ActivityCSF_Button_SendFeedback).performClick();
		assertEquals(feedback.getString(R.string.feedback_can_not_be_empty), ShadowToast.getTextOfLatestToast());
		assertTrue(feedback.feedbackInput.isEnabled());

		feedback.feedbackInput.setText("   ");
		feedback.findViewById(R.id.ActivityCSF_Button_SendFeedback).performClick();
		await(toast(feedback.getString(R.string.content_failed)));
		assertTrue(feedback.feedbackInput.isEnabled());

		Screens.pull(feedback.listView, feedback);
		await(toast(feedback.getString(R.string.nomore)));
		assertEquals(1, feedback.adapter.getCount());

		// a send the server does not answer fails the same way
		server.stop();
		feedback.feedbackInput.setText("扫码太慢");
		feedback.findViewById(R.id.ActivityCSF_Button_SendFeedback).performClick();
		await(toast(feedback.getString(R.string.content_failed)));
		assertTrue(feedback.feedbackInput.isEnabled());
		// and a pull it does not answer ends, keeping the list
		Screens.pull(feedback.listView, feedback);
		await(() -> !feedback.listView.isRefreshing());
		assertEquals(View.GONE, feedback.findViewById(R.id.ActivityCSF_LinearLayout_MyFeedbackError).getVisibility());
	}

	@Test
	public void aGuestIsSentToLoginForSettingsAndFeedback() throws Exception {
		ActivityIndex index = home();
		index.onOptionsItemSelected(new RoboMenuItem(4));
		assertTrue(Screens.next(index) instanceof ActivityLogin);
		index.findViewById(R.id.ActivityIndex_toSetting).performClick();
		ActivityMainClerkSetting settings = (ActivityMainClerkSetting) Screens.next(index);
		settings.findViewById(R.id.ActivityNewS_Rel_FeedBack).performClick();
		assertTrue(Screens.next(settings) instanceof ActivityLogin);
	}

	@Test
	public void aboutShowsTheVersionAndOpensTheClerksStorePage() throws Exception {
		ActivityMainClerkSetting settings = settings(clerkHome());
		settings.findViewById(R.id.ActivityNewS_Rel_About).performClick();
		ActivitySettingAbout about = (ActivitySettingAbout) Screens.next(settings);
		assertTrue(Screens.texts(about.getWindow().getDecorView()).contains("版本：1.0"));
		about.findViewById(R.id.ActivityCSA_TextView_WapURL).performClick();
		Intent browser = shadowOf(about).getNextStartedActivity();
		assertEquals(ActivityBrowser.class.getName(), browser.getComponent().getClassName());
		assertTrue(browser.getStringExtra("URL").endsWith("?clientMobile=" + CLERK));
	}

	private ActivityIndex clerkHome() throws Exception {
		signIn(CLERK);
		return home();
	}

	/** Settings through the options menu. */
	private static ActivityMainClerkSetting settings(ActivityIndex index) throws Exception {
		index.onOptionsItemSelected(new RoboMenuItem(4));
		return (ActivityMainClerkSetting) Screens.next(index);
	}

	private static ActivitySettingHelp help(ActivityMainClerkSetting settings, int rows) throws Exception {
		settings.findViewById(R.id.ActivityNewS_Rel_HelpCenter).performClick();
		ActivitySettingHelp help = (ActivitySettingHelp) Screens.next(settings);
		if (rows > 0) {
			await(count(help.listView, rows));
		}
		return help;
	}

	private static ActivitySettingFeedback feedback(ActivityMainClerkSetting settings) throws Exception {
		settings.findViewById(R.id.ActivityNewS_Rel_FeedBack).performClick();
		ActivitySettingFeedback feedback = (ActivitySettingFeedback) Screens.next(settings);
		await(visible(feedback.findViewById(R.id.ActivityCSF_LinearLayout_MyFeedbackList)));
		return feedback;
	}

	/** The list shows this many rows (between its pull header and footer). */
	private static Callable<Boolean> count(final PullToRefreshListView list, final int rows) {
		return new Callable<Boolean>() {
			public Boolean call() {
				ListView view = list.getRefreshableView();
				return view.getAdapter() != null && view.getAdapter().getCount() - view.getHeaderViewsCount() - view.getFooterViewsCount() == rows;
			}
		};
	}


	private static Callable<Boolean> visible(final View view) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return view.getVisibility() == View.VISIBLE;
			}
		};
	}

	private static Callable<Boolean> toast(final String text) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		};
	}
}
