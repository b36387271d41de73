/*
 * Small value holder of code, name and rank, with a shared comparator that looks at the name only;
 * rank and code play no part in the order.
 */
package app.sortable;

import java.util.Comparator;

public class SortableItem {

    int rank;
    String name;
    String code;

    public SortableItem(String code, String name, int rank){
        this.code = code;
        this.name = name;
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public static Comparator<SortableItem> nameComparator = new Comparator<SortableItem>() {

        @Override
        public int compare(SortableItem s1, SortableItem s2) {
            // Upper-casing first makes "apple" and "Banana" compare as APPLE and BANANA, so Banana
            // sorts first; a null name throws NullPointerException.
            String name1 = s1.getName().toUpperCase();
            String name2 = s2.getName().toUpperCase();

            //descending order
            return name2.compareTo(name1);
        }};
}
