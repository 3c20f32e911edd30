/*
 * Tests Grafik3D drawing, Transformation projection, Heap ordering, VA3D vector arithmetic and
 * Object3D transforms by checking pixel colours and printed forms. JUnit makes a new instance for
 * each test, so every test starts with its own white 200×200 image whose Graphics is wired into
 * the Grafik3D with screen origin (50,50).
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Ritning, transformationer och vektoralgebra.
class DrawTest {

	BufferedImage bild = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
	Graphics g = bild.getGraphics();
	Grafik3D g3 = new Grafik3D();

	DrawTest() {
		g.setColor(Color.white);
		g.fillRect(0, 0, 200, 200);
		Transformation t = new Transformation();
		t.setScreenOrigo(50, 50);
		g3.setTransformation(t);
		g3.setGraphics(g);
	}

	Color pixel(int x, int y) {
		return new Color(bild.getRGB(x, y));
	}

	@Test
	void exampleDrawsShadedModelToPng(@TempDir Path dir) throws Exception {
		Path modell = dir.resolve("modell.txt");
		Path png = dir.resolve("modell.png");
		Files.writeString(modell, "// en triangel\nObject3D { Triangle { color = <200,100,50>;"
				+ " <-50,-50,0>, <50,-50,0>, <-50,50,0> } }\n");
		Rita3D.main(new String[] { modell.toString(), png.toString() });
		BufferedImage ut = ImageIO.read(png.toFile());
		// The expected colour is each channel of <200,100,50> times 0.96, so shading darkens all
		// channels by one factor; (10,10) lies outside the triangle and stays white.
		assertEquals(new Color(192, 96, 48), new Color(ut.getRGB(180, 180)));
		assertEquals(Color.white, new Color(ut.getRGB(10, 10)));
	}

	@Test
	void transformationProjectsAndDropsPointsBehindTheViewer() {
		Transformation t = new Transformation();
		t.setScreenOrigo(3, 4);
		// At z=256 coordinates are doubled: x is 3+2·100=203 and y is 4+2·50=104; at z=512 and
		// beyond the point is dropped and T gives (0,0).
		assertEquals(new Point(203, 104), t.T(new Point3D(100, 50, 256)));
		assertEquals(new Point(0, 0), t.T(new Point3D(100, 50, 512)));
		assertEquals(new Point(0, 0), t.T(new Point3D(100, 50, 600)));
	}

	@Test
	void heapGivesPrioritiesInAscendingOrder() {
		Heap h = new Heap();
		for (int i = 0; i < 300; i++)
			h.insert(Integer.valueOf((i * 37) % 101), (i * 37) % 101);
		int förra = Integer.MIN_VALUE;
		for (int i = 0; i < 300; i++) {
			int p = (Integer)h.get();
			assertTrue(p >= förra);
			förra = p;
		}
		// Once all 300 entries are taken, the empty heap gives null.
		assertNull(h.get());
	}

	@Test
	void primitivesLandOnProjectedPixels() {
		// With doubling at z=256 and origin (50,50), the line runs from screen (50,50) to
		// (130,50), so (120,50) is on it.
		g3.drawLine(new Point3D(0, 0, 256), new Point3D(40, 0, 256));
		assertEquals(Color.black, pixel(120, 50));
		g.setColor(Color.green);
		// fillPolygon uses the Graphics colour set just before it; the screen triangle
		// (50,50),(130,50),(50,130) holds (120,55), since 120+55=175 is below 180, but not
		// (120,75), where the sum is 195.
		g3.fillPolygon(new int[] { 0, 40, 0 }, new int[] { 0, 0, 40 }, new int[] { 256, 256, 256 }, 3);
		assertEquals(Color.green, pixel(120, 55));
		assertEquals(Color.white, pixel(120, 75));
	}

	@Test
	void vectorAlgebraGivesIntegerResults() {
		assertEquals("< 0, 0, 1 >", VA3D.vektorProdukt(Point3D.e_x, Point3D.e_y).toString());
		assertEquals(32, VA3D.punktProdukt(new Point3D(1, 2, 3), new Point3D(4, 5, 6)));
		assertEquals("< -3, -3, -3 >", VA3D.sub(new Point3D(1, 2, 3), new Point3D(4, 5, 6)).toString());
		assertEquals(5, VA3D.avstand(new Point3D(3, 4, 0), Point3D.nollvektor));
		// 90000 squared is 8.1e9, beyond the int range, so this checks that the distance does not
		// overflow.
		assertEquals(90000, VA3D.avstand(new Point3D(0, 0, 90000), Point3D.nollvektor));
		assertEquals("< 0, 0, 1 >", VA3D.normalisera(new Point3D(0, 0, 7)).toString());
		// 2.5, -2.5 and 0.5 become 2, -2 and 0, so products are cut toward zero.
		assertEquals("< 2, -2, 0 >", VA3D.mul(new Point3D(5, -5, 1), 0.5).toString());
	}

	@Test
	void nestedModelsPaintFarBeforeNear() throws Exception {
		new Object3D().draw(g3);
		new Object3D(new MyParser("Object3D { }")).draw(g3);
		// The red triangle at z=100 must be the one seen at (60,60), although the blue one at
		// z=-100 comes later in the text, inside a nested object among bare points.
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
		// The colour must stay the same after moving and then doubling the triangle, so the shade
		// here does not depend on its position or size.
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
		// kopia must stay unchanged through the later transforms of o, as the last assertion
		// checks.
		Object3D kopia = (Object3D)o.clone();
		new Object3D().rotate(0.1, 0.2, 0.3);
		o.rotateX(Math.PI / 2);
		assertEquals("Object3D {\n< 0, 0, 10 >\n}", o.toString());
		o.translate(1, 2, 3);
		// After rotateX the point is (0,0,10); translate gives (1,2,13) and scale (2,0.5,-1) then
		// gives (2,1,-13).
		o.scale(2, 0.5, -1);
		assertEquals("Object3D {\n< 2, 1, -13 >\n}", o.toString());
		assertEquals("Object3D {\n< 0, 10, 0 >\n}", kopia.toString());
	}
}
