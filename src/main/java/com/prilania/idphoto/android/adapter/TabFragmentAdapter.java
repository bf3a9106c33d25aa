package com.prilania.idphoto.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.m;

import java.util.List;

public class TabFragmentAdapter extends m {
    private List<Fragment> fragments; //ViewPager显示的页面


    public TabFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragmentsExp) {
        super(fragmentManager);
        // Kept by reference; later edits to the list change what a() and c() return.
        fragments = fragmentsExp;
    }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public Fragment c(int position) {
        return fragments.get(position);
    }
}
