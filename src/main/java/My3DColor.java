/*
 * Parses a statement of the form color = <r, g, b>; into an AWT Color, rejecting any channel
 * outside 0..255. It returns false only when the text does not start with color.
 */
import java.awt.Color;

public class My3DColor {
	Color color;

	public boolean parse(MyParser mp) throws Exception{

		Point3D f3d;
		try{
			if(! mp.skip("color"))
				return false;

			if(!mp.skip("="))
				throw new Exception("= förväntas efter color");

			f3d = new Point3D(mp);

			for(int i = 0; i < 3; i++){
				if( f3d.koord[i] < 0)
					throw new Exception("färg < 0 !");
				if( f3d.koord[i] > 255)
					throw new Exception("färg > 255 !");
			}

			if( !mp.skip(';'))
				throw new Exception("; saknas efter color!");
		}
		catch(Exception xxx){
			throw new Exception(" Ogiltig färg");
		}
		color = new Color( f3d.koord[0], f3d.koord[1], f3d.koord[2]);
		return true;
	}

}
