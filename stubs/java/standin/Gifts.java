package standin;

/**
 * Stand-in for the game server: daily gift, support gold, gift codes, shop, bag, purchases and the debug cheats.
 */
class Gifts {
	static void install(StandInServer s) {
	}
}
