import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

// Jobb 4-7: ritning, transformationer och vektoralgebra.
class DrawTest {

	BufferedImage bild = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
	Grafik3D g3 = new Grafik3D();

	DrawTest() {
		Transformation t = new Transformation();
		t.setScreenOrigo(50, 50);
		g3.setTransformation(t);
		g3.setGraphics(bild.getGraphics());
	}

	Color pixel(int x, int y) {
		return new Color(bild.getRGB(x, y));
	}

	@Test
	void nestedModelsPaintFarBeforeNear() throws Exception {
		new Object3D(new MyParser("Object3D { Triangle { color = <255,0,0>; <0,0,100>, <100,0,100>, <0,100,100> }"
				+ " <1,1,1> Object3D { <2,2,2> Triangle { color = <0,0,255>; <0,0,-100>, <100,0,-100>, <0,100,-100> } } }"))
				.draw(g3);
		assertEquals(Color.red, pixel(60, 60));
	}
}
