/*
 * Loads the product types for ActivityNewProductSelected with the same filters as the product
 * list. It adds one radio button per type to typeRadioGroup and then hides the slide holder. Each
 * button's id is its index in the returned list, which ProductTypeCheckedListener uses to map a
 * checked button back to its type.
 */
package com.bravitor.clerkpoints.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelProductsType;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;
import java.util.List;

class ProductTypeLoadTask extends
		BackgroundTask<Void, Void, List<ModelProductsType>> {
	final ActivityNewProductSelected outer;
	ProductTypeLoadTask(ActivityNewProductSelected a){
		this.outer = a;
	}
	@Override
	protected void onPreExecute() {
	}

	@Override
	protected List<ModelProductsType> doInBackground(Void... arg0) {
		List<ModelProductsType> types = null;
		
		try {
			types = outer.productManager.getProductsTypes(outer.pageIndex + 1, outer.newFlag, outer.topFlag, outer.shareFlag, outer.zeroFlag,
					outer.categoryType, outer.moreFlag, outer.subTypeFlag, outer.selectedTypeId);
		} catch (IOException e) {
		}
		return types;
	}

	@Override
	protected void onPostExecute(List<ModelProductsType> types) {
		if(types != null){
			int i = 0;
			for(; i < types.size(); i++){
				// A null entry ends the loop, so no entry after it gets a button; for example, [A,
				// null, B] adds only A.
				if(types.get(i) == null){
					break;
				}
				RadioButton rb = (RadioButton) outer.getLayoutInflater().inflate(R.layout.activity_producttype_radiobutton, null);
				rb.setText(types.get(i).getNAME());
				// The index is used as the view id so the checked listener can look the type up by
				// checkedId.
				rb.setId(i);
				RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
				// A 10 dp top margin, converted to pixels, separates the buttons.
				lp.setMargins(0, ActivityNewProductSelected.dpToPx(outer.getApplicationContext(), 10), 0, 0);
				rb.setLayoutParams(lp);
				outer.typeRadioGroup.setOnCheckedChangeListener(new ProductTypeCheckedListener(this, types));
				outer.typeRadioGroup.addView(rb);
			}
			outer.slideHolder.hide();
		}
	}

}
