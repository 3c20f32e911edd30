/*
 * Stores a triangle as five Point3D entries: three vertices, then a derived normal and centroid at
 * the indices normal and mitt. Parsing fills the vertices and an optional color, and correctPoints
 * then derives the last two entries. scale and translate also rebuild them, while the rotations
 * turn all five entries together. Drawing hands the whole object to Grafik3D, and getZ exposes the
 * centroid's depth.
 */
import java.awt.Color;

public class Triangle extends My3DThing {
 /**
  * Indices 0 to 2 are vertices, and slots 3 and 4 are derived, so they must be refreshed after any
  * change to the vertices other than a rotation.
  */
 Point3D[] points=new Point3D[5];
 private Color color;
 final static int normal=3;
 final static int mitt=4;

 //-------------------------------------------------------------------------

 public Triangle(){
    for (int i=0;i<5;i++) points[i]=new Point3D(0,0,0);
    color=new Color(128,128,128);
 }

 //-------------------------------------------------------------------------

 public Triangle(Triangle t){
    // Each point is copied, so transforming the copy leaves the source untouched; the Color is
    // shared, which is harmless because java.awt.Color is immutable.
    for (int i=0;i<5;i++) points[i]=new Point3D(t.points[i]);
    color=t.color;
 }

 //-------------------------------------------------------------------------

 public Object clone(){return new Triangle(this);}

 //-------------------------------------------------------------------------

 public void setColor(Color c) {
   // A null color is ignored and the previous color is kept.
   if (c==null) return ;
   color=c;
 }

 //-------------------------------------------------------------------------

 public Color getColor() { return color; }

 //-------------------------------------------------------------------------
 // Skalar alla koordinaterna med faktorerna sx, sy, sz.
 //-------------------------------------------------------------------------

 public void scale(double sx, double sy, double sz) {
   for (int i=0; i<5; i++) {
	 // Each product is truncated toward zero, e.g. x = 7 scaled by 0.5 becomes 3.
	 points[i].koord[0] =(int)(points[i].koord[0] * sx);
	 points[i].koord[1] = (int)(points[i].koord[1] * sy);
	 points[i].koord[2] =(int)(points[i].koord[2] * sz);
   }
   // Unequal factors applied to the stored normal would skew its direction, so both derived
   // entries are rebuilt from the scaled vertices.
   correctPoints();
 }

 //-------------------------------------------------------------------------
 // Translaterar bilden en förskjutning dx,dy,dz
 //-------------------------------------------------------------------------

 public void translate(int dx, int dy, int dz) {
   for (int i=0; i<5; i++) {
	 points[i].koord[0] += dx;
	 points[i].koord[1] += dy;
	 points[i].koord[2] += dz;
   }
   // The normal is a direction and must not be shifted; recomputing restores it and moves the
   // centroid with the vertices.
   correctPoints();
 }

 //-------------------------------------------------------------------------
 // Roterar bilden runt origo vinklar nx, ny, nz.
 //-------------------------------------------------------------------------

 public void rotate(double nx, double ny, double nz){
      rotateX(nx);
      rotateY(ny);
      rotateZ(nz);
 }

 //-------------------------------------------------------------------------
 // Roterar bilden runt x-axeln, vinkel  nx.
 //-------------------------------------------------------------------------

 public void rotateX(double nx){
   // All five entries are rotated, normal and centroid included, instead of being recomputed
   // afterwards.
   for (int i=0; i<5; i++) {
	 points[i].rotateX(nx);
   }
 }

 //-------------------------------------------------------------------------
 // Roterar bilden runt y-axeln, vinkel  ny.
 //-------------------------------------------------------------------------

 public void rotateY(double ny){
   for (int i=0; i<5; i++) {
	 points[i].rotateY(ny);
   }
 }

 //-------------------------------------------------------------------------
 // Roterar bilden runt z-axeln, vinkel  nz.
 //-------------------------------------------------------------------------

 public void rotateZ(double nz){
   for (int i=0; i<5; i++) {
	 points[i].rotateZ(nz);
   }
 }

