/*
 * Robolectric tests of the list and spinner adapters. view builds the row for a position into a
 * new FrameLayout parent, and text reads one TextView from that row. The Enquiry screen is the
 * Context for every adapter; as a field initializer it is built again for each test method. The
 * filter test polls with await, since the adapter's count changes only after the filter finishes.
 */
package com.calrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrador.adapter.CaptionAdapter;
import com.calrador.adapter.DescriptionAdapter;
import com.calrador.adapter.FilterableStringAdapter;
import com.calrador.adapter.LabelAdapter;
import com.calrador.adapter.OperatorDropdownAdapter;
import com.calrador.adapter.OperatorSpinnerAdapter;
import com.calrador.adapter.SimpleTextAdapter;
import com.calrador.adapter.SubtitleAdapter;
import com.calrador.adapter.ToggleTextAdapter;
import com.calrador.model.Operator;
import com.norvalia.AdapterLib.IconTitleAdapter;
import com.norvalia.AdapterLib.ServiceAdapter;
import com.norvalia.model.DetailItem;
import com.norvalia.model.IconItem;
import com.norvalia.model.OptionItem;
import com.norvalia.model.ReceiptItem;
import com.norvalia.model.ServiceItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest extends AppTestSupport {
    final Activity page = Robolectric.buildActivity(Enquiry.class).setup().get();

    @Test
    public void adaptersShowTheirItemsInTheRowLayoutsWithThePromptFirst() {
        // Every text adapter here gets description_row and must write into its desc view.
        int row = R.layout.description_row;
        // One DetailItem feeds three adapters, and each must show a different one of its three
        // texts.
        ArrayList<DetailItem> details = new ArrayList<>(List.of(new DetailItem("Bill No", "Amount", "Due 10 Jan")));
        assertEquals("Bill No", text(new CaptionAdapter(page, row, details), 0, R.id.desc));
        assertEquals("Amount", text(new LabelAdapter(page, row, details), 0, R.id.desc));
        assertEquals("Due 10 Jan", text(new SubtitleAdapter(page, row, details), 0, R.id.desc));
        assertEquals("Paid 250", text(new SimpleTextAdapter(page, row,
                new ArrayList<>(List.of(new ReceiptItem("Paid 250")))), 0, R.id.desc));
        ArrayList<OptionItem> options = new ArrayList<>(List.of(new OptionItem("Yes", "No")));
        // The boolean picks which OptionItem text shows: true gives the second, No, and false the
        // first, Yes.
        assertEquals("No", text(new ToggleTextAdapter(page, row, options, true), 0, R.id.desc));
        assertEquals("Yes", text(new ToggleTextAdapter(page, row, options, false), 0, R.id.desc));

        // The first ServiceItem has only a name and sits at position 0 as the prompt, so the
        // service checks read position 1.
        ServiceItem prompt = new ServiceItem();
        prompt.setName("Select Service");
        ServiceItem service = new ServiceItem();
        service.setServiceId("101");
        service.setName("Mobile Prepaid");
        service.setServiceName("Mobile Prepaid");
        ArrayList<ServiceItem> services = new ArrayList<>(List.of(prompt, service));
        assertEquals("Mobile Prepaid", text(new DescriptionAdapter(page, row, services), 1, R.id.desc));
        assertEquals("Mobile Prepaid", text(new ServiceAdapter(page, row, services), 1, R.id.desc));

        IconTitleAdapter icons = new IconTitleAdapter(page, R.layout.home_tile,
                new ArrayList<>(List.of(new IconItem(R.drawable.pr101, "Mobile Prepaid"))));
        assertEquals("Mobile Prepaid", text(icons, 0, R.id.title));
        // The icon row must also set a drawable, taken from the IconItem's resource.
        assertNotNull(((ImageView) view(icons, 0).findViewById(R.id.icon)).getDrawable());

        // Two spinner adapters built from different data must give the same rows: an Operator
        // array with null first, and the services list with the string pr.
        Adapter[] spinners = {new OperatorSpinnerAdapter(page, R.layout.operator_spinner_row,
                new Operator[]{null, new Operator(R.drawable.pr101, "Mobile Prepaid")}),
                new OperatorDropdownAdapter(page, R.layout.operator_spinner_row, services, "pr")};
        for (Adapter spinner : spinners) {
            // Row 0 of each spinner is the Select Operator prompt with its icon GONE, whatever
            // item sits at position 0.
            assertEquals("Select Operator", text(spinner, 0, R.id.spinnerOperator));
            assertEquals(View.GONE, view(spinner, 0).findViewById(R.id.spinnerimageIcon).getVisibility());
            assertEquals("Mobile Prepaid", text(spinner, 1, R.id.spinnerOperator));
            // Row 1 shows the operator's name with an icon drawable set.
            assertNotNull(((ImageView) view(spinner, 1).findViewById(R.id.spinnerimageIcon)).getDrawable());
        }
    }

    @Test
    public void filterKeepsItemsContainingTheTextIgnoringCaseAndAllForEmptyText() {
        FilterableStringAdapter adapter = new FilterableStringAdapter(page, R.layout.description_row, R.id.desc,
                new ArrayList<>(List.of("Hotel", "TELCO", "Water")));
        // tEl matches Hotel and TELCO with case ignored, but not Water. Two items remain in source
        // order, so TELCO is at index 1.
        adapter.getFilter().filter("tEl");
        await(() -> adapter.getCount() == 2);
        assertEquals("TELCO", text(adapter, 1, R.id.desc));
        // An empty constraint brings back all three items in their original order, so Water is
        // again at index 2.
        adapter.getFilter().filter("");
        await(() -> adapter.getCount() == 3);
        assertEquals("Water", adapter.getItem(2));
    }

    View view(Adapter adapter, int position) {
        // A new parent and a null convertView each time mean no row is reused, so every call
        // builds a fresh one.
        return adapter.getView(position, null, new FrameLayout(page));
    }

    String text(Adapter adapter, int position, int id) {
        return ((TextView) view(adapter, position).findViewById(id)).getText().toString();
    }
}
