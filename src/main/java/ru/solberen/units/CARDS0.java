/*
 * Reads and writes one account's per-game record on the game server through GAMES.PostPHP, using
 * this class's own Index script and its own WTGood flag. UsersReadGameCARDS replaces AcGame only
 * on a full, parseable answer, carrying over Place, which this answer does not hold.
 * UsersSaveGameCARDS sends a record field by field.
 */
package ru.solberen.units;

/**
 * The account's record for one card game (AcGameID), kept on the game server. Requests go to
 * GAMES.PHPPath + Index through GAMES.PostPHP; WTGood is the status of the last call made here
 * (separate from GAMES.WTGood).
 */
public class CARDS0 {

	/** One account's record for a game. R1, R2 are reserved and only carried through read/save. */
	public static class TDiDGame {
		public int Kon = 0;          // deals booked on the account
		public double Rating = 0;
		public int KonL = 0;         // deals played in the current session
		public int Score = 0;        // score of the current session
		public int Best = 0;         // best completed-session score
		public int Sessions = 0;     // completed sessions
		public int Place = 0;        // set by the caller from GAMES.UsersReadPlace
		public int R1 = 0, R2 = 0;
	}

	/**
	 * Replaced as a whole by a successful UsersReadGameCARDS, so references held from before a
	 * read keep the old record.
	 */
	public static TDiDGame AcGame = new TDiDGame();
	public static boolean WTGood = false;
	public static String Index = "";
	/** DiDs bonus for world place 1 (Bonus1) and places 2..10 (Bonus2) of an account result. */
	public static int Bonus1 = 100, Bonus2 = 20;

	/** Reads the record of nick for gameId into AcGame (Place is kept); a first read gives zeros. */
	public static void UsersReadGameCARDS(String nick, String pw, String gameId) {
		String[] r = GAMES.PostPHP(Index, "UsersReadGameCARDS", "nick", nick, "pw", pw, "gid", gameId);
		boolean ok = false;
		if (r[0].equals("0")) try {
			String[] f = r[1].split("\t", -1);
			// Parsed into a fresh record so a failure half-way never leaves AcGame partly updated.
			TDiDGame g = new TDiDGame();
			g.Kon = Integer.parseInt(f[0]);
			g.Rating = Double.parseDouble(f[1]);
			g.KonL = Integer.parseInt(f[2]);
			g.Score = Integer.parseInt(f[3]);
			g.Best = Integer.parseInt(f[4]);
			g.Sessions = Integer.parseInt(f[5]);
			g.R1 = Integer.parseInt(f[6]);
			g.R2 = Integer.parseInt(f[7]);
			g.Place = AcGame.Place;
			AcGame = g;
			ok = true;
		} catch (RuntimeException e) {
		}
		WTGood = ok;
	}

	/** Stores g as the record of nick for gameId. */
	public static void UsersSaveGameCARDS(String nick, String pw, String gameId, TDiDGame g) {
		if (g == null) { WTGood = false; return; }
		// Numbers go as decimal text; Rating uses Double.toString, so 12.5 is sent as "12.5".
		String[] r = GAMES.PostPHP(Index, "UsersSaveGameCARDS", "nick", nick, "pw", pw, "gid", gameId,
				"kon", "" + g.Kon, "rating", "" + g.Rating, "konl", "" + g.KonL, "score", "" + g.Score,
				"best", "" + g.Best, "sessions", "" + g.Sessions, "r1", "" + g.R1, "r2", "" + g.R2);
		WTGood = r[0].equals("0");
	}
}
