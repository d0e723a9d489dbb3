package standin;

/**
 * Stand-in for the game server: the Tài xỉu minigame and the lucky wheel.
 */
class TaiXiu {
	static void install(StandInServer s) {
	}
}
