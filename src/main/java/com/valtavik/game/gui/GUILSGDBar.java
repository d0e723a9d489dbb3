/*
 * Draws one table row: seven labels over a semi-transparent background. setData formats a record
 * into the labels, and setPos then recentres each label on a fixed column x, using its text width
 * measured with the roboto 18 font. setPos has to run after every text change, because each
 * label's x depends on the text it holds.
 */
package com.valtavik.game.gui;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valtavik.controller.ResourceManager;
import com.valtavik.other.Utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GUILSGDBar extends Group {
    public Image imageBkg;
    public Label labelMaGD, labelTGian, labelDVu, labelPSinh, labelSDu,
            labelMTa, labelCTiet;

    public GUILSGDBar() {
        initGUI();
        setPos();
        addAct();
    }

    public void initGUI() {
        imageBkg = new Image(ResourceManager.shared().atlasGamebai.findRegion("imgBarLSGD"));
        labelMaGD = new Label("", ResourceManager.shared().lblStyleRoboto18);
        labelTGian = new Label("", ResourceManager.shared().lblStyleRoboto18);
        labelDVu = new Label("", ResourceManager.shared().lblStyleRoboto18);
        labelPSinh = new Label("", ResourceManager.shared().lblStyleRoboto18);
        labelSDu = new Label("", ResourceManager.shared().lblStyleRoboto18);
        labelMTa = new Label("", ResourceManager.shared().lblStyleRoboto18);
        labelCTiet = new Label("", ResourceManager.shared().lblStyleRoboto18);
    }

    public void setPos() {
        // The row takes its size from the background region.
        setSize(imageBkg.getWidth(), imageBkg.getHeight());
        imageBkg.getColor().a = .7F;
        // Each label is centred on its column by subtracting half its text width. Text 40 px wide
        // in the column at 180 gets x = 180 - 20 = 160. All the labels share the y of the first
        // one.
        labelMaGD.setPosition(54 - new GlyphLayout(ResourceManager.shared().fontroboto18, labelMaGD.getText()).width / 2, 20);
        labelTGian.setPosition(180 - new GlyphLayout(ResourceManager.shared().fontroboto18, labelTGian.getText()).width / 2, labelMaGD.getY());
        labelDVu.setPosition(295 - new GlyphLayout(ResourceManager.shared().fontroboto18, labelDVu.getText()).width / 2, labelMaGD.getY());
        labelPSinh.setPosition(385 - new GlyphLayout(ResourceManager.shared().fontroboto18, labelPSinh.getText()).width / 2, labelMaGD.getY());
        labelSDu.setPosition(472 - new GlyphLayout(ResourceManager.shared().fontroboto18, labelSDu.getText()).width / 2, labelMaGD.getY());
        labelMTa.setPosition(578 - new GlyphLayout(ResourceManager.shared().fontroboto18, labelMTa.getText()).width / 2, labelMaGD.getY());
        labelCTiet.setPosition(680 - new GlyphLayout(ResourceManager.shared().fontroboto18, labelCTiet.getText()).width / 2, labelMaGD.getY());
    }

    public void addAct() {
        addActor(imageBkg);
        addActor(labelMaGD);
        addActor(labelTGian);
        addActor(labelDVu);
        addActor(labelPSinh);
        addActor(labelSDu);
        addActor(labelMTa);
        addActor(labelCTiet);
    }

    public void setData(int magd, long tgian, int dvu, long psinh, long sdu,
                        String mta, String ctiet) {
        labelMaGD.setText(String.valueOf(magd));
        // tgian is read as epoch milliseconds and shown in the default time zone as month-day-year
        // hour:minute.
        Date date = new Date(tgian);
        DateFormat formatter = new SimpleDateFormat("MM-dd-yy HH:mm");
        labelTGian.setText(String.valueOf(formatter.format(date)));
        // Codes 1 to 6 and 8 to 14 each map to a fixed text.
        setLogType(dvu);
        labelPSinh.setText(Utility.NumberToStr(psinh));
        labelSDu.setText(Utility.NumberToStr(sdu));
        labelMTa.setText(mta);
        labelCTiet.setText(ctiet);
        // Recentres the columns for the new text widths.
        setPos();
    }

    private void setLogType(int type) {
        // Code 7, or any code without a case, leaves the column empty.
        String string = "";
        switch (type) {
            case 1:
                string = "Mua vật phẩm";
                break;
            case 2:
                string = "Đổi Vàng";
                break;
            case 3:
                string = "Khởi nghiệp";
                break;
            case 4:
                string = "Giftcode";
                break;
            case 5:
                string = "Hỗ trợ phá sản";
                break;
            case 6:
                string = "Vòng quay may mắn";
                break;
            case 8:
                string = "Chơi game";
                break;
            case 9:
                string = "Đăng ký Tour";
                break;
            case 10:
                string = "Hủy đăng ký Tour";
                break;
            case 11:
                string = "Nhận thưởng Tour";
                break;
            case 12:
                string = "Nạp thẻ";
                break;
            case 13:
                string = "Chuyển tiền";
                break;
            case 14:
                string = "Nhận tiền";
                break;
        }

        labelDVu.setText(string);

    }

}
