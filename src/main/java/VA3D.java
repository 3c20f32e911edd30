/**
 * Provides static vector helpers on Point3D's integer koord array. Each returns a new Point3D or a
 * number and leaves its arguments unchanged, and any double result is cast to int, truncating
 * toward zero.
 */
public class VA3D {
  public static Point3D add(Point3D p1, Point3D p2){
 return new Point3D(p1.koord[0]+p2.koord[0],
            p1.koord[1]+p2.koord[1],
            p1.koord[2]+p2.koord[2]);
  }
 public static Point3D sub(Point3D p1, Point3D p2){
 return new Point3D (p1.koord[0]-p2.koord[0],
             p1.koord[1]-p2.koord[1],
             p1.koord[2]-p2.koord[2]);
 }

 public static Point3D mul(Point3D p, int d){
     return new Point3D(d*p.koord[0],d*p.koord[1],d*p.koord[2]);
 }
 public static Point3D mul(Point3D p, double d){
     return new Point3D((int)(d*p.koord[0]),(int) (d*p.koord[1]),(int) (d*p.koord[2]));
 }

 public static int punktProdukt(Point3D p1, Point3D p2){
 return p1.koord[0]*p2.koord[0]
     +p1.koord[1]*p2.koord[1]
     +p1.koord[2]*p2.koord[2];
 }
 /**
  * Computes the standard cross product, whose result is perpendicular to both arguments.
  */
 public static Point3D vektorProdukt(Point3D p1, Point3D p2){
 return new Point3D(p1.koord[1 ]*p2.koord[2]-p1.koord[2 ]*p2.koord[1],
            p1.koord[2 ]*p2.koord[0]-p1.koord[0 ]*p2.koord[2],
            p1.koord[0 ]*p2.koord[1]-p1.koord[1 ]*p2.koord[0]);
 }
 /**
  * Each difference is widened to long before squaring, so large coordinates do not overflow int.
  */
 public static long avstandKvadrat(Point3D p1, Point3D p2){
 return (long)(p1.koord[0]-p2.koord[0])*(p1.koord[0]-p2.koord[0])
     + (long)(p1.koord[1]-p2.koord[1])*(p1.koord[1]-p2.koord[1])
     +(long)(p1.koord[2]-p2.koord[2])*(p1.koord[2]-p2.koord[2]);
 }
 public static int avstand(Point3D p1, Point3D p2){
     // The root is truncated, e.g. (3,4,0) to the origin gives 25 and then 5, but (1,1,0) gives 2
     // and then 1.
     return (int) Math.sqrt( avstandKvadrat(p1,p2));
 }
 public static Point3D normalisera(Point3D p){
 int d=avstand(p, Point3D.nollvektor);
 return new Point3D(p.koord[0]/d,p.koord[1]/d,p.koord[2]/d);
 }
}
