// Ett Object3D består av trianglar, punkter och inbäddade Object3D.






public class Object3D extends My3DThing {

    // Delobjekten i detta objekt.
    public  My3DThing[] objects;

    // Kopieringskonstruktor
    public Object3D(Object3D obj){
			// Deep copy: each part is cloned, so changes to the copy never reach obj. A copy of
			// an empty obj is empty too.
			if(obj.objects == null)
				return;
			objects = new My3DThing[obj.objects.length];
			for(int i = 0; i < objects.length; i++)
				objects[i] = (My3DThing)obj.objects[i].clone();
    }


    public Object clone(){
        return new Object3D(this);
    }

    /**
     * Wraps a clone of ai as the only part, so later changes to ai do not reach this object.
     */
    public Object3D(My3DThing ai){
		objects = new My3DThing[1];
		objects[0] = (My3DThing)ai.clone();
    }

    // Skapar ett tomt objekt där objects är null.
    public Object3D(){
    }

    /**
     * Besides parsing, requires that only whitespace and comments follow the closing brace; any
     * other trailing text makes the constructor throw.
     */
    public Object3D(MyParser s) throws Exception{
            if(!parse( s))
                    throw new Exception("Inte ett Object3D");
            s.skip();
            if(! s.getString().equals(""))
                throw new Exception("Texten borde ha tagit slut innan :"+s);
    }

	/**
	 * On an empty Object3D, where objects is null, these methods do nothing.
	 */
	public void scale(double x, double y, double z){
        for(int i = 0; objects != null && i < objects.length; i++)
            objects[i].scale(x,y,z);
	}

        public void translate(int x, int y, int z){
        for(int i = 0; objects != null && i < objects.length; i++)
            objects[i].translate(x,y,z);
    }

        public void rotateX(double ax){
        for(int i = 0; objects != null && i < objects.length; i++)
            objects[i].rotateX(ax);
    }
        public void rotateY(double ax){
        for(int i = 0; objects != null && i < objects.length; i++)
            objects[i].rotateY(ax);
    }

        public void rotateZ(double ax){
        for(int i = 0; objects != null && i < objects.length; i++)
            objects[i].rotateZ(ax);
    }

        /**
         * Rotates about X, then Y, then Z; rotations do not commute, so changing this order
         * changes the result.
         */
        public void rotate(double ax, double ay, double az){
            rotateX(ax);
            rotateY(ay);
            rotateZ(az);
    }

        /**
         * Counts smallest parts recursively: a Point3D counts 1, so an object holding two points
         * and a nested object with one point gives 3.
         */
        public int getNumObjects(){
            int ret = 0;
            if( objects == null)
                    return 0;
            for(int i = 0; i < objects.length; i++){
                    ret = ret + objects[i].getNumObjects();
            }
            return ret;
    }

        public void add(My3DThing obj){
            // underoptimalt
            if(obj.getNumObjects() == 0)
                return;

                // Parts with no smallest components are never stored.
                if(getNumObjects() == 0){
                    // Also taken when objects is a zero-length array, as itemize creates, which is
                    // then replaced by a one-slot array.
                    objects = new My3DThing[1];
                    if( obj instanceof Object3D)
                        objects[0] = (Object3D)obj.clone();
                    else if ( obj instanceof Point3D)
                        objects[0] = (Point3D)obj.clone();
                    else if ( obj instanceof Triangle)
                        objects[0] = (Triangle)obj.clone();
                    else
                        System.out.println("Okänd grej, vi ignorerar den.");
                }
                else{
                    // Stores a clone of obj at the end, keeping insertion order, and clones every
                    // existing part again into a one-longer array, so each call copies all parts.
                    My3DThing[] objects2 = new My3DThing[objects.length+1];
                    for(int i = 0; i < objects.length; i++)
                            objects2[i] = (My3DThing)objects[i].clone();
                    objects2[objects2.length-1] = (My3DThing)obj.clone();
                    objects = objects2;
                }
            }

        public String toString(){
            if( objects == null)
                    return "null";
            String s = "Object3D {\n";
            for(int i = 0; i < objects.length; i++){
                    s += objects[i]+"\n";
            }
            return s+"}";

    }

