package standin;

/**
 * Stand-in for the game server: tables: game type, quick play, create table, leave, chat, interactions.
 */
class Lobby {
	static void install(StandInServer s) {
	}
}
