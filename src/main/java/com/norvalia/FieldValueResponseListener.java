/*
 * Handles the field-value reply. On STCODE "0" it turns the STMSG object into "key : value" lines,
 * writes BAMT into each form field of type 1, and shows the lines in a cancelable info dialog. A
 * non-zero code shows STMSG as an error. Failures are only printed, and the progress dialog closes
 * on every path because that call sits after the try/catch.
 */
package com.norvalia;

import android.view.ViewGroup;
import android.widget.EditText;

import com.android.volley.Response;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeInfoDialog;
import com.norvalia.model.ResponseString;

import java.util.Iterator;

import org.json.JSONObject;

class FieldValueResponseListener implements Response.Listener<String> {
    final FieldValueFetcher owner;
    final ViewGroup formLayout;

    FieldValueResponseListener(FieldValueFetcher owner, ViewGroup formLayout) {
        this.owner = owner;
        this.formLayout = formLayout;
    }

    @Override
    public void onResponse(String response) {
        try {
            EditText editText;
            // Parses the span from the first { to the last }; a reply with no { makes substring
            // throw, and the catch only prints the exception.
            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
            JSONObject jsonObjNode = jsonObject.getJSONObject("MRRESP");
            ResponseString.setStcode(jsonObjNode.getString("STCODE"));
            if (ResponseString.getStcode().equals("0")) {
                JSONObject jsonDetails = jsonObjNode.getJSONObject("STMSG");
                StringBuilder details = new StringBuilder();
                Iterator<String> it = jsonDetails.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = jsonDetails.getString(key);
                    // Dashes in keys become spaces, e.g. key "Bill-No" with value "42" adds the
                    // line "Bill No : 42"; line order follows the JSONObject's key iteration.
                    details.append(key.replace("-", " "));
                    details.append(" : ");
                    details.append(value);
                    details.append("\n");
                }

                for (int i = 0; i < owner.parent.activity.fields.size(); i++) {
                    // Each field's EditText is looked up inside formLayout by the tag "txtField"
                    // followed by its field id.
                    editText = (EditText) formLayout
                            .findViewWithTag("txtField" + owner.parent.activity.fields.get(i).getFieldId());

                    // Only type 1 fields receive BAMT, which is read from MRRESP itself, not from
                    // STMSG.
                    if (owner.parent.activity.fields.get(i).getFieldType() == 1) {
                        editText.setText(jsonObjNode.getString("BAMT"));
                    }
                }

                AwesomeInfoDialog dialog = new AwesomeInfoDialog(owner.parent.activity);
                dialog.setTitle(StringRes.app_name);
                dialog.setMessage(details.toString());
                dialog.setColoredCircle(ColorRes.dialogInfoBackgroundColor);
                dialog.setDialogIconAndColor(DrawableRes.ic_dialog_info, ColorRes.white);
                dialog.setCancelable(true);
                dialog.setPositiveButtonText(owner.parent.activity.getString(StringRes.dialog_ok_button));
                dialog.setPositiveButtonbackgroundColor(ColorRes.dialogInfoBackgroundColor);
                dialog.setPositiveButtonTextColor(ColorRes.white);
                dialog.setPositiveButtonClick(new DialogDismissListener(FieldValueResponseListener.this));
                dialog.show();
            } else {
                BasePage.showMessage(owner.parent.activity, jsonObjNode.getString("STMSG"), DrawableRes.error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        BasePage.closeProgressDialog();
    }

}
