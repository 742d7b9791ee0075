/*
 * Draws three page dots and an active marker that follows SelectScreen.CURRENT_PAGE. The
 * constructor adds the group to the given parent, and act moves the marker once flag_change is
 * set.
 */
package com.tordarel.utils;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tordarel.g.G;
import com.tordarel.res.AtlasCandy;
import com.tordarel.res.PkRes;
import com.me.mygdxgame.SelectScreen;

import java.util.ArrayList;

public class PageDot extends Group{
    Image img0;
    Image img1;
    Image img2;
    Image img_active;
    /**
     * Holds the same coordinates as the three dots and is indexed by CURRENT_PAGE, so only pages 0
     * to 2 have a point.
     */
    ArrayList<Gpoint> gpoints = new ArrayList<Gpoint>();
    
    public boolean flag_change = false;
    public PageDot(Group gp,Gpoint p){
    	float a = 1f;
    	// Heights are divided by G.MY_SCALE while widths are not.
    	float s = 1f/G.MY_SCALE;
    	float aa = 0.8f;
        img0 = GameImage.make(this, AtlasCandy.atlas_notgame,PkRes.fdotpoint1,GSize.make(23*aa, 27*aa*s), Gpoint.make(6, 6));
        img1 = GameImage.make(this, AtlasCandy.atlas_notgame,PkRes.fdotpoint1,GSize.make(23*aa, 27*aa*s), Gpoint.make(36, 6));
        img2 = GameImage.make(this, AtlasCandy.atlas_notgame,PkRes.fdotpoint1,GSize.make(23*aa, 27*aa*s), Gpoint.make(66, 6));
        gpoints.add(Gpoint.make(6,6));
        gpoints.add(Gpoint.make(36,6));
        gpoints.add(Gpoint.make(66,6));
        
        img_active = GameImage.make(this, AtlasCandy.atlas_notgame,PkRes.fdotpoint0,GSize.make(33*aa*a, 38*aa*a*s), gpoints.get(SelectScreen.CURRENT_PAGE));
    	float w = 52;
    	float h = 12;
    	// Centres the group on p using a fixed 52 by 12 size.
    	setPosition(p.x-w/2, p.y-h/2);
        gp.addActor(this);
    }
    
    
    public void setCenterPosition(Image img,Gpoint p){
    	float w = img.getWidth();
    	float h = img.getHeight();
    	// Uses the image's current size, so p becomes its centre.
    	img.setPosition(p.x-w/2, p.y-h/2);
    }
   
    @Override
    public void act(float delta) {
        super.act(delta);
        if(flag_change){
        	Gpoint gpoint = gpoints.get(SelectScreen.CURRENT_PAGE);
    		setCenterPosition(img_active,gpoint);
        	// The flag is left true, so after the first change the marker is re-centred on the
        	// current page every frame.
        	flag_change = true;
        }
    }
}
