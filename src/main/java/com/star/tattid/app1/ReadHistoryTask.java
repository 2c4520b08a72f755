/*
 * Parses the model's history file on the calling thread, collecting one record per record element
 * in document order. Under the model's instance lock, it puts those records ahead of any added
 * meanwhile and trims the list. The sort is posted to the model's handler so it runs on that
 * handler's thread. A missing file ends the task quietly. Any parse error, including a bad number,
 * drops the whole file, and both early returns also skip the sort.
 */
package com.star.tattid.app1;

import android.content.ComponentName;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the model's saved history ahead of the records made since, then has the activities
 * sorted again on the model's thread. A history that cannot be read is left out.
 */
final class ReadHistoryTask implements Runnable {
    private final ActivityChooserModel model;

    ReadHistoryTask(ActivityChooserModel model) {
        this.model = model;
    }

    @Override
    public void run() {
        List records = new ArrayList();
        try {
            FileInputStream in = model.mContext.openFileInput(model.mHistoryFileName);
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                // Only start tags with PersistHistoryTask's record name are read; the root and any
                // other elements are skipped.
                for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                    if (type == XmlPullParser.START_TAG && PersistHistoryTask.TAG_RECORD.equals(parser.getName())) {
                        // A missing time or weight attribute makes parseLong or parseFloat throw a
                        // RuntimeException, which is caught below, so one bad record discards
                        // every record in the file.
                        records.add(new HistoricalRecord(
                                ComponentName.unflattenFromString(parser.getAttributeValue(null, PersistHistoryTask.ATTRIBUTE_ACTIVITY)),
                                Long.parseLong(parser.getAttributeValue(null, PersistHistoryTask.ATTRIBUTE_TIME)),
                                Float.parseFloat(parser.getAttributeValue(null, PersistHistoryTask.ATTRIBUTE_WEIGHT))));
                    }
                }
            } finally {
                in.close();
            }
        } catch (FileNotFoundException e) {
            // No history saved yet.
            return;
        } catch (IOException | XmlPullParserException | RuntimeException e) {
            Log.e(ActivityChooserModel.TAG, "Error reading historical record file: " + model.mHistoryFileName, e);
            return;
        }
        synchronized (model.mInstanceLock) {
            // Index 0 places the saved records before those made since this model started, keeping
            // the older ones first.
            model.mHistoricalRecords.addAll(0, records);
            model.trimHistoricalRecords();
        }
        // The sort is posted only after the records are merged, so it sees the loaded history.
        model.mHandler.post(new Runnable() {
            @Override
            public void run() {
                model.sortActivities();
            }
        });
    }
}