        // Returnerar false om texten inte börjar med Object3D,
        // annars läses trianglar, punkter och inbäddade Object3D
        // fram till '}'.
		public boolean parse(MyParser s) throws Exception{
        Object3D tempo = new Object3D();
        Triangle db = new Triangle();
        Point3D pd = new Point3D();
	    Object3D obj = new Object3D();
	    try {
                    if( ! s.skip("Object3D"))
                            return false;
                    if(! s.skip('{'))
                        throw new Exception("{ saknas för"+
                                                                " Object3D.");
                    // Each pass tries a triangle, a point and a nested Object3D in that order; the
                    // loop ends at '}' or after a pass that matches nothing.
                    while (true){
                            boolean b = false;

                            if( db.parse(s)){
                                    // The scratch objects db, pd and tempo are reused on every
                                    // pass, so a fresh copy is added each time instead of the
                                    // scratch object itself.
                                    obj.add(new Triangle(db));
                                    b = true;
                            }

                            if( pd.parse(s)){
                                    obj.add( new Point3D( pd) );
                                    b = true;
                            }

                            if( tempo.parse(s)){
                                    obj.add( new Object3D(tempo) );
                                    b = true;
                            }

                            if( s.skip('}'))
                                    break;

                            if( b == false){
                                    break;
                            }
                    }

                }

	    catch (Exception xxx){
				// Wraps any failure with this suffix, so a failure inside nested objects gains one
				// suffix per enclosing level.
				throw new Exception(xxx+" --> ingen riktig Object3D.");
	    }

	    // The parts are replaced only after the whole body has parsed, so a failed parse leaves
	    // this object unchanged; an empty body leaves objects null.
	    objects = obj.objects;
	    return true;
	}

	// En metod som returnerar ett Object3D som saknar inbäddade Object3D,
	// bara de minsta beståndsdelarna.
	private Object3D itemize(){
	    // Flattens nested objects recursively; for example {P1, {P2, T}} becomes [P1, P2, T].
	    // Because add clones, the result holds copies, and it starts as a zero-length array, not
	    // null, so callers can always read its length.
	    Object3D ret = new Object3D();
	    ret.objects = new My3DThing[0];
	    if(objects == null)
		return ret;
	    for(int i = 0; i < objects.length; i++){
		if(objects[i] instanceof Object3D){
			My3DThing[] delar = ((Object3D)objects[i]).itemize().objects;
			for(int j = 0; j < delar.length; j++)
				ret.add(delar[j]);
		}
			else
			ret.add(objects[i]);
	    }
	    return ret;

	}

	// Ett sammansatt objekt har inget eget z-värde.
	public int getZ(){
	    // getZsorted never meets this value, since itemize leaves no Object3D among the parts.
	    return Integer.MAX_VALUE;
	}

	// Returnerar de minsta beståndsdelarna av this sorterade efter z.
	public My3DThing[] getZsorted(){

	    // The heap returns the lowest priority first, so the flattened array is refilled in
	    // ascending z; z values 5, -3, 10 come out as -3, 5, 10.
	    My3DThing[] temp = (itemize()).objects;
        Heap h = new Heap();

        // Gör en priority queue.
        for (int i = 0; i < temp.length; i++){
            h.insert( temp[i], temp[i].getZ());
        }
        for (int i = 0; i < temp.length; i++){
            temp[i] = (My3DThing)h.get();
        }

	    return temp;
	}

	// Ritar delobjekten i z-ordning.
	public void draw(Grafik3D g) {
	    // Transformation divides by viewingDistance minus z, so a larger z is nearer the viewer.
	    // Drawing in ascending z paints far parts first and lets nearer ones cover them.
	    My3DThing[] temp = getZsorted();

	    for(int i = 0; i < temp.length; i++){
		temp[i].draw(g);
	    }
	}

	private static final boolean debug = false;

	// Testardelen av Object3D
	// Undersöker om Object3D kan parsa korrekt.

	public static void main( String[] unusedparams ){
		String s;

        System.out.println("Test av Object3D.class");
            for(;;){
                System.out.println("\nSkriv sträng att parsa, tom sträng avbryter:");
                s = Mio.GetLine();

                try{
                    Object3D obj = new Object3D(new MyParser(s));
                    System.out.println("Så här tolkade datorn det:\n"+obj);
                }
                catch(Exception e){
                    System.out.println(e+" -->Det där var inget Object3D.");
                }

                if( s.equals(""))
                    break;
                }

        }
}
