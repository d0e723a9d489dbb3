/*
 * Shows a row of five star images, with the first N drawn lit and the rest dark. Both drawables
 * are looked up in ResourceManager's atlasThanbai each time an instance is created, so that atlas
 * must already hold both regions. The constructor starts every star dark and lays them out.
 * setNumStar then swaps drawables on the same five Image actors without adding or removing any.
 */
package com.valtavik.object;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.valtavik.controller.ResourceManager;

public class LevelVip extends Group {
    private TextureRegionDrawable sao_sang = new TextureRegionDrawable(
            ResourceManager.shared().atlasThanbai.findRegion("Sao_sang_to"));
    private TextureRegionDrawable sao_toi = new TextureRegionDrawable(
            ResourceManager.shared().atlasThanbai.findRegion("Sao_toi_to"));
    private Image star1;
    private Image star2;
    private Image star3;
    private Image star4;
    private Image star5;

    public LevelVip() {
        star1 = new Image(sao_toi);
        star2 = new Image(sao_toi);
        star3 = new Image(sao_toi);
        star4 = new Image(sao_toi);
        star5 = new Image(sao_toi);
        // The group is seven star widths wide and one star high: with 40-pixel stars, the stars
        // span 0 to 160 while the group is 280 wide.
        setSize(star1.getWidth() * 7, star1.getHeight());

        star1.setPosition(0, 0);
        // Stars sit a fixed 30 pixels apart whatever their width, so the fifth starts at x = 120.
        star2.setPosition(star1.getX() + 30, 0);
        star3.setPosition(star2.getX() + 30, 0);
        star4.setPosition(star3.getX() + 30, 0);
        star5.setPosition(star4.getX() + 30, 0);
        addActor(star1);
        addActor(star2);
        addActor(star3);
        addActor(star4);
        addActor(star5);
    }

    /**
     * Lights stars 1 to numStar: 3 gives three lit stars and two dark ones. Values outside 0 to 5
     * hit default and keep whatever was shown before.
     */
    public void setNumStar(int numStar) {
        switch (numStar) {
            case 0: {
                star1.setDrawable(sao_toi);
                star2.setDrawable(sao_toi);
                star3.setDrawable(sao_toi);
                star4.setDrawable(sao_toi);
                star5.setDrawable(sao_toi);
                break;
            }
            case 1: {
                star1.setDrawable(sao_sang);
                star2.setDrawable(sao_toi);
                star3.setDrawable(sao_toi);
                star4.setDrawable(sao_toi);
                star5.setDrawable(sao_toi);
                break;
            }
            case 2: {
                star1.setDrawable(sao_sang);
                star2.setDrawable(sao_sang);
                star3.setDrawable(sao_toi);
                star4.setDrawable(sao_toi);
                star5.setDrawable(sao_toi);
                break;
            }
            case 3: {
                star1.setDrawable(sao_sang);
                star2.setDrawable(sao_sang);
                star3.setDrawable(sao_sang);
                star4.setDrawable(sao_toi);
                star5.setDrawable(sao_toi);
                break;
            }
            case 4: {
                star1.setDrawable(sao_sang);
                star2.setDrawable(sao_sang);
                star3.setDrawable(sao_sang);
                star4.setDrawable(sao_sang);
                star5.setDrawable(sao_toi);
                break;
            }
            case 5: {
                star1.setDrawable(sao_sang);
                star2.setDrawable(sao_sang);
                star3.setDrawable(sao_sang);
                star4.setDrawable(sao_sang);
                star5.setDrawable(sao_sang);
                break;
            }
            default:
                break;
        }
    }
}
