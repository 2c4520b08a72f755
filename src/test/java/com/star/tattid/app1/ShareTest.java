/*
 * Robolectric tests for sharing a photo as plain text and for the chooser model that orders the
 * receiving apps by past choices. Before each test two apps that accept a plain-text ACTION_SEND
 * are registered in the shadow package manager, so every model and dialog here resolves exactly
 * those two. One test drives the photo screen's share menu end to end; the others use
 * ActivityChooserModel directly, each under its own history name. History reads and saves can
 * finish later, so tests that depend on them poll and idle the main looper.
 */
package com.star.tattid.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private static final ComponentName MAIL = new ComponentName("com.example.mail", "com.example.mail.Compose");
    private static final ComponentName NOTES = new ComponentName("com.example.notes", "com.example.notes.NewNote");

    private Context context;

    @Before
    public void installApps() throws Exception {
        // The apps that take a text share, as a device would have them installed.
        context = RuntimeEnvironment.getApplication();
        install(MAIL, "Mail");
        install(NOTES, "Notes");
    }

    private void install(ComponentName app, String label) throws Exception {
        // The label set on the registered ActivityInfo is the text the share dialog's adapter
        // items render, which the assertions compare against.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(app).nonLocalizedLabel = label;
        // The filter has to match sendIntent(): the action, the default category and the
        // text/plain type are all needed for the resolver to offer the app.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    @Test
    public void shareListsTheAppsAndTheChosenOneComesFirstNextTime() throws Exception {
        // The start index is zero-based, so 1 opens the second photo, which the subject and text
        // extras asserted below confirm.
        Gallery45170_Content content = Screens.start(Gallery45170_Content.class, 1);
        ListAdapter apps = share(content);
        // With no history yet, both apps are listed and Mail comes first.
        assertEquals(2, apps.getCount());
        assertEquals("Mail", apps.getItem(0).toString());
        assertEquals("Notes", apps.getItem(1).toString());

        // Tapping the second row picks Notes, which must start with the send action and the
        // photo's subject and text as extras.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent started = shadowOf(content).getNextStartedActivity();
        assertEquals(NOTES, started.getComponent());
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals("Photo 2", started.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Gallery 5, photo 2 of 3", started.getStringExtra(Intent.EXTRA_TEXT));

        // After that one choice, Notes moves ahead of Mail in a newly opened dialog.
        apps = share(content);
        assertEquals("Notes", apps.getItem(0).toString());
        assertEquals("Mail", apps.getItem(1).toString());

        // History read back after the dialog opened sorts the model again: the app tapped is still
        // the one started.
        ActivityChooserModel model = ActivityChooserModel.getInstance(context, "share_history");
        // A heavily weighted Mail record placed at the front puts Mail first in the model, while
        // the open dialog still shows Notes at row 0.
        model.mHistoricalRecords.add(0, new HistoricalRecord(MAIL, 0, 5f));
        model.sortActivities();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals(NOTES, shadowOf(content).getNextStartedActivity().getComponent());
    }

    @Test
    public void aNewModelReadsTheSavedHistoryBack() throws Exception {
        // On a fresh model, index 1 is Notes, so choosing it records one Notes entry and saves the
        // history.
        ActivityChooserModel first = ActivityChooserModel.getInstance(context, "history_saved");
        first.setIntent(sendIntent());
        first.chooseActivity(1);

        // Another name for the same file: a new model, whose read runs after the first's save.
        ActivityChooserModel second = ActivityChooserModel.getInstance(context, "history_saved.xml");
        second.setIntent(sendIntent());
        // Polls for up to 1000 rounds of 5 ms, idling the main looper each time, until the second
        // model's asynchronous read has put Notes first.
        for (int i = 0; i < 1000 && !isFirst(second, NOTES); i++) {
            Thread.sleep(5);
            Screens.idle();
        }
        assertTrue(isFirst(second, NOTES));
        // A single record shows the saved choice was read back once, not duplicated.
        assertEquals(1, second.mHistoricalRecords.size());
    }

    @Test
    public void setDefaultActivityMovesTheAppToTheTop() {
        ActivityChooserModel model = ActivityChooserModel.getInstance(context, "history_default");
        model.setIntent(sendIntent());
        // Mail leads by default; making index 1 the default moves Notes to index 0, the position
        // getDefaultActivity reports.
        assertTrue(isFirst(model, MAIL));
        model.setDefaultActivity(1);
        assertTrue(isFirst(model, NOTES));
        assertEquals(0, model.getActivityIndex(model.getDefaultActivity()));
    }

    @Test
    public void aHistoryThatIsNotXmlLeavesTheModelEmptyAndWorking() throws Exception {
        // The model named history_bad reads the file with .xml appended, so this plants content
        // the parser cannot read.
        try (FileOutputStream out = context.openFileOutput("history_bad.xml", Context.MODE_PRIVATE)) {
            out.write("not <xml".getBytes("UTF-8"));
        }
        ActivityChooserModel model = ActivityChooserModel.getInstance(context, "history_bad");
        // A log entry under the model's tag is the sign that the failed read has finished, so the
        // loop waits for it for up to about five seconds.
        for (int i = 0; i < 1000 && ShadowLog.getLogsForTag(ActivityChooserModel.TAG).isEmpty(); i++) {
            Thread.sleep(5);
        }
        assertFalse(ShadowLog.getLogsForTag(ActivityChooserModel.TAG).isEmpty());
        assertTrue(model.mHistoricalRecords.isEmpty());

        // Even after the failed read the model still resolves both apps, records a choice and
        // reorders by it.
        model.setIntent(sendIntent());
        assertEquals(2, model.getActivityCount());
        assertEquals(NOTES, model.chooseActivity(1).getComponent());
        assertTrue(isFirst(model, NOTES));
    }

    /** Shares the photo shown and returns the dialog's list of apps. */
    private static ListAdapter share(GalleryContentScreen content) {
        // clickMenuItem returns true only when the screen handled the share item; idling lets the
        // dialog appear before it is fetched.
        assertTrue(shadowOf(content).clickMenuItem(R.id.share));
        Screens.idle();
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
    }

    private static Intent sendIntent() {
        return new Intent(Intent.ACTION_SEND).setType("text/plain");
    }

    private static boolean isFirst(ActivityChooserModel model, ComponentName app) {
        ResolveInfo first = model.getActivity(0);
        // Apps are compared by package and class name taken from the resolved activity's info.
        return app.equals(new ComponentName(first.activityInfo.packageName, first.activityInfo.name));
    }
}
