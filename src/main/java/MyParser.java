// En parser som används för att läsa in Point3D, Object3D och Triangle.
// Strängen förbrukas allt eftersom något läses.




public class MyParser {

	// Vad skip() hoppar över, se comments och whitespace.
	private int toSkip = garbage;
	private String s = ""; // Sträng som parsas.

	/**
	 * Takes a sum of the comments and whitespace flags; 3 skips both, 0 skips nothing.
	 */
	public void setToSkip( int i){
		toSkip = i;
	}

	// myParser skapas om det inte finns en sträng.
	public MyParser(){
		s = "";
	}

	// om ett object skapas med hjälp av en Sträng.
	public MyParser(Object o){
		if(o == null)
			return;

		s = o.toString();
	}

	// getString returnerar resten av strängen.
	public String getString() {
		return s;
	}

	// Ersätter den sträng som parsas med den givna.
	public void setString(String s) {
		this.s = s;
	}

	// Returnerar resten av strängen.
	public String toString() {
		return s;
	}


	// Utvinner det första heltalet i textsträngen, eventuellt med minustecken.
	// Kastar undantag om strängen inte börjar med en siffra.
	public int popInt() throws Exception{
		// Example: "-12,3" returns -12 and leaves ",3". A lone "-" passes the pos check, and it
		// and numbers outside int range make Integer.parseInt throw NumberFormatException.
		int pos = 0;

		skip();

		// detta är för att strängen kan börja med ett -tecken.
		if (s.length() > 0)
			if (s.charAt(pos) == '-')
				pos++;

		while(pos < s.length() && '0' <= s.charAt(pos) && s.charAt(pos) <= '9' )
			pos++;

		if (pos == 0)
			throw new Exception("MyParser.popInt(); det finns ingen siffra först i strängen\n:"+s);

		String stn = s.substring(0,pos);
		s = s.substring( pos);
		return Integer.parseInt(stn);
	}

	// Flaggor för toSkip.
	public static final int comments   = 0x1;
	public static final int whitespace = 0x2;
	// Skräp
	public static final int garbage = whitespace|comments;

	// skip
	// hoppar över saker.
	// Det den hoppar över bestäms av toSkip.
	public void skip(){

		// Passes repeat because whitespace and comments can alternate, as in " // a\n  5".
		boolean f = true;
		do
		{
			// upprepa tills inget mer hoppas över.
			f = false;
			if( (toSkip & whitespace) == whitespace ){
				// Every character up to and including ' ' counts as whitespace, so tabs, newlines
				// and control characters go too.
				if( s.length() >= 1 && s.charAt(0) <= ' '){
					int i = 0;
					while( i < s.length() &&
							  s.charAt(i) <= ' ')
						i++;
					s = s. substring( i);
					f = true;
				}
			}

			// Hoppa över kommentarer.
			if( (toSkip & comments) == comments ){
				if( s.length() >= 2 && s.substring( 0, 2).equals("//")){
					// A comment is removed through its '\n'; without one it runs to the end and s
					// becomes empty.
					for(int i = 0; i < s.length(); i += 1){
						if( s.charAt(i) == '\n' ||
								i + 1 == s.length()){

							s = s.substring( i+1);

							break;
						}
					}
					f = true;
				}
			}
		}
		while(f);
	}



	// Returnerar true om strängen, efter överhoppat skräp, börjar med
	// det givna tecknet, som då tas bort.
	// Detta kan också hoppa över kommentarer.
	public boolean skip(char c){
		skip();
		if(s.length() == 0)
			return false;

		if( s.charAt(0) == c){
			s = s.substring(1);
			skip();
			return true;
		}
		else
			return false;
	}

	// Skip
	//  Tar strängen s, och hoppar över inledande skräp.
	// Om strängen sedan börjar med sökta preambeln tas den bort och
	// vi returnerar true.
	public boolean skip(String preamble){
		// Matches by prefix only, so "color" also matches the start of "colors". Leading garbage
		// is consumed even on false, trailing garbage only after a match.
		skip();

		if( s.startsWith(preamble) ){
			s = s.substring( preamble.length() );
			skip();
			return true;
		}
		else{
			return false;
		}
	}

}
