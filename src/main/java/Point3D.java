// En Point3D: en punkt i 3D med heltalskoordinater.



public class Point3D extends My3DThing{

	/**
	 * Holds x, y, z; every constructor and parse leave it an array of exactly three ints.
	 */
	int[] koord;				// Koordinater


	private static final boolean debug = false;

	public int getNumObjects(){
        return 1;
    }

	static final Point3D e_x = new Point3D( 1,0,0);
	static final Point3D e_y = new Point3D( 0,1,0);
	static final Point3D e_z = new Point3D( 0,0,1);
	static final Point3D nollvektor = new Point3D( 0,0,0);

	/**
	 * A null array gives the origin; otherwise the first three entries are copied, so the caller's
	 * array is not shared.
	 */
	public Point3D(int[] p3d){
		if(p3d == null){
			koord = new int[3];
			for(int i = 0; i < 3; i++)
				koord[i] = 0;
		}
		else{
			koord = new int[3];
			for(int i = 0; i < 3; i++)
				koord[i] = p3d[i];
		}
	}


	public Point3D(){
            this(0,0,0);
	}

	public Point3D(int i, int j, int k){
		koord = new int[3];
		koord[0] = i;
		koord[1] = j;
		koord[2] = k;
	}

	public Point3D(Point3D punkt){
		koord = new int[3];
		koord[0] = punkt.koord[0];
		koord[1] = punkt.koord[1];
		koord[2] = punkt.koord[2];
	}

	public Object clone(){
		return new Point3D(this);
	}

	/**
	 * The int cast truncates toward zero: 3 scaled by 0.5 gives 1, and -3 gives -1.
	 */
	public void scale(double x, double y, double z){
		koord[0] = (int)(koord[0] * x);
		koord[1] = (int)(koord[1] * y);
		koord[2] = (int)(koord[2] * z);
	}

        public void translate(int x, int y, int z){
		koord[0] = koord[0] + x ;
		koord[1] = koord[1] + y ;
		koord[2] = koord[2] + z ;
	}

        public void rotate(double x, double y, double z){
		rotateX(x);
		rotateY(y);
		rotateZ(z);
	}

        /**
         * Rotates by x radians in the y-z plane; tmp keeps the new y so the z line still uses the
         * old y. Rotating (0,10,0) by π/2 gives (0,0,10), since cos(π/2)·10 truncates to 0.
         * Truncation repeats on every call, so many small rotations drift.
         */
        public void rotateX(double x){
            double sax = Math.sin(x);
            double cax = Math.cos(x);

            int tmp = (int)(cax*koord[1]-sax*koord[2]);
            koord[2] = (int)(sax*koord[1]+ cax*koord[2]);
            koord[1] = tmp;
	}
        /**
         * Used as the heap priority when Object3D sorts parts for drawing.
         */
        public int getZ(){
            return koord[2];
        }

        /**
         * Same scheme in the x-z plane, with the sine signs swapped relative to rotateX.
         */
        public void rotateY(double ax){
            double sax = Math.sin(ax);
            double cax = Math.cos(ax);

            int tmp = (int)(cax*koord[0]+sax*koord[2]);
            koord[2] = (int)(-sax*koord[0]+cax*koord[2]);
            koord[0] = tmp;
	}

        public void rotateZ(double ax){
            double sax = Math.sin(ax);
            double cax = Math.cos(ax);

            int tmp = (int) (cax*koord[0]-sax*koord[1]);
            koord[1] = (int) (sax*koord[0]+cax*koord[1]);
            koord[0] = tmp;
	}


    public Point3D( MyParser str) throws Exception{
			koord = new int[3];

			if( ! parse(str))
		        throw new Exception("");
    }

        public String toString(){
            return "< "+koord[0]+", "+koord[1]+", "+koord[2]+" >";
        }

		/**
		 * Reads <a, b, c>; the skip(',') result is ignored, so commas are optional. koord is
		 * replaced only once the closing > is found, so a failed parse leaves the point unchanged,
		 * and false is returned only when < is missing.
		 */
		public boolean parse(MyParser s) throws Exception{
			Point3D punkt = new Point3D(0,0,0);

			if( !s.skip("<"))
				return false;

			// parsa textsträng till punkt
			for(int i = 0; i < 2; i++)
			try{
				punkt.koord[i] = s.popInt();

				s.skip(',');			// parsat färdigt 1 -->  skip nästa ','
			}
	                catch(Exception up){
	            	        throw new Exception(up+"\n-->gick ej att läsa Point3D");
	                }
			// sista talet
	    		punkt.koord[2] = s.popInt();
			
			if( s.skip(">")){			// punkten är färdigparsad
				koord = punkt.koord;
				return true;
			}
			else throw new Exception("Ogiltig Point3D");
		}// parse

		/**
		 * A zero-length line from the point to itself marks it as one dot, always black because
		 * drawLine sets black.
		 */
		public void draw(Grafik3D g){
			g.drawLine( this, this);

		}


    public static void main( String[] unusedparams ){


        String s;
        System.out.println("Test av Point3D.class");

        for(;;){
            System.out.println("\nSkriv sträng att parsa, tom sträng avbryter:");
            s = Mio.GetLine();

                    // om den funkade..
                try{
                    Point3D p;
                    if( (p = new Point3D()).parse(new MyParser(s)) )
                        System.out.println("Så här tolkade datorn det:\n"+p);
                    else
                        System.out.println("Det där var ingen punkt. En punkt skrivs som <0,0,0>");
                }
                catch(Exception e){
                    System.out.println(s+" är inte en giltig punkt");
                }

            if( s.equals(""))
                break;
            }

    }
}//class Point3D
