package com.bravitor.clerkpoints.activity;

import static com.bravitor.clerkpoints.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.bravitor.clerkpoints.AppTest;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.Screens;
import com.bravitor.clerkpoints.adapter.BaseListAdapter;
import com.bravitor.clerkpoints.api.ClerkService;
import com.bravitor.clerkpoints.model.ModelProducts;
import com.bravitor.clerkpoints.service.ServiceCreatProductCache;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The products tab, the home tiles' product lists, search, and the answers kept for when the server is down. */
public class ProductListTest extends AppTest {

	@Test
	public void productsTabListsEachClassAndATapOpensTheProduct() throws Exception {
		ActivityIndex index = quietHome();
		((ViewGroup) index.findViewById(R.id.bottom_menu_button_group_id)).getChildAt(2).performClick();
		ActivityNewProducts products = (ActivityNewProducts) Screens.next(index);
		ViewPager pager = (ViewPager) products.findViewById(R.id.ActivityNP_ViewPager);
		FragmentClassifyProducts phones = (FragmentClassifyProducts) pager.getAdapter().instantiateItem(pager, 0);
		assertEquals("[青春版智能手机]", names(phones.adapter));
		pager.setCurrentItem(2);
		FragmentClassifyProducts plans = (FragmentClassifyProducts) pager.getAdapter().instantiateItem(pager, 2);
		assertEquals("[畅聊58元套餐, 畅聊88元套餐]", names(plans.adapter));
		Intent opened = tapRow(products, phones.listView, 0);
		assertEquals(ActivityProductInfo.class.getName(), opened.getComponent().getClassName());
		assertEquals("p07", opened.getStringExtra("productId"));
		// a pull the server does not answer ends, keeping the list
		server.stop();
		Screens.pull(phones.listView, phones);
		await(() -> !phones.listView.isRefreshing());
		assertEquals(View.GONE, phones.getView().findViewById(R.id.ActivityCP_LinearLayout_Error).getVisibility());
	}

	@Test
	public void aTypeTileListsItsProductsAndTheSideMenuNarrowsThemToASubtype() throws Exception {
		ActivityIndex index = quietHome();
		index.findViewById(R.id.ActivityIndex_sort5_LinearLayout).performClick();
		final ActivityNewProductSelected list = (ActivityNewProductSelected) Screens.next(index);
		assertEquals("[畅聊58元套餐, 畅聊88元套餐, 吉祥号码]", names(list.adapter));
		await(() -> list.typeRadioGroup.getChildCount() == 2);
		assertEquals("[套餐, 号码]", Screens.texts(list.typeRadioGroup).toString());
		final View slide = list.findViewById(R.id.ActivityNPS_ImageView_Slide);
		slide.performClick();
		await(() -> slide.getVisibility() == View.GONE);
		list.typeRadioGroup.check(1);
		await(() -> list.adapter.getCount() == 1);
		assertEquals("[吉祥号码]", names(list.adapter));
		// the last page: a pull asks for page 2, which is empty, and the list stays; a pull during a load only tells so
		final int[] shown = { 0 };
		list.adapter.registerDataSetObserver(new DataSetObserver() {
			public void onChanged() {
				shown[0]++;
			}
		});
		list.onRefresh(list.listView);
		list.onRefresh(list.listView);
		assertEquals("正在加载数据，请稍候…", ShadowToast.getTextOfLatestToast());
		await(() -> shown[0] > 0);
		assertEquals(1, list.pageIndex);
		assertEquals("[吉祥号码]", names(list.adapter));
	}

	@Test
	public void searchShowsHotKeysFindsByNameAndKeepsTheHistory() throws Exception {
		ActivityIndex index = quietHome();
		index.findViewById(R.id.ActivityIndex_toSearch).performClick();
		final ActivityProductSearch search = (ActivityProductSearch) Screens.next(index);
		await(() -> search.hotLayout.getChildCount() == 6);
		search.findViewById(R.id.ActivityProductSearch_hotSearch).performClick();
		assertEquals("[畅聊58元套餐, 畅聊88元套餐, 流量包10元1G, 青春版智能手机, 消除小游戏, 手机阅读]", Screens.texts(search.hotLayout).toString());
		search.findViewById(R.id.search).performClick();
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		search.searchInput.setText("流量");
		search.findViewById(R.id.search).performClick();
		final ActivityProductSearchResult result = (ActivityProductSearchResult) Screens.next(search);
		assertEquals("[流量包10元1G, 流量包30元5G, 夜间流量包]", names(result.productAdapter));
		result.onRefresh(result.resultList);
		await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("p05", tapRow(result, result.resultList, 1).getStringExtra("productId"));
		// the next visit shows the word searched; a hot key searches at once
		index.findViewById(R.id.ActivityIndex_toSearch).performClick();
		ActivityProductSearch again = (ActivityProductSearch) Screens.next(index);
		assertEquals("[流量]", Screens.texts(again.findViewById(R.id.ActivityProductSearchKey_lineaWrap_history)).toString());
		await(() -> again.hotLayout.getChildCount() == 6);
		again.hotLayout.getChildAt(3).performClick();
		assertEquals("[青春版智能手机]", names(((ActivityProductSearchResult) Screens.next(again)).productAdapter));
	}

