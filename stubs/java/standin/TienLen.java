package standin;

/**
 * Stand-in for the game server: a Tiến lên round.
 */
class TienLen {
	static void install(StandInServer s) {
	}
}
