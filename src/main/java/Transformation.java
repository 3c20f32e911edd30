import java.awt.Point;

/*
		Avbildningen T ges av två huvudparametrar
		T =  (k,(a,b)) med
		k positivt tal, som bestämmer perspektivet
		(a,b)  koordinater i skärmkoordinatsystemet som motsvarar
		3d-koordinaterna (0,0,0).
		Förvalt perspektivavstånd k=512.
*/


public class Transformation {

	// visningsavståndet till origo i 3D.
	private int viewingDistance = 512;

	// Origo centrum.
	private int dx = 0;
	private int dy = 0;

	// närmsta möjliga punkt.
	private int closestPoint =1;

	public void setScreenOrigo(int a, int b){
		dx = a;
		dy = b;
	}

	/**
	 * Points with z at or above d project to (0,0), so d must exceed every z that should show.
	 */
	public void setViewingDistance(int d){
		viewingDistance = d;
	}

	/**
	 * x' = k*x/(k-z)+dx with integer division. Example k=512, (100,50,256): 51200/256 gives
	 * (200+dx, 100+dy). closestPoint 1 keeps the divisor at least 1, and k*x must fit in int (|x|
	 * below 4194304 for k=512).
	 */
	public Point T(Point3D p ){
		// Punkter bakom eller för nära betraktaren avbildas på (0,0).

		if( viewingDistance-p.koord[2] < closestPoint )
			return new Point( 0, 0);

		// perspektivprojektion mot skärmen.
		return new Point(
				(viewingDistance*p.koord[0])/(viewingDistance-p.koord[2])+dx,
				(viewingDistance*p.koord[1])/(viewingDistance-p.koord[2])+dy
		);
	}

}
