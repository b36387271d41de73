/*
 * Shows the approval history of one claim, passed in through Intent extras, and lets the user edit
 * or delete it. onCreate reads translated labels from the Realm CloudRecord with id 1 and the
 * token from HCIPref, fills the list and wires the buttons. Edit opens ClaimFormActivity for
 * request 1, and onActivityResult passes an edited_success result up and finishes. Delete asks for
 * confirmation, then sends a DELETE call handled by ClaimDeleteCallback. The Realm opened in
 * onCreate is closed in onDestroy.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.claim.ClaimApi;
import api.claim.ClaimApiFactory;
import app.claim.ClaimApproval;
import com.apps.HumanCloudz.adapter.claim.ApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class ClaimFormHistoryDetailActivity extends AppCompatActivity {

    ImageView backButton, noDataImage, editButton, deleteButton;
    RecyclerView historyList;
    LinearLayoutManager layoutManager;
    ClaimApi claimService;
    SharedPreferences prefs;
    String apiToken;
    ArrayList<ClaimApproval> documentApprovals;
    String claimId, claimDate, claimDescription, claimNominal, claimStatus, claimTypeName, selfPhoto, receiptPhoto;
    /**
     * Label text read from Realm in onCreate; each use falls back to an English default when its
     * getter returns null.
     */
    CloudRecord labels;
    Realm realm;

     /**
      * Only a positive button is set, so closing the dialog any other way deletes nothing. Yes
      * shows a non-cancelable progress dialog and sends the delete with the method string DELETE,
      * the stored token and claimId; ClaimDeleteCallback receives this activity and that progress
      * dialog.
      */
     void showDeleteConfirm ( ) {
        AlertDialog.Builder builder = new AlertDialog.Builder ( this , R.style.Theme_AppCompat_Light_Dialog_Alert );
        // A stored label Remove gives the message Remove ?, while a null label gives Delete data
        // ?.
        builder.setMessage ( labels.getDeleteData ( ) == null ? "Delete data ?" : labels.getDeleteData ( ) + " ?" );
        builder.setPositiveButton ( labels.getYes ( ) == null ? "Yes" : labels.getYes ( ) , ( dialogInterface , i ) -> {
            AlertDialog.Builder progressBuilder = new AlertDialog.Builder ( this );
            progressBuilder.setCancelable ( false );
            progressBuilder.setView ( getLayoutInflater ( ).inflate ( R.layout.dialog_connecting_progress , null ) );
            AlertDialog progressDialog = progressBuilder.create ( );
            progressDialog.show ( );

            claimService.deleteClaim ( "DELETE" , apiToken , claimId ).enqueue ( new ClaimDeleteCallback ( this , progressDialog ) );
        } );
        builder.create ( ).show ( );

    }

    /**
     * With an empty list only the no-data image is shown and no adapter is set. A null
     * documentApprovals, which getSerializableExtra returns when the extra is absent, makes
     * isEmpty throw.
     */
    void populateHistory ( ) {
        if ( documentApprovals.isEmpty ( ) ) {
            noDataImage.setVisibility ( View.VISIBLE );
        } else {
            noDataImage.setVisibility ( View.GONE );

            ApprovalAdapter adapter = new ApprovalAdapter ( documentApprovals , this );
            historyList.setLayoutManager ( layoutManager );
            historyList.setAdapter ( adapter );
        }
    }

    @Override
    public void onActivityResult ( int requestCode , int resultCode , Intent data ) {
        super.onActivityResult ( requestCode , resultCode , data );
        // Only a RESULT_OK return from request 1, the edit screen, with value_code edited_success
        // is forwarded to this activity's caller before finishing.
        if ( requestCode == 1 && resultCode == RESULT_OK ) {
            if ( "edited_success".equals ( data.getStringExtra ( "value_code" ) ) ) {

                Intent intent = new Intent ( );
                intent.putExtra ( "value_code" , "edited_success" );
                setResult ( RESULT_OK , intent );
                finish ( );
            }
        }
    }

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_claim_form_history_detail );

        Realm.init ( this );
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder ( );
        // deleteRealmIfMigrationNeeded makes Realm drop the stored data instead of failing when
        // the schema has changed.
        builder.deleteRealmIfMigrationNeeded ( );
        Realm.setDefaultConfiguration ( builder.build ( ) );
        realm = Realm.getDefaultInstance ( );
        RealmQuery<CloudRecord> query = realm.where ( CloudRecord.class );
        // findFirst returns null when no row has id 1, and the getHistoryDetails call below would
        // then throw a NullPointerException.
        query.equalTo ( "id" , 1 );
        labels = query.findFirst ( );
        TextView titleText = findViewById ( R.id.textView11 );
        titleText.setText ( labels.getHistoryDetails ( ) == null ? "History Details" : labels.getHistoryDetails ( ) );

        claimService = ClaimApiFactory.create ( this );
        prefs = getSharedPreferences ( "HCIPref" , Context.MODE_PRIVATE );
        this.apiToken = prefs.getString ( "api_token" , "" );

        backButton = findViewById ( R.id.back_button );
        noDataImage = findViewById ( R.id.image_no_data );
        editButton = findViewById ( R.id.iv_edit );
        deleteButton = findViewById ( R.id.iv_delete );
        historyList = findViewById ( R.id.lv_history );
        layoutManager = new LinearLayoutManager ( this );

        backButton.setOnClickListener ( view -> finish ( ) );


        Intent intent = getIntent ( );

        // Unchecked cast: the caller must put an ArrayList of ClaimApproval under this key, or a
        // ClassCastException is thrown.
        documentApprovals = ( ArrayList<ClaimApproval> ) intent.getSerializableExtra ( "documentApprovals" );
        claimId = intent.getStringExtra ( "id_claim" );
        claimDate = intent.getStringExtra ( "date_claim" );
        claimDescription = intent.getStringExtra ( "desc_claim" );
        claimNominal = intent.getStringExtra ( "nominal_claim" );
        claimStatus = intent.getStringExtra ( "status_claim" );
        claimTypeName = intent.getStringExtra ( "type_name_claim" );
        selfPhoto = intent.getStringExtra ( "photo_self_claim" );
        receiptPhoto = intent.getStringExtra ( "photo_receipt_claim" );


        // Any status other than these three leaves both buttons as the layout defines them; a null
        // status makes the switch throw a NullPointerException.
        switch ( claimStatus ) {
            case "Reject":
            case "Approved":
                editButton.setVisibility ( View.VISIBLE );
                deleteButton.setVisibility ( View.VISIBLE );
                break;
            case "Pending":
                editButton.setVisibility ( View.GONE );
                deleteButton.setVisibility ( View.GONE );
                break;
        }

        populateHistory ( );

        deleteButton.setOnClickListener ( view -> {
            showDeleteConfirm ( );
        } );

        // The edit screen receives the same extras this activity was given plus is_edit true.
        editButton.setOnClickListener ( view -> {
            Intent editIntent = new Intent ( this , ClaimFormActivity.class );
            editIntent.putExtra ( "id_claim" , claimId );
            editIntent.putExtra ( "date_claim" , claimDate );
            editIntent.putExtra ( "desc_claim" , claimDescription );
            editIntent.putExtra ( "nominal_claim" , claimNominal );
            editIntent.putExtra ( "status_claim" , claimStatus );
            editIntent.putExtra ( "type_name_claim" , claimTypeName );
            editIntent.putExtra ( "photo_self_claim" , selfPhoto );
            editIntent.putExtra ( "photo_receipt_claim" , receiptPhoto );
            editIntent.putExtra ( "is_edit" , true );

            startActivityForResult ( editIntent , 1 );
        } );
    }

    /**
     * Nothing in this class resets this builder, so each parseErrors call appends to the text of
     * earlier calls.
     */
    StringBuilder stringBuilder = new StringBuilder ( );

    // Collects "message" values and array entries (recursing into "errors") into stringBuilder
    public String parseErrors ( String json ) throws IOException {

        JsonFactory factory = new JsonFactory ( );
        ObjectMapper mapper = new ObjectMapper ( factory );
        JsonNode rootNode = mapper.readTree ( json );
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields ( );
        while ( fieldsIterator.hasNext ( ) ) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next ( );
            Log.e ( "Value" , "parse: Key: " + field.getKey ( ) + "\tValue:" + field.getValue ( ) );
            if ( field.getKey ( ).equals ( "message" ) ) {

                stringBuilder.append ( ( field.getValue ( ) ).toString ( ) );
            }
            if ( field.getKey ( ).equals ( "errors" ) ) {
                parseErrors ( ( field.getValue ( ) ).toString ( ) );

            }
            // For {"message":"Invalid","errors":{"amount":["required"]}} the message adds
            // "Invalid" with its quotes; the recursion on errors sees amount's array, adds a line
            // break and "required" with brackets removed; the errors object itself starts with {
            // and adds nothing here.
            if ( ( field.getValue ( ) ).toString ( ).substring ( 0 , 1 ).equals ( "[" ) ) {
                stringBuilder.append ( System.getProperty ( "line.separator" ) );
                stringBuilder.append ( ( field.getValue ( ) ).toString ( ).replace ( "[" , "" ).replace ( "]" , "" ) );
            }
        }
        return stringBuilder.toString ( );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