 //-------------------------------------------------------------------------

 public int getNumObjects() {
     if (points == null || points[0] == null || points[1] == null ||
         points[2] == null)
       return 0;
     else
       return  1;
 }

 //-------------------------------------------------------------------------

 public Triangle(MyParser pa) throws  Exception {
	 // Field initialisation has already created five zero points before parse runs; a missing
	 // Triangle keyword becomes an exception here.
	 if (!parse(pa)) throw new Exception("Inte en triangel");
 }

 //-------------------------------------------------------------------------

 private Point3D getNormal(){
       // Takes the cross product of the edges from vertex 1 to vertex 0 and to vertex 2 and scales
       // it to length about 1000, e.g. vertices (0,0,0), (10,0,0), (0,10,0) give edges (-10,0,0)
       // and (-10,10,0), cross product (0,0,-100), length 100, factor 10, normal (0,0,-1000).
       Point3D vp=
         VA3D.vektorProdukt(
           VA3D.sub(points[0],points[1]),
           VA3D.sub(points[2],points[1])
         );
       return VA3D.mul(vp,1000/(double)VA3D.avstand(vp,Point3D.nollvektor));
 }

 //-------------------------------------------------------------------------

 public String toString(){
   String s="Triangle { ";
   // Only the three vertices are printed; the derived entries are left out.
   for (int i=0; i<2; i++) s+=points[i]+", ";
   return s+points[2]+" }";
 }

 //-------------------------------------------------------------------------

 public boolean parse(MyParser pa) throws Exception{
  // Vertices are read into a temporary triangle, so this object's points are replaced only after
  // all three have parsed.
  Triangle t=new Triangle();
  My3DColor c=new My3DColor();
  try {
    if (! pa.skip("Triangle")) return false;
    if (!pa.skip('{')) throw new Exception("{ saknas för Triangle.");
    // The color is optional; without one the triangle falls back to mid grey.
    if (c.parse(pa)) color=c.color;
    else color=new Color(128,128,128);
    for (int i=0;i<2;i++){
      if (!t.points[i].parse(pa))throw new Exception("Punkt saknas i Triangle");
      if (!pa.skip(',')) throw new Exception(", saknas i Triangle");
    }
    if (!t.points[2].parse(pa)) throw new Exception("Punkt saknas i Triangle");
    if (!pa.skip('}')) throw new Exception("} saknas för Triangle.");
  } catch (Exception e){ throw new Exception(e+" Ogiltig triangel");}
  // The temporary array still holds zeros in slots 3 and 4, which correctPoints fills next.
  points=t.points;
  correctPoints();
  return true;
 }

 //-------------------------------------------------------------------------

 public void draw(Grafik3D g3D){ g3D.drawTriangle(this); }

 //-------------------------------------------------------------------------

 private Point3D getMidPoint(){
   // Sums the vertices and multiplies by one third with truncation, e.g. (0,0,0), (10,0,0),
   // (0,10,0) sum to (10,10,0) and give (3,3,0).
   return VA3D.mul(VA3D.add(VA3D.add(points[0], points[1]), points[2]),1.0/3);
 }

 //-------------------------------------------------------------------------

 private void correctPoints(){
    points[normal]=getNormal();
    points[mitt]=getMidPoint();
 }

 //-------------------------------------------------------------------------

 public int getZ() { return points[mitt].getZ(); }

 //-------------------------------------------------------------------------
 //-------------------------------------------------------------------------

 public static void main(String[] argv){
    String instr;
    System.out.println("Test av Triangle.class");
    do {
       System.out.println("\nSkriv sträng att parsa, tom sträng avbryter:");
       // The loop ends on an empty line, which is still parsed once and reported as an error.
       instr=Mio.GetLine();
       try {
          Triangle t=new Triangle(new MyParser(instr));
          System.out.println("Så här tolkade datorn det:\n"+t);
       } catch(Exception e){
        System.out.println("Det där var ingen triangel :"+e);
       }
    } while (! instr.equals(""));
 }
}
