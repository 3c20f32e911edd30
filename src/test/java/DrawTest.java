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

	@Test
	void shadingStaysAfterTranslateAndScale() throws Exception {
		Object3D o = new Object3D(new MyParser(
				"Object3D { Triangle { color = <200,50,50>; <0,0,0>, <100,0,0>, <0,100,0> } }"));
		g3.setShading(true, new Point3D(0, 0, 1000));
		o.draw(g3);
		assertEquals(new Color(199, 50, 50), pixel(80, 80));
		o.translate(10, 10, 10);
		o.draw(g3);
		assertEquals(new Color(199, 50, 50), pixel(80, 80));
		o.scale(2, 2, 2);
		o.draw(g3);
		assertEquals(new Color(199, 50, 50), pixel(80, 80));
	}

	@Test
	void defaultLightShadesAFacingWhiteTriangle() throws Exception {
		g3.setShading(true);
		new Triangle(new MyParser("Triangle { color = <255,255,255>; <100,0,0>, <0,100,0>, <0,0,100> }")).draw(g3);
		assertEquals(new Color(254, 254, 254), pixel(70, 70));
	}

	@Test
	void transformsMovePoints() throws Exception {
		Object3D o = new Object3D(new MyParser("Object3D { <0,10,0> }"));
		Object3D kopia = (Object3D)o.clone();
		o.rotateX(Math.PI / 2);
		assertEquals("Object3D {\n< 0, 0, 10 >\n}", o.toString());
		o.translate(1, 2, 3);
		o.scale(2, 0.5, -1);
		assertEquals("Object3D {\n< 2, 1, -13 >\n}", o.toString());
		assertEquals("Object3D {\n< 0, 10, 0 >\n}", kopia.toString());
	}
}
