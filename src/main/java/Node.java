/**
 * Holds one Heap entry: the stored item and its integer priority.
 */
class Node{
	Object sak;
	int priority;

	Node left;
	Node right;
	Node upp;

	public Node (Object o, int i){
		sak = o;
		priority = i;
	}

}
