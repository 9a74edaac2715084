/*
 * When a product type radio button is checked, stores that type's ID as the activity's
 * selectedTypeId and reloads the product list through resetAndLoad.
 */
package com.bravitor.clerkpoints.activity;

import android.widget.RadioGroup;

import com.bravitor.clerkpoints.model.ModelProductsType;

import java.util.List;

class ProductTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final ProductTypeLoadTask outer;
	private final List items;

	// 构造函数
	ProductTypeCheckedListener(ProductTypeLoadTask a,
			List fListItems) {
		this.outer = a;
		items = fListItems;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Button ids are list indexes set by ProductTypeLoadTask, so checkedId indexes items
		// directly; a cleared check (-1) is ignored.
		if (checkedId >= 0 && checkedId < items.size()) {
			// 获得当前选择的
			outer.outer.selectedTypeId = ((ModelProductsType) items.get(checkedId))
					.getID();
			outer.outer.resetAndLoad();
		}
	}
}
