/*
 * Orders encoding nodes by ascending bit cost by subtracting one cost from the other.
 */
package app.encoding;

import java.util.Comparator;

public final class NodeCostComparator implements Comparator<EncodingNode> {
    @Override
    public final int compare(EncodingNode left, EncodingNode right) {
        return left.cost - right.cost;
    }
}
