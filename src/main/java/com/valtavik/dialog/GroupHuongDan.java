/*
 * Builds a five-tab text panel inside a dialog: a background image sized to the group, a title, a
 * close button, a row of tab buttons and a vertically scrolling, wrapping label below them.
 * initGroup creates and lays out every actor, fills one text per tab into luatchoi, registers the
 * tabs in listbtn in the same order, then shows tab 0. Each tab's click handler passes its fixed
 * index to resetButton, which swaps the label text and recolours the tab captions, so a tab's
 * index, its slot in listbtn and its slot in luatchoi must stay in step. The close button hands
 * control back to the owning dialog through onHide.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;

public class GroupHuongDan extends BaseGroup {

	private Image bkg, title;
	private MyButton btnClose;
	private MyButton btnTienlen, btnLuatTour, btnGioithieu, btnTala, btnDKSD;
	/**
	 * Tabs in index order 0 to 4; resetButton reads it with the same index as luatchoi, so adding
	 * a tab means adding it here, in luatchoi and in a click handler.
	 */
	private Array<MyButton> listbtn;
	private ScrollPane scrollPane;
	/**
	 * Only child of scrollPane; its text is replaced on each tab change and wraps to the pane's
	 * width.
	 */
	private Label lblContent;

	public GroupHuongDan(MainGame game, BaseDialog dialog) {
		super(game, dialog);
	}

	@Override
	public void initGroup() {

		// Created first because resetButton, called at the end of this method, reads it.
		listbtn = new Array<MyButton>();
		// Background
		bkg = new Image(ResourceManager.shared().atlasGamebai.findRegion("BackgroundHuongdan"));
		title = new Image(ResourceManager.shared().atlasGamebai.findRegion("title_huongdan"));
		// The group takes the background's size, so later positions are measured from the
		// background's bottom-left corner, and the origin at its centre makes any scale or
		// rotation of the whole group pivot there.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(bkg.getWidth() / 2, bkg.getHeight() / 2);
		// Added first so it is drawn behind every other child.
		addActor(bkg);
		btnClose = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button closedialog")) {

			@Override
			public void precessClicked() {
				// Closing goes through the owning dialog rather than removing this group directly.
				GroupHuongDan.this.dialog.onHide();

			}
		};

		btnGioithieu = new MyButton("Giới thiệu", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot"), ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {

			@Override
			public void precessClicked() {
				// Each tab passes the index it holds in listbtn and luatchoi: this one is 0, and
				// the following tabs take 1 to 4 in the order they are built.
				resetButton(0);

			}
		};
		// Each tab gets its own extra image as a child at the tab's local origin; a new Image is
		// made for every tab because an actor can have only one parent, and the local variable is
		// reused.
		Image imageBtn = new Image(ResourceManager.shared().atlasGamebai.findRegion("imagetab_huongdan"));
		btnGioithieu.addActor(imageBtn);

		btnLuatTour = new MyButton("Luật Tour", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot"), ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {

			@Override
			public void precessClicked() {
				resetButton(1);

			}
		};

		imageBtn = new Image(ResourceManager.shared().atlasGamebai.findRegion("imagetab_huongdan"));
		btnLuatTour.addActor(imageBtn);

		btnTienlen = new MyButton("Tiến lên", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot"), ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {

			@Override
			public void precessClicked() {
				resetButton(2);

			}
		};

		imageBtn = new Image(ResourceManager.shared().atlasGamebai.findRegion("imagetab_huongdan"));
		btnTienlen.addActor(imageBtn);

		btnTala = new MyButton("Tá lả", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot"), ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {

			@Override
			public void precessClicked() {
				resetButton(3);

			}
		};

		imageBtn = new Image(ResourceManager.shared().atlasGamebai.findRegion("imagetab_huongdan"));
		btnTala.addActor(imageBtn);

		btnDKSD = new MyButton("ĐKSD", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot"), ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {

			@Override
			public void precessClicked() {
				resetButton(4);

			}
		};

		imageBtn = new Image(ResourceManager.shared().atlasGamebai.findRegion("imagetab_huongdan"));
		btnDKSD.addActor(imageBtn);

		// 57 by 22 is roughly half of the 115 by 45 size set below, so any scale or rotation
		// applied to a tab pivots near its centre.
		btnGioithieu.setOrigin(57, 22);
		btnLuatTour.setOrigin(57, 22);
		btnTienlen.setOrigin(57, 22);
		btnTala.setOrigin(57, 22);
		btnDKSD.setOrigin(57, 22);

		// Must run before the positioning below, because each tab's x is taken from the previous
		// tab's right edge, which depends on its width.
		setSize();

		// Pins the close button to the background's top-right corner, 25 units in from the right
		// edge and 16 down from the top.
		btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth() - 25, bkg.getY() + bkg.getHeight() - btnClose.getHeight() - 16);

		lblContent = new Label("", ResourceManager.shared().lblStyleRoboto18);

		scrollPane = new ScrollPane(lblContent);

		// The pane sits 50 units from the left and 10 from the bottom of the background, 705 wide
		// and 310 tall, under the tab row.
		scrollPane.setSize(705, 310);
		scrollPane.setPosition(50, 10);

		// Horizontal scrolling is off and vertical is on, so the wrapped label is fitted to the
		// pane's width and long texts scroll only up and down.
		scrollPane.setScrollingDisabled(true, false);

		// Keeps short texts at the top-left of the pane instead of centred.
		lblContent.setAlignment(Align.topLeft, Align.topLeft);
		lblContent.setColor(Color.WHITE);
		lblContent.setWrap(true);

		addActor(scrollPane);

		// Centres the title on the background horizontally; vertically its middle sits 28 units
		// below the background's top edge.
		title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top) - title.getHeight() / 2 - 28);
		// The row's bottom is one tab height plus 10 below the title's bottom; all tabs are 45
		// tall after setSize, so using btnTienlen's height gives the same result as
		// btnGioithieu's.
		btnGioithieu.setPosition(60, title.getY() - btnTienlen.getHeight() - 10);
		// Tabs are spaced by 20: with width 115 the x positions come out as 60, 195, 330, 465 and
		// 600, so the row ends at 715.
		btnLuatTour.setPosition(btnGioithieu.getX(Align.right) + 20, btnGioithieu.getY());
		btnTienlen.setPosition(btnLuatTour.getX(Align.right) + 20, btnGioithieu.getY());
		btnTala.setPosition(btnTienlen.getX(Align.right) + 20, btnGioithieu.getY());
		btnDKSD.setPosition(btnTala.getX(Align.right) + 20, btnGioithieu.getY());

		// Added after scrollPane, so the title, close button and tabs draw over the text wherever
		// they overlap.
		addActor(title);
		addActor(btnClose);
		addActor(btnGioithieu);
		addActor(btnLuatTour);
		addActor(btnTienlen);
		addActor(btnTala);
		addActor(btnDKSD);

		// One text per tab, indexed like listbtn; each slot must be filled before resetButton
		// reads it.
		luatchoi = new String [5];
		
		luatchoi[0] = "\n" + 
		"Vàng và Kim Cương là đơn vị tiền ảo sử dụng để chơi tất cả các game tại cổng game cardportal.example. Với Kim Cương bạn có thể mua mã thẻ điện thoại hoặc tuỳ ý trao đổi trên thị trường.\n" + 
		"Các cách nạp Vàng và Kim cương:\n" + 
		"Bạn có thể nạp qua các kênh sau:\n" + 
		"- Thẻ điện thoại các nhà mạng: Viettel, Vinaphone, Mobifone.\n" + 
		"- Nạp qua Đại lý.";
		
		luatchoi[1]="\n" + 
		"Bắt đầu mỗi ván bài, mỗi người chơi sẽ được chia 2 lá bài, người chơi chỉ có thể thấy 2 lá bài của mình, chúng được gọi là hole card.\n" + 
		"- Sau đó lần lượt 5 lá bài tiếp theo sẽ được chia làm ba đợt và hiển thị trên bàn, 5 lá này đều được mở ra và mọi người đều có thể thấy nó, và chúng được gọi là community card. Đợt chia bài community cards đầu tiên sẽ là 3 lá, đợt thứ 2 và đợt chia cuối cùng, mỗi đợt là 1 lá. Và qua mỗi đợt đó, người chơi sẽ có quyền đặt cược, như vậy tính cả vòng đầu tiên, khi chỉ mới có 2 lá bài, là tổng cộng sẽ có 4 vòng cược cho các người chơi, các vòng này được gọi là betting round.";
		
		luatchoi[2]="\n" + 
		"Phải có ít nhất từ 2 người chơi để tham gia chơi Liêng. Trước khi chia bài, tất cả người chơi sẽ bỏ ra một số tiền bằng nhau (Tiền sàn).\n" + 
		"- Mỗi người chơi sẽ được chia 3 lá và ba lá bài này đối thủ không hề biết trước.\n" + 
		"- Sau đó người chơi bắt đầu đặt cược. Chỉ có một vòng cược duy nhất.\n" + 
		"- Sau khi mọi người đặt tiền cược, người nào có bộ bài mang giá trị cao nhất sẽ là người thắng cuộc.\n";
		
		luatchoi[3]="\n" + 
		"Người chơi có 60s để sắp xếp bài của mình trước khi đọ bài với những người chơi còn lại trong ván chơi đánh bài mậu binh.\n" + 
		" Mỗi người chơi sẽ được chia 13 lá bài, được chia thành 3 chi. Chi đầu và giữa gồm 5 lá bài. Chi cuối gồm 3 lá bài.\n" + 
		" Yêu cầu người chơi đánh bài mậu binh phải sắp xếp sao cho chi trước mạnh hơn chi sau. Nếu người chơi đánh bài không tuân thủ đúng quy tắc rất dễ bị hệ thống đánh dấu là Binh Lủng tương đương với ván bài sập làng.";
		
		luatchoi[3]="\n" + 
		"Một người có 10 quân và những người còn lại nhận 9 quân bài. Phần còn lại của bộ bài đặt vào giữa bàn\n" + 
		"Người đi đầu (người có 10 quân) bỏ đi 1 lá bài rác trên tay của mình. Người kế tiếp có thể ăn lá bài đó nếu nó có thể hợp với bài trên tay thành một phỏm.\n" + 
		"Nếu người kế tiếp không thể ăn hay không muốn ăn lá bài rác người tay trên đánh xuống, người đó phải nhận thêm 1 lá bài từ bộ bài ở giữa bàn.\n" + 
		"Ván bài kết thúc khi có một người ù (Số lá bài trên tay người chơi có thể sắp xếp thành phỏm và không thừa lá bài nào, hoặc tương đương với sau khi hạ hết phỏm người đó còn 0 điểm).\n" + 
		"Nếu không có ai ù, ván bài sẽ kết thúc sau 4 vòng đánh. Trước khi vứt đi lá bài rác trong vòng 4, người chơi cần trình tất cả những phỏm mình có cho mọi người biết.Một người có 10 quân và những người còn lại nhận 9 quân bài. Phần còn lại của bộ bài đặt vào giữa bàn\n" + 
		"Người đi đầu (người có 10 quân) bỏ đi 1 lá bài rác trên tay của mình. Người kế tiếp có thể ăn lá bài đó nếu nó có thể hợp với bài trên tay thành một phỏm.\n" + 
		"Nếu người kế tiếp không thể ăn hay không muốn ăn lá bài rác người tay trên đánh xuống, người đó phải nhận thêm 1 lá bài từ bộ bài ở giữa bàn.\n" + 
		"Ván bài kết thúc khi có một người ù (Số lá bài trên tay người chơi có thể sắp xếp thành phỏm và không thừa lá bài nào, hoặc tương đương với sau khi hạ hết phỏm người đó còn 0 điểm).\n" + 
		"Nếu không có ai ù, ván bài sẽ kết thúc sau 4 vòng đánh. Trước khi vứt đi lá bài rác trong vòng 4, người chơi cần trình tất cả những phỏm mình có cho mọi người biết.Một người có 10 quân và những người còn lại nhận 9 quân bài. Phần còn lại của bộ bài đặt vào giữa bàn\n" + 
		"Người đi đầu (người có 10 quân) bỏ đi 1 lá bài rác trên tay của mình. Người kế tiếp có thể ăn lá bài đó nếu nó có thể hợp với bài trên tay thành một phỏm.\n" + 
		"Nếu người kế tiếp không thể ăn hay không muốn ăn lá bài rác người tay trên đánh xuống, người đó phải nhận thêm 1 lá bài từ bộ bài ở giữa bàn.\n" + 
		"Ván bài kết thúc khi có một người ù (Số lá bài trên tay người chơi có thể sắp xếp thành phỏm và không thừa lá bài nào, hoặc tương đương với sau khi hạ hết phỏm người đó còn 0 điểm).\n" + 
		"Nếu không có ai ù, ván bài sẽ kết thúc sau 4 vòng đánh. Trước khi vứt đi lá bài rác trong vòng 4, người chơi cần trình tất cả những phỏm mình có cho mọi người biết.";
		
		luatchoi[4]="\n" + 
				"1. Tải Game và Thanh Toán:\n" + 
				"- Khi bạn tải bất kỳ Game Online trên hệ thống của chúng tôi, bạn được hoàn toàn miễn phí tải và cài đặt.\n" + 
				"- Sau khi tải và cài đặt thành công Game, mỗi một cá nhân nên tạo một tài khoản trong game và chơi game. Sau khi đăng ký bạn sẽ nhận được 1 tài khoản và không tiết lộ tài khoản cho người khác. Các game trên là tinh thần giải trí, không say mê cờ bạc hay học theo game. Thời gian chơi game chúng tôi khuyến khích các bạn chỉ chơi trong thời gian rãnh rỗi, không làm ảnh hưởng đến công việc cũng như học tập của bạn.\n" + 
				"- Bạn sẽ có một lượng tiền ban đầu sau khi đăng kí và phải nạp thêm tiền đê chơi game khi đã dùng hết, nếu bạn dùng thuê bao trả trước, bạn phải đảm bảo đủ số tiền mình nạp trong lần nạp đó.\n" + 
				"Tiền bạn nạp sẽ được chuyển thành đơn vị tiền tệ trong game và khách hàng phải dùng tiền tệ ở trong game để mua đồ và sử dụng cho các mục đích trong Game. Giá tiền cho từng đồ vật sẽ rất khác nhau tùy thuộc vào đặc tính mà đồ vật đó mang lại.\n" + 
				"2. Về tài khoản sử dụng (account):\n" + 
				"- Khi đăng ký tài khoản, chúng tôi không bắt buộc bạn phải cấp đầy đủ thông tin về tên tuổi, địa chỉ, điện thoại, số CMNDN. Tuy nhiên khi có những rủi ro, mất mát sau này, chúng tôi chỉ tiếp nhận những trường hợp điền đúng và đầy đủ những thông tin trên.Những trường hợp điền thiếu thông tin hoặc thông tin sai sự thật sẽ không được giải quyết.\n" + 
				"- Trò chơi có toàn quyền: xóa, sửa chữa hay thay đổi các dữ liệu, thông tin tài khoản trong các trường hợp người đó vi phạm những qui định kể trên mà không cần sự đồng ý của người sử dụng.\n" + 
				"- Trò chơi có quyền xóa các tài khoản của người sử dụng nếu tài khoản này không được sử dụng để đăng nhập vào bất cứ một sản phẩm nào của Trò chơi sau 30 ngày kể từ ngày đăng ký hoặc 1 năm tính thời thời điểm đăng nhập cuối cùng.\n" + 
				"3. Thông tin khách hàng\n" + 
				"- Mọi thông tin cá nhân: của khách hàng sẽ được chúng tôi bảo mật, không tiết lộ ra ngoài. Chúng tôi không bán hay trao đổi những thông tin này với bất kỳ một bên thứ ba nào khác.\n" + 
				"4. Các hành vi bị cấm trong game:\n" + 
				"- Tuyên truyền văn hóa phẩm không lành mạnh, các nội dung không phù hợp với chính sách pháp luật việt nam.\n" + 
				"- Truyền bá hay cỗ vũ cho bất kỳ hoạt động nào nhằm can thiệp, phá hoại hay xâm nhập vào dữ liệu của trò chơi cũng như hệ thống máy chủ.\n" + 
				"- Không được quấy rối, chửi bới, làm phiền hay có bất kỳ hành vi thiếu văn hóa nào đối với người chơi khác (nhạo báng, chê bái, kỳ thị tôn giáo, giới tính, sắc tộc ).\n" + 
				"- Mạo nhận hay cố ý làm người khác tưởng lầm mình là một người chơi khác trong game. Mọi hành vi vi phạm sẽ bị xử lý hoặc tước bỏ tài khoản.\n" + 
				"- Sủ dụng cheats, hacks, hoặc các thủ thuật gian lận khác, Trò chởi có quyền sử dụng những thông tin mà bạn cung cấp khi đăng ký tài khoản để chuyển cho Cơ quan chức năng giải quyết theo quy định của pháp luật.\n" + 
				"- Tuyệt đối không bàn luận về các vấn đề Chính trị.\n" + 
				"5. Bổ sung - chỉnh sửa:\n" + 
				"Hệ thống có thể thay đổi các điều khoản sử dụng trong tương lai mà không cần có sự thông báo với người dùng. Chính sách bảo mật và điều khoản sử dụng cần được xem lại thường xuyên!\n";

		// Added in the same order as the indices the click handlers pass, so listbtn.get(i) is the
		// tab whose text is luatchoi[i].
		listbtn.add(btnGioithieu);
		listbtn.add(btnLuatTour);
		listbtn.add(btnTienlen);
		listbtn.add(btnTala);
		listbtn.add(btnDKSD);

		// Opens on the first tab, which also sets the initial caption colours; it runs last
		// because it needs lblContent, luatchoi and listbtn all in place.
		resetButton(0);
	}

	/**
	 * Assigned in initGroup and null before it.
	 */
	private String[] luatchoi;

	/**
	 * Requires initGroup to have run and index to be 0 to 4; any other index throws at the array
	 * lookup on the first line, before any caption colour changes.
	 */
	public void resetButton(int index) {

		lblContent.setText(luatchoi[index]);

		// Setting every caption white first and then colouring the chosen one amber leaves exactly
		// one tab highlighted, whichever was selected before.
		for (int i = 0; i < listbtn.size; i++) {
			listbtn.get(i).setColorText(Color.WHITE);
		}
		listbtn.get(index).setColorText(Color.valueOf("#ffbb00"));

	}

	/**
	 * A no-argument overload, separate from the inherited setSize(width, height): it gives each of
	 * the five tabs the fixed 115 by 45 size that the row layout and their origins rely on, and
	 * leaves the group's own size unchanged.
	 */
	public void setSize() {

		btnGioithieu.setSize(115, 45);
		btnLuatTour.setSize(115, 45);
		btnTienlen.setSize(115, 45);
		btnTala.setSize(115, 45);
		btnDKSD.setSize(115, 45);
	}
}
