/*
 * Opens the recharge screen for one grid cell. The adapter's operatorType picks the activity, and
 * the item's operator id and position go along as extras. The hosting activity is then finished.
 */
package com.calrador.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calrador.DTH;
import com.calrador.Postpaid;
import com.calrador.Prepaid;

class OperatorClickListener implements View.OnClickListener
{
	final OperatorGridAdapter adapter;
	final int position;

	OperatorClickListener(OperatorGridAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		String oprid = adapter.items.get(position).getOperatorId();

		Intent intent;
		// The check ignores case: "pr" or "PR" opens Prepaid, "po" opens Postpaid, and any other
		// value, including empty, opens DTH.
		if(adapter.operatorType.equalsIgnoreCase("pr"))
			intent = new Intent(adapter.context, Prepaid.class);
		else if(adapter.operatorType.equalsIgnoreCase("po"))
			intent = new Intent(adapter.context, Postpaid.class);
		else
			intent = new Intent(adapter.context, DTH.class);

		intent.putExtra("oprid", oprid);
		intent.putExtra("position", position);
		adapter.context.startActivity(intent);
		// The adapter's context must be an Activity for this cast to succeed.
		Activity activity = (Activity) adapter.context;
		activity.finish();
	}
}
