package com.bravitor.clerkpoints.activity;

import static com.bravitor.clerkpoints.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.bravitor.clerkpoints.AppTest;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.Screens;
import com.bravitor.clerkpoints.adapter.SalesAdapter;
import com.bravitor.clerkpoints.model.ModelMyCenterSales;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** My centre: the month's summary, reward, recommend and share records, rankings, change card and final registration. */
public class MyCentreTest extends AppTest {
	private static final String CUSTOMER = "13922223333";

	/** A clerk kept logged in; in shop mode as LoginTask leaves a shop clerk. */
	private void as(String phone, boolean shop) {
		signIn(phone);
		if (shop) {
			PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).edit().putInt("which", 0).commit();
		}
	}

	/** The "me" tab, tapped on the home screen once it came (its slideshow stopped). */
	private ActivityMyCenter me(String phone, boolean shop) throws Exception {
		as(phone, shop);
		final ActivityIndex index = home();
		await(() -> index.bannerList.size() == 3 && index.findViewById(R.id.bottom_menu_button_group_id) != null);
		index.gallery.cancelSlideshow();
		await(() -> shadowOf(Looper.getMainLooper()).isIdle());
		ViewGroup group = (ViewGroup) index.findViewById(R.id.bottom_menu_button_group_id);
		for (int i = 0; i < group.getChildCount(); i++) {
			if (Screens.texts(group.getChildAt(i)).contains("我")) {
				group.getChildAt(i).performClick();
			}
		}
		return (ActivityMyCenter) Screens.next(index);
	}

	private static Activity open(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		return Screens.next(from);
	}

	/** Picks a date in the picker a date field opens, made as Android's showDialog makes it (Robolectric's skips the Bundle overloads). */
	private static void pick(Activity screen, int field, int year, int month, int day) throws Exception {
		screen.findViewById(field).performClick();
		int id = shadowOf(screen).getLastShownDialogId();
		Method create = Activity.class.getDeclaredMethod("onCreateDialog", int.class, Bundle.class);
		Method prepare = Activity.class.getDeclaredMethod("onPrepareDialog", int.class, Dialog.class, Bundle.class);
		create.setAccessible(true);
		prepare.setAccessible(true);
		DatePickerDialog dialog = (DatePickerDialog) create.invoke(screen, id, null);
		prepare.invoke(screen, id, dialog, null);
		dialog.show();
		dialog.updateDate(year, month - 1, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.runDueTasks();
	}

	/** Picks a range (yyyyMMdd) in a detail screen's date fields, mycenter_NAME_choose_startTime and so on, and taps search. */
	private static void search(Activity screen, String name, int from, int to) throws Exception {
		pick(screen, id(screen, name + "_choose_startTime"), from / 10000, from / 100 % 100, from % 100);
		pick(screen, id(screen, name + "_choose_endTime"), to / 10000, to / 100 % 100, to % 100);
		screen.findViewById(id(screen, name + "_search")).performClick();
	}

	private static int id(Activity screen, String name) {
		return screen.getResources().getIdentifier("mycenter_" + name, "id", screen.getPackageName());
	}

	/** Each row of a list as its texts joined by spaces. */
	private static List<String> rows(View list) {
		ListView view = ((PullToRefreshListView) list).getRefreshableView();
		Adapter a = view.getAdapter();
		List<String> out = new ArrayList<String>();
		for (int i = 0; a != null && i < a.getCount(); i++) {
			if (a.getItem(i) != null) {
				out.add(String.join(" ", Screens.texts(a.getView(i, null, view))));
			}
		}
		return out;
	}

	private static List<String> texts(Activity screen) {
		return Screens.texts(screen.getWindow().getDecorView());
	}

	private static void awaitToast(final String text) throws Exception {
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The rows of a list, in order, each holding its texts ("a|b"). */
	private static void assertRows(View list, String... texts) {
		List<String> rows = rows(list);
		assertEquals(rows.toString(), texts.length, rows.size());
		for (int i = 0; i < texts.length; i++) {
			for (String t : texts[i].split("\\|")) {
				assertTrue(rows.toString(), rows.get(i).contains(t));
			}
		}
	}

	private static <T extends Activity> T build(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	@Test
	public void theMeTabShowsLastMonthsRewardAndThisMonthsIncomeInShopMode() throws Exception {
		final ActivityMyCenter me = me("13800000001", false);
		await(() -> texts(me).contains("6月总酬金"));
		assertTrue(texts(me).containsAll(Arrays.asList("138****0001", "20001", "￥10", "切换到微店店主")));
		me.findViewById(R.id.mycenter_change_usertype).performClick();
		assertTrue(texts(me).containsAll(Arrays.asList("7月实际收入", "￥44", "切换到店员")));
		assertEquals(0, PreferenceManager.getDefaultSharedPreferences(me).getInt("which", -1));
	}

	@Test
	public void theOwnerSeesTheShopsRewardsAndRecommendsOfADateRange() throws Exception {
		ActivityMyCenter me = me("13800000002", false);
		final ActivityMycenterRewardDetail rewards = (ActivityMycenterRewardDetail) open(me, R.id.mycenter_rewardDetail);
		search(rewards, "rewarddetail", 20240701, 20240731);
		await(() -> rewards.selectedTab == 2);
		assertRows(rewards.listView, "青春版智能手机|40", "消除小游戏", "流量包10元1G");
		rewards.findViewById(R.id.mycenter_rewarddetail_extractFailed).performClick();
		assertRows(rewards.listView, "13911110007");

		final ActivityMycenterRecommandDetail recommends = (ActivityMycenterRecommandDetail) open(me, R.id.mycenter_recommendDetail);
		search(recommends, "recommanddetail", 20240601, 20240630);
		await(() -> recommends.selectedType == 2);
		assertRows(recommends.listView, "13911110004", "13911110001");
		recommends.findViewById(R.id.mycenter_recommanddetail_extractFailed).performClick();
		assertEquals(View.VISIBLE, recommends.noDataLayout.getVisibility());
	}

	@Test
	public void theShopPanelListsTheClerksSharesAndSharedOrders() throws Exception {
		final ActivityMyCenter me = me("13800000004", true);
		await(() -> texts(me).contains("7 月实际收入"));
		assertTrue(texts(me).contains("￥4"));
		final ActivityMycenterShareDetail shares = (ActivityMycenterShareDetail) open(me, R.id.mycenter_wd_share);
		search(shares, "sharedetail", 20240701, 20240731);
		await(() -> shares.currPage == 1);
		assertRows(shares.listView, "微信朋友圈|手机阅读");

		final ActivityRewardSearch orders = (ActivityRewardSearch) open(me, R.id.mycenter_wd_rewardsearch);
		search(orders, "rewardsearch", 20240701, 20240731);
		await(() -> orders.pageIndex == 1);
		assertRows(orders.listView, "流量包30元5G|13911110006");
	}

	@Test
	public void theRankingsRankTheShopsProductsAndClerksOfTheMonth() throws Exception {
		final Activity order = open(me("13800000001", false), R.id.mycenter_order);
		await(() -> rows(order.findViewById(R.id.fragment_sales_order_listView)).size() == 3
				&& rows(order.findViewById(R.id.fragment_income_order_listView)).size() == 2);
		assertRows(order.findViewById(R.id.fragment_sales_order_listView), "流量包10元1G", "青春版智能手机", "消除小游戏");
		assertRows(order.findViewById(R.id.fragment_income_order_listView), "13800000001 ￥44", "13800000002 ￥1");
		// a product sent without ISSMS keeps its sale button, which opens nothing
		ListView list = ((PullToRefreshListView) order.findViewById(R.id.fragment_sales_order_listView)).getRefreshableView();
		SalesAdapter sales = (SalesAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		sales.setItems(Arrays.asList(new ModelMyCenterSales()));
		sales.getView(0, null, list).findViewById(R.id.item_sale).performClick();
		assertNull(shadowOf(order).getNextStartedActivity());
	}

	@Test
	public void aChangeCardIsRegisteredWithTheCustomersCode() throws Exception {
		ActivityMyCenter me = me("13800000004", true);
		final ActivityMyCenterChangeCard card = (ActivityMyCenterChangeCard) open(me, R.id.mycenter_wd_changecard);
		await(() -> card.progressLayout.getVisibility() == View.GONE);
		assertEquals("本月累计登记1笔，失败1笔，激活成功0笔", card.recordView.getText().toString());
		assertEquals(1, card.fiveRecordLayout.getChildCount());
		card.phoneEdit.setText(CUSTOMER);
		card.smsButton.performClick();
		awaitToast("验证码已发送至" + CUSTOMER);
		card.smsCodeEdit.setText(server.lastSmsCode(CUSTOMER));
		card.sureButton2.performClick();
		awaitToast("换卡登记成功");
		assertEquals(View.GONE, card.progressLayout.getVisibility());
		assertTrue(card.phoneEdit.isEnabled());

		final ActivityMyCenterChangeCard again = (ActivityMyCenterChangeCard) open(me, R.id.mycenter_wd_changecard);
		await(() -> again.progressLayout.getVisibility() == View.GONE);
		assertEquals("本月累计登记2笔，失败1笔，激活成功0笔", again.recordView.getText().toString());
		final ActivityMyCenterChangeCardDetailList list = (ActivityMyCenterChangeCardDetailList) open(again, R.id.activity_mycenter_changecard_more);
		await(() -> list.pageIndex == 1);
		assertRows(list.listView, CUSTOMER, "13911112002", "13911112001");
	}

	@Test
	public void aTerminalSaleIsRegisteredWithTheCustomersCode() throws Exception {
		ActivityMyCenter me = me("13800000004", true);
		final ActivityMyCenterFinalReg reg = (ActivityMyCenterFinalReg) open(me, R.id.mycenter_wd_terminal);
		await(() -> reg.progressLayout.getVisibility() == View.GONE);
		assertEquals("本月累计登记成功0笔", reg.recordView.getText().toString());
		assertEquals(View.VISIBLE, reg.emptyView.getVisibility());
		reg.phoneEdit.setText(CUSTOMER);
		reg.smsButton.performClick();
		awaitToast("验证码已发送至" + CUSTOMER);
		reg.imeiEdit.setText("860000000000029");
		reg.smsCodeEdit.setText(server.lastSmsCode(CUSTOMER));
		reg.submitButton.performClick();
		awaitToast("终端销售登记成功");
		assertEquals(View.GONE, reg.progressLayout.getVisibility());
		assertTrue(reg.submitButton.isEnabled());

		final ActivityMyCenterFinalReg again = (ActivityMyCenterFinalReg) open(me, R.id.mycenter_wd_terminal);
		await(() -> again.progressLayout.getVisibility() == View.GONE);
		assertEquals("本月累计登记成功1笔", again.recordView.getText().toString());
		assertEquals(1, again.fiveRecordLayout.getChildCount());
		final ActivityMyCenterFinalTotalDetailList list = (ActivityMyCenterFinalTotalDetailList) open(again, R.id.activity_mycenter_finalreg_more);
		await(() -> list.pageIndex == 1);
		assertRows(list.listView, CUSTOMER, "13911113001");
	}

	@Test
	public void dateRangesAreCheckedAndEmptyRangesAndLastPagesSaySo() throws Exception {
		as("13800000002", false);
		final ActivityMycenterRewardDetail rewards = build(ActivityMycenterRewardDetail.class);
		// a pull before any search searches this month
		rewards.onRefresh(rewards.listView);
		await(() -> rewards.selectedTab == 2);
		search(rewards, "rewarddetail", 20240731, 20240701);
		assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
		search(rewards, "rewarddetail", 20240601, 20240630);
		await(() -> rewards.selectedTab == 2);
		assertRows(rewards.listView, "畅聊88元套餐", "畅聊58元套餐");
		rewards.onRefresh(rewards.listView);
		awaitToast(rewards.getString(R.string.nomore));
		assertEquals(2, rows(rewards.listView).size());

		final ActivityMycenterRecommandDetail recommends = build(ActivityMycenterRecommandDetail.class);
		search(recommends, "recommanddetail", 20230101, 20231231);
		await(() -> recommends.selectedType == 2);
		assertEquals(View.VISIBLE, recommends.noDataLayout.getVisibility());

		final ActivityMycenterShareDetail shares = build(ActivityMycenterShareDetail.class);
		search(shares, "sharedetail", 20240701, 20240731);
		await(() -> shares.noDataView.getVisibility() == View.VISIBLE);

		// a search the server does not answer ends on the error view, a pull ends keeping the list
		server.stop();
		final ActivityRewardSearch orders = build(ActivityRewardSearch.class);
		search(orders, "rewardsearch", 20240701, 20240731);
		await(() -> orders.findViewById(R.id.LoadData_LinearLayout_Error).getVisibility() == View.VISIBLE);
		Screens.pull(rewards.listView, rewards);
		await(() -> !rewards.listView.isRefreshing());
		Screens.pull(recommends.listView, recommends);
		await(() -> !recommends.listView.isRefreshing());
	}

	@Test
	public void aMonthWithNoRecordsShowsNoIncomeAndNothingToRank() throws Exception {
		as("13800000003", true);
		final ActivityMyCenter me = build(ActivityMyCenter.class);
		await(() -> texts(me).contains("7 月实际收入"));
		assertTrue(texts(me).contains("￥0"));
		final Activity order = build(ActivityMyCenterOrder.class);
		final View sales = order.findViewById(R.id.fragment_sales_order_listView), income = order.findViewById(R.id.fragment_income_order_listView);
		await(() -> sales.getVisibility() == View.GONE && income.getVisibility() == View.GONE
				&& order.findViewById(R.id.LoadData_LinearLayout_Progress).getVisibility() == View.GONE);
		assertTrue(rows(sales).isEmpty() && rows(income).isEmpty());
	}

	@Test
	public void aChangeCardNeedsACustomersPhoneItsCodeAndTheRight() throws Exception {
		as("13800000004", true);
		final ActivityMyCenterChangeCard card = build(ActivityMyCenterChangeCard.class);
		await(() -> card.progressLayout.getVisibility() == View.GONE);
		card.phoneEdit.setText("1392222");
		card.smsButton.performClick();
		awaitToast("请输入正确的客户手机号码");
		card.phoneEdit.setText(CUSTOMER);
		card.smsButton.performClick();
		awaitToast("验证码已发送至" + CUSTOMER);
		card.smsCodeEdit.setText("000000".equals(server.lastSmsCode(CUSTOMER)) ? "111111" : "000000");
		card.sureButton2.performClick();
		awaitToast("验证码错误");
		await(() -> card.sureButton2.isEnabled());
		card.lastMonthButton.performClick();
		await(() -> card.recordView.getText().toString().contains("月，"));
		assertTrue(card.recordView.getText().toString().endsWith("本月累计登记成功00笔，激活成功0"));

		as("13800000003", true);
		final ActivityMyCenterChangeCard refused = build(ActivityMyCenterChangeCard.class);
		refused.phoneEdit.setText(CUSTOMER);
		refused.smsButton.performClick();
		awaitToast("您没有办理此业务的权限");
	}

	@Test
	public void aTerminalSaleNeedsAnImeiNotYetRegisteredAndTheCode() throws Exception {
		as("13800000004", true);
		final ActivityMyCenterFinalReg reg = build(ActivityMyCenterFinalReg.class);
		await(() -> reg.progressLayout.getVisibility() == View.GONE);
		reg.phoneEdit.setText(CUSTOMER);
		reg.smsButton.performClick();
		awaitToast("验证码已发送至" + CUSTOMER);
		String code = server.lastSmsCode(CUSTOMER);
		reg.imeiEdit.setText("86000000000002");
		reg.smsCodeEdit.setText(code);
		reg.submitButton.performClick();
		awaitToast("终端串号应为15位数字");
		await(() -> reg.submitButton.isEnabled());
		reg.imeiEdit.setText("860000000000011");
		reg.submitButton.performClick();
		awaitToast("该终端已登记");
		await(() -> reg.submitButton.isEnabled());
		reg.imeiEdit.setText("860000000000029");
		reg.smsCodeEdit.setText("000000".equals(code) ? "111111" : "000000");
		reg.submitButton.performClick();
		awaitToast("验证码错误");
		await(() -> reg.submitButton.isEnabled());
		reg.lastMonthView.performClick();
		await(() -> reg.recordView.getText().toString().endsWith("月，本月累计登记成功0"));
	}
}
