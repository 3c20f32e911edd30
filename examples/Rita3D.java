// Exempel: ritar en modell i Object3D-format till en PNG-bild.
// java -cp target/classes Rita3D MODELL PNG [ax ay az]   (vinklar i radianer)

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;

public class Rita3D {

	public static void main(String[] args) throws Exception{
		Object3D modell = new Object3D(new MyParser(Files.readString(Path.of(args[0]))));
		// The three angles are used only when all of them are given; with three or four arguments
		// the model is drawn unrotated.
		if(args.length >= 5)
			modell.rotate(Double.parseDouble(args[2]), Double.parseDouble(args[3]),
					Double.parseDouble(args[4]));

		// Vit bakgrund.
		BufferedImage bild = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
		Graphics g = bild.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, bild.getWidth(), bild.getHeight());

		// 3D-origo mitt i bilden.
		Transformation t = new Transformation();
		// The screen origin is (200,200), the centre of the 400×400 image, so model coordinates
		// around zero land in the middle.
		t.setScreenOrigo(bild.getWidth()/2, bild.getHeight()/2);

		Grafik3D g3 = new Grafik3D();
		g3.setGraphics(g);
		g3.setTransformation(t);
		// Shading is on with the point (200,-200,1000); DrawTest expects a triangle coloured
		// <200,100,50> to come out as (192,96,48) here.
		g3.setShading(true, new Point3D(200, -200, 1000));

		modell.draw(g3);
		ImageIO.write(bild, "png", new File(args[1]));
	}
}
