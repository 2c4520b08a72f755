package com.star.tattid.app1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Data model of the activities that can handle an intent, ordered by their
 * history of use
 *
 */
class ActivityChooserModel extends DataSetObservable implements ChooserModelApi {
	
	/** The live data set of activities for this configuration */
	private final List mActivities = new ArrayList(); 
	
	/**
	 * Sorts the activities
	 */
	private ActivitySorter mActivitySorter = new DefaultActivitySorter();
	
	/**
	 * Whether the historical data may be read
	 */
	private boolean mCanReadHistory = true;
	
	/** The context for this activity model */
	final Context mContext;
	
	/** This flag holds whether the data model has changed */
	boolean mHistoryChanged = true;
	
	/**
	 * A Handler created this way binds to the Looper of the thread that builds the model. Without
	 * a Looper on that thread, construction throws.
	 */
	final Handler mHandler = new Handler();
	
	/**
	 * The intent that configures this model for this activity
	 */
	private Intent mIntent;
	
	/**
	 * Guards mActivities, mHistoricalRecords and the history flags. Java monitors are reentrant,
	 * so nested blocks on this lock by the same thread do not block.
	 */
	final Object mInstanceLock = new Object();
	
	/** Historical records of chosen activities */
	final List mHistoricalRecords = new ArrayList();
	
	/**
	 * Listener notified when an activity is chosen
	 */
	private OnChooseActivityListener mListener;
	
	/** The maximum historical record size for persisting */
	private int mHistoryMaxSize = 50;
	
	/**
	 * Ends in ".xml" unless the name given was null or empty. In that case history is never read
	 * or persisted.
	 */
	final String mHistoryFileName;
	
	/**
	 * The flag holds whether the read shared history is invoked or not
	 */
	private boolean mReadShareHistoryCalled = false;
	
	/** The simple class name used as tag */
	static final String TAG = ActivityChooserModel.class.getSimpleName();
	
	/** Lock guarding the data model registry */
	private static final Object sInstanceLock = new Object();
	
	/**
	 * Data models keyed by history file name
	 */
	private static final Map sDataModels = new HashMap();
	
	/**
	 * Executor for any async work that needs to be performed
	 */
	private static final Executor sSerialExecutor = Executors.newSingleThreadExecutor();
	
	/**
	 * Constructor for ActivityChooserModel constructor
	 * 
	 * @param context for this config setting
	 * @param filename for historical store
	 */
	private ActivityChooserModel(Context context, String filename) {
		// The application context is kept so a cached model does not hold on to an activity.
		mContext = context.getApplicationContext();
		// For example, "share_history" becomes "share_history.xml", while "a.xml" is kept as is.
		if (!TextUtils.isEmpty(filename)
				&& !filename.endsWith(".xml")) {
			mHistoryFileName = filename + ".xml";
		}
		else {
			mHistoryFileName = filename;
		}
	}
	
	/**
	 * Get and/or create a data model for this activity
	 * 
	 * @param context activity
	 * @param filename for historical store
	 * 
	 * @return a new data model for this activity
	 */
	public static ActivityChooserModel getInstance(Context context, String filename) {
		// Lookup and creation happen under the class lock, so callers passing the same name share
		// one instance. The key is the raw name, so "a" and "a.xml" get separate models.
		synchronized (sInstanceLock) {
			ActivityChooserModel instance = (ActivityChooserModel) sDataModels.get(filename);
			if (instance == null) {
				instance = new ActivityChooserModel(context, filename);
				sDataModels.put(filename, instance);
			}
			
			// Prepare to read historical data from any previous sessions
			// in preparation of the data to be presented.
			synchronized (instance.mInstanceLock) {
				// A read is scheduled only once until a later persist sets mCanReadHistory again.
				if (instance.mCanReadHistory && instance.mHistoryChanged) {
					instance.mCanReadHistory = false;
					instance.mReadShareHistoryCalled = true;
					if (!TextUtils.isEmpty(instance.mHistoryFileName)) {
						// The single-thread executor runs reads and persists one at a time in the
						// order they were submitted.
						sSerialExecutor.execute(new ReadHistoryTask(instance));
					}
				}
			}
				
			return instance;
		}
	}
	
