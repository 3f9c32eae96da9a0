/*
 * Holds one AnimatorSetNode together with an integer relation code.
 */
package unnamed;

public class NodeDependency {
	public AnimatorSetNode node;
	public int relation;
	
	public NodeDependency(AnimatorSetNode node, int relation) {
		this.node = node;
		this.relation = relation;
	}
}
