/*
 * Robolectric tests for the list of other apps. DownloadAppList fetches the list over HTTP into
 * pref "14", the preload seeds a built-in list, and OtherAppsGroupedForm groups the stored records
 * and opens a store page when a child is clicked. TaskQueue is also checked to run one task at a
 * time in enqueue order, which the download helper relies on to know when a fetch is over.
 */
package com.elmefen.biblescramble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;
import android.widget.ExpandableListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import appserver.AppListServer;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {

    /**
     * Directory served by the local AppListServer; the expected stored list is read from the same
     * file.
     */
    private static final Path SERVED = Path.of("stubs/server/appserver");
    /**
     * Start of the built-in list that the preload stores, used to show that a rejected reply left
     * it in place.
     */
    private static final String BUILT_IN = "Hangman Games|Christmas Hangman Game|";

    /** Downloads through HttpTask and TaskQueue into the activity's handler. */
    private static void download(DownloadAppList activity, String url) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        new HttpTask(activity.messageHandler).start(url);
        // This sentinel is queued behind the download, so its latch opens only once the queue
        // reaches it. It calls onTaskDone itself, as every queued task here does, so the queue can
        // move on.
        TaskQueue.getInstance().enqueue(new Runnable() {
            public void run() {
                done.countDown();
                TaskQueue.getInstance().onTaskDone(this);
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Idling the main looper delivers what was posted to the activity's handler before the
        // pref is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playStartsTheDownloadAndGoesOnToTheGameAndAServedListReplacesTheStoredOne() throws Exception {
        MainActivity main = Launch.main();
        main.playButton.performClick();
        DownloadAppList activity = Launch.start(DownloadAppList.class, main);
        // DownloadAppList starts the game and finishes at once; the download is driven afterwards
        // by the helper.
        assertTrue(activity.isFinishing());
        assertEquals(ScrambleActivity.class.getName(), Launch.started(activity));

        try (AppListServer server = new AppListServer(SERVED)) {
            download(activity, server.url("GroupApps.txt"));
        }
        assertEquals(new String(Files.readAllBytes(SERVED.resolve("GroupApps.txt"))).trim(), Launch.charPref("14"));
    }

    @Test
    public void shortRepliesFewFieldsAndFailedDownloadsKeepTheStoredList() throws Exception {
        Launch.main();
        DownloadAppList activity = Robolectric.buildActivity(DownloadAppList.class).setup().get();

        try (AppListServer server = new AppListServer(SERVED)) {
            download(activity, server.url("Missing.txt"));
        }
        download(activity, "http://unknown.host.invalid/apps/GroupApps.txt");
        // Six characters plus 194 make 200, and a reply of that length is rejected even though it
        // has four fields.
        activity.messageHandler.handleMessage(Message.obtain(activity.messageHandler, 1, "A|B|C|" + "d".repeat(194)));
        // This reply has only three fields, since no separator follows C, so it is rejected
        // despite its length.
        activity.messageHandler.handleMessage(Message.obtain(activity.messageHandler, 1, "A|B|C" + "d".repeat(300)));
        assertTrue(Launch.charPref("14").startsWith(BUILT_IN));

        // Six plus 195 make 201 characters in four fields, the smallest reply here that replaces
        // the stored list.
        String longest = "A|B|C|" + "d".repeat(195);
        activity.messageHandler.handleMessage(Message.obtain(activity.messageHandler, 1, longest));
        assertEquals(longest, Launch.charPref("14"));
    }

    @Test
    public void taskQueueRunsOneTaskAtATimeInOrder() throws Exception {
        // A fresh queue rather than the shared instance, so these blocking tasks cannot hold up
        // other tests.
        TaskQueue queue = new TaskQueue();
        List<String> started = new ArrayList<String>();
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch allDone = new CountDownLatch(3);
        for (String name : new String[] {"first", "second", "third"}) {
            queue.enqueue(new Runnable() {
                public void run() {
                    synchronized (started) {
                        started.add(name);
                    }
                    try {
                        release.await();
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                    allDone.countDown();
                    queue.onTaskDone(this);
                }
            });
        }
        // The first task blocks on release, so after this pause it should be the only one started.
        Thread.sleep(200);
        synchronized (started) {
            assertEquals(Arrays.asList("first"), started);
        }
        release.countDown();
        assertTrue(allDone.await(10, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("first", "second", "third"), started);
    }

    @Test
    public void otherAppsListsTheStoredAppsByGroupAndOpensTheStorePage() {
        ScrambleActivity game = Launch.game();
        MenusActivity menu = Launch.menu(game);
        ((Button) menu.findViewById(R.id.buttonOtherApps)).performClick();
        OtherAppsGroupedForm form = Launch.start(OtherAppsGroupedForm.class, menu);

        ExpandableListAdapter adapter = form.expandableList.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals("Hangman Games", adapter.getGroup(0));
        assertEquals(Arrays.asList("Christmas Hangman Game", "Easter Hangman"),
                Arrays.asList(adapter.getChild(0, 0), adapter.getChild(0, 1)));
        assertEquals("Word Search Puzzles", adapter.getGroup(1));

        form.expandableList.expandGroup(1);
        // Expanding group 0 after group 1 leaves group 1 collapsed, so only one group stays open.
        form.expandableList.expandGroup(0);
        assertTrue(form.expandableList.isGroupExpanded(0));
        assertTrue(!form.expandableList.isGroupExpanded(1));

        // In flat positions the group 0 header is 0 and its first child is 1, so position 2 is the
        // second child, Easter Hangman. Its package becomes the store link.
        form.expandableList.performItemClick(null, 2, 0);
        Intent store = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.demostudio.easterhangman"), store.getData());

        ((Button) form.findViewById(R.id.buttonCancel)).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void groupsAreDistinctTrimmedWithoutBlanksAndEachKeepsItsOwnApps() {
        // Names are trimmed, blanks are dropped and repeats are removed in first-seen order, so "A
        // " folds into "A".
        assertArrayEquals(new String[] {"A", "B"}, OtherAppsGroupedForm.distinct(new String[] {"A", " ", "B", "A ", ""}));
        assertEquals(2, OtherAppsGroupedForm.countDistinct(new String[] {"A", " ", "B", "A ", ""}));

        // Each record has four fields: group, app name, package and one more. The third record's
        // group has a trailing space.
        PrefsHelper.putCharValue("14", "Games|One|com.example.one|d1|Puzzles|Two|com.example.two|d2|Games | Three |com.example.three|d3|", Launch.context());
        OtherAppsGroupedForm form = Robolectric.buildActivity(OtherAppsGroupedForm.class).setup().get();
        assertEquals(Arrays.asList("Games", "Puzzles"), form.groupNames);
        // The group key is trimmed, but the app name is kept as stored, spaces included.
        assertEquals(Arrays.asList("One", " Three "), form.childrenByGroup.get("Games"));
        assertEquals(Arrays.asList("Two"), form.childrenByGroup.get("Puzzles"));

        form.expandableList.expandGroup(0);
        // With Games expanded, position 2 is its second child, the Three record, so that record's
        // package opens.
        form.expandableList.performItemClick(null, 2, 0);
        assertEquals(Uri.parse("market://details?id=com.example.three"), shadowOf(form).getNextStartedActivity().getData());
    }
}
