// Ersätter den saknade konsolklassen Mio (stand-in för konsolinmatning):
// bara GetLine(), som programmens main anropar.

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Mio {

	// Läser en rad från System.in, byte för byte så att inget efter radslutet
	// förbrukas. Returnerar "" vid slut på indata.
	public static String GetLine(){
		ByteArrayOutputStream rad = new ByteArrayOutputStream();
		try{
			int c;
			while((c = System.in.read()) != -1 && c != '\n')
				if(c != '\r')
					rad.write(c);
		}
		catch(IOException e){
		}
		return rad.toString();
	}
}