	@Test
	public void classifySearchListsTheHitsOfEachClass() throws Exception {
		ActivityIndex index = quietHome();
		index.findViewById(R.id.ActivityIndex_toSearch).performClick();
		Activity search = Screens.next(index);
		search.findViewById(R.id.Activity_Product_Search).performClick();
		ActivityClassifySearch classify = (ActivityClassifySearch) Screens.next(search);
		classify.findViewById(R.id.search).performClick();
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		((EditText) classify.findViewById(R.id.head_search)).setText("手机");
		classify.findViewById(R.id.search).performClick();
		Screens.runDueTasks();
		ViewPager pager = (ViewPager) classify.findViewById(R.id.ActivityC_Search_ViewPager);
		FragmentClassifySearch phones = (FragmentClassifySearch) pager.getAdapter().instantiateItem(pager, 0);
		assertEquals("[青春版智能手机, 老人手机]", names(phones.adapter));
		pager.setCurrentItem(4);
		FragmentClassifySearch apps = (FragmentClassifySearch) pager.getAdapter().instantiateItem(pager, 4);
		assertEquals("[手机阅读, 手机音乐]", names(apps.adapter));
		// a pull the server does not answer ends, keeping the list
		server.stop();
		Screens.pull(apps.pullToRefreshListView, apps);
		await(() -> !apps.pullToRefreshListView.isRefreshing());
		assertEquals(View.GONE, apps.getView().findViewById(R.id.ActivityCS_LinearLayout_Error).getVisibility());
	}

	@Test
	public void aListSeenBeforeComesFromTheCacheWhenTheServerIsDown() throws Exception {
		ActivityIndex index = quietHome();
		index.findViewById(R.id.ActivityIndex_sort6_LinearLayout).performClick();
		assertEquals("[流量包10元1G, 流量包30元5G, 夜间流量包]", names(((ActivityNewProductSelected) Screens.next(index)).adapter));
		server.stop();
		index.findViewById(R.id.ActivityIndex_sort6_LinearLayout).performClick();
		assertEquals("[流量包10元1G, 流量包30元5G, 夜间流量包]", names(((ActivityNewProductSelected) Screens.next(index)).adapter));
		// a list never fetched has nothing to fall back on
		index.findViewById(R.id.ActivityIndex_sort8_LinearLayout).performClick();
		final Activity games = Screens.next(index);
		await(() -> games.findViewById(R.id.LoadData_LinearLayout_Error).getVisibility() == View.VISIBLE);
	}

	@Test
	public void theProductCacheServiceFetchesEveryModulePageForLater() throws Exception {
		final ServiceCreatProductCache service = Robolectric.buildService(ServiceCreatProductCache.class, new Intent()).create().startCommand(0, 1).get();
		await(() -> shadowOf(service).isStoppedBySelf());
		server.stop();
		ClerkService products = new ClerkService();
		assertEquals(2, products.searchProducts(null, 1, "5", null, "1").size());
		assertEquals(2, products.searchProducts(null, 1, "6", null, "1").size());
	}

	/** Home once its tiles and banners came, the banner slideshow stopped so that its fling can't hold up the next screen. */
	private ActivityIndex quietHome() throws Exception {
		final ActivityIndex index = home();
		await(() -> index.sort5Layout.hasOnClickListeners() && index.bannerAdapter.getItems().size() == 3);
		index.gallery.cancelSlideshow();
		Screens.runDueTasks();
		return index;
	}

	/** The names a product list shows, once its answer came. */
	private static String names(final BaseListAdapter<ModelProducts> adapter) throws Exception {
		await(() -> adapter.getCount() > 0);
		List<String> out = new ArrayList<>();
		for (ModelProducts p : adapter.getItems()) {
			out.add(p.getPRODUCTNAME());
		}
		return out.toString();
	}

	/** Taps a row of a pull-to-refresh list (under its header) and returns the screen it starts. */
	private static Intent tapRow(Activity screen, PullToRefreshListView list, int row) {
		ListView rows = list.getRefreshableView();
		rows.performItemClick(null, row + rows.getHeaderViewsCount(), 0);
		return shadowOf(screen).getNextStartedActivity();
	}
}
