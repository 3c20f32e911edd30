// En klass som används för att z-sortera i Object3D.
// Kontrakt: man skall använda den som en priority queue.


public class Heap {

	/**
	 * Min-heap stored from index 1. The children of p sit at 2p and 2p+1, index 0 stays empty, and
	 * last is the index of the final element (0 when empty).
	 */
	private int first = 1;
	private int last = 0;
	private int max = 200;

	private Node[] table;//storlek Node[max];

	public Heap(){
		table = new Node[max];
	}

	/**
	 * Doubles the table once last reaches max-1, so index last+1 always exists.
	 */
	public void insert(Object sak, int priority){
		// om Heapen är helt full
		if(last >= max - 1){
			// utöka storleken med en faktor 2
			Node[] table2 = new Node[2*max];
			for(int i = 0; i < max; i += 1)
				table2[i] = table[i];
			table = table2;
			max = 2*max;
		}


		// rätta upp heapen
		if(last == 0){
			last += 1;
			table[last] = new Node( sak, priority);
		}
		else{
			last += 1;
			table[last] = new Node(sak, priority);
			// detta gör att vi bubblar upp det nya elementet.
			for( int p = last; p/2 >= first; ){
				// Strict <, so an equal priority stays below its parent.
				if( table[p].priority < table[p/2].priority){
					swap(p, p/2);
					p = p/2;
				}
				else
					break;
			}
		}
	}

	// get returnerar och tar bort den sak som har lägst prioritet.
	// *vore bra om den även "cleaner" heapen, så vi inte får garbage.
	public Object get(){
		if(last == 0){
			return null;}

		Object o = table[first].sak;
		// The last element replaces the root and last shrinks by one; the old slot keeps its
		// reference.
		table[first] = table[last--];

		// Rätta upp heapen:

		// Sänk ned det flyttade elementet:
		int p = first;
		while( p + p <= last ){
			// Only a left child exists here, so after one swap no deeper child can exist.
			if(p + p == last && table[p].priority > table[p+p].priority ){
				swap(p, p + p);
				p = p + p;
				break;
			}

			// Picks the smaller child; when both are equal, the second branch takes the right one.
			if( table[ p ].priority > table[p + p].priority &&
				table[ p + p].priority < table[p + p + 1].priority
			   ){
				swap(p, p + p);
				p = p + p;
			}

			else if( table[ p ].priority > table[ p + p + 1].priority &&
					 table[ p + p].priority >= table[ p + p + 1 ].priority
					){
				swap(p, p + p +1);
				p = p + p + 1;
			}

			else{
				break;
			}
		}
		return o;
	}

	// Byter plats på elementen p och q i table.
	private void swap(int p, int q){

		Node n = table[p];
		table[p] = table[q];
		table[q] = n;
	}

}
