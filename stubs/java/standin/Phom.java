package standin;

/**
 * Stand-in for the game server: a Phỏm round.
 */
class Phom {
	static void install(StandInServer s) {
	}
}
