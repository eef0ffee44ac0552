/*
 * Handles a tap on a utility grid cell by opening the service list screen and closing the grid's
 * activity. Each of the six known titles opens the same list screen, and any other title returns
 * without navigating.
 */
package com.norvalia.AdapterLib;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

     class GridItemClickListener implements View.OnClickListener {

         final int position;
         final UtilityGridAdapter adapter;

         GridItemClickListener(UtilityGridAdapter adapter, int position) {
                this.adapter = adapter;
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                String service = adapter.items.get(position).getTitle();
                Intent in;
                if (service.equals("Electricity")) {
                    in = new Intent(adapter.context, OserList.class);

                } else if (service.equals("Landline")) {
                    in = new Intent(adapter.context, OserList.class);

                } else if (service.equals("Internet")) {
                    in = new Intent(adapter.context, OserList.class);

                } else if (service.equals("Gas")) {
                    in = new Intent(adapter.context, OserList.class);

                } else if (service.equals("Insurance")) {
                    in = new Intent(adapter.context, OserList.class);

                } else if (service.equals("Water")) {
                    in = new Intent(adapter.context, OserList.class);

                } else {
                    return;
                }
                // The list screen reads the grid position, not the title, and maps KEY through its
                // own switch, so a known title at position 3 gives type 11 and the grid order must
                // match that switch.
                in.putExtra("KEY", position);
                adapter.context.startActivity(in);
                ((Activity) adapter.context).finish();
            }

          }
