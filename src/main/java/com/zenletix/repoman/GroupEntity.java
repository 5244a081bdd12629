/*
 * Holds a group's id, name and flag along with two lists of nested entries; each list starts
 * empty, so callers can add to it without a null check.
 */
package com.zenletix.repoman;

import java.util.ArrayList;
import java.util.List;

public class GroupEntity {
        /*
        * "GroupItemCollection":[{"Id":27036,"Name":"ParentChildAccount-001","hasSubaccount":false},{"Id":27035,"Name":"ParentdChildAccount-001","hasSubaccount":false},
        *  {"Id":26739,"Name":"acc58dc782-47fc-4611-b04a-542f1721bfb1","hasSubaccount":true}]}
        * */
    public List<GroupItemEntity> GroupItemCollection=new ArrayList<>();
    public String Id,Name;

    /*
       *  "GroupItemChildCollection":[{"Id":26540,"Name":"asdfgasdsdf"},
       * */
    public List<GroupItemChildCollection> GroupItemChildCollection=new ArrayList<>();

    public String HasAcc;
    /**
     * These are non-static inner classes, so each instance needs an enclosing GroupEntity, for
     * example outer.new GroupItemEntity().
     */
    public class GroupItemEntity{
        public String Id,Name,HasAcc;
    }
    public class GroupItemChildCollection {
        public String Id,Name;
    }

}
