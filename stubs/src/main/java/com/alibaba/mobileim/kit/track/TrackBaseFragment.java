// Stand-in for the Alibaba IM SDK's TrackBaseFragment: a plain support Fragment; page footprints are not recorded.
package com.alibaba.mobileim.kit.track;

import android.support.v4.app.Fragment;

public class TrackBaseFragment extends Fragment {

    public void setTrackTitleAndUrl(String title, String url) {
    }
}
