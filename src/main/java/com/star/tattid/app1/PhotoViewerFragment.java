/*
 * Builds one pager page. newInstance stores the photo's asset path, texts and overlay state in the
 * fragment's arguments, and onCreateView reads them to fill the layout and ask ImageCache for the
 * image. The arguments also hold the page's current overlay state: setOverlay rewrites them, so a
 * page whose view the pager destroys and rebuilds comes back with the latest overlay. Touches on
 * the photo go to a tap detector, which asks the host screen to toggle the overlay, and to a
 * two-finger zoom that scales the photo from its scale at the gesture's start.
 */
package com.star.tattid.app1;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One photo of the photo screen, with its title and caption over it. A tap shows or hides them on
 * every page; two fingers zoom the photo.
 */
public class PhotoViewerFragment extends Fragment implements View.OnTouchListener {
    /**
     * Argument keys. setOverlay rewrites OVERLAY_VISIBLE and SYSTEM_UI_FLAGS after creation; the
     * others are only read when a view is built.
     */
    static final String ASSET_PATH = "asset_path";
    static final String TITLE = "title";
    static final String CAPTION = "caption";
    static final String OVERLAY_VISIBLE = "overlay_visible";
    static final String SYSTEM_UI_FLAGS = "system_ui_flags";

    private GestureDetector tapDetector;
    private TwoFingerGestureDetector zoomDetector;
    /** The photo's scale when the two-finger gesture began. */
    private float gestureStartScale;

    static PhotoViewerFragment newInstance(String assetPath, String title, String caption,
            boolean overlayVisible, int systemUiFlags) {
        Bundle args = new Bundle();
        args.putString(ASSET_PATH, assetPath);
        args.putString(TITLE, title);
        args.putString(CAPTION, caption);
        args.putBoolean(OVERLAY_VISIBLE, overlayVisible);
        args.putInt(SYSTEM_UI_FLAGS, systemUiFlags);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_viewer, container, false);
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.title)).setText(args.getString(TITLE));
        ((TextView) view.findViewById(R.id.caption)).setText(args.getString(CAPTION));

        String assetPath = args.getString(ASSET_PATH);
        ImageView photo = (ImageView) view.findViewById(R.id.photo);
        // The tag marks the view as waiting for this path, and ImageCache sets a late-loaded image
        // only while the tag still matches.
        photo.setTag(assetPath);
        BitmapDrawable drawable = ImageCache.getInstance(getActivity()).loadDrawable(assetPath, new ImageRequest(photo, assetPath));
        // On a hit no load is started, so the tag is cleared here as the cache would clear it
        // after a load. A miss leaves the tag set until the image arrives.
        if (drawable != null) {
            photo.setImageDrawable(drawable);
            photo.setTag(null);
        }

        // The cast requires the host to be a GalleryContentScreen, which owns the overlay state.
        // Returning true consumes the tap.
        tapDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                ((GalleryContentScreen) getActivity()).toggleOverlay();
                return true;
            }
        });
        // onTouch below feeds this detector and reads its spans directly.
        zoomDetector = new TwoFingerGestureDetector(getActivity(), new DefaultGestureListener());
        photo.setOnTouchListener(this);
        // This runs on every view creation, so a rebuilt page shows the overlay values stored by
        // setOverlay.
        applyOverlay(view);
        return view;
    }

    /** Takes new overlay values, for this page's view and for a view made again later. */
    void setOverlay(boolean visible, int systemUiFlags) {
        getArguments().putBoolean(OVERLAY_VISIBLE, visible);
        getArguments().putInt(SYSTEM_UI_FLAGS, systemUiFlags);
        // A page with no view, because it is not made yet or was destroyed, only keeps the new
        // values in its arguments.
        if (getView() != null) {
            applyOverlay(getView());
        }
    }

    private void applyOverlay(View view) {
        view.findViewById(R.id.overlay).setVisibility(getArguments().getBoolean(OVERLAY_VISIBLE) ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.photo).setSystemUiVisibility(getArguments().getInt(SYSTEM_UI_FLAGS));
    }

    @Override
    public boolean onTouch(View photo, MotionEvent event) {
        // Every event reaches the tap detector, whatever the zoom branch below does with it.
        tapDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger down starts a zoom; a third finger does not restart it.
                if (event.getPointerCount() == 2) {
                    // The pager must not take the spread for a swipe.
                    photo.getParent().requestDisallowInterceptTouchEvent(true);
                    zoomDetector.reset();
                    // MotionEvent.obtain keeps a copy of the starting state after this event is
                    // reused. A non-null initialEvent is what lets MOVE events below zoom.
                    zoomDetector.initialEvent = MotionEvent.obtain(event);
                    // The zoom is relative to the current scale, so a second gesture continues
                    // from where the first left off.
                    gestureStartScale = photo.getScaleX();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (zoomDetector.initialEvent != null && event.getPointerCount() >= 2) {
                    zoomDetector.updateEvents(event);
                    if (zoomDetector.listener.onGesture(zoomDetector)) {
                        // The new scale is the start scale times the span ratio: starting at scale
                        // 2 with a ratio of 150 / 100 gives 3.
                        float scale = gestureStartScale * zoomDetector.getCurrentSpan() / zoomDetector.getPreviousSpan();
                        photo.setScaleX(scale);
                        photo.setScaleY(scale);
                    }
                }
                break;
            // Lifting any finger ends the zoom and the photo keeps its scale. A new second finger
            // starts a fresh gesture from that scale.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                zoomDetector.reset();
                break;
        }
        // Consuming every event keeps the photo receiving the rest of each gesture.
        return true;
    }
}
