// Stand-in for Fragmentation (me.yokeyword.fragmentation) SupportFragment: a support-library Fragment.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {
}
