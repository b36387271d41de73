/*
 * Supplies the pages of a three-tab training screen: position 0 is the training list, 1 the
 * training review and 2 the report fragment. Each is created new when the pager asks getItem for
 * that position. getCount returns the count given at construction, so a value below 3 hides the
 * later tabs.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.apps.HumanCloudz.review.training.RaportFragment;
import com.apps.HumanCloudz.review.training.ReviewTrainingFragment;
import com.apps.HumanCloudz.review.training.TrainingListFragment;

public class DirectoryPagerAdapter extends FragmentStatePagerAdapter
{
    private int pageCount;
    public DirectoryPagerAdapter(FragmentManager fm, int pageCount)
    {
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
                return new TrainingListFragment();
            case 1:
                return new ReviewTrainingFragment();
            case 2:
                return new RaportFragment();
            // Any position other than 0 to 2 falls through and yields null.
            default:
                break;
        }
        return null;
    }
}
