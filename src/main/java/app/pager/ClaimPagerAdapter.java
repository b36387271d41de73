/*
 * Builds the claim screen's tabs in a fixed order: the submission form at position 0, claim
 * history at 1 and the approver list at 2. getItem creates a new fragment on each call. Claim
 * details from the long constructor stay in fields and are copied into the form's arguments
 * whenever the form is built. The short constructor leaves recordId empty, so the form then gets
 * no arguments.
 */
package app.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.hr.ClaimApproverFragment;
import app.hr.ClaimHistoryFragment;
import app.hr.ClaimSubmissionFragment;

public class ClaimPagerAdapter extends FragmentStatePagerAdapter
{
    private int pageCount;
    /**
     * Starts empty so that instances made with the short constructor skip the argument bundle in
     * getItem; an empty id means there is no existing claim to prefill.
     */
    private String recordId = "";
    private String claimDate;
    private String claimType;
    private String claimNominal;
    private String claimDesc;
    private String receiptPhoto;
    private String claimPhoto;


    /**
     * The parameters put the description before the nominal, unlike the field order, so callers
     * must pass them in this order.
     */
    public ClaimPagerAdapter(FragmentManager fm, int pageCount, String recordId, String claimDate,
                             String claimType, String claimDesc, String claimNominal,
                             String receiptPhoto, String claimPhoto)
    {
        super(fm);
        this.pageCount = pageCount;
        this.recordId = recordId;
        this.claimDate = claimDate;
        this.claimType = claimType;
        this.claimNominal = claimNominal;
        this.claimDesc = claimDesc;
        this.receiptPhoto = receiptPhoto;
        this.claimPhoto = claimPhoto;
    }

    public ClaimPagerAdapter(FragmentManager fm, int pageCount){
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position)
    {
        switch (position)
        {
            case 0:
                Fragment fragment = new ClaimSubmissionFragment();
                // With recordId "" the form is returned without arguments; with an id such as
                // "42", all seven values are put under their keys.
                if(!recordId.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("idClaim", recordId);
                    bundle.putString("claim_date", claimDate);
                    bundle.putString("claim_type", claimType);
                    bundle.putString("claim_description", claimDesc);
                    bundle.putString("claim_nominal", claimNominal);
                    bundle.putString("claim_receipt_photo", receiptPhoto);
                    bundle.putString("claim_photo", claimPhoto);
                    fragment.setArguments(bundle);
                }
                return fragment;
            case 1:
                return new ClaimHistoryFragment();
            case 2:
                return new ClaimApproverFragment();
            // Any position other than 0 to 2 falls through and returns null.
            default:
                break;
        }
        return null;
    }
}
