/*
 * Shows a tournament rules panel. A background image from the atlas sets the group's size, and a
 * title image is centred near its top. A fixed block of Vietnamese text is shown in a word-wrapped
 * label inside a vertically scrolling pane. A close button hides the owning dialog. Everything is
 * built and laid out once in initGroup.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;

public class GroupRuleTour extends BaseGroup {
    private Image bkg, title;
    private MyButton btnClose;
    private Label lblContent;
    private ScrollPane scrollPane;

    public GroupRuleTour(MainGame theGame, BaseDialog base) {
        super(theGame, base);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgDialogInTour"));
        title = new Image(ResourceManager.shared().atlasGamebai.findRegion("titleRuleTour"));

        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(bkg.getWidth() / 2, bkg.getHeight() / 2);

        addActor(bkg);

        btnClose = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button closedialog")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        btnClose.setPosition(470, 360);

        lblContent = new Label("", ResourceManager.shared().lblStyleRoboto18B);
        lblContent.setPosition(20,0);

        // The pane is built without a skin style.
        scrollPane = new ScrollPane(lblContent);
        scrollPane.setSize(470,300);
        scrollPane.setPosition(20, 50);
        scrollPane.setScrollingDisabled(true,false);

        // Giving the label the pane's width makes wrapping break lines at 470 pixels. When the
        // wrapped text is taller than 300, the label's preferred height exceeds the pane and
        // vertical scrolling takes over.
        lblContent.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        lblContent.setAlignment(Align.topLeft, Align.topLeft);
        lblContent.setColor(Color.WHITE);
        lblContent.setWrap(true);
        addActor(scrollPane);

        // Centres the title horizontally on the background and puts its middle 46 pixels below the
        // background's top edge.
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2,
                bkg.getY(Align.top) - title.getHeight() / 2 - 46);

        addActor(title);
        addActor(btnClose);

        // The leading newline leaves an empty first line at the top of the scroll area.
        lblContent.setText("\nVàng và Kim Cương là đơn vị tiền ảo sử dụng để chơi tất cả các game tại cổng game portal.example. Với Kim Cương bạn có thể mua mã thẻ điện thoại hoặc tuỳ ý trao đổi trên thị trường.\n" +
                "Các cách nạp Vàng và Kim cương:\n" +
                "Bạn có thể nạp qua các kênh sau:\n" +
                "- Thẻ điện thoại các nhà mạng: Viettel, Vinaphone, Mobifone.\n" +
                "- Nạp qua Đại lý.");

    }
}
