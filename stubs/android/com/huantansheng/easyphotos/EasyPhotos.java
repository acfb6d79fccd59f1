// Small replacement for EasyPhotos, written from this app's callers: start() picks one picture through
// EasyPhotosActivity and hands back its file path under RESULT_PATHS.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {
    public static final String RESULT_PATHS = "keyOfEasyPhotosResultPaths";

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean showCamera, ImageEngine engine) {
        return new AlbumBuilder(activity, null);
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean showCamera, ImageEngine engine) {
        return new AlbumBuilder(null, fragment);
    }

    // The album's camera, puzzle and clean menus are not offered, so their settings are accepted as they are.
    public static class AlbumBuilder {
        private final Activity mActivity;
        private final Fragment mFragment;

        AlbumBuilder(Activity activity, Fragment fragment) {
            mActivity = activity;
            mFragment = fragment;
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        public AlbumBuilder setPuzzleMenu(boolean show) {
            return this;
        }

        public AlbumBuilder setCleanMenu(boolean show) {
            return this;
        }

        public void start(int requestCode) {
            if (mFragment != null) {
                mFragment.startActivityForResult(new Intent(mFragment.getActivity(), EasyPhotosActivity.class), requestCode);
            } else {
                mActivity.startActivityForResult(new Intent(mActivity, EasyPhotosActivity.class), requestCode);
            }
        }
    }
}
