/*
 * Lists other apps in an expandable list grouped by category and opens a store page when one is
 * tapped. loadApps parses the pipe-separated text under key 14 into four parallel arrays: group,
 * name, package and description. From these it builds the group list and a map from each group to
 * its app names, which onCreate hands to AppGroupAdapter. loadApps must run before the adapter is
 * created, because it fills groupNames and childrenByGroup. Expanding one group collapses the
 * others. A child tap finds the package by matching the app name back into childNames.
 */
package com.elmefen.biblescramble;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import android.support.v7.app.AppCompatActivity;

public class OtherAppsGroupedForm extends AppCompatActivity {

    ExpandableListView expandableList;
    ExpandableListAdapter adapter;
    List<String> groupNames;
    HashMap<String, List<String>> childrenByGroup;

    String[] groupColumn;
    String[] childNames;

    String[] packageNames;
    String[] descriptions;



    /**
     * Compares trimmed values, so "Games " matches "Games". Returns true for an empty array.
     */
    public static boolean isAbsent(String[] testArray, String testItem) {
        boolean absent = true;
        for (int x = 0; x < testArray.length; x++) {
            if (testArray[x].trim().equals(testItem.trim())) {
                absent = false;
                break;
            }
        }
        return absent;
    }


    /**
     * Keeps the first spelling of each value in input order, comparing trimmed values; for
     * example, {"A", "B", "A "} gives {"A", "B"}. While scanning, at least one slot of the work
     * array still holds its initial empty string. A blank value therefore always looks already
     * present and never appears in the result.
     */
    public static String[] distinct(String[] group) {
        int numDistinct = 0;
        String[] groupArray = new String[group.length];
        String[] distinctArray;

        for (int x = 0; x < groupArray.length; x++) {
            groupArray[x] = "";
        }

        for(int x = 0; x < group.length; x++){
            if (isAbsent(groupArray, group[x])) {
                groupArray[numDistinct] = group[x];
                numDistinct++;
            }
        }

        distinctArray = new String[numDistinct];
        System.arraycopy(groupArray, 0, distinctArray, 0, distinctArray.length);

        return distinctArray;
    }


    /**
     * Same scan as distinct, but stores trimmed values and returns only the count; for example,
     * {"A", "B", "A "} gives 2.
     */
    public static int countDistinct(String[] group) {
        String[] groupArray;

        int numDistinct = 0;
        groupArray = new String[group.length];

        for (int x = 0; x < groupArray.length; x++) {
            groupArray[x] = "";
        }

        for (int x = 0;x < group.length;x++) {
            if (isAbsent(groupArray, group[x])) {
                groupArray[numDistinct] = group[x].trim();
                numDistinct++;
            }
        }

        return numDistinct;
    }



    private void loadApps() {
        StringBuilder builder = new StringBuilder();
        builder.append(PrefsHelper.getCharValue("14", getApplicationContext()).trim());
        // A list beginning with a character that is not uppercase loses that single character
        // before splitting.
        if (Character.isUpperCase(builder.charAt(0)) == false) {
            builder.deleteCharAt(0);
        }

        String fileContents = builder.toString();
        // The default list from MainActivity splits into 24 fields, because String.split drops the
        // trailing empty field. That gives arrays of 24/4 = 6 entries.
        String[] appsData = fileContents.split("\\|");

        groupColumn = new String[appsData.length/4];
        childNames = new String[appsData.length/4];
        packageNames = new String[appsData.length/4];
        descriptions = new String[appsData.length/4];


        int groupCounter = 0;
        int nameCounter = 0;
        int packageCounter = 0;
        int descCounter = 0;

        // which of the four fields of an entry comes next
        int column = 0;

        int x = 0;

        // column cycles 0, 1, 2, 3, so field x fills slot x/4 of one of the four arrays. For
        // example, field 5 is the name of the second entry.
        for (x = 0; x < appsData.length; x++) {

            if (column == 0) {
                groupColumn[groupCounter] = appsData[x];
                groupCounter++;
                column++;
            } else if (column == 1) {
                childNames[nameCounter] = appsData[x];
                nameCounter++;
                column++;
            } else if (column == 2) {
                packageNames[packageCounter] = appsData[x];
                packageCounter++;
                column++;
            } else if (column == 3) {
                descriptions[descCounter] = appsData[x];
                descCounter++;
                column = 0;
            }


        }


        groupNames = new ArrayList<String>();
        childrenByGroup = new HashMap<String,List<String>>();

        String[] distinctGroups = distinct(groupColumn);
        groupNames.addAll(Arrays.asList(distinctGroups));


        // Children keep the order they have in the list. With the default list, Hangman Games and
        // Word Search Puzzles each get two names.
        for(int y = 0; y < distinctGroups.length; y++){
            String groupName = distinctGroups[y];

            List<String> elements = new ArrayList<String>();

            if (!groupName.trim().equals("")) {

                for (int z = 0; z < childNames.length; z++) {
                    if (groupColumn[z].trim().equals(groupName.trim())) {
                        elements.add(childNames[z]);
                    }
                }

            }


            // groupNames holds the same values as distinctGroups, so the map keys match the group
            // names the adapter shows.
            childrenByGroup.put(groupNames.get(y), elements);
        }



    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.otherappsgroupedform);

        Button cancelButton = findViewById(R.id.buttonCancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                finish();
                overridePendingTransition(0, 0);
            }

        });

        expandableList = findViewById(R.id.listViewAppsGrouped);

        loadApps();


        adapter = new AppGroupAdapter(this, groupNames, childrenByGroup);

        expandableList.setAdapter(adapter);

        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false lets the list do its normal expand or collapse on a group tap.
                return false;
            }
        });


        expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

                // Keeps at most one group open by collapsing every other index whenever a group
                // expands.
                int len = adapter.getGroupCount();
                for (int x = 0; x < len; x++) {
                    if (x != groupPosition) {
                        expandableList.collapseGroup(x);
                    }
                }
            }
        });



        expandableList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });



        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Takes the tapped name, then starts a store details view for the package of each
                // entry whose trimmed name matches. If no store app is present, the tap does
                // nothing.
                String child = childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition).trim();

                for (int y = 0; y < childNames.length; y++) {
                    if (childNames[y].trim().equals(child)){
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageNames[y].trim())));
                        } catch (ActivityNotFoundException anfe) {
                            // no store app available; ignore
                        }
                    }
                }

                return false;
            }
        });




    }

}
