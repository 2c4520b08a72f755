/*
 * Copies the model's record list under its instance lock, then writes the copy with the lock
 * released, so records can still be added to the model while the file is written. Each record
 * becomes one element inside a single root element, with the activity's flattened component name,
 * the time and the weight as attributes. ReadHistoryTask parses the same tag and attribute names
 * back. A failed write is logged and dropped, and the model's records are not changed.
 */
package com.star.tattid.app1;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the model's historical records to its history file in the app's private files, as XML.
 */
final class PersistHistoryTask implements Runnable {
    /**
     * ReadHistoryTask reads with these names, so a name changed here must change there too, and
     * files written under the old name would no longer be read.
     */
    static final String TAG_RECORDS = "historical-records";
    static final String TAG_RECORD = "historical-record";
    static final String ATTRIBUTE_ACTIVITY = "activity";
    static final String ATTRIBUTE_TIME = "time";
    static final String ATTRIBUTE_WEIGHT = "weight";

    private final ActivityChooserModel model;

    PersistHistoryTask(ActivityChooserModel model) {
        this.model = model;
    }

    @Override
    public void run() {
        List records;
        // Copying under the lock keeps the loop below from seeing the list change while it
        // iterates, and the file I/O runs without holding the lock.
        synchronized (model.mInstanceLock) {
            records = new ArrayList(model.mHistoricalRecords);
        }
        try {
            // MODE_PRIVATE replaces the file's contents, so each run writes the full history
            // rather than adding to it.
            FileOutputStream out = model.mContext.openFileOutput(model.mHistoryFileName, Context.MODE_PRIVATE);
            try {
                XmlSerializer serializer = Xml.newSerializer();
                serializer.setOutput(out, "UTF-8");
                serializer.startDocument("UTF-8", true);
                serializer.startTag(null, TAG_RECORDS);
                for (int i = 0; i < records.size(); i++) {
                    HistoricalRecord record = (HistoricalRecord) records.get(i);
                    serializer.startTag(null, TAG_RECORD);
                    serializer.attribute(null, ATTRIBUTE_ACTIVITY, record.activity.flattenToString());
                    serializer.attribute(null, ATTRIBUTE_TIME, String.valueOf(record.time));
                    // String.valueOf gives a form that Float.parseFloat reads back, e.g. 1.0 for a
                    // weight of one.
                    serializer.attribute(null, ATTRIBUTE_WEIGHT, String.valueOf(record.weight));
                    serializer.endTag(null, TAG_RECORD);
                }
                serializer.endTag(null, TAG_RECORDS);
                serializer.endDocument();
            } finally {
                // The stream is closed even when serializing throws, and an IOException from
                // either place is caught below.
                out.close();
            }
        } catch (IOException e) {
            Log.e(ActivityChooserModel.TAG, "Error writing historical record file: " + model.mHistoryFileName, e);
        }
    }
}
