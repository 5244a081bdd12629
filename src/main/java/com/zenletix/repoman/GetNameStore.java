/*
 * Builds a name tree: each node holds a name and its list of child nodes, stored by reference as
 * passed, with no setters.
 */
package com.zenletix.repoman;

import java.util.List;

public class GetNameStore {

    String name;


    List<GetNameStore> objects;

    public GetNameStore(String name, List<GetNameStore> objects) {
        this.name = name;

        this.objects = objects;
    }
    public String getName() {
        return name;
    }

    public List<GetNameStore> getObjects() {
        return objects;
    }
}
