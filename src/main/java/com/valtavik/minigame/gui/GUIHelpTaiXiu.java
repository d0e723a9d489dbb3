/*
 * Rules popup for the Tai Xiu game. The constructor builds a 550 by 400 panel holding a title, a
 * wrapped rules text and a close button. setPos has to run before initGroup reads the background
 * size, since setPos is where the background gets resized. show and hide play short overshoot
 * scale animations from the center and keep isShow in step with them.
 */
package com.valtavik.minigame.gui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;

public class GUIHelpTaiXiu extends Group {
    private Image bgImage;
    private Label lblTitle;
    private Label lblContent;
    private MyButton buttonClose;
    /**
     * Becomes true when show starts but false only after hide's animation ends.
     */
    boolean isShow = false;

    public GUIHelpTaiXiu() {
        initGroup();
    }

    public void initGroup() {
        init();
        setPos();
        addAct();
        setSize(bgImage.getWidth(), bgImage.getHeight());
        // A centered origin makes the show and hide scale animations grow and shrink from the
        // middle of the panel.
        setOrigin(Align.center);
    }

    public void init() {
        bgImage = new Image(ResourceManager.shared().atlasGamebai.createPatch("bg_tai xiu"));
        lblTitle = new Label("LUẬT CHƠI", ResourceManager.shared().lblStyleBalooBhaina42);
        lblContent = new Label("", ResourceManager.shared().lblStyleRoboto14);
        buttonClose = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("popup-close")){
            @Override
            public void precessClicked() {
                GUIHelpTaiXiu.this.hide();
            }
        };
        lblContent.setWidth(525);
        // The rules text uses \r\n line breaks and a [YELLOW] markup tag. It wraps at the 525 px
        // width set above once setPos turns wrapping on.
        lblContent.setText("Tài Xỉu là trò chơi được ưa thích ở Việt Nam, cách chơi đơn giản và tiền thắng cược vô cùng hấp dẫn.\r\n" +
                "[YELLOW]Chơi Tài Xỉu ở gameportal.example[]\r\n" +
                "Bước 1: Chọn nút dự đoán Tài hoặc Xỉu,\r\n" +
                "Bước 2: Nhập số tiền muốn dự đoán.\r\n" +
                "Bước 3: Chọn nút Đồng ý để xác nhận.\r\n" +
                "Bước 4: Theo dõi kết quả để biết thắng hay thua.\r\n" +
                "Ngoài ra, bạn có thể sử dụng các nút đặt nhanh Tài/Xiu để có thể nhanh chóng tham gia phiên chơi.\r\n" +
                "• Tổng điểm 3 việc Xúc xắc là Tài nếu ≥ 11 điểm, ngược lại là Xỉu nếu  ≤ 10 điểm.\r\n" +
                "• Cách chơi game :\r\n" +
                "       + Tham gia dự đoán phiên chơi về Tài hoặc Xỉu.\r\n" +
                "       + Khi hết thời gian lựa chọn và đặt, nếu số Tiền 2 bên chênh lệch, số chênh lệch sẽ được hoàn trả cho người chơi (ưu tiên người chơi dự đoán sớm hơn sẽ không bị hoàn trả)\r\n" +
                "       + Người chơi dự đoán tối thiểu là 100 Kim Cương hoặc 2M Vàng và tối đa là số dư tài khoản hiện có.\r\n" +
                "• Trả thưởng khi có kết quả:\r\n" +
                "       + Hệ thống sẽ tính phí 2% số tiền thắng được.\r\n" +
                "Ví dụ: khi hết giờ chọn cược, 2 người chọn cuối cùng theo thứ tự A(chọn 200 Kim Cương Xỉu) và B(chọn 200 Kim Cương Xỉu), tổng bên Tài là 1000, bên Xỉu là 900. Hệ thống sẽ hoàn trả 100 cho A, 200 cho B(do chênh lệch 2 cửa). kết quả ra 9(Xỉu) → A thắng và nhận được (100 x 2)-(100* 2%) = 198 Kim Cương.");
    }

    private void setPos() {
        bgImage.setSize(550, 400);
        // Centers the title horizontally, 55 px below the top of the background; the close button
        // is centered on the top-right corner.
        lblTitle.setPosition(bgImage.getX(Align.center) - lblTitle.getWidth()/2, bgImage.getY(Align.top) - 55);
        buttonClose.setPosition(bgImage.getX(Align.right) - buttonClose.getWidth()/2, bgImage.getY(Align.top) - buttonClose.getHeight()/2);
        lblContent.setPosition(15, 170);
        lblContent.setWrap(true);
    }

    private void addAct() {
        addActor(bgImage);
        addActor(lblContent);
        // Title and close button are added after the text, so they draw above it.
        addActor(lblTitle);
        addActor(buttonClose);
    }

    public void show() {
        clearActions();
        // Snaps to zero, grows to full size in 0.1 s, overshoots to 1.1 in 0.2 s and settles back
        // in 0.2 s, about half a second in all.
        addAction(Actions.sequence(Actions.scaleTo(0,0),
                Actions.scaleTo(1, 1, 0.1f, Interpolation.linear),
                Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),
                Actions.scaleTo(1, 1, 0.2f, Interpolation.linear)));
        isShow = true;
    }

    public void hide() {
        clearActions();
        // Reverse pop: resets to full size, swells to 1.1 over 0.2 s, collapses to zero in 0.1 s,
        // then clears the flag.
        addAction(Actions.sequence(Actions.scaleTo(1,1, 0),
                Actions.scaleTo(1.1f,1.1f, 0.2f, Interpolation.linear),
                Actions.scaleTo(0,0,0.1f, Interpolation.linear),
                Actions.run(new Runnable() {
            @Override
            public void run() {
                isShow = false;
            }
        })));
    }
}
