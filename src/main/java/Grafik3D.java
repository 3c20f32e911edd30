/*
 * Draws 3D shapes onto an AWT Graphics. Each method maps every Point3D through the
 * Transformation's T to a screen Point, then passes the resulting coordinate arrays to the
 * matching Graphics call. setGraphics and setTransformation must both be called before any
 * drawing, since g and t start as null. Shading set by setShading is read only by drawTriangle,
 * which picks a color and then calls fillPolygon.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class Grafik3D {


	private Graphics g;
	private Transformation t;

	public void setGraphics(Graphics g){
		this.g = g;
	}

	public void setTransformation(Transformation t){
		this.t = t;
	}

	/**
	 * Fills the triangle with its own color. With shading on, that color is scaled by how parallel
	 * the normal at points[Triangle.normal] is to light, and the absolute value lights both faces
	 * equally.
	 */
	public void drawTriangle(Triangle p){
		if(doShades){
			Color f = p.getColor();
			// Ljusstyrkan beror på hur parallell normalen är med light.
			float dot = (float)(Math.abs(VA3D.punktProdukt(p.points[Triangle.normal], light))/256.0/(1000*light_length));
			// Multiplying the int channels by the float dot selects Color's float constructor,
			// whose components must lie in 0..1. The division by 256 brings a 0..255 channel below
			// 1, leaving the factor |normal·light|/(1000·light_length) to scale it.
			g.setColor(new Color(f.getRed()*dot, f.getGreen()*dot, f.getBlue()*dot));
		}
		else
			g.setColor( p.getColor());
		// Only the first three points are drawn; here the normal is used only for shading.
		fillPolygon(p.points, 3);
	}

	/**
	 * Always draws in black, overriding any color set earlier.
	 */
	public void drawLine(Point3D p, Point3D q){
		g.setColor( Color.black);
		Point v = t.T(p);
		Point w = t.T(q);

		g.drawLine(v.x,v.y,w.x,w.y);
	}

	public void drawLine(int px, int py, int pz, int qx, int qy, int qz){
		g.setColor( Color.black);
		Point v = t.T(new Point3D(px,py,pz));
		Point w = t.T(new Point3D(qx,qy,qz));

		g.drawLine(v.x,v.y,w.x,w.y);
	}

	// Ritar en "tom" polygon mellan de givna punkterna.
	// Saknas någon punkt så ritar vi inget.
	public void drawPolygon(Point3D[] p, int length){

		if( p == null)
			return;
		int[] x = new int[length];
		int[] y = new int[length];
		Point r = new Point();
		for(int i = 0; i < length; i++){
			if( p[i] == null )
				return;

 			r = t.T( p[i]);

			x[i] = r.x;
			y[i] = r.y;
		}

		g.drawPolygon(x, y, length);
	}

	public void drawPolygon(int[] px, int[] py, int[] pz, int length){
		int[] x = new int[length];
		int[] y = new int[length];
		Point r = new Point();
		for(int i = 0; i < length; i++){
 			r = t.T( new Point3D(px[i],py[i],pz[i]));

			x[i] = r.x;
			y[i] = r.y;
		}

		g.drawPolygon(x, y, length);
	}

	public void drawPolyline(Point3D[] p, int length){
		int[] x = new int[length];
		int[] y = new int[length];

		Point r = new Point();
		for(int i = 0; i < length; i++){
 			r = t.T( p[i]);

			x[i] = r.x;
			y[i] = r.y;
		}

		g.drawPolyline(x, y, length);
	}

	public void drawPolyline(int[] px, int[] py, int[] pz, int length){
		g.setColor( Color.black);

		int[] x = new int[length];
		int[] y = new int[length];

		Point r = new Point();
		for(int i = 0; i < length; i++){
 			r = t.T( new Point3D(px[i],py[i],pz[i]));

			x[i] = r.x;
			y[i] = r.y;
		}

		g.drawPolyline(x, y, length);
	}


	// Ritar en ifylld polygon.
	public void fillPolygon(Point3D[] p, int length){
		int[] x = new int[length];
		int[] y = new int[length];

		Point r = new Point();
		for(int i = 0; i < length; i++){
 			r = t.T( p[i]);

			x[i] = r.x;
			y[i] = r.y;
		}

		g.fillPolygon(x, y, length);
	}

	public void fillPolygon(int[] px, int[] py, int[] pz, int length){
		int[] x = new int[length];
		int[] y = new int[length];

		Point r = new Point();
		for(int i = 0; i < length; i++){
 			r = t.T( new Point3D(px[i],py[i],pz[i]));

			x[i] = r.x;
			y[i] = r.y;
		}

		g.fillPolygon(x, y, length);
	}

	private boolean doShades = false;

	public void setShading(boolean b){
		doShades = b;
	}

	public void setShading(boolean b, Point3D lampa){
		doShades = b;
		light = lampa;
		light_length = Math.sqrt(VA3D.avstandKvadrat(light, Point3D.nollvektor));
	}

	private Point3D light = new Point3D(10,10,10);
	/**
	 * Field initializers run in textual order, so light is already set here; setShading with a
	 * lamp recomputes this length to match.
	 */
	private double light_length = Math.sqrt(VA3D.avstandKvadrat(light, Point3D.nollvektor));
}
