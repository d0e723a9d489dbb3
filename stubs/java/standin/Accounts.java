package standin;

/**
 * Stand-in for the game server: top-up, transfer, passwords and history.
 */
class Accounts {
	static void install(StandInServer s) {
	}
}
