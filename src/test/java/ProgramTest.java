/*
 * Runs the console programs Point3D, Triangle and Object3D on scripted input and checks their
 * printed answers and error texts, then tests MyParser and My3DColor directly. run swaps System.in
 * and System.out for in-memory streams, calls the given main with no arguments and returns
 * everything printed.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;
import org.junit.jupiter.api.Test;

// Programmen Point3D, Triangle och Object3D, och reglerna de vilar på.
class ProgramTest {

	static String run(Consumer<String[]> main, String input) {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
		// UTF-8 is used on both sides so letters such as ä survive the trip through buf.
		System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
		try{
			// Point3D::main and the others fit Consumer only because they declare no checked
			// exception.
			main.accept(new String[0]);
		}
		finally{
			// Restoring in finally keeps later tests on the real streams even when main throws.
			System.setIn(in);
			System.setOut(out);
		}
		return buf.toString(StandardCharsets.UTF_8);
	}

	@Test
	void point3DReadsPoints() {
		String out = run(Point3D::main, "<1, -2, 3>\n<1,2>\n1,2,3\n\n");
		assertTrue(out.contains("< 1, -2, 3 >"));
		// "<1,2>" has only two coordinates and "1,2,3" lacks brackets, and each must give its own
		// message.
		assertTrue(out.contains("<1,2> är inte en giltig punkt"));
		assertTrue(out.contains("En punkt skrivs som <0,0,0>"));
	}

	@Test
	void triangleReadsTriangles() {
		String out = run(Triangle::main,
				"Triangle { color = <255,0,0>; <0,0,0>, <10,0,0>, <0,10,0> }\n"
				+ "Triangle { <0,0,0> <10,0,0>, <0,10,0> }\n\n");
		assertTrue(out.contains("Triangle { < 0, 0, 0 >, < 10, 0, 0 >, < 0, 10, 0 > }"));
		// The second triangle has no comma after its first point; the expected text holds both
		// wrapped exception names, so changing how errors are wrapped breaks this.
		assertTrue(out.contains("Det där var ingen triangel :java.lang.Exception: java.lang.Exception: , saknas i Triangle"));
	}

	@Test
	void object3DReadsModels() {
		String out = run(Object3D::main,
				"Object3D { <1,2,3> Triangle { <0,0,0>, <10,0,0>, <0,10,0> } Object3D { <4,5,6> } }\n"
				+ "foo\nObject3D { <1,2,3> } x\nObject3D { <1,2,3> Object3D { } }\nObject3D { Object3D { <7,8,9> } <1,2,3> }\n\n");
		assertTrue(out.contains("Object3D {\n< 1, 2, 3 >\nTriangle { < 0, 0, 0 >, < 10, 0, 0 >, < 0, 10, 0 > }\n"
				+ "Object3D {\n< 4, 5, 6 >\n}\n}"));
		assertTrue(out.contains("Inte ett Object3D"));
		assertTrue(out.contains("Texten borde ha tagit slut innan :x"));
		// This matches only if the empty inner Object3D adds nothing to the printed form.
		assertTrue(out.contains("Object3D {\n< 1, 2, 3 >\n}"));
		assertTrue(out.contains("Object3D {\nObject3D {\n< 7, 8, 9 >\n}\n< 1, 2, 3 >\n}"));
	}

	@Test
	void parserSkipsCommentsAndWhitespaceAndReadsNegativeNumbers() throws Exception {
		MyParser p = new MyParser("  // kommentar\n\t// till\n -12 ,3");
		assertEquals(-12, p.popInt());
		// skip(',') succeeds across the space before the comma, and getString then shows that
		// nothing is left.
		assertTrue(p.skip(','));
		assertEquals(3, p.popInt());
		assertEquals("", p.getString());
		assertThrows(Exception.class, () -> new MyParser("x1").popInt());
	}

	@Test
	void colorRefusesValueAbove255() {
		Exception e = assertThrows(Exception.class,
				() -> new My3DColor().parse(new MyParser("color = <256,0,0>;")));
		// The message starts with a space and must match exactly.
		assertEquals(" Ogiltig färg", e.getMessage());
	}
}
