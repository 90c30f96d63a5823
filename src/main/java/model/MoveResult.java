/*
 * The outcome of a group search: the groups found and a separate flag for whether any match
 * occurred.
 */
package model;

import java.util.List;

public class MoveResult {
    private final List<Group> groups;
    private final boolean hasMatches;

    public MoveResult(List<Group> groups, boolean hasMatches) {
        this.groups = groups;
        this.hasMatches = hasMatches;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public boolean hasMatches() {
        return hasMatches;
    }
}