	/**
	 * Add a new historical record.
	 * 
	 * @return true if record is added.
	 */
	private boolean addHistoricalRecord(HistoricalRecord r) {
		synchronized (mInstanceLock) {
			final boolean added = mHistoricalRecords.add(r);
			if (added) {
				mHistoryChanged = true;
				// Trimming comes before the persist is scheduled, so the saved history never
				// exceeds mHistoryMaxSize records.
				trimHistoricalRecords();
				synchronized (mInstanceLock) {
					if (!mReadShareHistoryCalled) {
						// getInstance sets this flag for a new instance the first time it returns
						// it.
						throw new IllegalStateException("No preceding call to #readHistoricalData");
					}
					if (mHistoryChanged) {
						mHistoryChanged = false;
						// Once persisted, the next getInstance call may schedule a fresh read.
						mCanReadHistory = true;
						if (!TextUtils.isEmpty(mHistoryFileName)) {
							sSerialExecutor.execute(new PersistHistoryTask(this));
						}
					}
				}
				sortActivities();
			}
			return added;
		}
	}
	
	/**
	 * Sort the activity data list based upon most recently used.
	 */
	final void sortActivities() {
		synchronized (mInstanceLock) {
			// With no sorter or no activities, nothing is sorted and no change is notified.
			if (mActivitySorter != null && !mActivities.isEmpty()) {
				mActivitySorter.sort(mActivities, Collections.unmodifiableList(mHistoricalRecords));
				
				// Notify the app that the data has changed!
				notifyChanged();
			}
		}
	}
	
	/**
	 * Try to keep only the most recent historical activities
	 */
	final void trimHistoricalRecords() {
		final List _historicalRecords = mHistoricalRecords;
		// Records are oldest first. For example, 53 records with a maximum of 50 gives 3, so the
		// three oldest are removed from the front.
		final int recordSize = _historicalRecords.size() - mHistoryMaxSize;
		if (recordSize > 0) {
			mHistoryChanged = true;
			for (int i=0; i<recordSize; ++i) {
				_historicalRecords.remove(0);
			}
		}
	}
	
	/**
	 * Get the count for the defined activities
	 * 
	 * @return the count for the init activities
	 */
	public int getActivityCount() {
		synchronized (mInstanceLock) {
			return mActivities.size();
		}
	}
	
	/**
	 * Get the position of the activity within the list of defined activities
	 * 
	 * @param ri the resolve info of the activity
	 * 
	 * @return the index of the defined activity in this model, or
	 * 		   -1 if not presented
	 */
	public int getActivityIndex(ResolveInfo ri) {
		// Matching is by identity, so ri must be the same object handed out by getActivity or
		// getDefaultActivity. Returns -1 if there is no match.
		int index = -1;
		
		// Find the activity on the list and return the index position
		final List _activities = mActivities;
		final int activityCount = _activities.size();
		for (int i=0; i<activityCount; ++i) {
			final ActivityResolveInfo activity = (ActivityResolveInfo) _activities.get(i);
			if (activity.resolveInfo == ri) {
				index = i;
				break;
			}
		}
		return index;
	}
	
	/**
	 * Get the activity info of the requested index position
	 * 
	 * @param index position in the activity
	 * @return the activity info requested
	 */
	public ResolveInfo getActivity(int index) {
		// Throws for an index outside 0 to getActivityCount() - 1.
		synchronized (mInstanceLock) {
			return ((ActivityResolveInfo) mActivities.get(index)).resolveInfo;
		}
	}
	
