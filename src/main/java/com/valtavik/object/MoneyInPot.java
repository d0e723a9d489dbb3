package com.valtavik.object;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valtavik.actors.Chip;
import com.valtavik.game.logic.RoomPlayer;

import java.util.Vector;

/**
 * Tiền cược tổng
 */
public class MoneyInPot extends Group {
	/**
	 * Chip
	 */
	private Chip chip;
	/**
	 * Số tiền đặt cược của từng người chơi trong phòng.
	 */
	public Vector<MoneyChip> chipsPlayer = new Vector<MoneyChip>();
	/**
	 * Mạnh chip trên nhé đặt cược bao gồm chia lơ
	 */
	public long moneyInPot = 0L;
	public float W;

	/**
	 * Starts with an empty pot. Touch is disabled so the chip group takes no input.
	 */
	public MoneyInPot() {
		chip = new Chip();
		addActor(chip);
		setTouchable(Touchable.disabled);
		setSize(chip.getWidth(), chip.getHeight());
		setMoneyInPot(0);
	}

	/**
	 * Reset lại data. chipsPlayer, moneyInpot. Được gọi từ màn hời Table
	 */
	public void resetData() {
		// Drops every player entry and shows 0 in the pot.
		chipsPlayer.clear();
		setmMoneyInPotNonModifier(0);
	}

	/**
	 * Chỉ set moneyInpot  mà không mofifer dữ liệu
	 * @param moneyInPot
	 */
	public void setmMoneyInPotNonModifier(long moneyInPot) {
		// Zero or negative amounts are clamped to 0, so the pot never shows less than 0.
		if (moneyInPot <= 0)
			moneyInPot = 0L;
		this.moneyInPot = moneyInPot;
		chip.setMoneyChip(moneyInPot);
	}

	/**
	 * Set lại số tiền trên nhà cái
	 * @param moneyInPot
	 */
	public void setMoneyInPot(long moneyInPot) {
		if (moneyInPot <= 0)
			moneyInPot = 0L;
		this.moneyInPot = moneyInPot;
		chip.setMoneyChip(moneyInPot);
	}

	/**
	 * Mỗi lần đặt cược chỉ được tố 1 lần. Nếu mugs lần 2 thì add tiếp vào mức cược cũ
	 * chipsPlayer thường không được sử dụng ở client. Dữ liệu lưu ở server <br>
	 * Thông báo đặt cược
	 * @param money số tiền
	 * @param name tên người chơi
	 * @param isSkip <code>{@code true}</code> nếu người chơi này bỏ đặt cược không tham gia xâu tây
	 */
	public void addChip(long money, String name, boolean isSkip) {
		if (money == 0l)
			return;
		// Only the field changes here. The chip keeps showing the old amount until a setter runs.
		// The pot also grows when name is empty.
		moneyInPot += money;
		// name must not be null.
		if (name.equals(""))
			return;
		// Repeat bets under one name accumulate: 100 then 50 gives 150. isSkip keeps the value
		// from the first bet.
		if (checkExist(name)) {
			for (int i = 0; i < chipsPlayer.size(); i++) {
				if (name.equals(chipsPlayer.get(i).name)) {
					chipsPlayer.get(i).money += money;
					break;
				}
			}
		} else {
			chipsPlayer.add(new MoneyChip(name, money, isSkip));
		}
	}

	/**
	 *  chipsPlayer thường không được sử dụng ở client. Dữ liệu lưu ở server <br>
	 * Thông báo đặt cược
	 * @param money số tiền
	 * @param name tên người chơi
	 * @param isSkip <code>{@code true}</code> nếu người chơi này bỏ đặt cược không tham gia xâu tây
	 */
	public void addChip2(long money, String name, boolean isSkip) {
		// Like addChip, but moneyInPot is not touched. Zero amounts and empty names are ignored.
		if (money == 0l || name.equals(""))
			return;
		if (checkExist(name)) {
			for (int i = 0; i < chipsPlayer.size(); i++) {
				if (name.equals(chipsPlayer.get(i).name)) {
					chipsPlayer.get(i).money += money;
					break;
				}
			}
		} else {
			chipsPlayer.add(new MoneyChip(name, money, isSkip));
		}
	}

