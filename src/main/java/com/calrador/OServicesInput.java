/*
 * Lets the user pick one of the stored services from a spinner, and ServiceSpinnerItemListener
 * handles the choice.
 */
package com.calrador;

import android.os.Bundle;
import android.widget.Spinner;

import com.calrador.adapter.DescriptionAdapter;
import com.norvalia.model.ServiceItem;

import java.util.ArrayList;

/** Choosing one of the services that login stored: the choice goes to selectedServiceId. */
public class OServicesInput extends BaseActivity {
    DescriptionAdapter serviceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_input);
        // A prompt entry without an id goes first, so spinner position n above zero is stored
        // service n minus one.
        ServiceItem prompt = new ServiceItem();
        prompt.setName(getString(R.string.select_service));
        ArrayList<ServiceItem> services = new ArrayList<>();
        services.add(prompt);
        // A null column fetches every stored service.
        services.addAll(getStoredServices(this, null, null));
        serviceAdapter = new DescriptionAdapter(this, R.layout.description_row, services);
        Spinner spinner = findViewById(R.id.service_spinner);
        spinner.setAdapter(serviceAdapter);
        spinner.setOnItemSelectedListener(new ServiceSpinnerItemListener(this));
    }
}
