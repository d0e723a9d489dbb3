package standin;

/**
 * Stand-in for the game server: a Mậu binh round.
 */
class Binh {
	static void install(StandInServer s) {
	}
}
