/*
 * Shows the four package names as a plain one-line-per-row list and hands the tapped name to
 * AdHelper.openStorePage.
 */
package com.sydadex;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import indonesian.animals.names.with.sounds.R;

/**
 * The other list: the other apps that AppConfig names. A tap opens that app's store page.
 */
public class Main2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // This order sets both the rows shown and the index a tap maps back to; MenuTest expects
        // row 2 to be languageAppPackage.
        String[] otherApps = {AppConfig.alphabetAppPackage, AppConfig.coursesAppPackage, AppConfig.languageAppPackage, AppConfig.phrasebookAppPackage};
        ListView otherAppsList = findViewById(R.id.listView1);
        otherAppsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, otherApps));
        otherAppsList.setOnItemClickListener((parent, view, position, id) -> AdHelper.openStorePage(getApplicationContext(), otherApps[position]));
    }
}
