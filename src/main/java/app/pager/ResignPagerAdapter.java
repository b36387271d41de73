/*
 * Supplies the employee profile and career pages in a fixed order: profile, promotion, mutation,
 * demotion, warning letter, resignation form, a second resign page, the PelvaTra page and the
 * approval requests list. Only the resignation form at position 5 takes arguments, built from the
 * id, date and reason kept by the longer constructor. With the short constructor the bundle still
 * carries those three keys, each null.
 */
package app.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.hr.MutationFragment;
import app.hr.MyProfileFragment;
import app.hr.PromotionFragment;
import app.hr.RequestApprovalFragment;
import app.hr.PelvaTraFragment;
import app.hr.ResignFragment;
import app.hr.ResignFragment2;
import app.hr.WarningLetterFragment;
import app.hr.DemotionFragment;

public class ResignPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Package-private, so other classes in app.pager can read or change the count that getCount
     * reports.
     */
    int pageCount;
    private String resignId;
    private String resignDate;
    private String resignReason;

    public ResignPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    public ResignPagerAdapter(FragmentManager fm, int pageCount, String resignId, String resignDate, String resignReason) {
        super(fm);
        this.pageCount = pageCount;
        this.resignId = resignId;
        this.resignDate = resignDate;
        this.resignReason = resignReason;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MyProfileFragment();
            case 1:
                return new PromotionFragment();
            case 2:
                return new MutationFragment();
            case 3:
                return new DemotionFragment();
            case 4:
                return new WarningLetterFragment();
            case 5:
                // A new form and bundle are made on each call, so a page the state adapter
                // recreates gets the same stored values again.
                Fragment fragment = new ResignFragment();
                Bundle bundle = new Bundle();
                bundle.putString("idResign", resignId);
                bundle.putString("resignDate", resignDate);
                bundle.putString("resignReason", resignReason);
                fragment.setArguments(bundle);
                return fragment;
            case 6:
                return new ResignFragment2();
            case 7:
                return new PelvaTraFragment();
            case 8:
                return new RequestApprovalFragment();
            // Positions past 8 return null.
            default:
                break;
        }
        return null;
    }

    // Pages have no titles
    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
