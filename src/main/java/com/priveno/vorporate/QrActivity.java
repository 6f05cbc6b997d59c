/*
 * onCreate starts the scanner at once, and onActivityResult is the only way forward: a good scan
 * goes to getContact, and anything else ends the screen. getContact shows a dialog, builds the
 * client and asks for the contact by the scanned text. On success it hands the attendee's name,
 * cleaned number and mail to the contacts app. Both outcomes dismiss the dialog and finish the
 * screen.
 */
package com.priveno.vorporate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.priveno.vorporate.interfaces.RestApi;
import com.priveno.vorporate.models.Contact;
import com.squareup.okhttp.OkHttpClient;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

/**
 * Asks the phone's barcode scanner app for a reservation's QR code, fetches that reservation and
 * opens the phone's new-contact screen filled with the attendee; ends with no contact screen when
 * the scan is cancelled or the code is unknown.
 */
public class QrActivity extends Activity {

    /**
     * The request code that onActivityResult checks; a result carrying any other code closes the
     * screen.
     */
    static final int SCAN_REQUEST = 1;

    RestApi restApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SCAN action with QR_CODE_MODE asks the scanner app to accept only QR codes and to
        // return the text as the "SCAN_RESULT" extra.
        Intent scanIntent = new Intent("com.google.zxing.client.android.SCAN");
        scanIntent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        startActivityForResult(scanIntent, SCAN_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a different request code finishes the screen without sending any
        // request.
        if (requestCode == SCAN_REQUEST && resultCode == RESULT_OK) {
            getContact(data.getStringExtra("SCAN_RESULT"));
        } else {
            finish();
        }
    }

    private void getContact(String qrResult) {
        final ProgressDialog dialog = ProgressDialog.show(this, "", "Lütfen bekleyiniz...", true);
        setupRestClient();
        restApi.getContact(qrResult, new Callback<Contact>() {
            @Override
            public void success(Contact contact, Response response) {
                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.NAME, contact.getAttendeeName());
                // The number comes from getAttendeeMsisdnClean. The extras only prefill the insert
                // form, which the user still has to confirm.
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, contact.getAttendeeMsisdnClean());
                intent.putExtra(ContactsContract.Intents.Insert.EMAIL, contact.getAttendeeMail());
                startActivity(intent);
                // finish runs right after startActivity, so the contacts screen opens and this
                // screen ends without being returned to.
                dialog.dismiss();
                finish();
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                finish();
            }
        });
    }

    private void setupRestClient() {
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint("http://api.corporate-app.example")
                .setClient(new OkClient(new OkHttpClient()))
                .setLogLevel(RestAdapter.LogLevel.NONE);
        RestAdapter restAdapter = builder.build();
        restApi = restAdapter.create(RestApi.class);
    }
}