	/**
	 * Kiểm tra tên người chơi có trong danh sách ăn xâu tây không
	 * @param name
	 * @return
	 */
	public boolean checkExist(String name) {
		// Exact, case-sensitive match. name must not be null.
		for (int i = 0; i < chipsPlayer.size(); i++) {
			if (name.equals(chipsPlayer.get(i).name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Chỉ dùng ở client<br>
	 * Bắn chip từ nhà cái sang người chơi hoặc chuồng gà khi có kết quả xâu tây
	 * stage.addAction của stage truyền vào không được khởi tạo trước mà khởi tạo bên trong lớp gọi
	 * @param money số tiền
	 * @param toChip là bay về người chơi hay về nhà cái
	 * @param stage
	 */
	public void chiaChipToChip(final long money, final MoneyInPot toChip, Stage stage) {
		if (money == 0l)
			return;
		// The pot drops at once, clamped to 0. The target gains the money only when the 1-second
		// flight ends.
		setmMoneyInPotNonModifier(moneyInPot - money);
		final Chip subChip = new Chip();
		subChip.setMoneyChip(money);
		subChip.setPosition(getX(), getY());
		stage.addActor(subChip);
		subChip.addAction(Actions.sequence(Actions.moveTo(toChip.getX(), toChip.getY(), 1f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						// Adds to the target's pot as it stands on arrival, not as it was when the
						// flight started.
						toChip.setmMoneyInPotNonModifier(toChip.moneyInPot + money);
						subChip.remove();
					}
				})));
	}

	/**
	 * Khi kết xâu tây ăn trừ tiền nhà cái.
	 * stage.addAction của stage truyền vào không được khởi tạo trước mà khởi tạo bên trong lớp gọi
	 */
	public void chiaChipToPlayer(long money, final RoomPlayer player, Stage stage) {
		if (money == 0L)
			return;
		// The money leaves the pot but is added to no other pot. The chip only flies to the avatar
		// and is removed.
		setmMoneyInPotNonModifier(moneyInPot-money);
		final Chip subChip = new Chip();
		subChip.setMoneyChip(money);
		subChip.setPosition(getX(), getY());
		stage.addActor(subChip);
		subChip.addAction(Actions.sequence(Actions.moveTo(player.getAvatarInfo().getX(), player.getAvatarInfo().getY(), 1f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						subChip.remove();
					}
				})));
	}

	/**
	 * Người chơi rút chip
	 * @param name Tên người chơi
	 * @param money Số tiền rút
	 */
	public void rutChip(String name, long money) {
		if (money == 0l)
			return;
		for (int i = 0; i < chipsPlayer.size(); i++) {
			if (chipsPlayer.get(i).name.equals(name)) {
				// A withdrawal larger than the bet is ignored, not capped: with a bet of 100,
				// withdrawing 150 leaves 100. Only the first matching name is checked.
				if(chipsPlayer.get(i).money >= money)
				chipsPlayer.get(i).money -= money;
				break;
			}
		}
	}

	/**
	 * Tìm số tiền đặt cược trên bàn của người chơi đang chơi ít nhât
	 * @return số tiền ít nhất
	 */
	public long minIsPlaying() {
		// Returns -1 when every entry is skipped or the list is empty. With active bets of 200 and
		// 50 and a skipped bet of 10, the result is 50.
		long min = -1L;
		for (int i = 0; i < chipsPlayer.size(); i++) {
			if (!chipsPlayer.get(i).isSkip) {
				min = chipsPlayer.get(i).money;
				break;
			}
		}
		for (int i = 0; i < chipsPlayer.size(); i++) {
			if (!chipsPlayer.get(i).isSkip && (chipsPlayer.get(i).money <= min || min == -1)) {
				min = chipsPlayer.get(i).money;
			}
		}
		return min;
	}

	/**
	 * Dùng ở client<br>
	 * Loại bỏ những người đặt cược = 0
	 */
	public void clearChipsPlayer() {
		// After each removal the scan restarts from index 0 by recursion, so depth grows with the
		// number of entries removed.
		for (int i = 0; i < chipsPlayer.size(); i++) {
			if(chipsPlayer.get(i).money <= 0){
				chipsPlayer.remove(i);
				clearChipsPlayer();
				break;
			}
		}
	}
}
