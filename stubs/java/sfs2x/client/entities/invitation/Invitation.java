// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.entities.invitation;

/** Only a parameter type in this project. */
public interface Invitation {
}