	/**
	 * Set the intent to show it's defined list of activities
	 * 
	 * @param intent param the intent 
	 */
	public void setIntent(Intent intent) {
		synchronized (mInstanceLock) {
			// Passing the same Intent object again does nothing. A distinct but equal Intent
			// rebuilds and re-sorts the list.
			if (mIntent != intent) {
				// Set and build the list of activities
				mIntent = intent;
				mActivities.clear();
				if (mIntent != null) {
					final PackageManager pm = mContext.getPackageManager();
					final List ris = pm.queryIntentActivities(mIntent, 0);
					final int riCount = ris.size();
					
					// Set up the fixed list of activities
					for (int i=0; i<riCount; ++i) {
						final ResolveInfo ri = (ResolveInfo) ris.get(i);
						mActivities.add(new ActivityResolveInfo(ri));
					}
					
					// Prepare to sort this list of activity for ease of access.
					sortActivities();
				}
				else {
					// No intent that has valid activities
					notifyChanged();
				}
			}
		}
	}
	
	/**
	 * The listener setting for to monitor the intent activity 
	 * 
	 * @param listener
	 */
	public void setOnChooseActivityListener(OnChooseActivityListener listener) {
		mListener = listener;
	}
	
	/**
	 * Choose the activity on the selected index position
	 * and return the resulting intent
	 * 
	 * @param index position in the activity
	 * 
	 * @return The intent for the selected activity
	 */
	public Intent chooseActivity(int index) {
		// The target activity selected for operation
		ActivityResolveInfo chosen = (ActivityResolveInfo) mActivities.get(index);
		
		// Throws if index is out of range, since mActivities.get runs first.
		final ComponentName name = new ComponentName(
				chosen.resolveInfo.activityInfo.packageName,
				chosen.resolveInfo.activityInfo.name);
		
		// The intent to return to the caller if calling requires it
		final Intent chosenIntent = new Intent(mIntent);
		chosenIntent.setComponent(name);
		
		// Let the listener handle the choice
		if (mListener != null) {
			// If the listener returns true, it has taken the choice: null is returned and no
			// history is recorded.
			if (mListener.onChooseActivity()) {
				// The listener handles the intent
				return null;
			}
		}
		
		// Record the choice in the history
		addHistoricalRecord(new HistoricalRecord(name,
				System.currentTimeMillis(), 1.0F));
		return chosenIntent;
		
	}
	
	/**
	 * Get the selected activity info from the list
	 * 
	 * @return the defined activities selected
	 */
	public ResolveInfo getDefaultActivity() {
		synchronized (mInstanceLock) {
			if (!mActivities.isEmpty()) {
				// After sorting, the head of the list is the default activity.
				return ((ActivityResolveInfo) mActivities.get(0)).resolveInfo;
			}
		}
		return null;
	}

	/**
	 * Set the intent to indicate the default view intent.
	 * 
	 * @param index The index position
	 */
	public void setDefaultActivity(int index) {
		// The target defining activity
		ActivityResolveInfo newDefaultActivity = (ActivityResolveInfo) mActivities.get(index);
		
		// The default activity
		ActivityResolveInfo oldDefaultActivity = (ActivityResolveInfo) mActivities.get(0);
		
		// For example, an old weight of 3.0 and a new weight of 1.0 give 3.0 - 1.0 + 5 = 7.0.
		final float weight;
		if (oldDefaultActivity != null) {
			// Add a record with the weight of the default activity + 5
			weight = oldDefaultActivity.weight
					- newDefaultActivity.weight + 5;
		}
		else {
			weight = 1.0F;
		}
		
		final ComponentName name = new ComponentName(
				newDefaultActivity.resolveInfo.activityInfo.packageName,
				newDefaultActivity.resolveInfo.activityInfo.name);
		// This goes through the same path as chooseActivity: history is trimmed, persisted and
		// re-sorted.
		addHistoricalRecord(new HistoricalRecord(name,
				System.currentTimeMillis(), weight));
	}
}
