/*
 * Supplies the loan screen's pages: the loan form at position 0, loan history at 1 and the
 * approver list at 2. The long constructor keeps an existing loan's id, type, amount, period,
 * tenor, installment and description as strings. These are written into a new bundle whenever
 * getItem builds the form, so a recreated form page receives the same values.
 */
package app.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.hr.LoanApproverFragment;
import app.hr.LoanFormFragment;
import app.hr.LoanHistoryFragment;

public class LoanPagerAdapter extends FragmentStatePagerAdapter
{
    private int pageCount;
    private String loanId;
    private String loanType;
    private String loanAmount;
    private String loanPeriod;
    private String loanTenor;
    private String loanInstallment;
    private String loanDesc;

    /**
     * With this constructor every loan field stays null, yet the form still gets a bundle holding
     * all seven keys with null values.
     */
    public LoanPagerAdapter(FragmentManager fm, int pageCount){
        super(fm);
        this.pageCount = pageCount;
    }

    public LoanPagerAdapter(FragmentManager fm, int pageCount, String loanId, String loanType, String loanAmount,
                            String loanPeriod, String loanTenor, String loanInstallment, String loanDesc){
        super(fm);
        this.pageCount = pageCount;
        this.loanId = loanId;
        this.loanType = loanType;
        this.loanAmount = loanAmount;
        this.loanPeriod = loanPeriod;
        this.loanTenor = loanTenor;
        this.loanInstallment = loanInstallment;
        this.loanDesc = loanDesc;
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
                // A new form and bundle are made on each call, because the state adapter may
                // discard the page and ask for it again.
                Fragment fragment = new LoanFormFragment();
                Bundle bundle = new Bundle();

                bundle.putString("idLoan", loanId);
                bundle.putString("loanType", loanType);
                bundle.putString("loanAmount", loanAmount);
                bundle.putString("loanPeriod", loanPeriod);
                bundle.putString("loanTenor", loanTenor);
                bundle.putString("loanInstallment", loanInstallment);
                bundle.putString("loanDesc", loanDesc);

                fragment.setArguments(bundle);
                return fragment;
            case 1:
                return new LoanHistoryFragment();
            case 2:
                return new LoanApproverFragment();
            // Positions outside 0 to 2 fall through to a null result.
            default:
                break;
        }
        return null;
    }
}
