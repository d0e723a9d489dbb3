package standin;

import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the game server: one item in an account's bag (id = idUserItem).
 */
public class Item {
	static final AtomicInteger nextId = new AtomicInteger(1);

	public final int id = nextId.getAndIncrement();
	public final int itemId;
	public int numUsed;
	public byte active;

	public Item(int itemId) {
		this.itemId = itemId;
	}

	/** The body of notify_my_item / notify_new_item. */
	public static SFSObject list(List<Item> items) {
		List<Integer> ids = new ArrayList<>(), itemIds = new ArrayList<>(), numUseds = new ArrayList<>();
		byte[] actives = new byte[items.size()];
		for (int i = 0; i < items.size(); i++) {
			Item it = items.get(i);
			ids.add(it.id);
			itemIds.add(it.itemId);
			numUseds.add(it.numUsed);
			actives[i] = it.active;
		}
		SFSObject o = new SFSObject();
		o.putIntArray("ids", ids);
		o.putIntArray("itemIds", itemIds);
		o.putIntArray("numUseds", numUseds);
		o.putByteArray("actives", actives);
		return o;
	}
}
