package com.star.tattid.app1;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * A gallery's photo screen: one page a photo, opened at the intent's index_position, with set as
 * wallpaper and share for the photo shown.
 */
abstract class GalleryContentScreen extends GalleryScreen {
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_content);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(createPagerAdapter());
        pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
    }

    abstract PagerAdapter createPagerAdapter();

    /** The live page at position, or null. */
    abstract Fragment getPage(int position);

    abstract boolean isOverlayVisible();

    /** Keeps the values that the pager adapter hands to the pages it makes. */
    abstract void setOverlay(boolean visible, int systemUiFlags);

    /** Shows or hides the titles and captions, on the live pages and on those made later. */
    final void toggleOverlay() {
        boolean visible = !isOverlayVisible();
        int systemUiFlags = visible ? 0 : View.SYSTEM_UI_FLAG_LOW_PROFILE;
        setOverlay(visible, systemUiFlags);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            PhotoViewerFragment page = (PhotoViewerFragment) getPage(i);
            if (page != null) {
                page.setOverlay(visible, systemUiFlags);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.content, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.set_wallpaper && item.getItemId() != R.id.share) {
            return super.onOptionsItemSelected(item);
        }
        Bundle photo = getPage(pager.getCurrentItem()).getArguments();
        if (item.getItemId() == R.id.set_wallpaper) {
            setWallpaper(photo.getString(PhotoViewerFragment.ASSET_PATH));
        } else {
            share(photo.getString(PhotoViewerFragment.TITLE), photo.getString(PhotoViewerFragment.CAPTION));
        }
        return true;
    }

    /** Lists the apps that take the photo's title and caption, those chosen most first. */
    private void share(String title, String caption) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, caption);
        final ChooserModelApi model = ActivityChooserModel.getInstance(this, "share_history");
        model.setIntent(intent);
        PackageManager packageManager = getPackageManager();
        final ResolveInfo[] activities = new ResolveInfo[model.getActivityCount()];
        CharSequence[] labels = new CharSequence[activities.length];
        for (int i = 0; i < labels.length; i++) {
            activities[i] = model.getActivity(i);
            labels[i] = activities[i].loadLabel(packageManager);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.share)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The model may have been sorted again since the list was shown.
                        startActivity(model.chooseActivity(model.getActivityIndex(activities[which])));
                    }
                })
                .show();
    }
}
